/*
 * Handles taps on a map marker's info window by reading the marker's tag and opening a matching
 * detail page through FragmentHelper. Two tag types are handled. A PinRealmModel is routed by
 * which linked model it carries, and the host fragment's type changes the routing. A
 * PinsForDrawMap opens either a dream page or a facility page. Some pages are added against the
 * weakly held host fragment and others against the stored Context.
 */
package com.melrorel.utils.maps;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.melrorel.config.Companions;
import com.melrorel.entities.FacilitityAttribute;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.fragment.ArFragment;
import com.melrorel.fragment.EventDetailFragment;
import com.melrorel.fragment.FacilityDetailsFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.LimitedFeaturesDreamPageFragment;
import com.melrorel.fragment.LocationFragment;
import com.melrorel.fragment.PanoramaVideoPlayerFragment;
import com.melrorel.fragment.T2Ddetaildream;
import com.melrorel.fragment.armap.MapOfArGeoMapFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.panorama.PanoramaDetailFragment;
import com.melrorel.fragment.panorama.PanoramaListFragment;
import com.melrorel.utils.LLog;

import java.lang.ref.WeakReference;

public class CustomInfoWindowClick implements GoogleMap.OnInfoWindowClickListener {
    /**
     * Context used for the dream and PinsForDrawMap dream pages, which are added without going
     * through the host fragment.
     */
    private Context mContext;

    /**
     * Host fragment held weakly. The PinRealmModel path checks it for null before use; the
     * PinsForDrawMap facility path calls get() directly.
     */
    private WeakReference<Fragment> weakFragment;

    public CustomInfoWindowClick(WeakReference<Fragment> weakFragment, Context _mContext) {
        super();
        mContext = _mContext;
        this.weakFragment = weakFragment;
    }


