/*
 * Shows a list of dreams in a RecyclerView, each row bound by a MeadleItemCoolCellViewHolder from
 * the meadle_dream_cool_view layout. Every dream is wrapped in a ListConteinerEntity and kept in
 * tab, which is the one store behind the item count, row binding, item ids, the open-only filter
 * and the map pins. add appends to tab, refresh replaces it, clearArray empties it, and each of
 * them calls notifyDataSetChanged. The filter overwrites tab with the open dreams and reports the
 * new count to the optional itemCountAfterFilter listener. getMarkerTab turns the extra
 * coordinates of each dream into map pins.
 */
package com.melrorel.adapters;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.mapwithlistpackages.MeadleItemCoolCellViewHolder;
import com.melrorel.component.DreamCoolView;
import com.melrorel.config.Companions;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.DreamListEntity;
import com.melrorel.entities.ListConteinerEntity;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.mobile.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MapPointInterface,Filterable {

    /**
     * Every entry is built with header false, type 1, showDesc true and a DreamEntity as its
     * object, so the unchecked DreamEntity casts in getTab, getAllItems, getItemId, the filter and
     * getMarkerTab hold for everything the adapter inserts itself.
     */
    private ArrayList<ListConteinerEntity> tab =new ArrayList<ListConteinerEntity>();
    private AppCompatTextView name;
    private Group starsGroup;
    private AppCompatImageView star1;
    private AppCompatImageView star2;
    private AppCompatImageView star3;
    private AppCompatImageView star4;
    private AppCompatImageView star5;
    private AppCompatImageView statusImage;
    private AppCompatImageView image;
    private AppCompatTextView price;
    public View priceContener;
    private AppCompatTextView duration;
    private AppCompatTextView actionVerb;
    public View durationContener;
    private View.OnClickListener onClickListener;
    private Context context;
    private int sizeAfterFilter =-1;
    public View viewForeground;
    public View viewBackground;
    private AppCompatTextView distanceValue;
    private AppCompatTextView distanceLabel;
    private Location location;
    private DreamCoolView.DreamCoolViewListener dreamCoolViewListener;
    private boolean showOpenCloseTimes;
    private boolean checkIsDream;

    /**
     * Names the part of an item that was tapped; it is passed as the last argument of
     * NewOnDreamItemClickListener.onClick.
     */
    public enum BUTTON {
        MAIN_CONTENT,
        CHECK_OFF,
        ADD_TO_LIST,
        ADD_TO_TRIP,
        ADD_REVIEW,
        COMPANION_LOGO,
        THINGS_TO_DO,
        DELETE_REVIEW,
        EDIT_REVIEW,
        REMOVE_TRIP
    }

    /**
     * Gets the tapped view, the dream status view and a BUTTON value saying which control fired.
     */
    public interface NewOnDreamItemClickListener{
        void onClick(View v, View dream_status, BUTTON btn);
    }
    private NewOnDreamItemClickListener onDreamClickListener;

    /**
     * Of the five constructors, this one and the next are the only ones that set listenerFilter;
     * with the others it stays null, and publishResults then skips the count callback.
     */
    public NewCategoryListAdapter(Context context, LayoutInflater inflater, View.OnClickListener onClickListener, Location location, NewOnDreamItemClickListener listener, itemCountAfterFilter listenerFilter, DreamCoolView.DreamCoolViewListener dreamCoolViewListener) {
        this.onClickListener = onClickListener;
        this.context = context;
        this.location = location;
        onDreamClickListener = listener;
        this.listenerFilter = listenerFilter;
        this.dreamCoolViewListener = dreamCoolViewListener;
    }
    /**
     * Same as the first constructor, and it also stores showOpenCloseTimes.
     */
    public NewCategoryListAdapter(Context context, LayoutInflater inflater, View.OnClickListener onClickListener, Location location, NewOnDreamItemClickListener listener, itemCountAfterFilter listenerFilter,boolean showOpenCloseTimes, DreamCoolView.DreamCoolViewListener dreamCoolViewListener) {
        this.onClickListener = onClickListener;
        this.context = context;
        this.location = location;
        onDreamClickListener = listener;
        this.listenerFilter = listenerFilter;
        this.dreamCoolViewListener = dreamCoolViewListener;
        this.showOpenCloseTimes = showOpenCloseTimes;
    }


    /**
     * Sets neither the item-click listener nor the filter listener, so both stay null.
     */
    public NewCategoryListAdapter(Context context, LayoutInflater inflater, View.OnClickListener onClickListener, Location location, DreamCoolView.DreamCoolViewListener dreamCoolViewListener) {
        this.onClickListener = onClickListener;
        this.context = context;
        this.location = location;
        this.dreamCoolViewListener = dreamCoolViewListener;
    }

    public NewCategoryListAdapter(Context context, LayoutInflater inflater, View.OnClickListener onClickListener, Location mLocation, boolean showOpenCloseTimes, NewOnDreamItemClickListener listener, DreamCoolView.DreamCoolViewListener dreamCoolViewListener) {
        this.onClickListener = onClickListener;
        this.context = context;
        this.location = mLocation;
        this.dreamCoolViewListener = dreamCoolViewListener;
        onDreamClickListener = listener;
    }

    /**
     * The only constructor that stores checkIsDream.
     */
    public NewCategoryListAdapter(Context context, LayoutInflater inflater, View.OnClickListener onClickListener, Location mLocation, boolean showOpenCloseTimes, boolean checkIsDream, NewOnDreamItemClickListener listener, DreamCoolView.DreamCoolViewListener dreamCoolViewListener) {
        this.onClickListener = onClickListener;
        this.context = context;
        this.location = mLocation;
        this.dreamCoolViewListener = dreamCoolViewListener;
        onDreamClickListener = listener;
        this.checkIsDream = checkIsDream;
    }

    /**
     * Builds a new list of the dreams unwrapped from tab, so adding to or removing from the
     * returned list does not change the adapter.
     */
    public ArrayList<DreamEntity> getTab() {
        ArrayList<DreamEntity> items = new ArrayList<>();
        for (int m=0;m<tab.size();m++){
            items.add((DreamEntity) tab.get(m).getObject());
        }

        return items;
    }
    /**
     * Appends the dreams after the current rows and returns the new total; for example, 3 rows
     * plus an array of 2 returns 5.
     */
    public int add(ArrayList<DreamEntity> array) {

        if (this.tab == null) {
            this.tab = new ArrayList<ListConteinerEntity>();
        }


        // Uses the same wrapper settings as refresh and the filter, so rows look the same
        // whichever path added them.
        for (int m=0;m<array.size();m++){
            ListConteinerEntity entity = new ListConteinerEntity();
            entity.setHeader(false);
            entity.setType(1);
            entity.setObject(array.get(m));
            entity.setShowDesc(true);
            tab.add(entity);
        }


        notifyDataSetChanged();
        return tab == null ? 0 : tab.size();
    }


    /**
     * Notifies even when tab was already empty, so the RecyclerView is redrawn in either case.
     */
    public void clearArray() {

        if (tab != null && tab.size() > 0) {
            tab.clear();
        }

        notifyDataSetChanged();
    }

    public int sizeAfterFilter() {
        return sizeAfterFilter;
    }

    /**
     * Takes the dreams out of the list entity and hands them to the ArrayList overload, which
     * clears tab and returns the new size.
     */
    public int refresh(DreamListEntity arrays) {

       return refresh(arrays.getDreams());
    }
    public int refresh(ArrayList<DreamEntity> arrays) {
        // The change is announced whenever a new list is given, even when the item count is the
        // same, so the RecyclerView never keeps showing the old rows.
        boolean willBeNotify = (arrays != null) ? true : false;
        // Clears tab in place instead of replacing it, so any code holding this list sees the new
        // contents.
        if (this.tab == null) {
            this.tab = new ArrayList<ListConteinerEntity>();
        } else {
            tab.clear();
        }
        for (int m=0;m<arrays.size();m++){
            ListConteinerEntity entity = new ListConteinerEntity();
            entity.setHeader(false);
            entity.setType(1);
            entity.setObject(arrays.get(m));
            entity.setShowDesc(true);
            tab.add(entity);
        }
        if (willBeNotify) {
            notifyDataSetChanged();
        }
        return tab == null ? 0 : tab.size();
    }

    public List<DreamEntity> getAllItems() {
        ArrayList<DreamEntity> items = new ArrayList<>();
        for (int m=0;m<tab.size();m++){
            items.add((DreamEntity) tab.get(m).getObject());
        }
        return items;
    }

    public int getCount() {
        return tab == null ? 0 : tab.size();
    }

    /**
     * Returns the ListConteinerEntity wrapper, not the dream; an index outside tab makes
     * ArrayList.get throw IndexOutOfBoundsException.
     */
    public Object getItem(int p) {
        return tab.get(p);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.meadle_dream_cool_view, parent, false);
        return new MeadleItemCoolCellViewHolder(view, context, onClickListener, dreamCoolViewListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MeadleItemCoolCellViewHolder){
            MeadleItemCoolCellViewHolder meadleItemCoolCellViewHolder = (MeadleItemCoolCellViewHolder) holder;
            // Passes the wrapper from getItem, so the holder receives the ListConteinerEntity and
            // unwraps it itself.
            meadleItemCoolCellViewHolder.bind(getItem(position),position,1,1);
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the dream's own id as the row id; RecyclerView relies on it only when stable ids
        // are turned on.
        return ((DreamEntity)tab.get(position).getObject()).getId();
    }

    @Override
    public int getItemCount() {
        return tab == null ? 0 : tab.size();
    }

    // keeps only the dreams that are currently open
    @Override
    public Filter getFilter() {

        // Filter runs performFiltering on a worker thread and publishResults on the main thread,
        // so tab is read off the main thread and then rewritten on it.
        return new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence keyWord) {

                    // results objects for storing the filter results
                    FilterResults results = new FilterResults();

                    // initialize filtered open dreams variable with arraylist
                    ArrayList<DreamEntity> openFiltered = new ArrayList<DreamEntity>();

                    keyWord = keyWord.toString().toLowerCase();

                    // loop to find open dreams
                    for (int a = 0; a < tab.size(); a++) {

                        // Reads the current tab, so filtering an already filtered list works on
                        // what is left from last time.
                        DreamEntity type = (DreamEntity) tab.get(a).getObject();

                        // The choice rests only on the open_status flag of each dream; the keyword
                        // text plays no part.
                        if (type.isOpen_status()) {
                            // if it finds it, add to openFiltered object arraylist
                            openFiltered.add(type);
                        }

                    }

                    results.count = openFiltered.size();
                    results.values = openFiltered;
                    return results;

                }

                @Override
                protected void publishResults(CharSequence keyWord, FilterResults results) {

                    // new filtered data list
                    ArrayList<DreamEntity> data = (ArrayList<DreamEntity>) results.values;
                    // Overwrites tab with the open dreams, so the closed ones are gone until
                    // refresh or add puts them back; with 5 dreams of which 2 are open, tab ends
                    // with 2 rows and the listener gets 2.
                    tab.clear();
                    for (int m=0;m<data.size();m++){
                        ListConteinerEntity entity = new ListConteinerEntity();
                        entity.setHeader(false);
                        entity.setType(1);
                        entity.setObject(data.get(m));
                        entity.setShowDesc(true);
                        tab.add(entity);
                    }
                    // refresh the list with filtered data
                    notifyDataSetChanged();

                    if (listenerFilter != null) {
                        listenerFilter.itemCountAfter(results.count);

                    }


                }

                // Returns true only when the hours string parses as JSON and both days_of_week and
                // special_days are missing, null or empty arrays; a null dream, null hours or bad
                // JSON gives false.
                private boolean checkIfDreamIsOpen(DreamEntity dreamEntity) {
                    boolean visibility = false;
                    if (dreamEntity != null) {
                        if (dreamEntity.getHours() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(dreamEntity.getHours());
                                // org.json's isNull is true for an absent key as well as for an
                                // explicit null, so the getJSONArray call runs only when the key
                                // holds a value.
                                if (jsonObject.isNull("days_of_week") || jsonObject.getJSONArray("days_of_week").length() <= 0) {
                                    if (jsonObject.isNull("special_days") || jsonObject.getJSONArray("special_days").length() <= 0) {
                                        visibility = true;
                                    }
                                }
                            } catch (JSONException e) {
                                // A parse failure is logged and visibility keeps its false value.
                                e.printStackTrace();
                            }
                        }
                    }
                    return visibility;
                }
            };
    }

    /**
     * Receives the number of rows left after the filter publishes.
     */
    public interface itemCountAfterFilter {
        void itemCountAfter(int size);
    }

    private itemCountAfterFilter listenerFilter;

    /**
     * Adds a closed marker to the company name without its action verb, and returns an empty
     * string for a null dream.
     */
    private String prepareName(DreamEntity dream){
        if(dream != null) {
            String commpany_name = dream.getCompanyNameWithoutActionVerb();
            // Permanent closure is checked first, so a dream flagged both ways gets only "
            // (CLOSED)", for example "Museum (CLOSED)".
            if(dream.isPermanently_closed())
            {
                commpany_name += " (CLOSED)";
            }
            else if(dream.isTemporarily_closed())
            {
                commpany_name += " (TEMP CLOSED)";
            }

            return commpany_name;
        }
        return "";
    }

    @Override
    public ArrayList<PinRealmModel> getMarkerTab(Context mContext) {
        ArrayList<PinRealmModel> mapTab = new ArrayList<>();

        for (int i = 0; i < tab.size(); i++) {
            DreamEntity entity = (DreamEntity) tab.get(i).getObject();


            List<CoordinateExtraRealmModel> extraCoordinates = entity.getCoordinates_extra(mContext);
            if (extraCoordinates != null) {
                for (CoordinateExtraRealmModel extraCoordinate : extraCoordinates) {
                    // i + 1 is the dream's one-based row in tab, so a dream in row 0 with three
                    // extra coordinates gives three pins all numbered 1, each titled with the
                    // company name and labeled with that coordinate's name.
                    PinRealmModel pin = new PinRealmModel(i + 1, new UniLatLng(extraCoordinate.getLat(), extraCoordinate.getLon()), entity.getCompanyName(), extraCoordinate.getName(),entity);
                    mapTab.add(pin);
                }
            }


        }


        return mapTab;
    }

    /**
     * True only when a companion is set and its show_distance_on_list_page flag is on.
     */
    private Boolean showDistance() {
        return (Companions.getCompanion() != null && Companions.getCompanion().isShow_distance_on_list_page());
    }
}
