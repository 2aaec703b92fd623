/*
 * Displays a zoomable map image with drawn pins and a floating info card (the "cloud") for the
 * selected pin. One of the init methods must run first. It builds the ScaleImageViewForMap child,
 * loads the map record and a pin list from the offline or online store, inflates the card and adds
 * both children. Taps and pan or zoom events come back from the map view through the
 * LocationClickedListener callbacks. Those callbacks pick the nearest pin, fill the card in
 * updateCloudInfo and place it in setupCloudPosition. The pins list, mSelectedPin and the card's
 * tag are shared state that changePins, updateNearbyDreams and updatePinStatus replace or refresh.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.melrorel.config.Companions;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.realm.PinsPositionDigitalMap;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.fragment.FacilityDetailsFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.PanoramaVideoPlayerFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.panorama.PanoramaDetailFragment;
import com.melrorel.fragment.panorama.PanoramaListFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.utils.TrailHelper;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the map as its first child and the pin card as its second, so the card is drawn over the
 * map.
 */
public class DrawingMapView extends FrameLayout implements ScaleImageViewForMap.LocationClickedListener {
    /**
     * Created by each init method; the public methods check it for null, so calls made before init
     * do nothing.
     */
    private ScaleImageViewForMap mapView;
    /**
     * Pin currently shown in the card; null when the card is hidden. It is cleared whenever the
     * pin list is replaced, a new spot is tapped or the view is rotated.
     */
    private PinsForDrawMap mSelectedPin = null;
    /**
     * The info card, sized 250 by 150 dp and starting GONE. Its tag holds the selected pin once
     * updateCloudInfo has run, and setupCloudPosition relies on that tag.
     */
    private View pinview;
    private ResourceImageView imageView;
    /**
     * Pins used for hit testing and card display. It stays null until init loads a list, and
     * becomes null again after updateNearbyDreams gets empty input.
     */
    private ArrayList<PinsForDrawMap> pins;
    private MapDrawingsEntity mapEntity;
    /**
     * Tap hit radius in pixels. Every init method overwrites it with 12 dp converted to pixels,
     * for example 36 px at 480 dpi.
     */
    private double circleDistance = 15;
    private Context mContext;
    private LayoutInflater inflate;
    /**
     * Read when an init method wires the card buttons, so it must be set before init.
     * updateCloudInfo reads it again on each refresh for taps on the card itself.
     */
    private View.OnClickListener buttonListener;
    /**
     * Passed by clickedLocation to showInfoWindow as its touchOutsideToClose argument; changed
     * through dontCloseCloudOverClick.
     */
    private boolean mRemoveCloud = true;
    /**
     * Fragment used as the host when the default card click handler opens a new page.
     */
    private Fragment fr;
    /**
     * Set only when the fragment given to an init method implements OnPinClickListener.
     */
    private OnPinClickListener pinClickListener;
    /**
     * Dream the screen belongs to. With the default card click handler, a pin of this dream does
     * not open the dream pages and falls through to the facility check instead.
     */
    private int dreamid = -1;

    /**
     * Drops the fragment reference held as pin listener, so the detached view stops notifying it
     * of pin taps.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pinClickListener != null) {
            pinClickListener = null;
        }
    }

    public DrawingMapView(Context context) {
        super(context);
    }

    public DrawingMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawingMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Convenience form with no dream filter. Passing dreamId -1 and null dreamIds sends init to
     * its last branch, which shows every pin positioned on the map.
     */
    public void init(Context context, Bitmap map, int mapid, LayoutInflater inflate,
                     Fragment fragment, boolean isNeedShowButtons, boolean hasTrails) {
        init(context, map, mapid, inflate, fragment, isNeedShowButtons, -1, null, false, hasTrails);
    }

