/*
 * Vertical RecyclerView adapter for a categories screen that mixes three row kinds from one flat
 * list: section headers, a nested horizontal strip of recent categories, and full category tiles.
 * getItemViewType reads each item's header and recent flags, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the holder back to that kind. Recent rows host their
 * own CategoryRecentHorizontalRecyclerView, which receives the item's recent array. Tile clicks go
 * to the shared listener, with the category id as the tag.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.ResourceExtImageView;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.fragment.CategoriesFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RESOURCE_RESIZE;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class CategoryVerticalRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held per instance, so each adapter keeps its own list.
     */
    private ArrayList<CategoriesFragment.CategoryListItem> mData;
    private final Context mContext;
    /**
     * Static, so all instances share it, and it points at the strip of the most recently created
     * recent-row holder.
     */
    private static RecyclerView horizontalList;
    private View.OnClickListener listener;

    public CategoryVerticalRecyclerView(Context context, ArrayList<CategoriesFragment.CategoryListItem> data,
                                        View.OnClickListener listener) {
        mContext = context;
        this.listener = listener;
        if (data != null) {
            // The constructor copies the caller's list, while refresh keeps the passed list
            // itself.
            mData = new ArrayList<>(data);
        } else {
            mData = new ArrayList<>();
        }
    }

    public void refresh(ArrayList<CategoriesFragment.CategoryListItem> data){
        if (mData == null){
            mData = new ArrayList<>();
        }
        mData = data;
        LLog.INSTANCE.e("CategoryVerticalRecycl", "refresh");
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // View type codes are 0 for the recent strip, 1 for a category tile and 2 for a header,
        // matching getItemViewType; any other code returns null.
        if(viewType == 0){
            View view = LayoutInflater.from(mContext).inflate(R.layout.category_horizontal_layout, parent, false);
            return new HorizontalRowHolder(view);
        }else if (viewType ==1 ) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.category_item, parent, false);
            return new CatViewHolder(view);
        }else if (viewType == 2 ){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_header_row, parent,false);
            return new RowViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        CategoriesFragment.CategoryListItem item = mData.get(position);
        // The header flag is checked first, so an item flagged as both header and recent is shown
        // as a header.
        if(item.isIsheader()){
            return 2;
        }else {
            if (item.isRecent()) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoriesFragment.CategoryListItem item = mData.get(position);
        if(item.isIsheader()){
            ((RowViewHolder)holder).textView.setText(mData.get(position).getName());
        }else {
            if (item.isRecent()) {
                ((HorizontalRowHolder)holder).horizontalAdapter.setData(item.getRecentArray());
            } else {
                CatViewHolder view = (CatViewHolder) holder;
                view.text.setText(mData.get(position).getName());

                view.image.resizeAfterLoading(RESOURCE_RESIZE.CENTER_CROP);
                view.image.setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage160,
                        com.melrorel.nationalparks.R.drawable.noimage160);
                view.image.setImageUrl(mData.get(position).getPhoto(mContext));

                if (mData.get(position).getCategoryCount() != null) {
                    view.data.setText(mData.get(position).getCategoryCount());
                }
                // Each count line shows only when positive; for example, 3 gives "3 " plus the
                // localized checked-off label. Zero or less hides the line with GONE, so it takes
                // no space.
                if (mData.get(position).getCheckedoffcount() > 0) {
                    view.checkOffCount.setVisibility(View.VISIBLE);
                    view.checkOffCount.setText(mData.get(position).getCheckedoffcount() + " " + mContext.getString(R.string.checked_off));
                } else {
                    view.checkOffCount.setVisibility(View.GONE);
                }
                if (mData.get(position).getWanttodocount() > 0) {
                    view.wantToDoCount.setVisibility(View.VISIBLE);
                    view.wantToDoCount.setText(mData.get(position).getWanttodocount() + " " + mContext.getString(R.string.want_to_do));
                } else {
                    view.wantToDoCount.setVisibility(View.GONE);
                }
                // Clicks are handled by the listener set in CatViewHolder, and this tag tells it
                // which category was tapped.
                view.itemView.setTag(item.getId());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class HorizontalRowHolder extends RecyclerView.ViewHolder {

        private CategoryRecentHorizontalRecyclerView horizontalAdapter;


        /**
         * Each recent-row holder builds its own horizontal layout manager and adapter, sharing the
         * outer click listener.
         */
        public HorizontalRowHolder(View view) {
            super(view);
            Context context = view.getContext();
            horizontalList = (RecyclerView) view.findViewById(R.id.horizontal_list);
            horizontalList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            horizontalAdapter = new CategoryRecentHorizontalRecyclerView(listener,context);
            horizontalList.setOnClickListener(listener);
            horizontalList.setAdapter(horizontalAdapter);

        }
    }

    public class RowViewHolder extends RecyclerView.ViewHolder{
        private AppCompatTextView textView;
        public RowViewHolder(View itemView) {
            super(itemView);
            textView = (AppCompatTextView) itemView.findViewById(R.id.header_ar_txt);
            // Branding is read from Realm once per header holder; with a white background the
            // header text switches to first_color.
            BrandingCompanion comp = RealmManager.getSingleObject("companion",Config.wsCompanion,BrandingCompanion.class);
            if(comp != null && comp.isUse_white_background()){
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.first_color));
            }
        }
    }

    public class CatViewHolder extends RecyclerView.ViewHolder {

        private TextView text;
        private TextView data;
        private ResourceExtImageView image;
        private TextView checkOffCount;
        private TextView wantToDoCount;

        public CatViewHolder(View itemView) {
            super(itemView);
            // Attached once at creation; binds only change the tag.
            itemView.setOnClickListener(listener);
            text = (TextView) itemView.findViewById(R.id.titleLabel);
            data = (TextView) itemView.findViewById(R.id.dataLabel);
            image = (ResourceExtImageView) itemView.findViewById(com.facebook.R.id.image);
            checkOffCount = (TextView) itemView.findViewById(R.id.check_off_count);
            wantToDoCount = (TextView) itemView.findViewById(R.id.want_to_add_count);
        }
    }
}
