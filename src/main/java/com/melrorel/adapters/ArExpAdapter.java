/*
 * Feeds a RecyclerView a mixed list of header entries and item entries, each item being either a
 * dream or a 360 panorama. getItemViewType maps headers to type 0 and items to type 1.
 * onCreateViewHolder inflates the layout for that type and onBindViewHolder casts the holder to
 * the matching class, so all three methods must agree on the mapping. Item rows share one click
 * listener and carry their dream or panorama as the view tag.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.fragment.armap.MapOfArGeoMapFragment;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class ArExpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    private static final int FADE_DURATION = 500; //FADE_DURATION in milliseconds

    /**
     * Used to build each dream's image URL.
     */
    private Context mContext;

    public ArExpAdapter(ArrayList<MapOfArGeoMapFragment.ARSectionOrRow> data, View.OnClickListener listener, Context context) {
        this.list = data;
        this.onClickListener = listener;
        this.mContext = context;
    }

    /**
     * Field initializers run before the constructor body, so this empty list is replaced by the
     * constructor's argument.
     */
    private ArrayList<MapOfArGeoMapFragment.ARSectionOrRow> list = new ArrayList<>();
    private View.OnClickListener onClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_ar, parent, false);
            // Despite its name, RowViewHolder is the header holder here; item rows use
            // SectionViewHolder.
            return new RowViewHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.panorama_list_line, parent, false);
        // The listener is attached once when the view is created and reads the item from the tag
        // set at bind time, so recycled views report the right entry.
        v.setOnClickListener(onClickListener);
        return new SectionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MapOfArGeoMapFragment.ARSectionOrRow ars = list.get(position);
        if (ars.isHeader()) {
            RowViewHolder rowViewHolder = (RowViewHolder) holder;
            rowViewHolder.textView.setText(ars.getHeaderStr());
        } else {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            if (ars.isDream()) {
                sectionViewHolder.name.setText(ars.getDream().getName());
                sectionViewHolder.imageView.setImageUrl(ars.getDream().getImage(mContext));
                // The tag is what the shared click listener receives: a dream or a panorama,
                // depending on the entry.
                sectionViewHolder.itemView.setTag(ars.getDream());
            } else {
                sectionViewHolder.itemView.setTag(ars.getPanorama360());
                sectionViewHolder.name.setText(ars.getPanorama360().getTarget_name());
                sectionViewHolder.imageView.setImageUrl(ars.getPanorama360().getTarget_image_url());
            }

            // Only item rows fade in, from fully transparent to opaque over FADE_DURATION, each
            // time they are bound, including when scrolled back into view.
            setFadeAnimation(holder.itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Must match the branches in onCreateViewHolder and onBindViewHolder: 0 for headers, 1 for
        // everything else.
        if (list.get(position).isHeader()) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }


    @Override
    public void onClick(View v) {

    }

    public class RowViewHolder extends RecyclerView.ViewHolder {

        private TypefacedTextView textView;

        public RowViewHolder(View convertView) {
            super(convertView);
            textView = convertView.findViewById(R.id.header_ar_txt);
        }
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        private TypefacedTextView name;
        private ResourceImageView imageView;

        private AppCompatImageView logo;

        public SectionViewHolder(View convertView) {
            super(convertView);
            name = convertView.findViewById(R.id.name);
            imageView = convertView.findViewById(com.facebook.R.id.image);
            logo = convertView.findViewById(R.id.panorama_type);
        }
    }

}
