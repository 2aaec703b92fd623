/*
 * Lists categories, either the top level fetched through WSCategoriesFull or one category's
 * subcategories read from the local Realm store, and opens a deeper CategoriesFragment or a
 * MapWithListFragment when a row is tapped. An optional filter bar lets the user pick continents,
 * countries or states through CategoryFilterDialog. The chosen ids and their models are kept in
 * objectId and object, shown as removable chips, and sent to the matching by-continent, by-country
 * or by-state service. A nested instance passes its filter back to the CategoriesFragment that
 * opened it through changeFilterSetting, which sets forceRefresh so that the parent's next
 * refresh() refetches. Leaf categories the user opens are stored as a comma string in
 * SharedPreferences and shown as a recent section on the top level.
 */
package com.melrorel.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.CategoryVerticalRecyclerView;
import com.melrorel.component.CustomListView;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.dialog.CategoryFilterDialog;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.OfflineSettingsFile.OfflineImageObject;
import com.melrorel.entities.WorldCountryEntity;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.ContinentRealmModel;
import com.melrorel.entities.realm.CountryRealmModel;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.newview.MapWithListFragment;
import com.melrorel.fragment.profile.NewProfileFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSCategoriesByContinent;
import com.melrorel.ws.WSCategoriesByCountry;
import com.melrorel.ws.WSCategoriesByState;
import com.melrorel.ws.WSCategoriesFull;
import com.melrorel.ws.WSContinents;
import com.melrorel.ws.WSCountries;
import com.melrorel.ws.WSDreamFromState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Implements the listener interface of each service it starts, so category, country, continent and
 * state results all come back to this instance, and each callback posts its view work to the UI
 * thread.
 */
public class CategoriesFragment extends BaseFragment implements WSCategoriesFull.WSCategoriesListRespones,CustomListView.OnItemClickListener,AdapterView.OnItemClickListener, WSCountries.WSCountriesResponse, WSContinents.WSContinentsResponse, WSDreamFromState.DreamCountFromState {

    /**
     * Holds the category rows; assigned in prepareSwipe and hidden when the category service
     * fails.
     */
    private RecyclerView swipe;

