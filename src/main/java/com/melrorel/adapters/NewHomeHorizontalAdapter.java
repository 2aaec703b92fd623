/*
 * Fills the horizontally scrolling home-screen rows. The list passed to setData or refresh can
 * hold objects of several classes, and the view id given with it as type picks how every row in
 * the list is bound. bind resets the image to the placeholder, switches on type, checks that the
 * item has the class that section expects, loads its picture with Picasso and sets its name when
 * showDesc is on. Each bound item is stored as the row's tag, so the single click listener shared
 * by all rows can recover it with getTag. An item whose class does not match the section is left
 * with the placeholder image.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.entities.TicketEntity;
import com.melrorel.entities.TripEntity;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.CustomTypefaceSpan;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;

import java.io.File;
import java.util.ArrayList;

public class NewHomeHorizontalAdapter extends RecyclerView.Adapter<NewHomeHorizontalAdapter.ItemCellViewHolder> {

    private ArrayList<Object> mDataList;
    private View.OnClickListener listener;
    private View.OnClickListener clickListener;
    private Context mContext;
    private boolean showDesc;
    /**
     * Holds a view id such as R.id.app_events and is used as the section key in bind's switch; it
     * applies to every item in mDataList.
     */
    private int type;


    public NewHomeHorizontalAdapter(View.OnClickListener listener,Context mContext) {
        clickListener = listener;
        this.mContext = mContext;
    }



    /**
     * Compares list references, so passing the same list object again after changing its contents
     * neither updates showDesc and type nor notifies; use refresh for that case.
     */
    public void setData(ArrayList<Object> temp,boolean showDesc,int type) {

        if (mDataList != temp) {
            mDataList = temp;
            this.showDesc = showDesc;
            this.type = type;
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike setData, always replaces the list, showDesc and type, and always notifies, so it also
     * works when the caller changed the same list in place.
     */
    public void refresh(ArrayList<Object> items,boolean showDesc,int type) {

        if (mDataList == null) {
            mDataList = new ArrayList<Object>();
        }
        mDataList = items;
        this.showDesc = showDesc;
        this.type = type;
        notifyDataSetChanged();
    }


    @Override
    public ItemCellViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);



        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View holder = inflater.inflate(R.layout.home_recycler_horizontal_item,
                parent, false);
        return new ItemCellViewHolder(holder);
    }


    /**
     * Returns null instead of throwing when p is past the end of the list or the list is null, and
     * bind then stops early.
     */
    public Object getItem(int p) {
        return getItemCount() > p ? mDataList.get(p) : null;
    }

    @Override
    public void onBindViewHolder(ItemCellViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {

        return mDataList != null ? mDataList.size() : 0;
    }



    /**
     * Holds the name text, picture, status icon and trail_360 badge of one row, and rebinds them
     * each time the row is reused.
     */
    public class ItemCellViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView text;
        private AppCompatImageView image;
        private AppCompatImageView status;
        private AppCompatImageView trail360;

        public ItemCellViewHolder(View itemView)  {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            image = itemView.findViewById(R.id.image);
            status = itemView.findViewById(R.id.status);
            // Starts with the placeholder image. Views are recycled, so bind resets it to the
            // placeholder before loading the item's image.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            trail360 = itemView.findViewById(R.id.trail_360);

            image.setImageResource(R.drawable.noimage160);

        }


        /**
         * Needs type and showDesc to have been set by setData or refresh first, because every
         * branch reads them.
         */
        public void bind(Object _item) {


            // Set before the null check, so rows bound with a null item still react to clicks.
            itemView.setOnClickListener(clickListener);
            if(_item == null) return;
            // Cancels any Picasso load still pending for this reused ImageView, so the picture of
            // an earlier item cannot arrive late and cover this one.
            Picasso.get().cancelRequest(image);
            image.setImageResource(R.drawable.noimage160);

            // Several section ids share one branch, for example all seven dream sections below; a
            // type matching no case leaves the row with just the placeholder.
            switch (type){
                case R.id.app_my_trip:
                    if(_item instanceof TripEntity){
            TripEntity item = (TripEntity) _item;

            // Each link of the photo chain is checked, so a trip with no default photo, feature or
            // URL keeps the placeholder.
            if (item != null && item.getDefaultPhoto() != null && item.getDefaultPhoto().getFeature() != null && item.getDefaultPhoto().getFeature().getUrl() != null && item.getDefaultPhoto().getFeature().getUrl().length() > 0) {
                Picasso.get().load(item.getDefaultPhoto().getFeature().getUrl()).placeholder(R.drawable.noimage160).into(image);
            }
            if (showDesc) {
                text.setText(item.getName());
            }

            // The tag is what the shared click listener reads to know which item was tapped.
            itemView.setTag(item);
                    }

                    break;
                case R.id.app_latest_news:
                    if(_item instanceof NewsRealmModel){

            NewsRealmModel item = (NewsRealmModel) _item;
            if (item != null && item.getPhotoUrl() != null && item.getPhotoUrl().length() > 0) {
                Picasso.get().load(item.getPhotoUrl()).placeholder(R.drawable.noimage160).into(image);
            }
            if (showDesc) {
                text.setText(item.getName());
            }

            itemView.setTag(item);
            }
                    break;
                case R.id.app_category:
                // All of these sections show DreamEntity items and share one binding.
                case R.id.app_lodging:
                case R.id.app_food_and_drinks:
                case R.id.app_whats_nearby:
                case R.id.app_newest_dream:
                case R.id.app_popular_dream:
                case R.id.app_on_my_list:
                    if(_item instanceof DreamEntity){
                DreamEntity item = (DreamEntity) _item;

                if (item != null && item.getImage(mContext)!=null && item.getImage(mContext).length() > 0) {

                    // When offline, getImage is treated as a local file path and loaded through
                    // File; otherwise the same string is loaded as a URL.
                    if (OfflineUtils.isOffline(mContext)) {
                        Picasso.get().load(new File(item.getImage(mContext))).placeholder(R.drawable.noimage160).into(image);
                    } else {
                        Picasso.get().load(item.getImage(mContext)).placeholder(R.drawable.noimage160).into(image);
                    }
                }
                LLog.INSTANCE.e("status", String.valueOf(item.getStatus()));
                // Status 1 shows the active want-to-do icon, any status above 1 shows the save
                // icon, and 0 or below clears the icon so a reused row shows none.
                if (item.getStatus() == 1) {
                    status.setImageResource(R.drawable.ic_want_to_do_active_navbar_icon);
                } else if (item.getStatus() > 1) {
                    status.setImageResource(R.drawable.ic_save_icon);
                } else {
                    status.setImageDrawable(null);
                }

                if (showDesc) {
                    // Both parts must be non-empty for the two-font label; otherwise the plain
                    // name is shown.
                    if(item.getPartial_action_verb() != null && item.getPartial_action_verb().length() > 0 && item.getPartial_short_name() != null && item.getPartial_short_name().length() > 0) {
                        Typeface font_opensans_regular = ResourcesCompat.getFont(mContext, R.font.opensans_regular);
                        Typeface font_opensans_bold = ResourcesCompat.getFont(mContext, R.font.opensans_bold);
                        SpannableString spannableString = new SpannableString(item.getPartial_action_verb() + " " + item.getPartial_short_name());
                        // For verb "Visit" and name "Museum" the text is "Visit Museum" (12
                        // chars): regular covers 0 to 5, bold covers 6 to 12, and the space at
                        // index 5 has neither span.
                        spannableString.setSpan(new CustomTypefaceSpan("", font_opensans_regular), 0, item.getPartial_action_verb().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new CustomTypefaceSpan("", font_opensans_bold), item.getPartial_action_verb().length() + 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        text.setText(spannableString);
                    } else {
                        text.setText(item.getName());
                    }
                }

                itemView.setTag(item);
            }
                    break;
                case R.id.app_tb_apps:
                case R.id.top_apps:
                    // With showDesc off the name view is hidden rather than left empty.
                    if(_item instanceof TBAppEntity){

            TBAppEntity item = (TBAppEntity) _item;
            if (item != null && item.getIcon() != null && item.getIcon().length() > 0) {
                Picasso.get().load(item.getIcon()).placeholder(R.drawable.noimage160).into(image);
            }
            if (showDesc) {
                text.setText(item.getName());
            }
            else {
                text.setVisibility(View.GONE);
            }

            itemView.setTag(item);
            }
                    break;
                case R.id.app_find_by_category:
                    if(_item instanceof CategoryRealmModel){
                        CategoryRealmModel item = (CategoryRealmModel) _item;
            if (item != null && item.getImageUrl() != null && item.getImageUrl().length()>0) {
                Picasso.get().load(item.getImageUrl()).placeholder(R.drawable.noimage160).into(image);
            }
            if (showDesc) {
                text.setText(item.getName());
            }

            itemView.setTag(item);
            }

                    break;
                case R.id.app_trails:
                    if(_item instanceof NewTrailRealmModel){

            final NewTrailRealmModel item = (NewTrailRealmModel) _item;

            // trail_360 is shown only for trail type 5 and hidden for every other type, and this
            // is set before the photo is checked.
            if (item.getTrail_type() == 5) {
                trail360.setVisibility(View.VISIBLE);
            } else {
                trail360.setVisibility(View.GONE);
            }

            if (item != null && item.getPhotoUrl(mContext) != null && item.getPhotoUrl(mContext).length() > 0) {
                // As in the dream branch, an offline photo path is read from local storage through
                // File.
                if (OfflineUtils.isOffline(mContext)) {
                    Picasso.get().load(new File(item.getPhotoUrl(mContext))).placeholder(R.drawable.noimage160).into(image);
                } else {
                    Picasso.get().load(item.getPhotoUrl(mContext)).placeholder(R.drawable.noimage160).into(image);
                }
            }
            if (showDesc) {
                text.setText(item.getName());
            }

            itemView.setTag(item);
            }

                    break;
                case R.id.app_tour_packages:
                    if(_item instanceof DreamPackageRealmModel){

            DreamPackageRealmModel item = (DreamPackageRealmModel) _item;
            // A package without an image URL keeps the placeholder that was set at the top of
            // bind.
            if (item != null && item.getImageUrl() != null && item.getImageUrl().length()>0) {
                Picasso.get().load(item.getImageUrl()).placeholder(R.drawable.noimage160).into(image);
            }
            if (showDesc) {
                text.setText(item.getName());
            }

            itemView.setTag(item);
            }

                    break;
                case R.id.app_events:
                    if(_item instanceof EventRealmModel){
                        EventRealmModel item = (EventRealmModel) _item;
            // As in the other branches, an empty URL string is not passed to Picasso here.
            if (item != null && item.getPhotoUrl() != null && item.getPhotoUrl().length() > 0) {
                Picasso.get().load(item.getPhotoUrl()).placeholder(R.drawable.noimage160).into(image);
            }
            if (showDesc) {
                text.setText(item.getName());
            }

            itemView.setTag(item);
            }
                    break;
                case R.id.app_ticketing:
                    if(_item instanceof TicketEntity){

            TicketEntity item = (TicketEntity) _item;
            // A ticket without a photo URL keeps the placeholder image but still gets its name and
            // tag.
            if (item != null && item.getPhotoUrl() != null && item.getPhotoUrl().length()>0) {
                Picasso.get().load(item.getPhotoUrl()).placeholder(R.drawable.noimage160).into(image);
            }
            if (showDesc) {
                text.setText(item.getName());
            }

            itemView.setTag(item);
            }
                    break;
            }



        }
    }
}
