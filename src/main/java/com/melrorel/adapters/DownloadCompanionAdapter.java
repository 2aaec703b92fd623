/*
 * Feeds a RecyclerView in one of two modes: a grid of category cells from dataCat, or a flat list
 * mixing String headers with app rows from data. data is what is shown, and dataRefresh keeps the
 * unfiltered flat list that searches and empty-query resets read from. The filter rebuilds data as
 * headers grouped by category name, or restores the starting mode when the query is empty. Each
 * app row picks its buttons from third-party install state, a stored companion record, the
 * downloading flag and offline readiness, in that order. refresh or refreshCat must run before
 * filtering so the reference lists are set.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.component.ShakyButton;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.OfflineSettingsRealmModel;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.entities.TBAppsCategoryEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class DownloadCompanionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Flat list the RecyclerView binds from; it holds Strings for headers and TBAppEntity items
     * for rows.
     */
    private ArrayList<Object> data = new ArrayList<>();
    /**
     * Unfiltered flat list; the search filter reads it and replaces data with its results.
     */
    private ArrayList<Object> dataRefresh = new ArrayList<>();
    /**
     * Category entries shown while showingCategory is true.
     */
    private ArrayList<TBAppsCategoryEntity> dataCat;
    /**
     * Unfiltered category list restored when the query is cleared.
     */
    private ArrayList<TBAppsCategoryEntity> dataRefreshCat;
    /**
     * Current mode; when true, every position is a category cell whatever the view type.
     */
    private boolean showingCategory;
    /**
     * Mode restored when the search text becomes empty.
     */
    private boolean originalShowingCategory;
    /**
     * When true, category cells use a white background with black text and no image load.
     */
    private boolean initPage;
    private Context mContext;
    private View.OnClickListener clickListener;


    public DownloadCompanionAdapter(Context mContext, View.OnClickListener clickListener,boolean showingCategory) {
        this.data = new ArrayList<>();
        this.dataRefresh = new ArrayList<>();
        this.mContext = mContext;
        this.clickListener = clickListener;
        this.showingCategory = showingCategory;
        this.originalShowingCategory = showingCategory;
    }

    public DownloadCompanionAdapter(Context mContext, View.OnClickListener clickListener,boolean showingCategory,boolean initPage) {
        this.data = new ArrayList<>();
        this.dataRefresh = new ArrayList<>();
        this.mContext = mContext;
        this.clickListener = clickListener;
        this.showingCategory = showingCategory;
        this.originalShowingCategory = showingCategory;
        this.initPage = initPage;
    }

    /**
     * This constructor leaves showingCategory false and dataRefresh at its empty default, so an
     * empty-query filter restores an empty list until refresh or refreshCat runs.
     */
    public DownloadCompanionAdapter(Context mContext, ArrayList<Object> data, View.OnClickListener clickListener) {
        this.mContext = mContext;
        if (this.data == null) this.data = new ArrayList<>();
        this.data = data;
        this.clickListener = clickListener;
    }


    public void refreshCat(ArrayList<TBAppsCategoryEntity> tab, ArrayList<Object> tabApps) {
        if (this.data == null) this.data = new ArrayList<>();
        if (this.dataRefresh == null) this.dataRefresh = new ArrayList<>();
        // Both references point at the same list, and a null argument becomes an empty list; the
        // current mode is left as it was.
        this.data = tabApps;
        this.dataRefresh = tabApps;
        if (this.data == null) this.data = new ArrayList<>();
        if (this.dataRefresh == null) this.dataRefresh = new ArrayList<>();
        this.dataCat = tab;
        this.dataRefreshCat = tab;
        notifyDataSetChanged();
    }


    public void refresh(ArrayList<Object> data) {
        if (this.data == null) this.data = new ArrayList<>();
        if (this.dataRefresh == null) this.dataRefresh = new ArrayList<>();
        this.data = data;
        // Switches to flat mode for good, since the mode an empty query restores is cleared too.
        this.showingCategory = false;
        this.originalShowingCategory = false;

        //Keep the unfiltered list, this.data is replaced by the refine filter
        this.dataRefresh = data;
        notifyDataSetChanged();
    }


    /**
     * Matches codes case-insensitively over the unfiltered list; filtered results hold the same
     * objects, so a visible row shows the new flag after the redraw.
     */
    public void refreshSingleElement(String code, boolean isDownloading) {

        for (int i = 0; i < this.dataRefresh.size(); i++) {
            if(dataRefresh.get(i) instanceof TBAppEntity) {
                TBAppEntity item = (TBAppEntity) dataRefresh.get(i);
                if (((TBAppEntity) dataRefresh.get(i)).getCode().equalsIgnoreCase(code)) {
                    ((TBAppEntity) dataRefresh.get(i)).setDownloading(isDownloading);
                }
            }
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Category mode overrides viewType, so every holder is a CellViewHolder.
        if(showingCategory){
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.tb_app_cat_item, viewGroup, false);
            return new CellViewHolder(v);
        }
        // Type 1 is an app row and type 0 a header; any other type returns null.
        if (viewType == 1) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.companion_item_download, viewGroup, false);
            return new RowViewHolder(v);
        } else if (viewType == 0) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.tb_apps_header, viewGroup, false);
            return new HeaderViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof RowViewHolder) {
            RowViewHolder rvh = (RowViewHolder) viewHolder;
            // Rows index into data, the filtered list when a search is active.
            TBAppEntity companion = (TBAppEntity) data.get(i);
            rvh.textView.setText(companion.getName());

            if (companion.getIcon() != null) {
                Picasso.get().load(companion.getIcon())
                        .placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
                        .into(rvh.imageView);
            } else {
                Picasso.get().cancelRequest(rvh.imageView);
                rvh.imageView.setImageDrawable(mContext.getResources().getDrawable(com.melrorel.nationalparks.R.drawable.noimage160));
            }

            // Holders are recycled, so tags, listeners, visibility and the downloading text are
            // reset to defaults before the state checks below.
            rvh.add.setTag(data.get(i));
            rvh.add.setOnClickListener(clickListener);
            rvh.gotostore.setOnClickListener(clickListener);
            rvh.gotostore.setTag(data.get(i));
            rvh.gotostore.setVisibility(View.GONE);
            rvh.add.setVisibility(View.VISIBLE);
            rvh.downloading.setText(rvh.downloadingText);

            // Only a third-party app with both a non-empty package name and a store URL takes this
            // branch; the package name decides between the open-app and store labels.
            if (companion.isThirdApp() && companion.getThirdPartApp() != null
                    && companion.getThirdPartApp().getThird_party_droid_scheme_name() != null
                    && companion.getThirdPartApp().getThird_party_droid_scheme_name().length() > 0
                    && companion.getThirdPartApp().getDroid_store_url() != null
                    && companion.getThirdPartApp().getDroid_store_url().length() > 0) {
                boolean appInstalled = appInstalledOrNot(companion.getThirdPartApp().getThird_party_droid_scheme_name());
                if (appInstalled) {
                    rvh.gotostore.setVisibility(View.VISIBLE);
                    rvh.gotostore.setText(R.string.go_to_app);
                } else {
                    rvh.gotostore.setVisibility(View.VISIBLE);
                    rvh.gotostore.setText(R.string.go_to_store);
                }
                rvh.add.setVisibility(View.GONE);
                rvh.manage.setVisibility(View.GONE);
                rvh.downloading.setVisibility(View.GONE);
            } else if (RealmManager.getSingleObject("code", companion.getCode(), CompanionDetailRealm.class) != null) {
                rvh.manage.setVisibility(View.VISIBLE);
                rvh.manage.setTag(data.get(i));
                rvh.manage.setOnClickListener(clickListener);
                rvh.downloading.setVisibility(View.GONE);
                rvh.add.fromProgress(false);
                rvh.add.setText(R.string.open_app);
            } else if (companion.isDownloading()) {
                rvh.manage.setVisibility(View.GONE);
                rvh.downloading.setVisibility(View.VISIBLE);
                rvh.add.toProgress();
            } else {
                rvh.add.setText(R.string.add);
                rvh.downloading.setVisibility(View.GONE);
                rvh.manage.setVisibility(View.GONE);
            }

            // The "melrorel" code always shows the manage button, whatever branch ran above.
            if ("melrorel".equalsIgnoreCase(companion.getCode())) {
                rvh.manage.setVisibility(View.VISIBLE);
                rvh.manage.setTag(data.get(i));
                rvh.manage.setOnClickListener(clickListener);
                rvh.downloading.setVisibility(View.GONE);
            }

            // In offline mode this overrides the branches above: a companion ready for offline use
            // just loses the manage button, otherwise add is hidden and the downloading label
            // shows the offline message.
            if (OfflineUtils.isOffline(mContext)) {
                OfflineSettingsRealmModel offline = RealmManager.getSingleObject("code", companion.getCode(), OfflineSettingsRealmModel.class);
                if (offline != null && offline.isReadyToWork()) {
                    rvh.manage.setVisibility(View.GONE);
                } else {
                    rvh.manage.setVisibility(View.GONE);
                    rvh.downloading.setText("Not available in offline mode");
                    rvh.add.setVisibility(View.GONE);
                    rvh.downloading.setVisibility(View.VISIBLE);
                }
            }

        } else if (viewHolder instanceof HeaderViewHolder) {
            LLog.INSTANCE.e("onBindViewHolder","HeaderViewHolder");
            HeaderViewHolder cell = (HeaderViewHolder) viewHolder;
            String title = (String) data.get(i);
            cell.bind(title);
        }else if(viewHolder instanceof CellViewHolder){
            LLog.INSTANCE.e("onBindViewHolder","CellViewHolder");
            // Start-page style: white cell with black text, no image loaded, and the alpha overlay
            // hidden.
            if(initPage){
                CellViewHolder cell = (CellViewHolder) viewHolder;
                cell.image.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                TBAppsCategoryEntity tbAppsCategoryEntity = dataCat.get(i);
                cell.alpha.setVisibility(View.GONE);
                cell.name.setText(tbAppsCategoryEntity != null ? tbAppsCategoryEntity.getGroupName() : "");
                cell.count.setTextColor(mContext.getResources().getColor(R.color.black));
                cell.name.setTextColor(mContext.getResources().getColor(R.color.black));
                // A positive count shows "N Apps"; zero shows a nearby-specific message when the
                // group id equals the nearby_apps_id resource id.
                if(tbAppsCategoryEntity.getCount()>0){
                    cell.count.setText(tbAppsCategoryEntity.getCount() + " Apps");
                }else{
                    if(tbAppsCategoryEntity.getGroupId()==R.id.nearby_apps_id){
                        cell.count.setText("No apps near you");
                    }else{
                        cell.count.setText("No apps available");
                    }
                }
                cell.click.setTag(tbAppsCategoryEntity);
            }else {
                CellViewHolder cell = (CellViewHolder) viewHolder;
                TBAppsCategoryEntity tbAppsCategoryEntity = dataCat.get(i);
                cell.name.setText(tbAppsCategoryEntity != null ? tbAppsCategoryEntity.getGroupName() : "");
                cell.count.setText(tbAppsCategoryEntity.getCount() + " Apps");
                cell.click.setTag(tbAppsCategoryEntity);
                Picasso.get().load(tbAppsCategoryEntity.getGroupaImageUrl())
                        .placeholder(mContext.getResources().getDrawable(com.melrorel.nationalparks.R.drawable.noimage160))
                        .into(cell.image);

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In category mode the type is 2 when dataCat exists; otherwise it falls through to the
        // RecyclerView default of 0.
        if (showingCategory) {
            if(dataCat !=null){
                return 2;
            }
        } else if (data != null && data.get(position) != null) {
            // Strings become headers (0) and app entities rows (1); any other object gets the
            // default type 0.
            if (data.get(position) instanceof String) {
                return 0;
            } else if (data.get(position) instanceof TBAppEntity) {
                return 1;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The count follows the active mode, so it must agree with the list that onBindViewHolder
        // reads.
        if(showingCategory){
            return dataCat != null ? dataCat.size() : 0;
        }
        return data != null ? data.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // Builds a new Filter on each call; all of them read and write this adapter's fields.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString().toLowerCase();
                FilterResults result = new FilterResults();
                boolean showCat;
                if (query.length() == 0) {
                    showCat = originalShowingCategory;
                } else {
                    showCat = false;
                }
                // With an empty query the results are the unfiltered list of whichever mode the
                // adapter started in.
                if (query.length() == 0) {
                    showCat = originalShowingCategory;
                    if (showCat) {
                        result.values = dataRefreshCat;
                        result.count = dataRefreshCat.size();
                    } else {
                        result.values = dataRefresh;
                        result.count = dataRefresh.size();
                    }
                } else {
                    // Groups matches under their category name. The first match adds a header and
                    // itself. A later match goes right after the first earlier match with the same
                    // name, compared case-insensitively; with no such match it is appended with a
                    // new header. E.g. matches A(Parks), B(Museums), C(Parks), D(Parks) give
                    // [Parks, A, D, C, Museums, B], so grouped matches after the first appear in
                    // reverse order.
                    ArrayList<Object> searchResult = new ArrayList<>();
                    for (int n = 0; n < dataRefresh.size(); n++) {
                        if (dataRefresh.get(n) instanceof TBAppEntity) {
                            TBAppEntity c = (TBAppEntity) dataRefresh.get(n);
                            if (c.getName().toLowerCase().contains(query)) {
                                if(searchResult.size()==0){
                                    searchResult.add(c.getCategoryEntity().getGroupName());
                                    searchResult.add(c);
                                }else if(searchResult.size()>=2){
                                    boolean isAir = false;
                                    for (int f = 0; f < searchResult.size(); f++) {
                                        if(searchResult.get(f) instanceof TBAppEntity) {
                                            // A match whose group name is null never joins an
                                            // existing group and is appended with its own header
                                            // entry.
                                            if (c.getCategoryEntity().getGroupName() != null &&
                                                    ((TBAppEntity) searchResult.get(f)).getCategoryEntity().getGroupName() != null &&
                                                    c.getCategoryEntity().getGroupName().equalsIgnoreCase(((TBAppEntity) searchResult.get(f)).getCategoryEntity().getGroupName())) {
                                                        isAir = true;
                                                searchResult.add(f + 1, c);
                                                break;
                                            }
                                        }
                                    }
                                    if(!isAir){
                                        searchResult.add(c.getCategoryEntity().getGroupName());
                                        searchResult.add(c);
                                    }
                                }
                            }
                        }
                    }
                    result.values = searchResult;
                    result.count = searchResult.size();
                }
                return result;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults result) {
                // Any non-empty query forces flat mode so the header and row results render as a
                // list.
                String query = charSequence.toString().toLowerCase();
                if (query.length() == 0) {
                    showingCategory = originalShowingCategory;
                } else {
                    showingCategory = false;
                }
                // For an empty query the results passed in are ignored, and the unfiltered list of
                // the restored mode is read again directly.
                if (query.length() == 0) {
                    showingCategory = originalShowingCategory;
                    if (showingCategory) {
                        result.values = dataRefreshCat;
                        result.count = dataRefreshCat.size();
                        dataCat = (ArrayList<TBAppsCategoryEntity>)result.values;
                    } else {
                        result.values = dataRefresh;
                        result.count = dataRefresh.size();
                        data = (ArrayList<Object>) result.values;
                    }
                } else {
                    // The search result becomes data while dataRefresh keeps the full list for the
                    // next search.
                    data = (ArrayList<Object>) result.values;
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the category-name header row that data shows as a String.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView textView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.header);
        }

        public void bind(String item) {
            this.textView.setText(item);
        }
    }

    public class RowViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView imageView;
        private TypefacedTextView textView;
        private AppCompatTextView gotostore;
        private AppCompatTextView manage;
        private ShakyButton add;
        private AppCompatTextView downloading;
        private View alphaOffline;
        /**
         * The layout's original downloading label, captured so binding can restore it after the
         * offline message replaced it.
         */
        private CharSequence downloadingText;

        public RowViewHolder(View item) {
            super(item);
            alphaOffline = item.findViewById(R.id.offline_alpha);
            add = item.findViewById(com.facebook.R.id.add);
            manage = item.findViewById(R.id.manage);
            this.textView = item.findViewById(R.id.name);
            this.imageView = item.findViewById(com.facebook.R.id.image);
            this.downloading = item.findViewById(R.id.downloading);
            downloadingText = downloading.getText();
            this.gotostore = item.findViewById(R.id.go_to_store);
            // One tinted drawable is shared as the background of the manage, add and store
            // buttons, and the same color tints their text and the name.
            Drawable img = mContext.getResources().getDrawable(R.drawable.rounded_button_app);
            img.setColorFilter(new PorterDuffColorFilter(FragmentHelper.getFirstColor(item.getContext()), PorterDuff.Mode.SRC_ATOP));
            manage.setBackgroundDrawable(img);
            manage.setTextColor(FragmentHelper.getFirstColor(item.getContext()));
            gotostore.setTextColor(FragmentHelper.getFirstColor(item.getContext()));
            add.setTextColor(FragmentHelper.getFirstColor(item.getContext()));
            add.setBackground(img);
            gotostore.setBackgroundDrawable(img);
            textView.setTextColor(FragmentHelper.getFirstColor(item.getContext()));
        }
    }

    public class CellViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView count;
        private AppCompatImageView image;
        private View alpha;
        private View click;

        public CellViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.cat_name);
            count = itemView.findViewById(R.id.cat_count);
            image = itemView.findViewById(com.facebook.R.id.image);
            alpha = itemView.findViewById(R.id.alpha);
            click = itemView.findViewById(R.id.click);
            // The click listener is attached once per holder; binding only changes the tag that
            // tells the listener which category was tapped.
            click.setOnClickListener(clickListener);
        }

        /**
         * Fills a cell the same way as the regular style in onBindViewHolder, but puts the tag on
         * the whole item view instead of the click view.
         */
        void bind(TBAppsCategoryEntity tbAppsCategoryEntity){
            name.setText(tbAppsCategoryEntity != null ? tbAppsCategoryEntity.getGroupName() : "");
            count.setText(tbAppsCategoryEntity.getCount()+" Apps");
            Picasso.get().load(tbAppsCategoryEntity.getGroupaImageUrl())
                    .placeholder(mContext.getResources().getDrawable(com.melrorel.nationalparks.R.drawable.noimage160))
                    .into(image);
            itemView.setTag(tbAppsCategoryEntity);
        }
    }



    /**
     * Treats the string as a package name: a successful lookup means installed,
     * NameNotFoundException means not installed, and a null context counts as not installed.
     */
    private boolean appInstalledOrNot(String uri) {
        if (mContext == null) return false;
        PackageManager pm = mContext.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}
