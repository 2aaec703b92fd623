/*
 * Feeds a RecyclerView whose first cell is an add-photo button, followed by one cell per locally
 * added bitmap and then one per remote image url. Callers append bitmaps one at a time through
 * refresh(Bitmap), swap in the whole url list through refresh(ArrayList<String>), and delete with
 * remove, and every change triggers a full rebind. Adapter position p above 0 maps to item index p
 * - 1, counted across the bitmaps first and then the urls.
 */
package com.melrorel.adapters.addphotolistpackages;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;

import java.util.ArrayList;

public class AddPhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private View.OnClickListener addPhotoButton;
    private View.OnClickListener removeClick;
    private Context mContext;
    /**
     * Stays null until the first bitmap arrives, and a null list adds no cells.
     */
    private ArrayList<Bitmap> data;
    private ArrayList<String> urlData;

    public AddPhotoListAdapter(Context mContext, View.OnClickListener addPhotoButton, View.OnClickListener removeClick) {
        this.addPhotoButton = addPhotoButton;
        this.mContext = mContext;
        this.removeClick = removeClick;
    }

    public void refresh(Bitmap bitmap) {
        if (data == null) data = new ArrayList<>();
        data.add(bitmap);
        notifyDataSetChanged();
    }

    public void refresh(ArrayList<String> data) {
        if (urlData == null) urlData = new ArrayList<>();
        // Keeps a reference to the caller's list rather than a copy, so edits the caller later
        // makes to it show up on the next rebind; passing null removes all url cells.
        urlData = data;
        notifyDataSetChanged();
    }

    // Positions cover the bitmaps first, then the urls
    public void remove(int position) {
        if (data != null && urlData != null) {
            if (position < data.size()) {
                data.remove(position);
                notifyDataSetChanged();
            } else {
                urlData.remove(position - data.size());
                notifyDataSetChanged();
            }
        } else if (data != null) {
            data.remove(position);
            notifyDataSetChanged();
        } else if (urlData != null) {
            urlData.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new AddPhotoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.add_photo_cell, parent, false), addPhotoButton);
            case 1:
                return new ImageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.photo_cell, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddPhotoViewHolder) {

        } else if (holder instanceof ImageViewHolder) {
            if (data != null && urlData != null) {
                LLog.INSTANCE.e("position", position + " " + (position - data.size() - 1));
                // The add cell occupies position 0, hence the - 1 shifts; with 2 bitmaps and 3
                // urls, position 4 gives 3, which is past the bitmaps, so urlData.get(4 - 2 - 1) =
                // urlData[1] is shown with index 3.
                if (position - 1 < data.size()) {
                    ((ImageViewHolder) holder).bind(data.get(position - 1), position - 1, removeClick);
                } else {
                    ((ImageViewHolder) holder).bind(urlData.get(position - data.size() - 1), position - 1, removeClick);
                }
            } else if (data != null) {
                ((ImageViewHolder) holder).bind(data.get(position - 1), position - 1, removeClick);
            } else if (urlData != null) {
                ((ImageViewHolder) holder).bind(urlData.get(position - 1), position - 1, removeClick);
            }

        }

    }

    @Override
    public int getItemCount() {
        // One extra cell for the add-photo button, so 2 bitmaps and 3 urls give 6 and no data at
        // all gives 1.
        if (data != null && urlData != null)
            return data.size() + urlData.size() + 1;
        if (data != null)
            return data.size() + 1;
        if (urlData != null)
            return urlData.size() + 1;

        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The returned 0 and 1 must match the cases in onCreateViewHolder.
        if (position == 0) {
            return 0;
        }
        return 1;
    }
}