    @Override
    public void onInfoWindowClick(Marker marker) {
        LLog.INSTANCE.e("click", "aa" + marker.getTag());

        // A null tag or any other tag type fails both instanceof checks, so the click does
        // nothing.
        if (marker.getTag() instanceof PinRealmModel) {
            PinRealmModel mMarkerEntity = (PinRealmModel) marker.getTag();

            // A pin linked to none of the five models has nothing to open.
            if (mMarkerEntity.getDreamEntity() == null && mMarkerEntity.getFacilityRealmModel() == null && mMarkerEntity.getEventRealmModel() == null && mMarkerEntity.getLocationRealmModel() == null && mMarkerEntity.getVuforiaTargetsRealmModel() == null)
                return;

            // If the reference is null or the fragment has been collected, the PinRealmModel click
            // is ignored.
            if (weakFragment != null && weakFragment.get() != null) {
                // A linked location wins over every other link, even on the AR geo map.
                if (mMarkerEntity.getLocationRealmModel() != null) {
                    FragmentHelper.addPage(weakFragment.get(), new LocationFragment().newInstance(mMarkerEntity.getLocationRealmModel()));
                } else {
                    // On the AR geo map only Vuforia targets and dreams open pages; an event or
                    // facility pin there does nothing.
                    if (weakFragment.get() instanceof MapOfArGeoMapFragment) {
                        if (mMarkerEntity.getVuforiaTargetsRealmModel() != null) {
                            // With exactly one 360 media item, a type of "photo" in any letter
                            // case opens the panorama detail. Otherwise the local video is tried,
                            // then the video URL. If both are null or empty, nothing opens.
                            if (mMarkerEntity.getVuforiaTargetsRealmModel() != null && mMarkerEntity.getVuforiaTargetsRealmModel().getMedia360() != null && mMarkerEntity.getVuforiaTargetsRealmModel().getMedia360().size() == 1) {
                                if (mMarkerEntity.getVuforiaTargetsRealmModel().getMedia360().get(0).getType().equalsIgnoreCase("photo")) {
                                    FragmentHelper.addPage(weakFragment.get(), PanoramaDetailFragment.newInstance(mMarkerEntity.getVuforiaTargetsRealmModel().getMedia360().get(0), mMarkerEntity.getVuforiaTargetsRealmModel().getDreamId()));
                                } else if (mMarkerEntity.getVuforiaTargetsRealmModel().getMedia360().get(0).getVideo() != null && mMarkerEntity.getVuforiaTargetsRealmModel().getMedia360().get(0).getVideo().length() > 0) {
                                    FragmentHelper.addPage(weakFragment.get(), PanoramaVideoPlayerFragment.newInstance(mMarkerEntity.getVuforiaTargetsRealmModel().getMedia360().get(0).getVideo(), mMarkerEntity.getVuforiaTargetsRealmModel().getDreamId()));
                                } else if (mMarkerEntity.getVuforiaTargetsRealmModel().getMedia360().get(0).getVideoUrl() != null && mMarkerEntity.getVuforiaTargetsRealmModel().getMedia360().get(0).getVideoUrl().length() > 0) {
                                    FragmentHelper.addPage(weakFragment.get(), PanoramaVideoPlayerFragment.newInstance(mMarkerEntity.getVuforiaTargetsRealmModel().getMedia360().get(0).getVideoUrl(), mMarkerEntity.getVuforiaTargetsRealmModel().getDreamId()));
                                }
                            } else if (mMarkerEntity.getVuforiaTargetsRealmModel() != null && mMarkerEntity.getVuforiaTargetsRealmModel().getMedia360() != null && mMarkerEntity.getVuforiaTargetsRealmModel().getMedia360().size() > 1) {
                                // Two or more media items open a list keyed by the target id. A
                                // null or empty media list opens nothing.
                                FragmentHelper.addPage(weakFragment.get(), PanoramaListFragment.newInstance(mMarkerEntity.getVuforiaTargetsRealmModel().getId(), mMarkerEntity.getVuforiaTargetsRealmModel().getDreamId()));
                            }
                        } else if (mMarkerEntity.getDreamEntity() != null) {
                            // A dream on the AR map opens the AR page built from the dream's AR
                            // data instead of the dream page.
                            FragmentHelper.addPage(weakFragment.get(), ArFragment.newInstance(mMarkerEntity.getDreamEntity().getAr()));
                        }
                    } else if (mMarkerEntity.getDreamEntity() != null) {
                        // The limited-features page needs both the dream's flag and the
                        // companion-wide switch to be on.
                        if (mMarkerEntity.getDreamEntity().isLimitedFeatures() && Companions.getCompanion().isEnable_limited_feature()) {
                            FragmentHelper.addPage(mContext, LimitedFeaturesDreamPageFragment.newInstance(mMarkerEntity.getDreamEntity().getId()));
                        } else if (mMarkerEntity.getThingsToDo() != null && mMarkerEntity.getThingsToDo().isT2D() && !mMarkerEntity.getThingsToDo().isIs_dream()) {
                            FragmentHelper.addPage(mContext, T2Ddetaildream.newInstance(mMarkerEntity.getThingsToDo()));
                        } else {
                            FragmentHelper.addPage(mContext, NewDreamFragment.newInstance(mMarkerEntity.getDreamEntity().getId()));
                        }

                    } else if (mMarkerEntity.getEventRealmModel() instanceof EventRealmModel) {
                        // instanceof also acts as the null check here, so a pin with no event
                        // falls through to the facility test.
                        FragmentHelper.addPage(weakFragment.get(), new EventDetailFragment(), "event_id", mMarkerEntity.getEventRealmModel().getEventId());
                    } else if (mMarkerEntity.getFacilityRealmModel() instanceof FacilityRealmModelNew) {
                        FragmentHelper.addPage(weakFragment.get(), new FacilityDetailsFragment(), "facility_id", mMarkerEntity.getFacilityRealmModel().getId());
                    }
                }

            }
        } else if (marker.getTag() instanceof PinsForDrawMap) {
            PinsForDrawMap enity = (PinsForDrawMap) marker.getTag();
            // A dream object takes priority over a location object; a pin with neither opens
            // nothing.
            if (enity.getDreamObject() != null) {
                FragmentHelper.addPage(mContext, NewDreamFragment.newInstance(enity.getDreamObject().getDream_id()));
            } else if (enity.getLocationObject() != null) {
                Bundle extras = new Bundle();
                // The facility type is sent only when the location has at least one attribute, and
                // only the first attribute's id is used. For example, a list [7, 3] sends
                // facility_type 7.
                extras.putInt("facility_id", enity.getLocationObject().getLocation_facility_id());
                if (enity.getLocationObject().getFacilitityAttributeRealmList() != null && enity.getLocationObject().getFacilitityAttributeRealmList().size() > 0) {
                    extras.putInt("facility_type", enity.getLocationObject().getFacilitityAttributeRealmList().get(0).getId());
                }
                // Arguments go in through a Bundle because two keys are needed.
                FacilityDetailsFragment fragmentFacilityDetail = new FacilityDetailsFragment();
                fragmentFacilityDetail.setArguments(extras);
                FragmentHelper.addPage(weakFragment.get(), fragmentFacilityDetail);
            }
        }
    }


}