    /**
     * Builds an instance that lists the subcategories of categoryId without carrying a filter,
     * with the caller as its target fragment.
     */
    public static CategoriesFragment newInstance(Fragment target,int categoryId){
        Bundle args = new Bundle();
        args.putInt(KEY_CATEGORY_ID,categoryId);
        CategoriesFragment fragment = new CategoriesFragment();
        fragment.setTargetFragment(target,1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a nested instance that inherits the caller's filter type and selected ids, so
     * onCreate can rebuild the same chips. handleItemClick uses it for categories that have
     * subcategories, and the caller, set as target, later receives filter changes through
     * changeFilterSetting.
     */
    public static CategoriesFragment newInstance(Fragment target,int categoryId, int filterId, ArrayList<Integer> objectId){
        Bundle args = new Bundle();
        args.putInt(KEY_CATEGORY_ID,categoryId);
        args.putInt(KEY_FILTER_ID,filterId);
        args.putIntegerArrayList(KEY_OBJECT_ID,objectId);
        CategoriesFragment fragment = new CategoriesFragment();
        fragment.setTargetFragment(target,2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created empty in prepareList; every list build replaces its content through refresh.
     */
    private CategoryVerticalRecyclerView adapter;
    /**
     * -1 marks the top level: only then is the filter bar shown and the recent section built. Any
     * other value is a category id taken from the arguments.
     */
    private int categoryID = -1;
    /**
     * View id of the active filter button, or 0 before one is chosen; prepareFilterButton turns 0
     * into R.id.all_filter. handleItemClick, parseToFilterString and callWSWitFilterOption all
     * branch on it.
     */
    private int filterId = 0;

    private static final String KEY_CATEGORY_ID = "CATEGORY_ID";
    private static final String KEY_FILTER_ID = "FILTER_ID";
    private static final String KEY_OBJECT_ID = "OBJECT_ID";
    private static final String KEY_OBJECT_Entity = "OBJECT_Entity";
    /**
     * Cap on the recent section, checked in prepareListToRecentAdapter after each saved id.
     */
    private static final int MAX_RECENT_CATEGORY_TO_DISPLAY = 8;

    /**
     * Ids of the selected continents, countries or states, kept in step with object:
     * handleSelectingFilters fills both lists, removeBean removes from both, and the all filter
     * empties both.
     */
    private ArrayList<Integer> objectId = new ArrayList<>();
    /**
     * Models matching objectId, used to draw the chips; null until a selection exists. bindData
     * picks each chip's text by the element's class.
     */
    private ArrayList<Object> object = null;
    /**
     * Category name from the Realm lookup in onCreate; when set it becomes the title.
     */
    private String name;
    /**
     * Cached list, holding either the subcategories set in onCreate or the last service result.
     * While it is non-null and forceRefresh is false, callWS reuses it instead of calling the
     * service.
     */
    private ArrayList<CategoryRealmModel> categories;
    /**
     * Set by changeFilterSetting when a child changed the filter; read and cleared in refresh.
     */
    private boolean forceRefresh;

    /**
     * When a child has changed the filter, refetches with it. forceRefresh is cleared only after
     * callWSWitFilterOption returns, so if that falls through to callWS the flag is still true and
     * the cached list is skipped in favour of a full fetch. Otherwise rebuilds the rows from the
     * cached list, so the recent section picks up categories opened since the last build.
     */
    @Override
    public void refresh() {
        super.refresh();

        if (forceRefresh) {
            callWSWitFilterOption();
            forceRefresh = false;
        } else if (adapter != null && categories != null) {
            ArrayList<CategoryListItem> arrayList = new ArrayList<>();
            prepareListToRecentAdapter(categories, arrayList, readIntArrayPrefs());
            prepareListToAdapter(categories, arrayList);
            adapter.refresh(arrayList);
        }

    }
    /**
     * Falls back in order: the category's own name, then the companion's category name if it is
     * non-empty, then the menu string.
     */
    @Override
    public String getTitle(Resources resources) {
        if(name!=null){
            return name;
        }

        CompanionDetailRealm companionDetailRealm = Companions.getCompanion();
        if(companionDetailRealm!=null && companionDetailRealm.getCategory_name()!=null && companionDetailRealm.getCategory_name().length()>0){
            return companionDetailRealm.getCategory_name();
        }
        return getLifecycleActivity().getString(R.string.menu_cat_name);
    }

    /**
     * Logged-in users get the menu, home and profile buttons; everyone else gets only home.
     */
    @Override
    public int[] getButtonsListForFloatingButton() {
        if (TBSession.getInstance(getContext()).isLoggedIn()) {
            return new int[]{R.id.fab_menu_id, R.id.fab_home_id, R.id.fab_my_profile_id};
        } else {
            return new int[]{R.id.fab_home_id};
        }
    }

    /**
     * Reads the arguments before any view exists, so categories and name are ready when
     * createContentView and callWS run. The category is read from the offline or the online Realm
     * store depending on OfflineUtils. If it is not found, categories stays null and callWS falls
     * back to the full service. prepareAllObject runs last because it needs filterId and objectId
     * to resolve the chip models.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            if(getArguments().containsKey(KEY_CATEGORY_ID)){
                categoryID = getArguments().getInt(KEY_CATEGORY_ID);
                if (OfflineUtils.isOffline(getContext())) {

                    CategoryRealmModel categoryRealmModel = RealmManager.getSingleOfflineObject(getArguments().getInt(KEY_CATEGORY_ID), CategoryRealmModel.class);
                    if (categoryRealmModel != null) {
                        name = categoryRealmModel.getName();
                        categories = categoryRealmModel.getSubcategories();
                    }
                } else {
                    CategoryRealmModel categoryRealmModel = RealmManager.getSingleObject(getArguments().getInt(KEY_CATEGORY_ID),CategoryRealmModel.class);
                    if(categoryRealmModel!=null){
                        name = categoryRealmModel.getName();
                        categories =  categoryRealmModel.getSubcategories();
                    }
                }
            }
            if(getArguments().containsKey(KEY_FILTER_ID)){
                filterId = getArguments().getInt(KEY_FILTER_ID);
            }
            if(getArguments().containsKey(KEY_OBJECT_ID)){
                objectId = getArguments().getIntegerArrayList(KEY_OBJECT_ID);
            }
            prepareAllObject();
        }
    }



    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.categories_fragment, container, false);

        // The filter bar shows only on the top level; a subcategory list uses the filter inherited
        // from its parent instead.
        if(categoryID>-1) {
            view.findViewById(R.id.filter_container).setVisibility(View.GONE);
        }else{
            view.findViewById(R.id.filter_container).setVisibility(View.VISIBLE);
        }
        // Also draws chips for any filter restored in onCreate.
        prepareTopView(view);
        prepareList(view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts once the view exists, so callWS finds the adapter made by prepareList and
        // can fill it from the cache at once.
        callWS();
    }

    /**
     * The four filter buttons go to handleFilterClick. Any other view with an Integer tag is a
     * category row whose tag is its id. Only the default branch passes the click on to
     * BaseFragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.continent_filter:
            case R.id.country_filter:
            case R.id.states_filter:
            case R.id.all_filter:
                handleFilterClick(v.getId());
                break;
            case R.id.fab_home_id:
                FragmentHelper.goToHomeScreen(getLifecycleActivity());
                break;
            case R.id.fab_my_profile_id:
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    addPage(NewProfileFragment.newInstance());
                } else {
                    addPage(JoinNowFragment.newInstance());
                }
                break;
            default:
                if(v.getTag() instanceof Integer) {
                    handleItemClick((Integer) v.getTag());
                }
                super.onClick(v);
        }

    }

    /**
     * Same tag routing as the default branch of onClick, for clicks from CustomListView.
     */
    @Override
    public void onItemClicked(View view) {
        if(view.getTag() instanceof Integer) {
            handleItemClick((Integer) view.getTag());
        }
    }

    /**
     * Same routing for AdapterView clicks; position and id are ignored, and only the view's
     * Integer tag counts.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view.getTag() instanceof Integer) {
            handleItemClick((Integer) view.getTag());
        }
    }

    /**
     * Rebuilds object from objectId, reusing the list if it exists. With no ids, object is left as
     * it was.
     */
    private void prepareAllObject() {
        if(objectId!=null && objectId.size()>0){
            if(object==null){
                object = new ArrayList<>();
            }else{
                object.clear();
            }

            for(Integer id:objectId){
                prepareObject(id);
            }
        }
    }

    /**
     * Resolves one id into the model type that matches filterId, reading the offline or the online
     * store. Ids of 0 or below, and filter types other than the three, add nothing, so object can
     * end up shorter than objectId. The lookup result is added as returned; bindData handles
     * entries that match none of the three types.
     */
    private void prepareObject(int id) {
        if(id>0){
            if(filterId==R.id.country_filter){
                if (OfflineUtils.isOffline(getContext())) {
                    object.add(RealmManager.getSingleOfflineObject(id, CountryRealmModel.class));
                } else {
                    object.add(RealmManager.getSingleObject(id, CountryRealmModel.class));
                }

            }else if(filterId==R.id.continent_filter){
                if (OfflineUtils.isOffline(getContext())) {
                    object.add(RealmManager.getSingleOfflineObject(id, ContinentRealmModel.class));
                } else {
                    object.add(RealmManager.getSingleObject(id, ContinentRealmModel.class));
                }

            }else if(filterId==R.id.states_filter){
                if (OfflineUtils.isOffline(getContext())) {
                    object.add(RealmManager.getSingleOfflineObject(id, WorldCountryEntity.class));
                } else {
                    object.add(RealmManager.getSingleObject(id, WorldCountryEntity.class));
                }

            }
        }
    }

    /**
     * A category with subcategories opens another CategoriesFragment that carries the current
     * filter. A leaf category is recorded as recent and opens MapWithListFragment with the strings
     * from parseToFilterString, which are null when no continent, country or state filter is
     * active. Ids of 0 or below, and ids missing from the store, do nothing. The two branches
     * differ only in which Realm store they read.
     */
    private void handleItemClick(int id){
        if(id>0){
            if (OfflineUtils.isOffline(getContext())) {
                CategoryRealmModel categoryRealmModel = RealmManager.getSingleOfflineObject(id, CategoryRealmModel.class);
                if (categoryRealmModel != null) {
                    if (categoryRealmModel.getSubcategories() != null && categoryRealmModel.getSubcategories().size() > 0)
                        addPage(newInstance(this, categoryRealmModel.getId(), filterId, objectId));
                    else {
                        String[] filterMulti = parseToFilterString();

                        saveIntListPrefs(categoryRealmModel.getId());
                        addPage(MapWithListFragment.newInstance(R.id.app_category, categoryRealmModel.getId(), categoryRealmModel.getName(), filterMulti));
                    }
                }
            } else {
                CategoryRealmModel categoryRealmModel = RealmManager.getSingleObject(id, CategoryRealmModel.class);
                if (categoryRealmModel != null) {
                    if (categoryRealmModel.getSubcategories() != null && categoryRealmModel.getSubcategories().size() > 0)
                        addPage(newInstance(this, categoryRealmModel.getId(), filterId, objectId));
                    else {
                        String[] filterMulti = parseToFilterString();

						saveIntListPrefs(categoryRealmModel.getId());
                        addPage(MapWithListFragment.newInstance(R.id.app_category, categoryRealmModel.getId(), categoryRealmModel.getName(), filterMulti));
                    }
                }
            }
        }
    }

    /**
     * The three type buttons only start a service; its response opens the selection dialog, and
     * the choice arrives in handleSelectingFilters. The all button clears the selection and its
     * chips, then either hands the cleared filter to the parent and closes this page, or drops the
     * cached categories so that callWS fetches the full list.
     */
    private void handleFilterClick(int id) {
        switch (id){
            case R.id.continent_filter:
                new WSContinents(getLifecycleActivity(),this).async(FragmentHelper.getNewProgress(this));
                break;
            case R.id.country_filter:
                new WSCountries(getLifecycleActivity(),this).async(FragmentHelper.getNewProgress(this));
                break;
            case R.id.states_filter:
                new WSDreamFromState(getLifecycleActivity(), "209", this).async(FragmentHelper.getNewProgress(this));
                break;
            case R.id.all_filter:
                if(objectId!=null){
                    objectId.clear();
                }
                object = null;
                cleanBeans();
                // Switches the highlight only when another button was active, since
                // prepareFilterButton dims the previous one.
                if(filterId!=id){
                    prepareFilterButton(getView(),id);
                }
                // In a nested instance the parent receives the reset, gets forceRefresh and this
                // page is closed; callWS below runs in both cases.
                if(getTargetFragment() instanceof CategoriesFragment) {
                    ((CategoriesFragment) getTargetFragment()).changeFilterSetting(filterId, objectId, object);
                    goBack();
                } else {
                    // Clearing the cache makes callWS below go to WSCategoriesFull instead of
                    // redrawing the old, filtered list.
                    categories = null;
                }
                callWS();
                break;
        }
    }


    /**
     * Each filter button is shown, and gets this fragment as its click listener, only when the
     * companion enables it. If none of the three is shown, the all button is hidden too; otherwise
     * the current filterId is highlighted and chips for any restored selection are drawn. With no
     * companion the buttons keep their layout visibility and get no listeners.
     */
    private void prepareTopView(View rootView) {
        CompanionDetailRealm companionDetailRealm = Companions.getCompanion();
        rootView.findViewById(R.id.filter_container).setBackgroundColor(getFirstColor());

        View continentFilter = rootView.findViewById(R.id.continent_filter);
        View counteyFilter   = rootView.findViewById(R.id.country_filter);
        View statesFilter    = rootView.findViewById(R.id.states_filter);
        View allDreams       = rootView.findViewById(R.id.all_filter);
        allDreams.setSelected(true);
        View selectedFilterLine = rootView.findViewById(R.id.selected_filter_line);
        View filterLine = rootView.findViewById(R.id.filter_line);
        // Returns if the layout lacks any of the four buttons.
        if(continentFilter == null || counteyFilter == null || statesFilter == null || allDreams==null){
            return;
        }
        boolean isWhite = false;
        if (companionDetailRealm != null) {
            if(companionDetailRealm.getBranding()!=null){
                isWhite = companionDetailRealm.getBranding().isUse_white_background();
            }
        }
        if (companionDetailRealm != null) {
            if(companionDetailRealm.isShow_dreams_by_continent()){
                continentFilter.setVisibility(View.VISIBLE);
                continentFilter.setOnClickListener(this);
            }else{
                continentFilter.setVisibility(View.GONE);
            }

            if(companionDetailRealm.isShow_dreams_by_country()){
                counteyFilter.setVisibility(View.VISIBLE);
                counteyFilter.setOnClickListener(this);
            }else{
                counteyFilter.setVisibility(View.GONE);
            }

            if(companionDetailRealm.isShow_dreams_by_state()){
                statesFilter.setVisibility(View.VISIBLE);
                statesFilter.setOnClickListener(this);
            }else{
                statesFilter.setVisibility(View.GONE);
            }

            if(counteyFilter.getVisibility()== View.GONE && continentFilter.getVisibility()== View.GONE && statesFilter.getVisibility()== View.GONE){
                allDreams.setVisibility(View.GONE);
            }else{
                allDreams.setOnClickListener(this);
                allDreams.setVisibility(View.VISIBLE);
                prepareFilterButton(rootView,filterId);
            }

            prepareSelectedFilterBeans(rootView);
        }

    }

    /**
     * Rebuilds the chip row from object on every call, then shows the row and its divider line
     * only if at least one chip was added.
     */
    private void prepareSelectedFilterBeans(View rootView) {
        if(rootView == null){
            return;
        }
        View line = rootView.findViewById(R.id.selected_filter_line);
        LinearLayout listBeans = (LinearLayout) rootView.findViewById(R.id.selected_filter_list);
        if(listBeans == null){
            return;
        }
        listBeans.removeAllViews();

        if (object!=null && object.size()>0) {
            for(Object obj:object){
                bindData(obj, listBeans);
            }
        }

        if(listBeans.getChildCount()>0){
            listBeans.setVisibility(View.VISIBLE);
            if(line != null) {
                line.setVisibility(View.VISIBLE);
            }
        }else{
            listBeans.setVisibility(View.GONE);
            if(line != null) {
                line.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Each country, continent or state model adds one chip labelled with its name and tagged with
     * the model. Any other entry, null included, clears the whole row, which also removes chips
     * already added for earlier entries.
     */
    private void bindData(Object obj, LinearLayout listBeans) {
        if(obj instanceof CountryRealmModel){
            String name = ((CountryRealmModel)obj).getName();
            listBeans.addView(createSelectedFilterBean(listBeans,name,obj));
        }else if(obj instanceof ContinentRealmModel){
            String name = ((ContinentRealmModel)obj).getName();
            listBeans.addView(createSelectedFilterBean(listBeans,name,obj));
        }else if(obj instanceof WorldCountryEntity){
            String name = ((WorldCountryEntity)obj).getName();
            listBeans.addView(createSelectedFilterBean(listBeans,name,obj));
        }else{
            listBeans.removeAllViews();
        }
    }

    /**
     * Dims the previously active button to half opacity, stores id as filterId and shows that
     * button at full opacity; an id of 0 selects the all button. Example: on first use filterId is
     * 0, so nothing is dimmed and filterId becomes R.id.all_filter; choosing the country button
     * next dims the all button and sets filterId to R.id.country_filter. With no root view it
     * returns before filterId changes.
     */
    private void prepareFilterButton(View rootView, int id) {
        if(rootView==null){
            return;
        }

        if(filterId!=0) {
            View viewHolder = rootView.findViewById(filterId);
            if (viewHolder != null) {
                viewHolder.setAlpha(0.5F);
            }
        }
        filterId = id;
        if(id!=0) {
            View viewHolder = rootView.findViewById(id);
            if (viewHolder != null) {
                viewHolder.setAlpha(1);
            }
        }else{
            View viewHolder = rootView.findViewById(R.id.all_filter);
            filterId = R.id.all_filter;
            if (viewHolder != null) {
                viewHolder.setAlpha(1);
            }
        }
    }

    /**
     * The adapter starts without items and is filled later by callWS or a service response; this
     * fragment receives its row clicks.
     */
    private void prepareList(View rootView) {
        prepareSwipe(rootView);

        swipe.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        swipe.setLayoutManager(layoutManager);
        adapter = new CategoryVerticalRecyclerView(getLifecycleActivity(),null,this);

        swipe.setAdapter(adapter);
        swipe.setOnClickListener(this);
    }






    private void prepareSwipe(View rootView) {
        swipe = (RecyclerView) rootView.findViewById(R.id.recycler);
    }



    /**
     * The close button removes its own chip. If that leaves the row empty, it runs the same reset
     * as the all button; otherwise it refetches with the remaining ids through
     * callWSWitFilterOption. The tag holds the model so that removeBean can find the matching
     * entries.
     */
    private View createSelectedFilterBean(ViewGroup root,String text,Object tag) {
        CompanionDetailRealm companionDetailRealm = Companions.getCompanion();

        View itemView = getLayoutInflater().inflate(R.layout.view_selected_item,root,false);
        TextView bean = (TextView) itemView.findViewById(R.id.text_bean_value);
        View closeBeanButton = itemView.findViewById(R.id.text_bean_close);
        safeSetTextInTextHolder(bean,text);
        if (closeBeanButton != null) {
            closeBeanButton.setOnClickListener((v)->{
                if(removeBean(itemView)){
                    handleFilterClick(R.id.all_filter);
                }else{
                    callWSWitFilterOption();
                }

            });
        }

        if (companionDetailRealm != null) {
            if(companionDetailRealm.getBranding()!=null) {
                if (companionDetailRealm.getBranding().isUse_white_background()) {
                    // mutate() gives this chip its own drawable state, so the colour filter does
                    // not tint other views that use the same resource.
                    Drawable drawable = ContextCompat.getDrawable(getLifecycleActivity(), com.melrorel.nationalparks.R.drawable.tagbutton);
                    if (drawable != null) {
                        drawable = drawable.mutate();
                        drawable.setColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP);
                    }
                    itemView.setBackground(drawable);
                    if (bean != null) {
                        bean.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    }
                }
            }
        }

        itemView.setTag(tag);
        return itemView;
    }

    /**
     * Removes the chip, then removes its model from object and its id from objectId. Returns true
     * only when the row is now empty. Returns false without changes when there is no root view.
     */
    private boolean removeBean(View v) {
        View rootView = getView();
        boolean empty = false;

        if(rootView==null || v == null){
            return false;
        }

        LinearLayout listBeans = (LinearLayout) rootView.findViewById(R.id.selected_filter_list);
        View line = rootView.findViewById(R.id.selected_filter_line);
        if(listBeans!=null){
            listBeans.removeView(v);
            if(listBeans.getChildCount()==0){
                listBeans.setVisibility(View.GONE);
                if(line != null) {
                    line.setVisibility(View.GONE);
                }
            }
            if(v.getTag()!=null){
                object.remove(v.getTag());
                if(v.getTag() instanceof CountryRealmModel){
                    // Casting to Integer selects List.remove(Object), which removes the id by
                    // value; an int argument would remove by index.
                    objectId.remove((Integer) ((CountryRealmModel) v.getTag()).getId());
                }
                if(v.getTag() instanceof ContinentRealmModel){
                    objectId.remove((Integer) ((ContinentRealmModel) v.getTag()).getId());
                }
                if(v.getTag() instanceof WorldCountryEntity){
                    objectId.remove((Integer) ((WorldCountryEntity) v.getTag()).getId());
                }
            }
        }
        if(listBeans!=null && listBeans.getChildCount()==0){
            empty = true;
        }
        return empty;
    }

    /**
     * Clears the chip views only; the caller clears the id and model lists.
     */
    private void cleanBeans() {
        View rootView = getView();
        if(rootView==null){
            return;
        }

        LinearLayout listBeans = (LinearLayout) rootView.findViewById(R.id.selected_filter_list);
        View line = rootView.findViewById(R.id.selected_filter_line);
        if(listBeans!=null){
            listBeans.removeAllViews();
            listBeans.setVisibility(View.GONE);
        }
        if(line != null) {
            line.setVisibility(View.GONE);
        }
    }





    /**
     * Called by a nested instance on its target. objectId is compared by reference, so any other
     * list instance counts as a change even with equal contents. On a change the button, lists and
     * chips are updated at once, but the data is refetched only on the next refresh() through
     * forceRefresh. Returns whether anything changed.
     */
    public boolean changeFilterSetting(int filterId, ArrayList<Integer> objectId, ArrayList<Object> object) {
        if(filterId!=this.filterId || objectId != this.objectId){
            prepareFilterButton(getView(),filterId);
            this.objectId = objectId;
            this.object = object;
            forceRefresh = true;
            prepareSelectedFilterBeans(getView());
            return true;
        }
        return false;
    }

    /**
     * Picks the service that matches filterId for the selected ids, passing this fragment as
     * listener. With no ids, or with the all filter active, it falls back to callWS.
     */
    private void callWSWitFilterOption() {
        if(objectId != null && objectId.size() > 0) {
            switch (filterId) {
                case R.id.continent_filter:
                    new WSCategoriesByContinent(getLifecycleActivity(), objectId, this).async(FragmentHelper.getNewProgress(this));
                    break;
                case R.id.country_filter:
                    new WSCategoriesByCountry(getLifecycleActivity(), objectId, this).async(FragmentHelper.getNewProgress(this));
                    break;
                case R.id.states_filter:
                    new WSCategoriesByState(getLifecycleActivity(), objectId, this).async(FragmentHelper.getNewProgress(this));
                    break;
                default:
                    callWS();
                    break;
            }
        } else {
            callWS();
        }
    }

    /**
     * With a cached list and no pending forced refresh, redraws from the cache without the recent
     * section and without a request. Otherwise fetches the full category tree and shows a progress
     * indicator.
     */
    private void callWS(){

        if(categories != null && !forceRefresh){
            if(adapter!=null){
                ArrayList<CategoryListItem> arrayList = new ArrayList<>();
                ArrayList<CategoryListItem> categoryListItems = prepareListToAdapter(categories, arrayList);
                adapter.refresh(categoryListItems);
            }
            return;
        }
        new WSCategoriesFull(getLifecycleActivity(),this).async(FragmentHelper.getNewProgress(this));
    }

    /**
     * Stores recent category ids oldest first, as "3,7,". readIntArrayPrefs returns them newest
     * first, so the loop walks its result backwards to rebuild the stored order. A new id is
     * appended; an id already present keeps its place. Example: stored "3,7," reads as [7,3];
     * saving 5 writes "3,7,5,", which reads as [5,7,3]; saving 7 then writes "3,7,5," again. The
     * stored list is not trimmed; only the display is capped.
     */
    private void saveIntListPrefs(int categoryID){
        ArrayList<Integer> savedID = readIntArrayPrefs();
        if(savedID == null)
            savedID = new ArrayList<>();

        // Build string of category IDs
        String sID = "";
        for (int i=savedID.size()-1; i>=0; --i) {
            sID += savedID.get(i) + ",";
        }

        if(!savedID.contains(categoryID)){
            sID += categoryID + ",";
        }

        // The preference file name joins a fixed prefix with Config.wsCompanion, so each companion
        // value keeps its own recent list; commit() writes synchronously.
        SharedPreferences.Editor mEditor = getContext().getSharedPreferences(String.format("%s_%s", "tbPreferencestripbucketprod", Config.wsCompanion), Context.MODE_PRIVATE).edit();
        mEditor.putString("recent_category_list_id", sID);
        mEditor.commit();
    }

    /**
     * Splits the stored string on commas, so the trailing comma yields no empty token, and returns
     * the ids reversed. A missing key gives an empty list. Example: "3,7,5," becomes [5,7,3].
     */
    private ArrayList<Integer> readIntArrayPrefs(){
        SharedPreferences mSharedPreferences = getContext().getSharedPreferences(String.format("%s_%s", "tbPreferencestripbucketprod", Config.wsCompanion), Context.MODE_PRIVATE);
        String data = mSharedPreferences.getString("recent_category_list_id", "");
        StringTokenizer sTokenizer = new StringTokenizer(data, ",");
        ArrayList<Integer> favoriteIDs = new ArrayList<>();
        while (sTokenizer.hasMoreTokens()){
            int nextCategoryId = Integer.parseInt(sTokenizer.nextToken());
            favoriteIDs.add(nextCategoryId);
        }
        ArrayList<Integer> temp = new ArrayList<>();
        for (int i=favoriteIDs.size()-1; i>=0; --i) {
            temp.add(favoriteIDs.get(i));
        }

        return temp;
    }

    /**
     * Sorts in place by ascending getOrder. Collections.sort is stable, so categories with equal
     * order keep the order they arrived in.
     */
    private void sortCategoryList(List<CategoryRealmModel> categories) {
        if (categories != null && categories.size() > 0) {
            Collections.sort(categories, (category, category2) -> {
                if (category.getOrder() != category2.getOrder()) {
                    return category.getOrder() > category2.getOrder() ? 1 : -1;
                } else {
                    return 0;
                }
            });
        }
    }

    /**
     * Runs only on the top level. Walks the saved ids newest first and, for each one, searches the
     * top-level categories and their direct subcategories; a top-level match ends the search for
     * that id. Matches are gathered into one recent row, preceded by a header, and both are added
     * only if at least one saved id was found. Gathering stops when exactly
     * MAX_RECENT_CATEGORY_TO_DISPLAY items have been collected after an id. Recent items carry 0
     * for both counts.
     */
    private void prepareListToRecentAdapter(ArrayList<CategoryRealmModel> categoryList,
                                            ArrayList<CategoryListItem> list, ArrayList<Integer> mSavedCategoriesID) {
        if (categoryID == -1 && mSavedCategoriesID != null && mSavedCategoriesID.size() > 0) {
            ArrayList<CategoryListItem> recentArray = new ArrayList<>();
            for (Integer savedID : mSavedCategoriesID) {
                for (CategoryRealmModel category : categoryList) {
                    if (category.getSubcategories() != null && category.getSubcategories().size() > 0) {
                        for (CategoryRealmModel tempSubCat : category.getSubcategories()) {
                            if (savedID == tempSubCat.getId()) {
                                recentArray.add(new CategoryListItem(
                                        tempSubCat.getName(),
                                        prepareCategoryCountText(tempSubCat),
                                        tempSubCat.getImageUrl(),
                                        tempSubCat.getId(),
                                        0,
                                        0));
                            }
                        }
                    }
                    if (savedID == category.getId()) {
                        recentArray.add(new CategoryListItem(category.getName(),
                                prepareCategoryCountText(category),
                                category.getImageUrl(),
                                category.getId(),
                                0,
                                0));
                        break;
                    }
                }
                if (recentArray.size() == MAX_RECENT_CATEGORY_TO_DISPLAY) {
                    break;
                }
            }
            if (recentArray.size() > 0) {
                list.add(new CategoryListItem(getLifecycleActivity().getString(R.string.recent_cat)));
                list.add(new CategoryListItem(recentArray));
            }
        }
    }

    /**
     * Sorts the list in place, adds the all header, then adds one row for each category that has
     * at least one dream or at least one subcategory. It appends to list and returns that same
     * list, so after prepareListToRecentAdapter the header and rows follow the recent section.
     */
    private ArrayList<CategoryListItem> prepareListToAdapter(ArrayList<CategoryRealmModel> categories, ArrayList<CategoryListItem> list){

        sortCategoryList(categories);
        list.add(new CategoryListItem(getString(R.string.all_cat)));

        if(list!=null && list.size()>0) {
            for (CategoryRealmModel category : categories) {
                if(category.getDreams_count()>0 || category.getSubcategories().size()>0) {
                    list.add(new CategoryListItem(
                            category.getName(),
                            prepareCategoryCountText(category),
                            category.getImageUrl(),
                            category.getId(),
                            category.getDreams_on_list_count(),
                            category.getDreams_checkoff_count()));
                }
            }
        }
        return list;
    }

    /**
     * A category with subcategories shows their count through a format resource: 1 uses
     * R.string.categorys, and 3 uses R.string.categories formatted with 3. Otherwise it shows the
     * dream count with the companion's singular name for 1 and its plural name for any other
     * count, 0 included. Returns null when there are no subcategories and no companion.
     */
    private String prepareCategoryCountText(CategoryRealmModel category) {
        String string = null;
        CompanionDetailRealm companionDetailRealm = Companions.getCompanion();
        if (category.getSubcategories()!=null && category.getSubcategories().size()>0) {
            string = String.format(Locale.getDefault(),category.getSubcategories().size()==1?
                            getLifecycleActivity().getString(R.string.categorys):
                            getLifecycleActivity().getString(R.string.categories),
                            category.getSubcategories().size());

        } else {
            if(companionDetailRealm!=null) {
                string = String.format(Locale.getDefault(), "%d %s", category.getDreams_count(), category.getDreams_count()==1?companionDetailRealm.getSingular_dream_name():companionDetailRealm.getDream_name());
            }
        }
        return string;
    }

    /**
     * View work is posted to the UI thread and skipped when the fragment has no activity. The
     * result replaces the cached list. The empty view shows when the built list has fewer than 2
     * items, which means only the all header was added: a recent section adds two items and each
     * category adds one.
     */
    @Override
    public void responseWSCategoriesList(ArrayList<CategoryRealmModel> categories) {
        if (getLifecycleActivity()!=null) {
            getLifecycleActivity().runOnUiThread(() -> {
                LLog.INSTANCE.e("categorysize", categories.size());
                if(adapter!=null){

                    ArrayList<CategoryListItem> arrayList = new ArrayList<>();
                    prepareListToRecentAdapter(categories,arrayList, readIntArrayPrefs());
                    prepareListToAdapter(categories,arrayList);

                    CategoriesFragment.this.categories = categories;
                    adapter.refresh(arrayList);
                    if (swipe != null) {
                        swipe.setVisibility(View.VISIBLE);
                    }
                    if (getView() != null) {
                        View noContent = getView().findViewById(R.id.no_content);
                        if (noContent != null) {
                            noContent.setVisibility(arrayList.size() < 2 ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * On failure the empty view replaces the list; nothing changes if the adapter or the view does
     * not exist.
     */
    @Override
    public void responseWSCategoriesListError() {
        if (getLifecycleActivity()!=null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (adapter != null) {
                    if (getView() != null) {
                        View noContent = getView().findViewById(R.id.no_content);
                        if (noContent != null) {
                            noContent.setVisibility(View.VISIBLE);
                        }
                        if(swipe!=null){
                            swipe.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Opens a selection dialog over the returned countries; saving it applies the choice as a
     * country filter.
     */
    @Override
    public void responseWSCountries(ArrayList<CountryRealmModel> countries) {
        if (getLifecycleActivity()!=null) {

            getLifecycleActivity().runOnUiThread(() -> new CategoryFilterDialog(this, countries, (ArrayList<Object> object) -> {
                handleSelectingFilters(R.id.country_filter, object);
            }, "Countries").show());
        }
    }

    /**
     * A failed country request leaves the screen unchanged.
     */
    @Override
    public void responseWSCountriesError() {

    }

    /**
     * Same flow as for countries, applying the choice as a continent filter.
     */
    @Override
    public void responseWSContinents(ArrayList<ContinentRealmModel> continents) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> new CategoryFilterDialog(this, continents, (ArrayList<Object> object) -> {
                handleSelectingFilters(R.id.continent_filter, object);
            }, "Continents").show());
        }
    }

    @Override
    public void responseWSContinentsError() {
    }

    /**
     * A null or empty selection is ignored and keeps the previous filter. Otherwise both lists are
     * reset, the type button is switched, distinct ids are collected from the chosen models,
     * object is replaced by the dialog's list, and the chips are redrawn. A nested instance hands
     * the filter to its parent and closes, ignoring any exception from goBack; a top-level
     * instance fetches the categories for the chosen type.
     */
    private void handleSelectingFilters(int typeId, ArrayList<Object> object) {
        if (object != null && object.size() > 0) {
            if(objectId==null){
                objectId = new ArrayList<>();
            }else{
                objectId.clear();
            }
            if(this.object==null){
                this.object = new ArrayList<>();
            }else{
                this.object.clear();
            }
            if (filterId != typeId) {
                prepareFilterButton(getView(),  typeId);
            }
            for (Object obj : object) {
                if (obj instanceof CountryRealmModel) {
                    if (!objectId.contains(((CountryRealmModel) obj).getId())) {
                        objectId.add(((CountryRealmModel) obj).getId());
                    }
                } else if (obj instanceof ContinentRealmModel) {
                    if (!objectId.contains(((ContinentRealmModel) obj).getId())) {
                        objectId.add(((ContinentRealmModel) obj).getId());
                    }
                } else if (obj instanceof WorldCountryEntity) {
                    if (!objectId.contains(((WorldCountryEntity) obj).getId())) {
                        objectId.add(((WorldCountryEntity) obj).getId());
                    }
                }
            }
            this.object = object;

            prepareSelectedFilterBeans(getView());

            if(getTargetFragment() instanceof CategoriesFragment){
                ((CategoriesFragment)getTargetFragment()).changeFilterSetting(filterId, objectId, this.object);
                try {
                    goBack();
                } catch (Exception e) {

                }
            } else {
                if (typeId == R.id.country_filter) {
                    new WSCategoriesByCountry(getLifecycleActivity(), objectId, this).async(FragmentHelper.getNewProgress(this));
                } else if (typeId == R.id.continent_filter) {
                    new WSCategoriesByContinent(getLifecycleActivity(), objectId, this).async(FragmentHelper.getNewProgress(this));
                } else if (typeId == R.id.states_filter) {
                    new WSCategoriesByState(getLifecycleActivity(), objectId, this).async(FragmentHelper.getNewProgress(this));
                }
            }
        }
    }

    /**
     * Returns null when no continent, country or state filter is active; otherwise returns two
     * query fragments that share one id list. Example: a country filter with ids [12, 40] gives
     * {"country=12,40", "country_id=12,40"}; with no ids both values end right after "=".
     */
    private String[] parseToFilterString() {
        String[] resultIds = new String[2];
        switch (filterId) {
            case R.id.continent_filter:
                resultIds[0] = "continent=";
                resultIds[1] = "continent_id=";
                break;

            case R.id.country_filter:
                resultIds[0] = "country=";
                resultIds[1] = "country_id=";
                break;

            case R.id.states_filter:
                resultIds[0] = "state=";
                resultIds[1] = "state_id=";
                break;

            default:
                return null;
        }
        String parseMulti = parseMultipleId();

        resultIds[0] += parseMulti;
        resultIds[1] += parseMulti;

        return resultIds;
    }

    /**
     * Joins the ids with commas and drops the trailing one, so [4, 9] gives "4,9"; a null or empty
     * list gives "".
     */
    private String parseMultipleId() {
        if (objectId != null && objectId.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (Integer id : objectId) {
                builder.append(id).append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        }

        return "";
    }

    /**
     * State results open the same selection dialog; saving it applies a state filter.
     */
    @Override
    public void dreamCountFromStateResponse(ArrayList<WorldCountryEntity> respons) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new CategoryFilterDialog(CategoriesFragment.this, respons, new CategoryFilterDialog.SavedResult() {
                        @Override
                        public void onSave(ArrayList<Object> object) {
                            CategoriesFragment.this.handleSelectingFilters(R.id.states_filter, object);
                        }
                    }, "States").show();
                }
            });
        }
    }

    /**
     * One adapter row in one of three shapes, chosen by constructor: a header with only a name, a
     * recent row that holds its own item list, or a category row with name, count text, image, id
     * and two counts.
     */
    public static class CategoryListItem {

        private String name;
        private String categoryCount;
        private String photo;
        private int id;

        private boolean isheader = false;
        private boolean isRecent = false;
        private ArrayList<CategoryListItem> recentArray;

        /**
         * Filled from getDreams_on_list_count for category rows; recent items pass 0.
         */
        private int wanttodocount;
        /**
         * Filled from getDreams_checkoff_count for category rows; recent items pass 0.
         */
        private int checkedoffcount;

        public int getCheckedoffcount() {
            return checkedoffcount;
        }

        public void setCheckedoffcount(int checkedoffcount) {
            this.checkedoffcount = checkedoffcount;
        }

        public int getWanttodocount() {
            return wanttodocount;
        }

        public void setWanttodocount(int wanttodocount) {
            this.wanttodocount = wanttodocount;
        }

        public boolean isIsheader() {
            return isheader;
        }

        public void setIsheader(boolean isheader) {
            this.isheader = isheader;
        }

        public boolean isRecent() {
            return isRecent;
        }

        public void setRecent(boolean recent) {
            isRecent = recent;
        }

        public ArrayList<CategoryListItem> getRecentArray() {
            return recentArray;
        }

        public void setRecentArray(ArrayList<CategoryListItem> recentArray) {
            this.recentArray = recentArray;
        }

        /**
         * Header row; the adapter tells it apart through isIsheader.
         */
        public CategoryListItem(String name) {
            this.name = name;
            isheader = true;
        }

        public CategoryListItem(String name, String categoryCount, String photo, int id, int wanttodocount, int checkedoffcount) {
            this.name = name;
            this.categoryCount = categoryCount;
            this.photo = photo;
            this.id = id;
            this.checkedoffcount = checkedoffcount;
            this.wanttodocount = wanttodocount;
        }

        /**
         * Recent row; every other field keeps its default.
         */
        public CategoryListItem(ArrayList<CategoryListItem> recentArray) {
            isRecent = true;
            this.recentArray = recentArray;
        }

        public String  getName() {
            return name;
        }

        public String  getCategoryCount() {
            return categoryCount;
        }

        public String  getPhoto() {
            return photo;
        }

        /**
         * When offline, looks up a stored image whose "url" field equals photo and returns its
         * local file url. When online, or when no image is stored, returns photo unchanged.
         */
        public String  getPhoto(Context context) {
            if (OfflineUtils.isOffline(context)) {
                OfflineImageObject offlineImageObject = RealmManager.getSingleObjectForOffline("url", photo, OfflineImageObject.class);
                if (offlineImageObject != null) {
                    return offlineImageObject.getFileUrl();
                }
            }
            return photo;
        }

        public int getId() {
            return id;
        }
    }
}
