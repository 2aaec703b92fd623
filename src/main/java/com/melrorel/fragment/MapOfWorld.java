/*
 * Drives a drill-down map with a list panel. The top level shows countries with counts; choosing a
 * country or state pushes it onto history, loadData picks a web service by that entry's id or
 * type, and back pops it again. Each response arrives through a listener callback and is moved to
 * the UI thread. There it replaces the list adapter and goes to searchAndMap, which places pins,
 * moves the camera and shows or hides the search box. The smaller_map and larger_map buttons slide
 * the list panel in and out, and list_visible records which state it is in.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.melrorel.adapters.CountryListAdapter;
import com.melrorel.adapters.DreamAdapter;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.UniLatLngBounds;
import com.melrorel.entities.UniMarkerEntity;
import com.melrorel.entities.WorldCountryEntity;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.events.AnimationEvent;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.MapHelper;
import com.melrorel.utils.MapPinHelper;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.maps.UniOnInfoWindowClickListener;
import com.melrorel.ws.WSDreamFromState;
import com.melrorel.ws.WSDreamsCountFromCountry;
import com.melrorel.ws.WSDreamsCountFromState;
import com.melrorel.ws.WSDreamsFromCountry;

import java.util.ArrayList;

public class MapOfWorld extends MapBaseFragment implements WSDreamsCountFromCountry.DreamCountFromCountry,
        WSDreamsFromCountry.DreamsFromCountry, MapHelper.MarkerClickListener, AdapterView.OnItemClickListener, UniOnInfoWindowClickListener,
        WSDreamFromState.DreamCountFromState, WSDreamsCountFromState.DreamsFromState {
    private View content;
    private View list_content;
    private CountryListAdapter adapter;
    private ListView list;
    private EditText search;
    private View smaller_map;
    private View larger_map;

    @Override
    public String getTitle(Resources resources) {
        // The title is the menu prefix plus the companion's map name, falling back to the world
        // string when the detail row or its name is missing.
        CompanionDetailRealm detailRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        return getString(R.string.menu_map_of) + " " + (detailRealm!= null && detailRealm.getMap_name() != null ? detailRealm.getMap_name():getString(R.string.world));
    }

    private DreamAdapter dreamAdapter;
    /**
     * Navigation stack of chosen countries or states; its last entry decides what loadData
     * requests, and an empty stack means the top level.
     */
    private ArrayList<WorldCountryEntity> history = new ArrayList<>();
    /**
     * Distance in pixels the list panel slides by; set to half the screen height in
     * createContentView.
     */
    private int list_h;

    /**
     * True while the list panel is shown; searchAndMap expands the search box only in that state.
     */
    private boolean list_visible = true;

    @Override
    public boolean showMenuButton() {
        return true;
    }

    @Override
    public boolean onBack() {
        // Returns true while there is a level to go back to, after popping it and reloading the
        // level below. E.g. history [country, state] reloads the country, and history [country]
        // reloads the top level. At the top level it returns false, leaving the back press to the
        // caller.
        clear();
        if (history.size() > 0) {
            history.remove(history.size() - 1);
            loadData();
            return true;
        } else
            return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is dropped here; the search watcher and findEntityById check it for null.
        adapter = null;
    }

    @Nullable
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.map_of_world_frag, container, false);
        list_content = content.findViewById(R.id.list_content);
        smaller_map = list_content.findViewById(R.id.smaller_map);
        smaller_map.setOnClickListener(this);
        larger_map = list_content.findViewById(R.id.larger_map);
        larger_map.setOnClickListener(this);
        FragmentHelper.analytic(this, "map.screen");
        list = content.findViewById(R.id.list);
        search = content.findViewById(R.id.search);
        list.setOnItemClickListener(this);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing filters the country adapter held in adapter, which is not replaced when a
                // dream list is shown.
                if (adapter != null && adapter.getFilter() != null)
                    adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setupMap(content.findViewById(R.id.map_fragment), inflater, container, savedInstanceState, 1, true, false);
        // The list takes half the screen height, e.g. 960 px on a 1920 px-tall display. The same
        // value is the slide distance used by showList and hideList.
        list_h = inflater.getContext().getResources().getDisplayMetrics().heightPixels / 2;
        list.getLayoutParams().height = list_h;
        // The list starts visible, so only the larger_map button shows.
        smaller_map.setVisibility(View.GONE);
        return content;
    }


    @Override
    public void setMapSettings() {
        // Loading starts here rather than in createContentView, after the base map settings have
        // been applied.
        super.setMapSettings();
        setZoomControlsEnabled(false);
        loadData();
    }

    private void loadData() {
        if (history != null && history.size() > 0) {
            WorldCountryEntity entity = history.get(history.size() - 1);
            // Id 209 is routed to WSDreamFromState before the type checks. Other entries go by
            // type, and an entry whose type is none of list, country or state starts no request.
            if (entity.getId() == 209) {
                new WSDreamFromState(getLifecycleActivity(), Integer.toString(entity.getId()), this).async(FragmentHelper.getNewProgress(this));
            } else if (entity.getType().equals("list") || entity.getType().equals("country")) {
                new WSDreamsFromCountry(getLifecycleActivity(), Integer.toString(entity.getId()), this).async(FragmentHelper.getNewProgress(this));
            } else if (entity.getType().equals("state")) {
                new WSDreamsCountFromState(getLifecycleActivity(), Integer.toString(entity.getId()), this).async(FragmentHelper.getNewProgress(this));
            }

        } else if (getLifecycleActivity() != null) {
            new WSDreamsCountFromCountry(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
            list.setAdapter(adapter = new CountryListAdapter(getLifecycleActivity().getLayoutInflater(), MapOfWorld.this));
            list.setOnItemClickListener(this);
        }
    }

    @Override
    public void objectClick(Object o) {
        // A dream opens the limited-features page only when both the dream and the current
        // companion have limited features enabled; otherwise it opens the full dream page. Null or
        // other objects fall through both checks.
        if (o != null && o instanceof DreamEntity) {
            DreamEntity dream = (DreamEntity) o;
            if (dream.isLimitedFeatures() && Companions.getCompanion() != null && Companions.getCompanion().isEnable_limited_feature()){
                FragmentHelper.addPage(this, LimitedFeaturesDreamPageFragment.newInstance(dream.getId()));
            }else
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(dream.getId()));
        }
        // A country or state zooms the map to its position, at its own zoom when that is positive
        // and at zoom 3 otherwise. It is then pushed onto history and its contents are loaded.
        if (o instanceof WorldCountryEntity) {
            WorldCountryEntity c = (WorldCountryEntity) o;
            if (c.getCustom_zoom() > 0)
                setMapZoom(c.getLat(), c.getLon(), c.getCustom_zoom());
            else
                setMapZoom(c.getLat(), c.getLon(), 3);
            history.add(c);
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        // Any view other than the two panel buttons is treated as an item and resolved through its
        // tag.
        switch (v.getId()) {
            case R.id.smaller_map: {
                showList();
                break;
            }
            case R.id.larger_map: {
                hideList();
                break;
            }
            default: {
                objectClick(v.getTag());
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        objectClick(view.getTag());
    }

    @Override
    public void dreamCountFromCountryResponse(ArrayList<WorldCountryEntity> data) {
        // Each response is handled on the UI thread and dropped if the activity is gone. A fresh
        // CountryListAdapter replaces the list's adapter, and passing the entities as wcs makes
        // searchAndMap fit the camera to them.
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {
                if (data != null && getLifecycleActivity() != null) {
                    list.setAdapter(adapter = new CountryListAdapter(getLifecycleActivity().getLayoutInflater(), MapOfWorld.this));
                    adapter.refresh(data);
                    searchAndMap(null, data.size(), adapter.getMarkerTab(), data);
                }
            });
    }

    @Override
    public void dreamsFromCountryResponse(ArrayList<DreamEntity> data) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {
                // Dream results get a new DreamAdapter and go to searchAndMap with the dreams, so
                // they are drawn as dream pins rather than country markers.
                list.setAdapter(dreamAdapter = new DreamAdapter(getLifecycleActivity().getLayoutInflater(), MapOfWorld.this, null, getContext()));
                dreamAdapter.refresh(data);
                searchAndMap(data, data.size(), dreamAdapter.getMarkerTab(getContext()));
            });
    }
    @Override
    public void dreamCountFromStateResponse(ArrayList<WorldCountryEntity> data) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {
                if (data != null && getLifecycleActivity() != null) {
                    list.setAdapter(adapter = new CountryListAdapter(getLifecycleActivity().getLayoutInflater(), MapOfWorld.this));
                    adapter.refresh(data);
                    searchAndMap(null, data.size(), adapter.getMarkerTab(), data);
                }
            });
    }

    @Override
    public void dreamsFromStateResponse(ArrayList<DreamEntity> data) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {
                if (data != null && getLifecycleActivity() != null) {
                    list.setAdapter(dreamAdapter = new DreamAdapter(getLifecycleActivity().getLayoutInflater(), MapOfWorld.this, null, getContext()));
                    dreamAdapter.refresh(data);
                    searchAndMap(data, data.size(), dreamAdapter.getMarkerTab(getContext()));

                }
            });
    }

    private void searchAndMap(ArrayList<DreamEntity> dreams, int count, ArrayList<PinRealmModel> markers) {
        searchAndMap(dreams, count, markers, null);
    }

    private void searchAndMap(ArrayList<DreamEntity> dreams, int count, ArrayList<PinRealmModel> markers, ArrayList<WorldCountryEntity> wcs) {
        // The search box hides for fewer than 20 items. It is shown again only when it is hidden
        // and the list is visible; e.g. 25 items with the list visible expands it, and 12 items
        // collapses it.
        if (count < 20) {
            collapse(search);
        } else if (search.getVisibility() == View.GONE && list_visible) {
            expand(search);
        }
        clear();
        if (dreams != null) {
            // Dream pins are clustered when the companion's map_clustering contains 1.
            setPinForMap(dreams, null, Companions.getCompanion().getMap_clustering().contains(1));
        } else {
            // Country markers are added through MapPinHelper, and their info windows report back
            // to onInfoWindowClick.
            MapPinHelper.addMarkerToMapWorld(getResources(), markers, MapOfWorld.this);
            setOnInfoWindowClickListener(this);
            if (wcs != null) {
                // With entities, the camera fits their bounds with padding 20; otherwise it moves
                // to the companion's default position.
                animateCamera(createBoundsFromWord(wcs), 20);
            } else {
                moveMap(new UniLatLng(Companions.getLat(), Companions.getLon()));
            }
        }
    }

    private void expand(final View v) {
        // The view is measured to find its natural height, then animated from 0 up to it over 700
        // ms; e.g. a 120 px target is 60 px halfway.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT so the view can resize with its content
                // afterwards.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(700);
        v.startAnimation(a);
    }

    private void collapse(final View v) {
        // Shrinks from the current measured height to 0 over 700 ms and sets GONE on the last
        // frame; e.g. from 120 px, a quarter of the way in it is 90 px.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(700);
        v.startAnimation(a);
    }

    private void showList() {
        // Slides the panel up from list_h below its place; the list is made visible at once so it
        // shows while sliding.
        TranslateAnimation anim = new TranslateAnimation(0, 0, list_h, 0);
        anim.setDuration(300);
        collapse(true);
        list_content.startAnimation(anim);

        list.setVisibility(View.VISIBLE);

        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(300);
        AlphaAnimation newAlpha = new AlphaAnimation(0.0f, 1.0f);
        newAlpha.setDuration(300);

        smaller_map.startAnimation(alpha);
        smaller_map.setVisibility(View.GONE);

        larger_map.startAnimation(newAlpha);
        larger_map.setVisibility(View.VISIBLE);

        // The search box comes back here only for more than 20 rows; e.g. 21 rows expand it, 20 do
        // not.
        if (list.getAdapter().getCount() > 20) {
            expand(search);
        }
        list_visible = true;
    }

    private void hideList() {
        // Slides the panel down by list_h. The list is set GONE only in onAnimationEnd, so it
        // stays visible during the slide.
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, list_h);
        anim.setDuration(300);
        anim.setAnimationListener(new AnimationEvent() {

            @Override
            public void onAnimationEnd(Animation animation) {
                list.setVisibility(View.GONE);
            }

        });
        list_content.startAnimation(anim);
        expand(true);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(300);
        AlphaAnimation newAlpha = new AlphaAnimation(0.0f, 1.0f);
        newAlpha.setDuration(300);

        smaller_map.startAnimation(newAlpha);
        smaller_map.setVisibility(View.VISIBLE);

        larger_map.startAnimation(alpha);
        larger_map.setVisibility(View.GONE);

        // A visible search box is collapsed along with the list.
        if (search.getVisibility() == View.VISIBLE) {
            collapse(search);
        }
        list_visible = false;
    }

    @Override
    public boolean onInfoWindowClick(UniMarkerEntity marker) {
        // The marker's position is the lookup key: findItem on the country adapter maps it to an
        // entity, and objectClick ignores a null result.
        if (marker != null && marker.getPosition() != null) {
            objectClick(findEntityById(marker.getPosition()));
        }
        return true;
    }

    private Object findEntityById(UniLatLng id) {
        if (id != null && adapter != null) {
            return adapter.findItem(id);
        }
        return null;
    }

    /**
     * Collects every extra coordinate of every dream. LatLngBounds.Builder.build throws
     * IllegalStateException when no point was included, so an empty result fails here.
     */
    private LatLngBounds createBoundsFromDream(ArrayList<DreamEntity> dreams) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (dreams != null && dreams.size() > 0) {
            for (int i = 0; i < dreams.size(); i++) {
                DreamEntity dreamEntity = dreams.get(i);
                if (dreamEntity != null) {
                    if (dreamEntity.getCoordinates_extra(getContext()) != null && dreamEntity.getCoordinates_extra(getContext()).size() > 0) {
                        for (int j = 0; j < dreamEntity.getCoordinates_extra(getContext()).size(); j++) {
                            CoordinateExtraRealmModel coordinate = dreamEntity.getCoordinates_extra(getContext()).get(j);
                            builder.include(new LatLng(coordinate.getLat(), coordinate.getLon()));
                        }
                    }
                }
            }
        }
        return builder.build();
    }

    /**
     * Entries whose latitude or longitude is exactly 0 are skipped; e.g. (0, 12.5) is left out of
     * the bounds.
     */
    private UniLatLngBounds createBoundsFromWord(ArrayList<WorldCountryEntity> wcs) {
        UniLatLngBounds.Builder builder = new UniLatLngBounds.Builder();
        if (wcs != null && wcs.size() > 0) {
            for (int i = 0; i < wcs.size(); i++) {
                WorldCountryEntity wc = wcs.get(i);
                if (wc != null) {
                    if (wc.getLat() != 0 && wc.getLon() != 0)
                        builder.include(new UniLatLng(wc.getLat(), wc.getLon()));
                }
            }
        }
        return builder.build();
    }

    /**
     * Includes each marker that has a position, converted with toGoogle; the same empty-builder
     * rule as in createBoundsFromDream applies.
     */
    private LatLngBounds createBoundsFromMarkers(ArrayList<PinRealmModel> markers) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (markers != null && markers.size() > 0) {
            for (int i = 0; i < markers.size(); i++) {
                PinRealmModel marker = markers.get(i);
                if (marker != null && marker.getUniPosition() != null) {
                    builder.include(marker.getUniPosition().toGoogle());
                }
            }
        }
        return builder.build();
    }
}
