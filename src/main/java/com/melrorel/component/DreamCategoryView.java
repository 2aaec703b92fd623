/*
 * Shows a row summarizing a list of categories: a bold count line, up to two lines of the names
 * joined by commas, and a right arrow. init builds the views in code with no inflated layout.
 * setCategories fills both text views and enables the row only when there is at least one
 * category.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.mobile.R;

import java.util.ArrayList;
import java.util.HashSet;

public class DreamCategoryView extends LinearLayout
{
	/**
	 * Both views are created in init, so every constructor calls it before setCategories can be
	 * used.
	 */
	TextView categories_num, categories_list;
	
	public DreamCategoryView(Context context)
	{
		super(context);
		
		init();
	}
	
	public DreamCategoryView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		init();
	}
	
	public DreamCategoryView(Context context, AttributeSet attrs,int defStyle)
	{
		super(context, attrs, defStyle);
			
		init();
	}
	
	private void init()
	{
		setOrientation(HORIZONTAL);
		
		LinearLayout dream = new LinearLayout(getContext());
		dream.setOrientation(VERTICAL);
		// Five dp in pixels; for example, density 2 gives 10 px on every side.
		int p = (int)(5 * getResources().getDisplayMetrics().density);
		dream.setPadding(p, p, p, p);
		// zero width, takes the remaining space through its weight
		addView(dream, 0, ViewGroup.LayoutParams.WRAP_CONTENT);
		((LayoutParams)dream.getLayoutParams()).weight = 1;
		
		categories_num = new TextView(getContext());
		categories_num.setTextColor(getResources().getColor(R.color.c9050));
		categories_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		categories_num.setTypeface(Typeface.DEFAULT_BOLD);
		dream.addView(categories_num, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		categories_list = new TextView(getContext());
		categories_list.setTextColor(getResources().getColor(R.color.c9051));
		categories_list.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		categories_list.setTypeface(Typeface.DEFAULT_BOLD);
		// Long lists are cut to two lines.
		categories_list.setMaxLines(2);
		categories_list.setGravity(Gravity.CENTER_VERTICAL);
		dream.addView(categories_list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		ImageView arrow = new ImageView(getContext());
		arrow.setImageResource(com.melrorel.nationalparks.R.drawable.arrow_r);
		addView(arrow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		((LinearLayout.LayoutParams)arrow.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
	}
	
	public void setCategories(ArrayList<CategoryRealmModel> categories)
	{
		// Null is treated like an empty list, giving "0 Categories", an empty name line and a
		// disabled row.
		int num = categories == null ? 0 : categories.size();
		// Only a count of exactly one uses the singular; 3 gives "3 Categories".
		if(num == 1)
			categories_num.setText("1 Category");
		else
			categories_num.setText(num + " Categories");
		String list = "";
		if(num>0)
		{
			// Names are joined with ", " between them, so names A, B and C give "A, B, C".
			for(int i=0;i<num;i++)
			{
				if(i>0)
					list += ", ";
				list += categories.get(i).getName();
			}
		}
		categories_list.setText(list);
		setEnabled(num > 0);
	}
	
	public void setAmenities(HashSet<String> amenities)
	{
	}
}
