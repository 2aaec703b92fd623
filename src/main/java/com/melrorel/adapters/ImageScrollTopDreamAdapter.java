package com.melrorel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.component.SquareAppCompatImageView;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * RecyclerView adapter showing a scrollable list of images.
 * The model is a String ArrayList of image paths or URLs.
 */
public class ImageScrollTopDreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Horizontal image strip. Entries are local file paths when offline and URLs otherwise, with a
	 * single placeholder mode for "no image".
	 */
	private ArrayList<String> mDataList;
	private int mRowIndex = -1; //Variable to store the current row index
	private Context context;
	private int position = 0;
	private boolean showNoImage = false;

	public ImageScrollTopDreamAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Method to set the data
	 */
	public void setData(ArrayList<String> dataList) {
		// Only a new list instance resets the placeholder mode and redraws.
		if (mDataList != dataList) {
			mDataList = dataList;
			showNoImage = false;
			notifyDataSetChanged();
		}
	}

	public void refresh(ArrayList<String> dataList) {
		if (mDataList == null) {
			mDataList = new ArrayList<String>();
		}
		mDataList = dataList;
		showNoImage = false;
		notifyDataSetChanged();
	}

	/**
	 * Appends to the current list. When that list came from setData or refresh, the caller's list
	 * is changed too.
	 */
	public void refresh(String image_path) {
		if(mDataList == null){
			mDataList = new ArrayList<>();
		}
		if (showNoImage) {
			mDataList.removeAll(Collections.singleton(""));
		}
		mDataList.add(image_path);
		showNoImage = false;
		notifyDataSetChanged();
	}

	/**
	 * Adds one empty entry so the count is at least 1, and switches every row to the placeholder
	 * instead of loading.
	 */
	public void refresh() {
		if(mDataList == null){
			mDataList = new ArrayList<>();
		}
		mDataList.add("");
		showNoImage = true;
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
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_scroll_top, parent, false);
		return new ItemViewHolder(view);
	}

	/**
	 * Bind data to the item view holder
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
		// Records the last bound position, not the visible one. With prefetching or fast scrolling
		// it can point past what the user sees.
		this.position = position;
		itemViewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		LLog.INSTANCE.e("loadimage", mDataList.get(position));
		if(!showNoImage) {
			// The same string is read as a file path offline and as a URL online, so entries must
			// match the current connectivity.
			if (OfflineUtils.isOffline(context)) {
				Picasso.get().load(new File(mDataList.get(position)))
						.placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
						.into(itemViewHolder.image);
			} else {
				Picasso.get().load(mDataList.get(position))
						.placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
						.into(itemViewHolder.image);
			}
		} else {
			itemViewHolder.image.setImageResource(com.melrorel.nationalparks.R.drawable.noimage160);
		}
	}

	public int getPosition() {
		return position;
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
		private SquareAppCompatImageView image;

		public ItemViewHolder(View itemView) {
			super(itemView);
			image = itemView.findViewById(com.facebook.R.id.image);

		}


	}
}
