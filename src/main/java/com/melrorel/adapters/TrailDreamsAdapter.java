/*
 * Builds numbered rows for trail stops from DreamEntity items, each with a position badge, a title
 * and an image. The title rule depends on the companion detail loaded once in the constructor.
 * When that detail reports no location, the row shows the short name, or else the part of the full
 * name before the first comma. Otherwise it joins the short name with the main location name.
 * refreshList swaps in a new list and rebinds.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.component.RoundedCircleWithNumberInside;
import com.melrorel.config.Companions;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.RESOURCE_RESIZE;

import java.util.ArrayList;

public class TrailDreamsAdapter extends BaseAdapter{
	
	private ArrayList<DreamEntity> entities;
	private Context mContext;
	private LayoutInflater mInflater;
	private CompanionDetailRealm companionDetail;
	
	public TrailDreamsAdapter(Context context, ArrayList<DreamEntity> entities){
	 this.entities = entities;
	 mContext = context;
	 // Loaded once here and read on every getView call.
	 companionDetail = Companions.getOrLoad(context);
	 mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return entities.get(position).hashCode();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if(convertView == null)
			convertView = mInflater.inflate(R.layout.trail_dream_row,parent, false);

			RoundedCircleWithNumberInside circle = (RoundedCircleWithNumberInside)convertView.findViewById(R.id.circle);
			// Badges are one-based: position 0 shows "1".
			circle.setText(Integer.toString(position+1));
			
			if(companionDetail.isNo_location()) {
				if(entities.get(position).getPartial_short_name() != null && entities.get(position).getPartial_short_name().length() > 0){
					((TextView)convertView.findViewById(R.id.dream_name)).setText(entities.get(position).getPartial_short_name());
				}else{
					// Cuts the name at the first comma, so "Old Mill, North Valley" shows as "Old
					// Mill". A name without a comma is shown whole.
					if(entities.get(position).getName().contains(","))
						((TextView)convertView.findViewById(R.id.dream_name)).setText(entities.get(position).getName().substring(0, entities.get(position).getName().indexOf(",")));
					else
						((TextView)convertView.findViewById(R.id.dream_name)).setText(entities.get(position).getName());
				}
			}else{
				// Joins the short name and the location name with a space; for example, "Falls"
				// and "Rock Park" give "Falls Rock Park". With no short name, the full name is
				// used instead.
				StringBuffer title = new StringBuffer();
				if(entities.get(position).getPartial_short_name() != null && entities.get(position).getPartial_short_name().length() > 0){
					title.append(entities.get(position).getPartial_short_name());
					title.append(" ");
					if(entities.get(position).getPartial_main_loc_name() != null && entities.get(position).getPartial_main_loc_name().length() > 0){
						title.append(entities.get(position).getPartial_main_loc_name());
					}
					((TextView)convertView.findViewById(R.id.dream_name)).setText(title.toString());
				}else{
					 ((TextView)convertView.findViewById(R.id.dream_name)).setText(entities.get(position).getName());
				}
		}		
			((ResourceImageView)convertView.findViewById(R.id.dream_image)).setScaleType(RESOURCE_RESIZE.CENTER_CROP);
			((ResourceImageView)convertView.findViewById(R.id.dream_image))
				.setImageUrl(entities.get(position).getImage(mContext));
			return convertView;
	}

	/**
	 * A null list is ignored and the current list stays, but the view is still notified.
	 */
	public void refreshList(	ArrayList<DreamEntity> dreamsList) {
		if(dreamsList != null)
			entities = dreamsList;
			
		notifyDataSetChanged();
	}

}
