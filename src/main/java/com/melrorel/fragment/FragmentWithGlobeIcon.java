/*
 * Base screen that adds a globe button which slides a map panel in and out over its content, and
 * keeps that map's pins built from dreams or events. setupFragment must run first with the map
 * container: it loads the slide animations and hands the container to setupMap. setPins and
 * setEventPins clear the map and restart marker numbering, while addPins and addEventPins append
 * to the shared markers list and rebuild the info-window click listener and adapter over all of
 * it. When the panel finishes sliding in and no full position is stored, the map centers on the
 * markers; offline, the globe opens an offline map page instead.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.UniDreamInfoWindowAdapter;
import com.melrorel.config.Companions;
import com.melrorel.config.Target;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.MapHelper;
import com.melrorel.utils.MapPinHelper;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.maps.UniInfoWindowAdapter;

import java.util.ArrayList;
import java.util.Collections;

public abstract class FragmentWithGlobeIcon extends MapBaseFragment {

    private Animation toMap, fromMap, slideIn;
    /**
     * Stored map position set through the setters; a zero in any of the three counts as no
     * position, and the end of the slide-in animation then centers on the markers instead.
     */
    private double lat, lon, zoom;
    /**
     * Every pin currently drawn, across all add calls since the last set call; the info-window
     * listener and adapter read this list.
     */
    private ArrayList<PinRealmModel> markers = null;
    private View map = null;
    /**
     * One-based running item number; each item passes iterator - 1 to getMarkerFromCoords, so the
     * first item gets 0, and items without coordinates still use up a number. For example, if the
     * second of three dreams has no coordinates, the third still gets 2.
     */
    private int iterator = 1;
    /**
     * Set only by the single-event setEventPins.
     */
    private EventRealmModel event = null;
    /**
     * Handed to the info-window click listener each time pins are added.
     */
    private Object notClickableObject = null;

    @Override
    public String getTitle(Resources res) {
        return "";
    }

    @Override
    public boolean showMenuButton() {
        return true;
    }

    /**
     * Returns true and closes the map when the panel is open, so the back press is consumed;
     * returns false when there is no panel or it is GONE, leaving back handling to the caller.
     */
    @Override
    public boolean onBack() {
        if (map == null || map.getVisibility() == View.GONE) {
            return false;
        } else {
            if (map != null) {
                // The globe button is deselected and animated to match the map closing.
                if (findExtraNavbarButton(R.id.globe_icon) != null) {
                    View view = findExtraNavbarButton(R.id.globe_icon);
                    view.setSelected(false);
                    view.startAnimation(slideIn);
                }
                map.startAnimation(fromMap);
                map.setVisibility(View.GONE);
                return true;
            }
            return false;
        }
    }

    /**
     * Must be called before the globe button or back press is used: it loads the animations those
     * paths start and sets the map panel they toggle.
     */
    public void setupFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        toMap = AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.map_in);
        fromMap = AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.map_out);
        slideIn = AnimationUtils.loadAnimation(this.getLifecycleActivity(), android.R.anim.slide_in_left);

        toMap.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Centering also needs at least one marker; for example, lat and lon set but zoom
                // still 0 still centers on the markers.
                if ((lat == 0 || lon == 0 || zoom == 0) && markers != null && markers.size() > 0)
                    MapHelper.centerMap(markers, FragmentWithGlobeIcon.this);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        map = view;
        setupMap((FrameLayout) map, inflater, container, savedInstanceState, true);
    }

    /**
     * Starts a new set of dream pins: the map is cleared and the list and numbering reset before
     * adding.
     */
    public void setPins(ArrayList<DreamEntity> dreams) {
        clear();
        markers = new ArrayList<>();
        iterator = 1;
        addPins(dreams);
    }


    /**
     * Appends pins for dreams that have coordinates; nothing happens while detached, and with a
     * null list the click listener and adapter are left as they were.
     */
    public void addPins(ArrayList<DreamEntity> dreams) {
        if (markers == null) {
            markers = new ArrayList<>();
        }
        if (getLifecycleActivity() != null) {
            if (dreams != null) {
                for (DreamEntity dream : dreams) {
                    // One dream can yield several pins, titled with the brew name or the company
                    // name depending on the target.
                    if (dream.getCoordinates_extra(getContext()) != null) {
                        //now I can have multiple markers for one object
                        ArrayList<PinRealmModel> dream_markers = MapHelper.getMarkerFromCoords(iterator - 1, dream.getCoordinates_extra(getContext()),
                                Target.showBrewName() ? dream.getBrewName() : dream.getCompanyName(), dream);
                        markers.addAll(dream_markers);
                        addPins(getResources(), dream_markers);
                    }
                    iterator++;
                }
                // Listener and adapter are rebuilt over the whole markers list after each batch,
                // so pins from earlier batches still respond to taps.
                setOnInfoWindowClickListener(MapHelper.getUniOnInfoWindowClickListener(this, markers, notClickableObject));
                setInfoWindowAdapter(new UniDreamInfoWindowAdapter(getLifecycleActivity().getLayoutInflater(), markers));
            }
        }
    }

    public void setEventPins(ArrayList<EventRealmModel> events) {
        clear();
        markers = new ArrayList<>();
        iterator = 1;
        addEventPins(events);
    }

    /**
     * Single-event variant: it also remembers the event and wraps it in a one-item list.
     */
    public void setEventPins(EventRealmModel e) {
        clear();
        markers = new ArrayList<>();
        iterator = 1;
        event = e;
        addEventPins(new ArrayList<>(Collections.singletonList(e)));
    }


    /**
     * Same flow as addPins for events, but with the cloud adapter; the events list is iterated
     * without a null check, so it must not be null.
     */
    public void addEventPins(ArrayList<EventRealmModel> events) {
        if (markers == null) {
            markers = new ArrayList<>();
        }
        if (getLifecycleActivity() != null) {
            for (EventRealmModel e : events) {
                if (e.getCoordinates_extra() != null) {
                    //now I can have multiple markers for one object
                    ArrayList<PinRealmModel> dream_markers = MapHelper.getMarkerFromCoords(iterator - 1,
                            e.getCoordinates_extra(), e.getName(), e);
                    markers.addAll(dream_markers);
                    addPins(getResources(), dream_markers);
                }
                iterator++;
            }

            setOnInfoWindowClickListener(MapHelper.getUniOnInfoWindowClickListener(this, markers, notClickableObject));
            setInfoWindowAdapter(getCloudAdapter());
        }
    }

    @Override
    public void onClick(View v) {
        // A null view is ignored; the globe button is handled here and any other click goes to the
        // parent.
        if (v == null) return;
        if (v.getId() == R.id.globe_icon) {
            // Offline, the globe opens a separate offline map page, for a single object id when
            // objectIdForMap is nonzero and for the object id list otherwise.
            if (OfflineUtils.isOffline(getContext())) {
                if (objectIdForMap != 0) {
                    ((MainActivity) getLifecycleActivity()).addPage(OfflineMapFragment.newInstance(objectIdForMap, openMapFromView));
                } else {
                    ((MainActivity) getLifecycleActivity()).addPage(OfflineMapFragment.newInstance(openMapFromView, getObjectIdsForMap()));
                }
            } else {
                // Online, the globe toggles the panel: hidden becomes visible with the slide-in,
                // anything else slides out and becomes GONE.
                if (map != null && map.getVisibility() == View.GONE) {

                    v.setSelected(true);
                    v.startAnimation(slideIn);
                    map.setVisibility(View.VISIBLE);
                    map.startAnimation(toMap);
                    FragmentHelper.analytic(this, "detailed.map.screen");
                    // When the target asks for it, the map jumps to the companion's stored
                    // position; the marker centering at the end of the slide-in can still run
                    // afterwards if any of the fields here holds a zero.
                    if (Target.changeMapPositionFragmentWithGlobeIcon(getContext())) {
                        CompanionDetailRealm companion = Companions.getCompanion();
                        setMapZoom(Companions.getLat(), Companions.getLon(), (float) Companions.getZoomDistance());
                        LLog.INSTANCE.e("rr", companion.getLat() + " " + companion.getLon() + " " + companion.getZoom_distance() + " a");

                    }

                } else if (map != null) {
                    v.setSelected(false);
                    v.startAnimation(slideIn);
                    map.startAnimation(fromMap);
                    map.setVisibility(View.GONE);
                }
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * Chooses the marker-drawing helper by the concrete screen type; a screen that matches none of
     * these records markers but draws no pins.
     */
    public void addPins(Resources res, ArrayList<PinRealmModel> markers) {
        if (this instanceof UpcomingEventsFragment) {
            MapPinHelper.addMarkersToUpcomingEventsMap(res, markers, this);
        } else if (this instanceof OnMyListFragment) {
            MapPinHelper.addMarkersToOnMyListMap(res, markers, this);
        } else if (this instanceof MostPopularFragment || this instanceof NewestDreamFragment) {
            MapPinHelper.addMarkersToPopularBreweriesMap(res, markers, this);
        } else if (this instanceof CategoryDreamsFragment) {
            MapPinHelper.addMarkersToFindByCategoryMap(res, markers, this);
        } else if (this instanceof RecommendedLodging) {
            MapPinHelper.addMarkersToLodgingMap(res, markers, this);
        } else if (this instanceof FoodAndDrinksFragment) {
            MapPinHelper.addMarkersToFoodAndDrinks(res, markers, this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map panel's child views are removed together with the fragment view.
        if (map != null) ((FrameLayout) map).removeAllViews();
    }

    @Override
    public void onDestroy() {
        // References are dropped; afterwards onBack returns false and the globe's online branch
        // does nothing because map is null.
        super.onDestroy();
        map = null;
        markers = null;
        toMap = null;
        fromMap = null;
        slideIn = null;
        notClickableObject = null;
    }

    /**
     * Builds an info-window adapter over the current markers, or logs and returns null when there
     * are none yet.
     */
    public UniInfoWindowAdapter getCloudAdapter() {
        if (markers != null){
            return new UniDreamInfoWindowAdapter(getLifecycleActivity().getLayoutInflater(), markers);
        }
        LLog.INSTANCE.e("getCloudAdapter","null");
        return null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public int[] getExtraImgButtonIds() {
        // The globe id that onClick and onBack look for.
        return new int[]{R.id.globe_icon};
    }

    @Override
    public void setMapSettings() {
        super.setMapSettings();
    }

    public void setNotClickableObject(Object notClickableObject) {
        this.notClickableObject = notClickableObject;
    }

    /**
     * Feeds the zero check in the slide-in end listener, as setLon and setZoom do.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }
}
