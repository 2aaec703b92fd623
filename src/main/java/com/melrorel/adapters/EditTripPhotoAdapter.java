/*
 * Lists trip photos for editing, where one photo can be marked as selected. Each row clears its
 * image view and loads the entity's feature image with 10dp rounded corners and center crop. The
 * row shows a check mark only when its position equals selectedPosition. Rows are tagged with
 * their TripPhotoEntity, so callers identify the picked photo from the tag.
 */
package com.melrorel.adapters;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melrorel.component.ResourceImageView;
import com.melrorel.entities.TripPhotoEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.RESOURCE_RESIZE;

import java.util.ArrayList;

public class EditTripPhotoAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private ArrayList<TripPhotoEntity> tab = null;
	/**
	 * A value of -1 matches no position, so no check mark is shown. The caller must ask the
	 * adapter to redraw after changing this value.
	 */
	public int selectedPosition = -1;

	public EditTripPhotoAdapter(LayoutInflater inflater, ArrayList<TripPhotoEntity> result) {
		super();
		this.inflater = inflater;
		tab = result;
	}

	@Override
	public int getCount() {
		return tab != null ? tab.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = inflater.inflate(R.layout.edit_trip_photo_row, parent, false);

		TripPhotoEntity tripPhotoEntity = tab.get(position);
		ResourceImageView photo = (ResourceImageView)convertView.findViewById(R.id.photo);
		// The view is cleared and its default image set before loading, so a recycled row for an
		// entity without an image does not keep the previous photo.
		photo.clear();
		photo.setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage320);
		if(tripPhotoEntity!=null && tripPhotoEntity.getImage()!=null
				) {
			// The 10dp radius is converted to pixels using the display metrics. For example, a
			// density of 2.0 gives 20px.
			photo.setRoundRectRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, inflater.getContext()
					.getResources().getDisplayMetrics())).setImageResource(tripPhotoEntity.getImage().getFeature());
			photo.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
		}

		// The check view's visibility is set both ways, so recycled rows drop a stale mark.
		if (selectedPosition == position) {
			convertView.findViewById(R.id.check).setVisibility(View.VISIBLE);
		} else {
			convertView.findViewById(R.id.check).setVisibility(View.GONE);
		}
		convertView.setTag(tripPhotoEntity);
		return convertView;
	}



}
