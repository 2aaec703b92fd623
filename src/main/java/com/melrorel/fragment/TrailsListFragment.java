/*
 * Shows a searchable, filterable list of trails, loaded from one of four sources picked by the
 * fragment arguments: a dream entity (from offline or online Realm data), a promo code's featured
 * trails, a parcelled home-container list, or a WSTrails web request whose result arrives in
 * onTrailListResponse. The field entities holds the current base list, and the all/favourites
 * tabs, text search and tag filters all read it. tagEntityArrayList holds the de-duplicated tags;
 * selecting tags, either as chips or through TrailsFilterDialog, rebuilds entities from Realm.
 * Search filters on a background thread and posts the result back to the UI thread. Taps on a
 * trail open a gate, map or detail page, chosen by shuldGoToGate and trail type.
 */
package com.melrorel.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.trails.NewTrailsListAdapter;
import com.melrorel.adapters.trails.TagListAdapter;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.dialog.trail_filter.TrailsFilterDialog;
import com.melrorel.dialog.trail_filter.TrailsTagsInterface;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.HomeConteinerEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.PromoContentEntity;
import com.melrorel.entities.TagEntity;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.fragment.trails.TrailContentGateFragment;
import com.melrorel.fragment.trails.TrailDetailMapFragment;
import com.melrorel.fragment.trails.TrailsDetailFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TrailHelper;
import com.melrorel.ws.WSTrails;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Acts as its own listener for the search box text and keyboard actions, the tab and filter
 * buttons, list item clicks, the web-service response and the filter dialog's tag result.
 */
public class TrailsListFragment extends BaseFragment implements WSTrails.WSTrailsResponse, AdapterView.OnItemClickListener, TextWatcher, TextView.OnEditorActionListener, View.OnClickListener, TrailsTagsInterface {

    private RecyclerView trailsList;
    private NewTrailsListAdapter adapter;
    private EditText editText;
    /**
     * True while the favourites tab is active. It narrows search to favourite trails and makes
     * refresh() rebuild that tab.
     */
    private boolean favourite;
    /**
     * Base trail list. It is replaced by each load path, by onTrailListResponse and by every
     * tag-filter rebuild; search and favourites derive from it without changing it.
     */
    private ArrayList<NewTrailRealmModel> entities;
    private PromoContentEntity promoContentEntity;
    private RecyclerView tagRecycler;
    private TagListAdapter tagAdapter;
    private View filterView;
    /**
     * Distinct tags gathered from all loaded trails. Selection flags are toggled on these objects,
     * and preperTagArray reads those flags.
     */
    private ArrayList<TagEntity> tagEntityArrayList;
    /**
     * Set to true when any loaded trail has premium_type above 1 and never set back to false here.
     * While true, every trail tap goes to TrailContentGateFragment.
     */
    private boolean shuldGoToGate = false;
    /**
     * Set only in the promo and home-container branches when no tags exist; onViewCreated reads it
     * to hide the filter button.
     */
    private boolean hideTags = false;

    /**
     * createContentView checks the argument keys in the order dreamId, promoCode,
     * homeConteinerEntity; with none of them it requests trails from the web service.
     */
    public static TrailsListFragment newInstance(int dreamId) {
        Bundle bundle = new Bundle();
        bundle.putInt("dreamId", dreamId);
        TrailsListFragment trailsListFragment = new TrailsListFragment();
        trailsListFragment.setArguments(bundle);
        return trailsListFragment;
    }

    public static TrailsListFragment newInstance(String code) {
        Bundle bundle = new Bundle();
        bundle.putString("promoCode", code);
        TrailsListFragment trailsListFragment = new TrailsListFragment();
        trailsListFragment.setArguments(bundle);
        return trailsListFragment;
    }

