/*
 * Holds picked photo bitmaps for a RecyclerView and lets the user delete them. A long press flips
 * a row's selected state and rebinds, which shows the delete button. A click on a selected row
 * deselects it, and a click on an unselected row reports its bitmap. The delete button only
 * reports the bitmap's index and progress view to ItemClickListener, which then calls removeItem.
 */
package com.melrorel.adapters;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.mobile.R;

import java.util.ArrayList;

public class AddDreamPhotoAdapter extends RecyclerView.Adapter<AddDreamPhotoAdapter.PhotoViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    private ArrayList<Bitmap> data;

    private LayoutInflater inflater;

    private ItemClickListener listener;

    public AddDreamPhotoAdapter(LayoutInflater inflater, ItemClickListener listener) {
        this.inflater = inflater;
        this.listener = listener;

        this.data = new ArrayList<>();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(inflater.inflate(R.layout.add_photo_to_dream_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    /**
     * Returns null for an index past the end; bind skips null bitmaps.
     */
    public Bitmap getItem(int index) {
        return data != null && data.size() > index ? data.get(index) : null;
    }

    public void clean() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Delete button: the bitmap and progress view come from tags set in bind. The index is
        // found by indexOf and is -1 if the bitmap is no longer in the list.
        if (v.getId() == R.id.close) {
            if(v.getTag(R.id.add_photo_bitmap) instanceof Bitmap) {
                int index = data != null ? data.indexOf(v.getTag(R.id.add_photo_bitmap)) : -1;

                View progress = v.getTag(R.id.add_photo_progress) instanceof View ? (View) v.getTag(R.id.add_photo_progress) : null;

                if (listener != null) {
                    listener.itemRemoved(index, progress);
                }
            }
        } else {
            if (v.isSelected()) {
                v.setSelected(false);
                notifyDataSetChanged();
            } else {
                if (listener != null) {
                    listener.itemClick((Bitmap) v.getTag());
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The selected flag is kept on the recycled item view, not per bitmap; the rebind then
        // shows or hides delete from it.
        v.setSelected(!v.isSelected());
        notifyDataSetChanged();
        // Returns true so the normal click does not fire after a long press.
        return true;
    }


    class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView photoContainer;
        private View delete;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);

            photoContainer = itemView.findViewById(R.id.image);
            delete = itemView.findViewById(R.id.close);

            delete.setOnClickListener(AddDreamPhotoAdapter.this);
            itemView.setOnLongClickListener(AddDreamPhotoAdapter.this);
            itemView.setOnClickListener(AddDreamPhotoAdapter.this);
        }

        public void bind(Bitmap bitmap) {
            if (bitmap != null) {
                itemView.setSelected(itemView.isSelected());
                photoContainer.setImageBitmap(bitmap);
                // Delete is visible only while the view is selected, set by a long press.
                delete.setVisibility(itemView.isSelected() ? View.VISIBLE : View.GONE);


                delete.setTag(R.id.add_photo_bitmap, bitmap);
                delete.setTag(R.id.add_photo_progress, itemView.findViewById(R.id.progress));
                itemView.setTag(bitmap);
            }
        }
    }

    public View getItemProgressView(int position) {

        return null;
    }


    public void addItem(Bitmap bitmap) {
        data.add(bitmap);

        // Notifies only the new last position so the RecyclerView can animate the insertion.
        notifyItemInserted(data.size() - 1);

    }

    public int removeItem(Bitmap bitmap) {
        // Index is taken before removal for the notification. A bitmap not in the list returns -1
        // and sends no notification.
        int index = data.indexOf(bitmap);

        if (data.remove(bitmap)) {
            notifyItemRemoved(index);
        }

        return index;
    }

    public int removeItem(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list, since ArrayList.remove
        // checks bounds.
        data.remove(index);

        notifyItemRemoved(index);
        return index;
    }


    public interface ItemClickListener {
        void itemClick(Bitmap bitmap);

        void itemRemoved(int index, View progressView);
    }
}
