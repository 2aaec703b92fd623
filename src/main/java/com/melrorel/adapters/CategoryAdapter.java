/*
 * Adapter for a CustomListView that shows categories as image tiles, each with a title and a
 * count, and that also restyles a row as the list resizes it. refresh replaces the backing list.
 * getView inflates or reuses a row, can square it for compact cells, and loads the category photo.
 * resizeItem takes a row, a value used as its title height and a reference width, then scales the
 * title and fades the counter.
 */
package com.melrorel.adapters;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrorel.component.CustomListView;
import com.melrorel.component.ResourceExtImageView;
import com.melrorel.component.SquareFrameLayout;
import com.melrorel.fragment.CategoriesFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.RESOURCE_RESIZE;

import java.util.ArrayList;

public class CategoryAdapter extends CustomListView.ListBaseAdapter {

    /**
     * Base title size for setTextSize, which reads a bare number as scaled pixels; resizeItem
     * enlarges it when position is below width.
     */
    private float t_size = 20;


    @Override
    public void resizeItem(View v, int position, int width) {
        TextView t_label = (TextView) v.findViewById(R.id.titleLabel);
        TextView c_size = (TextView) v.findViewById(R.id.dataLabel);
        // The position argument is used as a height here and also drives the ratio below.
        t_label.getLayoutParams().height = position;
        if (position >= width) {
            t_label.setTextSize(t_size);
            c_size.setAlpha(0);
        } else {
            // The ratio is above 1 whenever position is below width. For example, width 300 and
            // position 200 give 1.5: counter alpha 0.5 and title size 20 × 1.5^0.4 ≈ 23.5. At a
            // ratio of 2 or more the counter is fully opaque.
            float tmp = (width * 1.0f / position);
            c_size.setAlpha(tmp < 2 ? (tmp - 1) : 1);
            t_label.setTextSize(t_size * (float) Math.pow(tmp, 0.4));
        }
    }

    private ArrayList<CategoriesFragment.CategoryListItem> data;

    private LayoutInflater inflater;
    private boolean smallCell = false;


    public CategoryAdapter(LayoutInflater inf, boolean smallCell) {
        this.inflater = inf;
        this.smallCell = smallCell;
    }


    public void refresh(ArrayList<CategoriesFragment.CategoryListItem> d) {
        data = d;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public CategoriesFragment.CategoryListItem getItem(int position) {
        // A null list, or a position at or past the end, yields null instead of throwing.
        if (data != null && data.size() > position) {
            return data.get(position);
        } else 
            return null;
    }


    @Override
    public long getItemId(int position) {
        CategoriesFragment.CategoryListItem item = getItem(position);
        // Missing items report id 0.
        return item != null ? item.getId() : 0;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {


        View row = view;

        if (row == null) {
            row = inflater.inflate(R.layout.category_item, parent, false);
        }

        CategoriesFragment.CategoryListItem item = getItem(position);
        if (item != null) {

            ResourceExtImageView photo = (ResourceExtImageView) row.findViewById(com.facebook.R.id.image);
            TextView title = (TextView) row.findViewById(R.id.titleLabel);
            TextView counterLabel = (TextView) row.findViewById(R.id.dataLabel);


            if (smallCell) {
                if (row instanceof SquareFrameLayout) {
                    ((SquareFrameLayout) row).setMakeSquare(true);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    title.setMaxLines(2);
                    title.setLines(2);

                    counterLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    row.setPadding(0, 0, 0, 0);
                }
            }

            if (title != null) title.setText(item.getName());
            if (counterLabel != null) counterLabel.setText(item.getCategoryCount());

            photo.resizeAfterLoading(RESOURCE_RESIZE.CENTER_CROP);
            photo.setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage160,
                    com.melrorel.nationalparks.R.drawable.noimage160);
            photo.setImageUrl(item.getPhoto());

            // The tag holds the category id, not the item, for click handlers to read.
            row.setTag(item.getId());
        }
        return row;
    }

   
}