    public static TrailsListFragment newInstance(HomeConteinerEntity homeConteinerEntity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("homeConteinerEntity", homeConteinerEntity);
        TrailsListFragment trailsListFragment = new TrailsListFragment();
        trailsListFragment.setArguments(bundle);
        return trailsListFragment;
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trails_listfragment, container, false);
        trailsList = view.findViewById(R.id.trailsList);
        trailsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        editText = view.findViewById(R.id.edit_search);
        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener(this);
        // The hint is built from the same title that getTitle returns, so it follows the
        // companion's custom name when one is set.
        editText.setHint(getString(R.string.hint_format, getTitle(getResources())));

        filterView = view.findViewById(R.id.filter_container);

        tagRecycler = view.findViewById(R.id.tags_recycler);
        // Horizontal strip that preperTagArray fills with the currently selected tags.
        tagRecycler.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new TagListAdapter(getContext(), this);
        tagRecycler.setAdapter(tagAdapter);

        View searchView = view.findViewById(R.id.search_card_view);
        searchView.setBackgroundColor(getFirstColor());

        // Branding is looked up by its companion field matching Config.wsCompanion. A
        // white-background flag, a plain branding record or no record at all picks one of three
        // styling branches.
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if (brandingCompanion != null && brandingCompanion.isUse_white_background()) {
            Drawable buttonDrawable = ContextCompat.getDrawable(getLifecycleActivity(), com.melrorel.nationalparks.R.drawable.tagbutton);
            if (buttonDrawable != null) {
                // mutate() gives this drawable its own state, so the color filter does not tint
                // other drawables loaded from the same resource.
                buttonDrawable = buttonDrawable.mutate();
                buttonDrawable.setColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP);
            }
            Drawable searchDrawable = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.frame_build);

            if (searchDrawable != null) {
                searchDrawable = searchDrawable.mutate();
                searchDrawable.setColorFilter(getResources().getColor(R.color.bg_search_for_white_bg), PorterDuff.Mode.SRC_ATOP);
            }
            editText.setBackground(searchDrawable);
            editText.setHintTextColor(getResources().getColor(R.color.white));
            editText.setTextColor(getResources().getColor(R.color.white));
            view.findViewById(R.id.all_list).setBackground(buttonDrawable);
            view.findViewById(R.id.favorite_list).setBackground(buttonDrawable);


            ((TextView) view.findViewById(R.id.all_list)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            ((TextView) view.findViewById(R.id.favorite_list)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if (brandingCompanion != null) {
            // The stored main color has no leading hash, e.g. "1A2B3C" becomes "#1A2B3C".
            // Color.parseColor throws IllegalArgumentException for text that is not a valid color.
            int color = Color.parseColor("#" + brandingCompanion.getMain_color());
            editText.setTextColor(color);
            editText.setHintTextColor(color);
        } else {
            editText.setHintTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.first_color));
            editText.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.first_color));
        }
        if (getArguments() != null && getArguments().containsKey("dreamId")) {
            // If either dream lookup returns null, the NullPointerException is swallowed. The list
            // then gets no adapter and entities stays null; no tags are collected in this branch.
            try {
                // Offline mode reads the dream from the offline store instead of the regular Realm
                // data.
                if (OfflineUtils.isOffline(getContext())) {
                    entities = RealmManager.getSingleOfflineObject(getArguments().getInt("dreamId"), DreamEntity.class).getTrails(getContext());
                } else {
                    entities = RealmManager.getSingleObject(getArguments().getInt("dreamId"), DreamEntity.class).getTrails(getContext());
                }
                trailsList.setAdapter(adapter = new NewTrailsListAdapter(getLifecycleActivity(), Companions.getCompanion().getTrail_list_ui(), this));
                adapter.refresh(entities);
            } catch (NullPointerException ignored) {
            }

        } else if (getArguments() != null && getArguments().containsKey("promoCode")) {
            // Any failure here, such as no promo entity for the code, is logged by the catch and
            // leaves the list without an adapter.
            try {
                promoContentEntity = RealmManager.getSingleObject("code", getArguments().getString("promoCode"), PromoContentEntity.class);
                entities = new ArrayList<>(promoContentEntity.getFeatured_trails());

                ArrayList<TagEntity> tagEntities = new ArrayList<>();
                // Gathers every tag of every trail, duplicates included, before the HashSet below
                // merges them.
                for (int i = 0; i < entities.size(); i++) {
                    if (entities.get(i).getTagsList() != null && entities.get(i).getTagsList().size() > 0) {
                        for (int j = 0; j < entities.get(i).getTagsList().size(); j++) {
                            tagEntities.add(entities.get(i).getTagsList().get(j));
                        }

                    }
                }

                // One premium trail, with premium_type above 1, is enough to route all taps in
                // this list through the gate.
                for (int i = 0; i < entities.size(); i++) {
                    if (entities.get(i).getPremium_type() > 1) {
                        shuldGoToGate = true;
                        break;
                    }
                }
                // De-duplication relies on TagEntity's equals and hashCode. HashSet iteration
                // order is unspecified, so tag order may differ from trail order.
                HashSet hashSet = new HashSet<>(tagEntities);
                tagEntityArrayList = new ArrayList<>(hashSet);
                // With no tags, hideTags makes onViewCreated hide the filter button, because there
                // would be nothing to choose from.
                if (tagEntityArrayList == null || tagEntityArrayList.size() == 0) {
                    hideTags = true;
                }
                trailsList.setAdapter(adapter = new NewTrailsListAdapter(getLifecycleActivity(), Companions.getCompanion().getTrail_list_ui(), this));
                adapter.refresh(entities);
            } catch (Exception e) {
                LLog.INSTANCE.e("traillist", e.toString());
            }
        } else if (getArguments() != null && getArguments().containsKey("homeConteinerEntity")) {
            // The parcelled container supplies the trails directly, so no Realm or network lookup
            // is made on this path.
            HomeConteinerEntity homeConteinerEntity = getArguments().getParcelable("homeConteinerEntity");
            entities = new ArrayList<>();
            if (homeConteinerEntity != null && homeConteinerEntity.getList() != null && homeConteinerEntity.getList().size() > 0) {
                for (int i = 0; i < homeConteinerEntity.getList().size(); i++) {
                    // Each list item is cast to NewTrailRealmModel; an item of any other type
                    // throws ClassCastException.
                    entities.add((NewTrailRealmModel) homeConteinerEntity.getList().get(i));
                }
            }

            ArrayList<TagEntity> tagEntities = new ArrayList<>();

            for (int i = 0; i < entities.size(); i++) {
                if (entities.get(i).getTagsList() != null && entities.get(i).getTagsList().size() > 0) {
                    for (int j = 0; j < entities.get(i).getTagsList().size(); j++) {
                        tagEntities.add(entities.get(i).getTagsList().get(j));
                    }
                }
            }

            for (int i = 0; i < entities.size(); i++) {
                if (entities.get(i).getPremium_type() > 1) {
                    shuldGoToGate = true;
                    break;
                }
            }

            HashSet hashSet = new HashSet<>(tagEntities);
            tagEntityArrayList = new ArrayList<>(hashSet);
            if (tagEntityArrayList == null || tagEntityArrayList.size() == 0) {
                hideTags = true;
            }
            trailsList.setAdapter(adapter = new NewTrailsListAdapter(getLifecycleActivity(), Companions.getCompanion().getTrail_list_ui(), this));
            adapter.refresh(entities);
        } else {
            // No recognised argument, so the trails come from WSTrails with a progress indicator.
            // Results reach onTrailListResponse and failures reach onError.
            new WSTrails(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
        }
        trailsList.setOnClickListener(this);
        FragmentHelper.analytic(this, "trails.list.screen");
        view.findViewById(R.id.all_list).setOnClickListener(this);
        view.findViewById(R.id.favorite_list).setOnClickListener(this);

        return view;
    }

    @Override
    public int[] getExtraImgButtonIds() {
        // Adds the filter icon to the nav bar; onViewCreated and onTrailListResponse later look it
        // up by this id.
        return new int[]{R.id.filter_icon};
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // hideTags is only ever true after the promo or home-container branch. In the web-service
        // path the button is wired here and hidden later in onTrailListResponse if no tags arrive.
        if (!hideTags) {
            findExtraNavbarButton(R.id.filter_icon).setOnClickListener(this);
        } else {
            findExtraNavbarButton(R.id.filter_icon).setVisibility(View.GONE);
        }
    }

    /**
     * A failed web-service request leaves the screen as it is.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onClick(View v) {
        // Item views carry their model as the view tag. A trail tag opens its detail page; a
        // TagEntity tag flips the selection of every stored tag with the same id and rebuilds the
        // list. The id switch below still runs afterwards for every click.
        if (v.getTag() instanceof NewTrailRealmModel) {
            handleGoToDetail((NewTrailRealmModel) v.getTag());
        }else if (v.getTag() instanceof TagEntity){
            TagEntity tagEntity = (TagEntity) v.getTag();
            for (int i = 0; i < tagEntityArrayList.size(); i++) {
                if (tagEntityArrayList.get(i).getId() == tagEntity.getId()){
                    tagEntityArrayList.get(i).setSelected(!tagEntityArrayList.get(i).isSelected());
                }
            }
            preperTagArray();

        }
        switch (v.getId()) {
            // favourite is cleared before setText(""), so the resulting afterTextChanged call runs
            // an empty query over the full entities list rather than over favourites.
            case R.id.all_list:
                favourite = false;
                v.setAlpha(1f);
                editText.setText("");
                if (adapter != null) {
                    adapter.refresh(entities);
                }
                if (getView() != null) {
                    View favorite = getView().findViewById(R.id.favorite_list);
                    TextView noContentView = getView().findViewById(R.id.no_content);
                    if (favorite != null) {
                        favorite.setAlpha(0.5f);
                    }
                    if (trailsList != null && noContentView != null) {
                        // E.g. with the title "Trails" the empty-state text reads "No Trails".
                        noContentView.setText("No " + getTitle(null));
                        if (entities != null && entities.size() != 0) {
                            trailsList.setVisibility(View.VISIBLE);
                            noContentView.setVisibility(View.GONE);
                        } else {
                            trailsList.setVisibility(View.GONE);
                            noContentView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case R.id.favorite_list:
                v.setAlpha(1f);
                // favourite is set before setText(""), so afterTextChanged skips its empty-query
                // branch and prepareFavoriteList alone fills the list.
                favourite = true;
                editText.setText("");
                prepareFavoriteList();
                break;
            case R.id.filter_icon:
                // The dialog receives the current tags with their selection flags and this
                // fragment as the callback; the chosen tags come back through tagsForTrails.
                TrailsFilterDialog trailsFilterDialog = TrailsFilterDialog.newInstance(tagEntityArrayList, this);
                trailsFilterDialog.show(getChildFragmentManager(), "FilterOptionDialogFragment");
                break;
            default:
                // Ids not handled here, including clicks on trail or tag views, fall through to
                // BaseFragment.
                super.onClick(v);
                break;
        }
    }

    private void prepareFavoriteList() {
        // Favourites are taken from the current entities. A null result counts as empty, which
        // shows the no-favourites text.
        ArrayList<NewTrailRealmModel> tmp = TrailHelper.getFavoriteTrails(entities);
        if (adapter != null) {
            adapter.refresh(tmp);
        }
        if (getView() != null) {
            TextView noContentView = getView().findViewById(R.id.no_content);
            View all = getView().findViewById(R.id.all_list);
            if (all != null) {
                all.setAlpha(0.5f);
            }
            if (trailsList != null && noContentView != null) {
                noContentView.setText(getString(R.string.no_fav));
                if (tmp != null && tmp.size() != 0) {
                    trailsList.setVisibility(View.VISIBLE);
                    noContentView.setVisibility(View.GONE);
                } else {
                    trailsList.setVisibility(View.GONE);
                    noContentView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Logs a select-content analytics event with the trail id as a string, then adds the page. The
     * gate check comes before the trail-type check, so a gated list never opens the map screen.
     */
    private void handleGoToDetail(NewTrailRealmModel entity) {
        if (entity != null) {
            FragmentHelper.selectContentFirebaseAnalitics(getContext(), Integer.toString(entity.getId()), entity.getName(), "list", "tour");
            if (shuldGoToGate) {
                BaseFragment trailsDetailFragment = TrailContentGateFragment.newInstance(entity.getId());
                addPage(trailsDetailFragment);
            } else if (entity.getTrail_type() == 6) {
                // trail type 6 opens the map detail screen
                BaseFragment trailsDetailFragment = TrailDetailMapFragment.newInstance(entity.getId());
                addPage(trailsDetailFragment);
            } else {
                BaseFragment trailsDetailFragment = TrailsDetailFragment.newInstance(entity.getId());
                addPage(trailsDetailFragment);
            }
        }
    }

    @Override
    public void onTrailListResponse(final ArrayList<NewTrailRealmModel> entities) {
        // entities is replaced on the calling thread before the UI work is posted. If the activity
        // is gone, no UI work is posted.
        this.entities = entities;
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {


                // A single-trail result skips the list and opens that trail at once. The gate
                // decision here uses only that trail's premium_type, and type 6 still opens the
                // plain detail page.
                if (entities != null && entities.size() == 1) {
                    if (entities.get(0).getPremium_type() > 1) {
                        FragmentHelper.selectContentFirebaseAnalitics(getContext(), Integer.toString(entities.get(0).getId()), entities.get(0).getName(), "list", "tour");
                        BaseFragment trailsDetailFragment = TrailContentGateFragment.newInstance(entities.get(0).getId());
                        addPage(trailsDetailFragment);
                    } else {
                        BaseFragment trailsDetailFragment = TrailsDetailFragment.newInstance(entities.get(0).getId());
                        addPage(trailsDetailFragment);
                    }
                } else {
                    ArrayList<TagEntity> tagEntities = new ArrayList<>();
                    for (int i = 0; i < entities.size(); i++) {
                        if (entities.get(i).getTagsList() != null && entities.get(i).getTagsList().size() > 0) {
                            for (int j = 0; j < entities.get(i).getTagsList().size(); j++) {
                                tagEntities.add(entities.get(i).getTagsList().get(j));
                            }

                        }
                    }

                    for (int i = 0; i < entities.size(); i++) {
                        if (entities.get(i).getPremium_type() > 1) {
                            shuldGoToGate = true;
                            break;
                        }
                    }

                    HashSet hashSet = new HashSet<>(tagEntities);
                    tagEntityArrayList = new ArrayList<>(hashSet);
                    // onViewCreated has already run on this path, so the filter button is hidden
                    // directly instead of through hideTags.
                    if (tagEntityArrayList == null || tagEntityArrayList.size() == 0) {
                        findExtraNavbarButton(R.id.filter_icon).setVisibility(View.GONE);
                    }
                    trailsList.setAdapter(adapter = new NewTrailsListAdapter(getLifecycleActivity(), Companions.getCompanion().getTrail_list_ui(), this));
                    adapter.refresh(entities);
                }
            });
    }

    @Override
    public String getTitle(Resources resources) {
        // A non-empty trails_tours_name from the companion wins; otherwise the default string is
        // used. The resources argument is ignored, so callers pass null.
        if (Companions.getCompanion() != null && Companions.getCompanion().getTrails_tours_name() !=  null && Companions.getCompanion().getTrails_tours_name().length() > 0 ) {
            return Companions.getCompanion().getTrails_tours_name();
        } else {
            return getString(R.string.tours_and_trails);
        }
    }

    @Override
    public boolean showMenuButton() {
        return true;
    }

    @Override
    public boolean onBack() {
        return false;
    }

    @Override
    public boolean hideBackButton() {
        return false;
    }

    @Override
    public void refresh() {
        // Only the favourites tab is recomputed; the all tab keeps whatever the adapter last
        // showed.
        if (favourite) {
            prepareFavoriteList();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tagged view is used first. The position is looked up in entities only outside
        // favourites, because positions in the favourites list do not match indices in entities.
        if (view.getTag() instanceof NewTrailRealmModel) {
            handleGoToDetail((NewTrailRealmModel) view.getTag());
        } else if (!favourite) {
            handleGoToDetail(entities.get(position));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Two characters start a search, e.g. "la"; a single character or an empty box restores
        // the full list, but only on the all tab and only once an adapter exists.
        if (s.toString().length() >= 2) {
            getTrailsByQuery(s.toString());
        } else if (adapter != null && s.toString().length() < 2 && !favourite) {
            getTrailsByQuery("");
        }
    }

    /**
     * Matching is a case-insensitive substring test on the name, so "lake" matches "Blue Lake
     * Loop". An empty query matches every trail. Each call starts a new thread, and the adapter
     * refresh and empty-state toggle run back on the UI thread.
     */
    private void getTrailsByQuery(String query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<NewTrailRealmModel> result = new ArrayList<>();

                // On the favourites tab only favourite trails are searched, using the same helper
                // as prepareFavoriteList.
                if (favourite) {
                    ArrayList<NewTrailRealmModel> tmp = TrailHelper.getFavoriteTrails(entities);
                    if (tmp != null)
                        for (int i = 0; i < tmp.size(); i++)
                            if (tmp.get(i).getName().toLowerCase().contains(query.toLowerCase()))
                                result.add(tmp.get(i));
                } else {
                    if (entities != null)
                        for (int i = 0; i < entities.size(); i++)
                            if (entities.get(i).getName().toLowerCase().contains(query.toLowerCase()))
                                result.add(entities.get(i));
                }
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                TextView noContentView = getView().findViewById(R.id.no_content);
                                if (trailsList != null && noContentView != null) {
                                    // The no-results text inserts the screen title into the
                                    // no_found format string.
                                    noContentView.setText(String.format(getString(R.string.no_found), getTitle(null)));
                                    if (result.size() == 0) {
                                        trailsList.setVisibility(View.GONE);
                                        noContentView.setVisibility(View.VISIBLE);
                                    } else {
                                        trailsList.setVisibility(View.VISIBLE);
                                        noContentView.setVisibility(View.GONE);
                                    }
                                }
                            }
                            if (adapter != null) {
                                adapter.refresh(result);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard search key only hides the soft keyboard, because results already update
        // while typing; returning true consumes the action, and other actions return false for
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            View view = getLifecycleActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            return true;
        }
        return false;
    }

    @Override
    public void tagsForTrails(ArrayList<TagEntity> tagEntityArrayList) {
        // A null or empty tag list from the dialog is ignored; otherwise it replaces the stored
        // tags, selection flags included, and the list is rebuilt.
        if (tagEntityArrayList != null && tagEntityArrayList.size() > 0) {
            this.tagEntityArrayList = tagEntityArrayList;
            preperTagArray();
        }
    }

    private void preperTagArray() {

        // selectedTags feeds the chip strip, and realmIntObjects wraps the same tags' ids for the
        // Realm query.
        ArrayList<TagEntity> selectedTags = new ArrayList<>();
        RealmList<RealmIntObject> realmIntObjects = new RealmList<>();

        for (int i = 0; i < tagEntityArrayList.size(); i++) {
            // Only the selected tags' ids go to the query in getTrailsWithTags.
            if (tagEntityArrayList.get(i).isSelected()) {
                selectedTags.add(tagEntityArrayList.get(i));
                realmIntObjects.add(new RealmIntObject(tagEntityArrayList.get(i).getId()));
            }
        }
        tagAdapter.refresh(selectedTags);
        // With nothing selected, entities becomes every NewTrailRealmModel in Realm, not the list
        // this screen first loaded. For example, two selected tags out of five give two ids to
        // getTrailsWithTags.
        if (selectedTags.size() == 0){
            entities = new ArrayList<>(RealmManager.getRealmListAllObject(NewTrailRealmModel.class));
        }else {
            entities = new ArrayList<>(RealmManager.getTrailsWithTags(NewTrailRealmModel.class, realmIntObjects));
        }
        // The adapter shows the rebuilt list directly; the search text and the favourites tab are
        // not applied again here.
        adapter.refresh(entities);
    }
}
