package com.melrorel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;

import java.util.ArrayList;

/**
 * RecyclerView adapter showing a horizontal list of apps (TBAppEntity).
 */
public class HorizontalAdapterForApps extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Horizontal RecyclerView adapter for TBAppEntity tiles. Clicks go to the listener supplied by
	 * the caller.
	 */
	private ArrayList<TBAppEntity> mDataList;
	private int mRowIndex = -1; //Variable to store the current row index
	private View.OnClickListener listener;
	private Context context;
	
	public HorizontalAdapterForApps(View.OnClickListener l, Context context) {
		listener = l;
		this.context= context;
	}
	
	/**
	 * Method to set the data
	 */
	public void setData(ArrayList<TBAppEntity> dataList) {
		// Only a different list instance triggers a redraw. Changes made inside the same list need
		// refresh instead.
		if(mDataList != dataList) {
			mDataList = dataList;
			notifyDataSetChanged();
		}
	}
	
	public void refresh(ArrayList<TBAppEntity> dataList) {
		if(mDataList == null){
			mDataList = new  ArrayList<TBAppEntity>();
		}
		// Always adopts the given list, so the empty list created just above is replaced straight
		// away. Passing null leaves zero items.
		mDataList = dataList;
		notifyDataSetChanged();
	}

	/**
	 * Stores the index of the current row.
	 */
	public void setRowIndex(int index) {
		mRowIndex = index;
	}
	
	/**
	 * Create a new item view holder
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		//Create a new view by inflating the item layout.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_for_offline_dialog, parent, false);
		// A single shared listener serves every tile. It tells tiles apart by the tag and id set
		// in onBindViewHolder.
		view.setOnClickListener(listener);
		return new ItemViewHolder(view);
	}
	
	/**
	 * Bind data to the item view holder
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
		// A missing or empty icon skips loading, so a recycled view can keep the previous tile's
		// image.
		if(mDataList.get(position).getIcon() != null && mDataList.get(position).getIcon().length() > 0){
			Picasso.get().load(mDataList.get(position).getIcon())
					.into(itemViewHolder.image);
		}
		if(mDataList.get(position).isSelectedToOpen()) {
			itemViewHolder.selected.setCardBackgroundColor(FragmentHelper.getFirstColor(context));
			itemViewHolder.selected.setVisibility(View.VISIBLE);
		}else {
			itemViewHolder.selected.setVisibility(View.GONE);
		}
		// The tag carries the app code and the id is fixed to download_app, so the click listener
		// can find out which app was tapped.
		itemViewHolder.itemView.setTag(mDataList.get(position).getCode());
		itemViewHolder.itemView.setId(R.id.download_app);
	}
	
	/**
	 * Get the count for the item
	 */
	@Override
	public int getItemCount() {
		return mDataList != null ? mDataList.size() : 0;
	}
	
	/**
	 * Create view holder for the item view
	 */
	private class ItemViewHolder extends RecyclerView.ViewHolder {
		private AppCompatImageView image;
		private CardView selected;
		
		public ItemViewHolder(View itemView) {
			super(itemView);
			selected = itemView.findViewById(R.id.select_app);
			image = itemView.findViewById(R.id.photo);

		}
		

	}
}