    /**
     * Builds the map child, loads the map record and picks the pin set by one of three rules. When
     * dreamIds is non-empty, it keeps the pins whose dream id is in that list. Otherwise, if
     * needShowAllNearby is set and the map belongs to a dream other than dreamId, it uses the pins
     * TrailHelper.findPinForDream selects. In every other case it takes all pins with a position
     * on this map. It then wires the card buttons and adds both children.
     */
    public void init(Context context, Bitmap map, int mapid, LayoutInflater inflate,
                     Fragment fragment, boolean isNeedShowButtons, int dreamId, List<Integer> dreamIds, boolean needShowAllNearby, boolean hasTrails) {
        this.dreamid = dreamId;
        this.mContext = context;
        this.inflate = inflate;
        mapView = new ScaleImageViewForMap(context, hasTrails);
        // The view itself is passed as the callback target, which is how clickedLocation and
        // onViewChanged are reached.
        mapView.setMapId(mapid, this);
        mapView.setImageBitmap(map);

        // Offline mode reads from the offline store and online mode from the regular Realm store;
        // the same split repeats for every query below.
        if (OfflineUtils.isOffline(context)) {
            mapEntity = RealmManager.getSingleObjectForOffline("id", mapid, MapDrawingsEntity.class);
        } else {
            mapEntity = RealmManager.getSingleObject(mapid, MapDrawingsEntity.class);
        }

        // Inflated without a parent so it can be added later with an explicit size.
        pinview = inflate.inflate(R.layout.pin_drawing_map, null, false);
        imageView = pinview.findViewById(R.id.image);

        pinview.setVisibility(View.GONE);
        // First branch: keep only pins on this map whose dream id appears in dreamIds; pins
        // without a dream object are dropped. With a null map record, pins stays unset and no
        // circles are drawn.
        if (dreamIds != null && dreamIds.size() > 0) {
            if (mapEntity != null) {
                ArrayList<PinsForDrawMap> filterPins = new ArrayList<>();
                ArrayList<PinsForDrawMap> allPins;
                if (OfflineUtils.isOffline(context)) {
                    allPins = new ArrayList<>(RealmManager.getRealmListWithParametrsOffline(PinsForDrawMap.class, "position.map_id", mapEntity.getId()));
                } else {
                    allPins = new ArrayList<>(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", mapEntity.getId()));
                }
                if (allPins.size() > 0) {
                    for (PinsForDrawMap pin : allPins) {
                        if(pin.getDreamObject()!=null && dreamIds.contains(pin.getDreamObject().getDream_id())) {
                            filterPins.add(pin);
                        }
                    }
                }
                pins = filterPins;
                mapView.setCircles(pins);
            }
        } else if (needShowAllNearby && dreamId > -1 && mapEntity != null &&
                mapEntity.getDreamId() != dreamId) {
            // Second branch: nearby pins for a dream other than the one owning the map. When
            // findPinForDream returns null, pins stays unset.
            ArrayList<PinsForDrawMap> realmPins;
            if (OfflineUtils.isOffline(context)) {
                realmPins = TrailHelper.findPinForDream(new ArrayList<>(
                        RealmManager.getRealmListWithParametrsOffline(PinsForDrawMap.class,
                                "position.map_id", mapEntity.getId())), dreamId);
            } else {
                realmPins = TrailHelper.findPinForDream(new ArrayList<>(
                        RealmManager.getRealmListWithParametrs(PinsForDrawMap.class,
                                "position.map_id", mapEntity.getId())), dreamId);
            }
            if (realmPins != null) {
                mapView.setCircles(realmPins, true);
                pins = realmPins;
            }
        } else {
            if (mapEntity != null) {

                // Third branch: gather every position record on this map.
                ArrayList<PinsPositionDigitalMap> allposition;
                if (OfflineUtils.isOffline(context)) {
                    allposition = new ArrayList<>(
                            RealmManager.getRealmListWithParametrsOffline(PinsPositionDigitalMap.class,
                                    "map_id", mapEntity.getId()));
                } else {
                    allposition = new ArrayList<>(
                            RealmManager.getRealmListWithParametrs(PinsPositionDigitalMap.class,
                                    "map_id", mapEntity.getId()));
                }

                // The position ids become the id list used to load the matching PinsForDrawMap
                // records.
                RealmList<RealmIntObject> ids = new RealmList<>();
                for (int i = 0; i < allposition.size(); i++) {
                    ids.add(new RealmIntObject(allposition.get(i).getId()));
                }

                if (OfflineUtils.isOffline(getContext())) {
                    pins = new ArrayList<>(RealmManager.getRealmListObjectFromOffline(PinsForDrawMap.class, ids));
                } else {
                    pins = new ArrayList<>(RealmManager.getRealmListObject(PinsForDrawMap.class, ids));
                }
                mapView.setCircles(pins, true);
            }
        }

        // The tap radius becomes 12 dp in pixels; at 320 dpi that is 24 px.
        circleDistance = convertDpToPixel(12, getContext());

        // Attaches whatever setButtonListener stored earlier. A later setButtonListener call does
        // not reach these two buttons.
        if (isNeedShowButtons) {
            View buttons = pinview.findViewById(R.id.buttons_container);
            if (buttons != null) {
                buttons.setVisibility(View.VISIBLE);
                View button = buttons.findViewById(R.id.button_checked);
                View info = buttons.findViewById(R.id.button_info);
                if (button != null) {
                    button.setOnClickListener(buttonListener);
                }
                if (info != null) {
                    info.setOnClickListener(buttonListener);
                }
            }
        }

        fr = fragment;

        if (fragment instanceof OnPinClickListener) {
            pinClickListener = (OnPinClickListener) fragment;
        }

        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        // The map is added first and the card second, so the card is drawn on top of the map.
        addView(mapView, params);

        // The card gets a fixed 250 by 150 dp size, the same sizes setupCloudPosition uses when
        // placing it.
        addView(pinview, (int) convertDpToPixel(250, getContext()), (int) convertDpToPixel(150, getContext()));
    }

    /**
     * Toggles the whole view between 0 and 270 degrees and hides the card. Rotation pivots on the
     * view's centre, so the translation moves the rotated box back to the original top-left
     * corner, and the layout size swaps width and height. Example: a measured 1080 by 1920 view
     * gets translation (-420, 420) and new params of width 1920 and height 1080. The view must
     * already be measured and have layout params.
     */
    public void rotate() {
        if (mapView != null)
            mapView.setRotation();
        if (pinview != null)
            pinview.setVisibility(GONE);
        mSelectedPin = null;
        // The sizes are read before setRotation and requestLayout, so the swap uses the current
        // measurement.
        int iw = getMeasuredWidth();
        int ih = getMeasuredHeight();
        setRotation(getRotation() == 0 ? 270 : 0);
        if (getRotation() == 270) {
            setTranslationX((iw - ih) / 2);
            setTranslationY((ih - iw) / 2);
        } else {
            setTranslationX(0);
            setTranslationY(0);
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = iw;
        lp.width = ih;
        requestLayout();
    }

    /**
     * Variant for the AR screen. It loads every pin positioned on the map, draws all of them and
     * stores a trimmed copy of the map record as mapEntity. Card setup and child order match init,
     * but dreamid keeps its previous value.
     */
    public void initArMap(Context context, Bitmap map, int mapid, LayoutInflater inflate, Fragment fragment,
                          boolean isNeedShowButtons, boolean hasTrials) {
        this.inflate = inflate;

        mapView = new ScaleImageViewForMap(context, hasTrials);
        mapView.setMapId(mapid, this);
        mapView.setImageBitmap(map);
        MapDrawingsEntity realmMap;
        ArrayList<PinsForDrawMap> allPins;
        if (OfflineUtils.isOffline(context)) {
            realmMap = RealmManager.getSingleOfflineObject(mapid, MapDrawingsEntity.class);
            allPins = new ArrayList<>(RealmManager.getRealmListWithParametrsOffline(PinsForDrawMap.class, "position.map_id", realmMap.getId()));
        } else {
            realmMap = RealmManager.getSingleObject(mapid, MapDrawingsEntity.class);
            allPins = new ArrayList<>(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", realmMap.getId()));
        }
        // The copy carries the id that setupCloudPosition and the id-based pin lookup use to find
        // positions on this map.
        MapDrawingsEntity resultMap = new MapDrawingsEntity();
        resultMap.setDescription(realmMap.getDescription());
        resultMap.setDream_name(realmMap.getDream_name());
        resultMap.setDreamId(realmMap.getDreamId());
        resultMap.setId(realmMap.getId());
        resultMap.setImage(realmMap.getImageUrl());
        resultMap.setName(realmMap.getName());

        if (allPins.size() > 0) {
            ArrayList<PinsForDrawMap> filterPins = new ArrayList<>();
            RealmList<RealmIntObject> ids = new RealmList<>();
            for (int i = 0; i < allPins.size(); i++) {
                if (allPins.get(i).getDreamObject() != null &&
                        allPins.get(i).getDreamObject().isAr_flag()) {
                    ids.add(new RealmIntObject(allPins.get(i).getId()));
                }
            }
        }
        mapEntity = resultMap;
        pins = allPins;
        mapView.setCircles(allPins);

        pinview = inflate.inflate(R.layout.pin_drawing_map, null, false);
        imageView = pinview.findViewById(R.id.image);
        pinview.setVisibility(View.GONE);

        circleDistance = convertDpToPixel(12, getContext());

        if (isNeedShowButtons) {
            View buttons = pinview.findViewById(R.id.buttons_container);
            if (buttons != null) {
                buttons.setVisibility(View.VISIBLE);
                View button = buttons.findViewById(R.id.button_checked);
                View info = buttons.findViewById(R.id.button_info);
                if (button != null) {
                    button.setOnClickListener(buttonListener);
                }
                if (info != null) {
                    info.setOnClickListener(buttonListener);
                }
            }
        }

        fr = fragment;

        if (fragment instanceof OnPinClickListener) {
            pinClickListener = (OnPinClickListener) fragment;
        }

        addView(mapView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        addView(pinview, (int) convertDpToPixel(250, getContext()), (int) convertDpToPixel(150, getContext()));
    }

    /**
     * Sets up the map and the card without loading any pins. Nothing is tappable until changePins
     * or updateNearbyDreams supplies a list.
     */
    public void initNearby(Context context, Bitmap map, int mapid, LayoutInflater inflate, Fragment fragment,
                           boolean isNeedShowButtons, boolean hasTrails) {
        this.inflate = inflate;

        mapView = new ScaleImageViewForMap(context, hasTrails);
        mapView.setMapId(mapid, this);
        mapView.setImageBitmap(map);

        if (OfflineUtils.isOffline(context)) {
            mapEntity = RealmManager.getSingleOfflineObject(mapid, MapDrawingsEntity.class);
        } else {
            mapEntity = RealmManager.getSingleObject(mapid, MapDrawingsEntity.class);
        }

        pinview = inflate.inflate(R.layout.pin_drawing_map, null, false);
        imageView = pinview.findViewById(R.id.image);
        pinview.setVisibility(View.GONE);

        circleDistance = convertDpToPixel(12, getContext());

        if (isNeedShowButtons) {
            View buttons = pinview.findViewById(R.id.buttons_container);
            if (buttons != null) {
                buttons.setVisibility(View.VISIBLE);
                View button = buttons.findViewById(R.id.button_checked);
                View info = buttons.findViewById(R.id.button_info);
                // When the companion setting hides login, the checked button is hidden and gets no
                // listener; the info button is still wired.
                if (Companions.isHideTBLogin()) {
                    button.setVisibility(View.GONE);
                }
                if (button != null && !Companions.isHideTBLogin()) {
                    button.setOnClickListener(buttonListener);
                }
                if (info != null) {
                    info.setOnClickListener(buttonListener);
                }
            }
        }

        fr = fragment;

        if (fragment instanceof OnPinClickListener) {
            pinClickListener = (OnPinClickListener) fragment;
        }

        addView(mapView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        addView(pinview, (int) convertDpToPixel(250, getContext()), (int) convertDpToPixel(150, getContext()));
    }

    private void showInfoWindow(float x, float y) {
        showInfoWindow(x, y, true, true, -1);
    }

    private void showInfoViewAndNotRemove(float x, float y, boolean fullAnimation) {
        showInfoWindow(x, y, false, fullAnimation, -1);
    }

    /**
     * Shows the card with touchOutsideToClose off. A pinId other than -1 selects the pin by id
     * instead of by distance.
     */
    private void showInfoViewAndNotRemove(float x, float y, boolean fullAnimation, int pinId) {
        showInfoWindow(x, y, false, fullAnimation, pinId);
    }

    private void showInfoWindow(float x, float y, boolean touchOutsideToClose, boolean animate) {
        showInfoWindow(x, y, touchOutsideToClose, animate, -1);
    }

    /**
     * Always clears the previous selection and hides the card first, so a tap away from any pin
     * closes it. Because mSelectedPin was just cleared, any pin that is found is shown.
     * updateCloudInfo must run before setupCloudPosition, because it stores the pin as the card's
     * tag and positioning reads that tag.
     */
    private void showInfoWindow(float x, float y, boolean touchOutsideToClose, boolean animate, int pinId) {
        mSelectedPin = null;
        if (mapView != null) {
            mapView.setSelectedPin(-1);
        }
        if (pinview != null)
            pinview.setVisibility(GONE);
        PinsForDrawMap pfm;
        if (pinId != -1) {
            pfm = getNearestPin(x, y, pinId);
        } else {
            pfm = getNearestPin(x, y);
        }
        if (pfm != null && !pfm.equals(mSelectedPin)) {
            mSelectedPin = pfm;
            if (mapView != null) {
                mapView.setSelectedPin(mSelectedPin.getId());
            }
            if (pinview != null) {
                updateCloudInfo();
                pinview.setVisibility(VISIBLE);
                // Uses the map view's current translation and scale so the card lines up with the
                // pin at the present zoom.
                setupCloudPosition(mapView.getTranslateX(), mapView.getTranslateY(), mapView.getScale(), mapView.getMinScale(), animate);
            }
        }
    }

    /**
     * Fills the card from the selected pin and does nothing when no pin is selected. Dream pins
     * (dream id above 0) show the action verb, a short or full name and an image. Otherwise,
     * facility pins (facility id above 0) show the facility name and image. It then sets the card
     * click handler, the button state and the tags.
     */
    public void updateCloudInfo() {
        if (pinview != null && imageView != null) {
            if (mSelectedPin != null) {

                if (mSelectedPin.getDreamObject() != null && mSelectedPin.getDreamObject().getDream_id() > 0) {
                    // A companion setting can hide the action verb line altogether.
                    if (!Companions.getCompanion().isNo_action_verb()) {
                        pinview.findViewById(R.id.action_verb).setVisibility(View.VISIBLE);
                        ((TypefacedTextView) pinview.findViewById(R.id.action_verb))
                                .setText(mSelectedPin.getDreamObject().getDream_action_verb());
                    } else {
                        pinview.findViewById(R.id.action_verb).setVisibility(View.GONE);
                    }
                    // The short name is used when non-empty; otherwise the full dream name is
                    // shown.
                    if (mSelectedPin.getDreamObject().getDream_short_name() != null
                            && mSelectedPin.getDreamObject().getDream_short_name().length() > 0) {
                        ((TypefacedTextView) pinview.findViewById(R.id.name))
                                .setText(mSelectedPin.getDreamObject().getDream_short_name());
                    } else {
                        ((TypefacedTextView) pinview.findViewById(R.id.name))
                                .setText(mSelectedPin.getDreamObject().getDream_name());
                    }
                    if (mSelectedPin.getDreamObject().getDream_image() != null
                            && mSelectedPin.getDreamObject().getDream_image().length() > 0) {
                        imageView.setImageUrl(mSelectedPin.getDreamObject().getDream_image());
                    } else {
                        // A missing or empty image falls back to a bundled placeholder.
                        imageView.setDefaultImage(R.drawable.noimage160);
                    }
                } else if (mSelectedPin.getLocationObject() != null &&
                        mSelectedPin.getLocationObject().getLocation_facility_id() > 0) {
                    pinview.findViewById(R.id.action_verb).setVisibility(View.GONE);
                    pinview.findViewById(R.id.name).setVisibility(VISIBLE);
                    ((TypefacedTextView) pinview.findViewById(R.id.name))
                            .setText((mSelectedPin.getLocationObject().getLocation_facility_name() != null
                                    && mSelectedPin.getLocationObject().getLocation_facility_name().length() > 0) ?
                                    mSelectedPin.getLocationObject().getLocation_facility_name() :
                                    "");
                    if (mSelectedPin.getLocationObject().getLocation_facility_image() != null
                            && mSelectedPin.getLocationObject().getLocation_facility_image().length() > 0) {
                        imageView.setImageUrl(mSelectedPin.getLocationObject().getLocation_facility_image());
                    } else {
                        imageView.setDefaultImage(R.drawable.no_photo);
                    }

                }
                // A supplied buttonListener also handles taps on the card itself. Otherwise the
                // default handler below opens a page for the tagged pin.
                if (buttonListener != null) {
                    pinview.setOnClickListener(buttonListener);
                } else {
                    pinview.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The pin is read from the tag at click time, so the handler acts on
                            // the pin set at the end of the latest updateCloudInfo.
                            if (view.getTag() instanceof PinsForDrawMap) {
                                // Pins of the screen's own dream skip the dream pages and fall to
                                // the facility check below.
                                if (((PinsForDrawMap) view.getTag()).getDreamObject() != null && ((PinsForDrawMap) view.getTag()).getDreamObject()
                                        .getDream_id() != dreamid) {
                                    PinsForDrawMap currentPin = ((PinsForDrawMap) view.getTag());
                                    LLog.INSTANCE.e("pinsfordream", currentPin.toString());
                                    // For a dream pin, exactly one 360 item opens that item
                                    // directly and more than one opens the list. No items, or no
                                    // stored dream record, opens the dream page.
                                    if (currentPin.getDreamObject().getDream_id() > 0) {
                                        DreamEntity entity = null;
                                        if (OfflineUtils.isOffline(getContext())) {
                                            entity = RealmManager.getSingleOfflineObject(currentPin
                                                    .getDreamObject().getDream_id(), DreamEntity.class);

                                        } else {
                                            entity = RealmManager.getSingleObject(currentPin
                                                    .getDreamObject().getDream_id(), DreamEntity.class);


                                        }
                                        if (entity != null && entity.get360Photos() != null
                                                && entity.get360Photos().size() == 1) {

                                            // Single item: type "photo" opens the panorama detail.
                                            // Otherwise a non-empty video, then a non-empty video
                                            // URL, opens the video player; if neither is present,
                                            // nothing opens.
                                            if (entity.get360Photos().get(0).getType().equalsIgnoreCase("photo")) {

                                                FragmentHelper.addPage(fr,
                                                        PanoramaDetailFragment.newInstance(entity.get360Photos().get(0),
                                                                entity.getId()));

                                            } else if (entity.get360Photos().get(0).getVideo() != null &&
                                                    entity.get360Photos().get(0).getVideo().length() > 0) {
                                                FragmentHelper.addPage(fr,
                                                        PanoramaVideoPlayerFragment.newInstance(entity.get360Photos()
                                                                .get(0).getVideo(), entity.getId())
                                                );

                                            } else if (entity.get360Photos().get(0).getVideoUrl() != null &&
                                                    entity.get360Photos().get(0).getVideoUrl().length() > 0) {

                                                FragmentHelper.addPage(fr,
                                                        PanoramaVideoPlayerFragment.newInstance(entity.get360Photos().get(0).getVideoUrl(),
                                                                entity.getId())
                                                );
                                            }
                                        } else if (entity != null && entity.get360Photos() != null
                                                && entity.get360Photos().size() > 1) {

                                                FragmentHelper.addPage(fr, PanoramaListFragment.newInstance(entity.getId()));
                                        } else {
                                            FragmentHelper.addPage(fr, NewDreamFragment.newInstance(((PinsForDrawMap) view.getTag())
                                                            .getDreamObject().getDream_id())
                                            );
                                        }
                                    } else if (currentPin.getLocationObject() != null
                                            && currentPin.getLocationObject()
                                            .getLocation_facility_id() > 0) {
                                        // A dream object with id 0 or below opens facility details
                                        // when the pin has a facility.
                                        FragmentHelper.addPage(fr, new FacilityDetailsFragment()
                                                , "facility_id", currentPin.getLocationObject().getLocation_facility_id());
                                    }
                                } else if (((PinsForDrawMap) view.getTag()).getLocationObject() != null
                                        && ((PinsForDrawMap) view.getTag()).getLocationObject()
                                        .getLocation_facility_id() > 0) {
                                    // Reached for pins without a dream object or pins of the
                                    // current dream.
                                    FragmentHelper.addPage(fr, new FacilityDetailsFragment()
                                            , "facility_id", ((PinsForDrawMap) view.getTag()).getLocationObject()
                                            .getLocation_facility_id());
                                }
                            }
                        }
                    });
                }
                View button = pinview.findViewById(R.id.button_checked);
                View info = pinview.findViewById(R.id.button_info);

                if (button != null) {
                    // Hidden when the companion hides login, but its state and tag are still
                    // updated below.
                    if (Companions.isHideTBLogin()) {
                        button.setVisibility(GONE);
                    }
                    // Selected only for a logged-in user and a dream pin whose dream_status is
                    // exactly 1.
                    button.setSelected(TBSession.getInstance(getContext()).isLoggedIn()
                            && mSelectedPin.getDreamObject() != null
                            && mSelectedPin.getDreamObject().getDream_status() >= 0
                            && mSelectedPin.getDreamObject().getDream_status() == 1);
                    if (mSelectedPin.getDreamObject() != null) {
                        // The tags carry the dream id, so a click handler can read which dream the
                        // card shows.
                        button.setTag(mSelectedPin.getDreamObject().getDream_id());
                    }

                }
                if (info != null) {
                    if (mSelectedPin.getDreamObject() != null) {
                        info.setTag(mSelectedPin.getDreamObject().getDream_id());
                    }
                }

                // Set last; both the default click handler and setupCloudPosition read the pin
                // from this tag.
                pinview.setTag(mSelectedPin);
            }
        }
    }

    /**
     * Tap callback from the map view. It shows or hides the card for the tapped spot, then reports
     * the id of the nearest pin to the fragment listener, using the same distance test again. If
     * no pin lies within the hit radius, nothing is reported.
     */
    @Override
    public void clickedLocation(float x, float y, float scale, float minScale) {
        showInfoWindow(x, y, mRemoveCloud, true);
        PinsForDrawMap pfm = getNearestPin(x, y);
        if (pfm != null && pinClickListener != null) {
            pinClickListener.onPinClick(pfm.getId());
        }
    }

    /**
     * Pan or zoom callback; it moves the card to follow its pin without panning the map.
     */
    @Override
    public void onViewChanged(float x, float y, float scale, float minScale) {
        setupCloudPosition(x, y, scale, minScale, false);
    }

    /**
     * Places the card in view pixels relative to its pin. The pin's position is map_x and map_y
     * times scale, offset by the map translation x and y. The card sits above the pin unless there
     * is too little room, in which case it goes below. Horizontally it is centred on the pin and
     * clamped. With fullAnimation, the map is also panned by any overflow plus a margin.
     */
    private void setupCloudPosition(float x, float y, float scale, float minScale, boolean fullAnimation) {
        if (pinview != null && pinview.getTag() instanceof PinsForDrawMap) {
            PinsPositionDigitalMap digitalMap = ((PinsForDrawMap) pinview.getTag()).getSinglePositionForMap(mapEntity.getId());
            int pinX = (int) (digitalMap.getMap_x() * scale);
            int pinY = (int) (digitalMap.getMap_y() * scale);
            int cloudHeight = (int) convertDpToPixel(150, getContext());
            int cloudWidth = (int) convertDpToPixel(250, getContext());
            int space = (int) convertDpToPixel(10f, getContext());
            int pinSize = (int) convertDpToPixel(12f, getContext());
            int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            float originalPinY = (digitalMap.getMap_y() * minScale);
            // At 160 dpi the threshold is 150 + 12 + 20 = 182 px. A pin at map_y 100 with minScale
            // 1 puts the card 22 px below it, while a pin at map_y 400 puts it 172 px above.
            boolean cloudUnderPin = originalPinY < (cloudHeight + pinSize + space * 2);
            if (cloudUnderPin) {
                pinview.setTranslationY(y + pinY + pinSize + space);
            } else {
                pinview.setTranslationY(y + pinY - cloudHeight - pinSize - space);
            }
            // The lower bound keeps the card space pixels right of the map's left edge, and the
            // upper bound keeps it space inside the scaled map width. Example at 160 dpi with x 0,
            // scale equal to minScale and width 1000: pinX 60 gives -65, which is raised to 10;
            // pinX 950 gives 825, which is lowered to 740.
            pinview.setTranslationX(Math.min(Math.max(space + x, x + pinX - cloudWidth / 2), getMeasuredWidth() * (scale - minScale + 1) - space - cloudWidth - x));
            if (fullAnimation) {
                int animateX = 0;
                int animateY = 0;
                // Overflow becomes a relative pan. Left overflow gives the translation minus space
                // (negative), and right overflow gives the excess past the width plus space. For
                // example, a card at -30 px with space 10 pans by -40.
                if (pinview.getTranslationX() < 0 || pinview.getTranslationX() + cloudWidth > getMeasuredWidth()) {
                    if (pinview.getTranslationX() < 0) {
                        animateX = (int) pinview.getTranslationX() - space;
                    } else {
                        animateX = (int) (pinview.getTranslationX() + cloudWidth - getMeasuredWidth() + space);
                    }
                }
                // Vertical overflow is measured the same way against the height inside the
                // padding.
                if (pinview.getTranslationY() < 0 || pinview.getTranslationY() + cloudHeight > height) {
                    if (pinview.getTranslationY() < 0) {
                        animateY = (int) pinview.getTranslationY() - space;
                    } else {
                        animateY = (int) (pinview.getTranslationY() + cloudHeight - height + space);
                    }
                }
                // Both offsets stay zero when the card already fits.
                mapView.animateToRelative(animateX, animateY);
            }
        }

    }

    /**
     * Scales by densityDpi / 160, the Android baseline density; for example, 250 dp at 480 dpi is
     * 750 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Must be called before an init method for the card buttons to use it. updateCloudInfo picks
     * it up again for the card tap on every refresh.
     */
    public void setButtonListener(OnClickListener onClickListener) {
        buttonListener = onClickListener;
    }

    /**
     * Scans all pins for the one closest to (x, y) that is strictly inside circleDistance, using
     * each pin's own position. Ties keep the earlier pin because the comparison is strict. Example
     * with a 36 px radius: pins at 20 and 30 px return the first, and a lone pin at 40 px returns
     * null. The coordinates must be in the same space as map_x and map_y.
     */
    private PinsForDrawMap getNearestPin(float x, float y) {
        PinsForDrawMap result = null;
        if (pins != null) {
            double minDistance = Integer.MAX_VALUE;
            for (PinsForDrawMap pfm : pins) {
                if (pfm != null) {
                    PinsPositionDigitalMap digitalMap = pfm.getPosition();
                    if (digitalMap != null && digitalMap != null) {
                        double distance = distance(x, y, digitalMap.getMap_x(), digitalMap.getMap_y());
                        if (distance < minDistance && distance < circleDistance) {
                            minDistance = distance;
                            result = pfm;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Selects by id alone and ignores x and y. The last pin with a matching id wins; the result is
     * null if no pin matches or pins is null.
     */
    private PinsForDrawMap getNearestPin(float x, float y, int pinId) {
        PinsForDrawMap result = null;
        if (pins != null) {
            for (PinsForDrawMap pfm : pins) {
                PinsPositionDigitalMap digitalMap = pfm.getSinglePositionForMap(mapEntity.getId());
                if (pfm.getId() == pinId) {
                    result = pfm;
                }
            }
        }
        return result;
    }

    private double distance(float x1, float y1, float x2, float y2) {
        return Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
    }

    /**
     * Replaces the pin list and redraws the circles, hiding any open card first because its pin
     * may no longer be present. Ignored before init because mapView is null. The list is stored by
     * reference.
     */
    public void changePins(ArrayList<PinsForDrawMap> pins) {
        if (mapView != null) {
            if (mSelectedPin != null) {
                mSelectedPin = null;
                if (pinview != null) {
                    pinview.setVisibility(GONE);
                }
            }
            this.pins = pins;
            mapView.setCircles(pins);
        }
    }

    /**
     * Same as above, with drawPinId forwarded to setCircles.
     */
    public void changePins(ArrayList<PinsForDrawMap> pins, boolean drawPinId) {
        if (mapView != null) {
            if (mSelectedPin != null) {
                mSelectedPin = null;
                if (pinview != null) {
                    pinview.setVisibility(GONE);
                }
            }
            this.pins = pins;
            mapView.setCircles(pins, drawPinId);
        }
    }

    /**
     * Zooms to the map view's minimum scale at (x, y), deferred through post like zoomToPosition.
     */
    public void minZoomToPosition(final int x, final int y) {
        if (mapView != null) {
            zoomToPosition(mapView.getMinScale(), x, y);
        }
    }

    public void maxZoomToPosition(final int x, final int y) {
        if (mapView != null) {
            mapView.maxZoomTo(x, y);
        }
    }

    /**
     * Posted to the view's message queue, so the zoom runs on the UI thread after work already
     * queued; mapView is checked when the runnable runs.
     */
    public void zoomToPosition(final float scale, final int x, final int y) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mapView != null) {
                    mapView.zoomTo(scale, x, y);
                }
            }
        });
    }

    public void animateToAndScale(final int x, int y, final float scale) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mapView != null) {
                    mapView.animateToAndScale(x, y, scale, 300);
                }
            }
        });
    }

    public void animateToAndScaleMaxPosition(final int x, int y) {
        animateToAndScaleMaxPosition(x, y, -1, false);
    }

    public void animateToAndScaleMaxPosition(final int x, int y, boolean showCloud) {
        animateToAndScaleMaxPosition(x, y, -1, showCloud);
    }

    /**
     * Two runnables are posted in order, so the card is looked up only after the map animation has
     * been started. A pinId of -1 picks the pin by distance from (x, y), otherwise by id. The card
     * is shown without panning the map to fit it.
     */
    public void animateToAndScaleMaxPosition(final int x, final int y, final int pinId, final boolean showCloud) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mapView != null) {
                    mapView.animateToAndScaleMax(x, y);
                }
            }
        });
        if (showCloud) {

            post(new Runnable() {
                @Override
                public void run() {
                    showInfoViewAndNotRemove(x, y, false, pinId);
                }
            });
        }
    }

    /**
     * Shows the card for the pin nearest (x, y) without panning the map to fit it.
     */
    public void showCloudAtPosition(int x, int y) {
        showInfoViewAndNotRemove(x, y, false);
    }

    /**
     * Starts the map view's animateTo. When showCloud is set, it then shows the card for the pin
     * nearest (x, y) in a second posted runnable.
     */
    public void animateToPosition(final int x, int y, final boolean showCloud) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mapView != null) {
                    mapView.animateTo(x, y);
                }
            }
        });

        if (showCloud) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (showCloud) {
                        showInfoViewAndNotRemove(x, y, false);
                    }
                }
            });
        }
    }

    /**
     * Stores the flag that clickedLocation passes to showInfoWindow.
     */
    public void dontCloseCloudOverClick(boolean b) {
        mRemoveCloud = b;
    }

    /**
     * Changes a pin's dream status, preferring the selected pin, then refreshes the card. Only the
     * first pin with the given id is changed, and that pin is expected to have a dream object.
     */
    public void updatePinStatus(int pinId, int status) {
        if (mSelectedPin != null && mSelectedPin.getId() == pinId) {
            mSelectedPin.getDreamObject().setDream_status(getContext(), status);
            updateCloudInfo();
        } else if (pins != null) {
            for (PinsForDrawMap pfm : pins) {
                if (pfm.getId() == pinId) {
                    pfm.getDreamObject().setDream_status(getContext(), status);
                    break;
                }
            }
            // The refresh runs even when the changed pin is not the selected one; updateCloudInfo
            // then redraws the selected pin's card, or does nothing when there is no selection.
            updateCloudInfo();
        }
    }

    /**
     * Builds the new pin set in dreamEntities order, keeping the first pin for each dream. Dreams
     * with no pin are skipped, and pins with no dream object are never kept. Returns the first
     * kept pin, or null when nothing is kept or before init. Example: dreams 7 then 3, with pins
     * whose dream ids are 3, 7, 7, give the list [first 7 pin, 3 pin] and return the 7 pin.
     */
    public PinsForDrawMap updateNearbyDreams(ArrayList<PinsForDrawMap> pins, ArrayList<DreamEntity> dreamEntities) {
        PinsForDrawMap nearestPin = null;
        if (mapView == null) {
            return nearestPin;
        }
        // Here the parameter pins shadows the field; a selected pin missing from the new list
        // closes the card.
        if (mSelectedPin != null) {
            if (pins != null && !pins.contains(mSelectedPin)) {
                mSelectedPin = null;
                if (pinview != null) {
                    pinview.setVisibility(GONE);
                }
            }
        }
        // Either list being null or empty clears the pin set and passes null to setCircles.
        if (pins == null || pins.size() == 0 || dreamEntities == null || dreamEntities.size() == 0) {
            this.pins = null;
            mapView.setCircles(null, false, true);
        } else {
            ArrayList<PinsForDrawMap> newPinsaa = new ArrayList<>();
            for (DreamEntity dreamEntity : dreamEntities) {
                for (PinsForDrawMap pfm : pins) {
                    if (pfm.getDreamObject() != null) {
                        if (pfm.getDreamObject().getDream_id() == dreamEntity.getId()) {
                            newPinsaa.add(pfm);
                            break;
                        }
                    }
                }
            }
            this.pins = newPinsaa;
            mapView.setCircles(newPinsaa, false, true);
        }
        if (this.pins != null && this.pins.size() > 0) {
            nearestPin = this.pins.get(0);
        }
        return nearestPin;
    }

    /**
     * Implemented by the hosting fragment to receive the id of the pin nearest a tap.
     */
    public interface OnPinClickListener {
        void onPinClick(int pinId);
    }
}
