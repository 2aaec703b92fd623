/*
 * Fills one shared info-window layout with the dream linked to a tapped marker and returns that
 * same view every time. Both methods pass the marker and layout to the wrapper. Each takes the
 * first pin whose marker id matches and has a dream, then sets the image, name and action verb. It
 * also tags the check and info buttons with that dream, or with null. getInfoWindow loads a local
 * file when offline, selects the check button from status 1 and clears its pressed state.
 * getInfoContents always loads by URL and selects from isChecked_off.
 */
package com.melrorel.utils.maps;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.melrorel.component.MapWrapperLayout;
import com.melrorel.component.ResourceImageView;
import com.melrorel.config.Companions;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.UniMarkerEntity;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.utils.OfflineUtils;

import java.io.File;
import java.util.ArrayList;

public class MapPinInfoWindowAdapter implements UniInfoWindowAdapter {

    /**
     * One view is reused for every marker, so each field must be overwritten on every call or it
     * keeps the previous marker's data.
     */
    private View showInfoLayout = null;
    /**
     * Pins searched linearly on each call to find the dream behind a marker id.
     */
    private ArrayList<PinRealmModel> markers = null;
    private Context mContext;
    private MapWrapperLayout mapWrapperLayout = null;

    public MapPinInfoWindowAdapter(MapWrapperLayout _mapWrapperLayout, View _showInfoLayout, ArrayList<PinRealmModel> _markers, Context context) {
        this.mapWrapperLayout = _mapWrapperLayout;
        this.showInfoLayout = _showInfoLayout;
        this.markers = _markers;
        this.mContext = context;
    }

    @Override
    public View getInfoWindow(UniMarkerEntity marker) {

        // The marker and layout are handed to the wrapper before filling; this is skipped when no
        // wrapper was given.
        if (mapWrapperLayout != null)
            mapWrapperLayout.setMarkerWithInfoWindow(marker, showInfoLayout);
        if (showInfoLayout != null) {


            ResourceImageView dreamImage = (ResourceImageView) showInfoLayout.findViewById(R.id.image);
            TextView dreamName = (TextView) showInfoLayout.findViewById(com.melrorel.mobile.R.id.name);
            TextView dreamAction = (TextView) showInfoLayout.findViewById(com.melrorel.mobile.R.id.action_verb);

            View check_unCheck = showInfoLayout.findViewById(com.melrorel.mobile.R.id.button_checked);
            View btn_info = showInfoLayout.findViewById(com.melrorel.mobile.R.id.button_info);

            DreamEntity mDreamEntity = null;

            // The first match wins. A pin whose id matches but has no dream is skipped, so a later
            // pin with the same id can still supply one.
            for (PinRealmModel iterator : markers) {
                if (marker.getId().equals(iterator.getMarkerId()) && iterator.getDreamEntity() != null) {
                    mDreamEntity = iterator.getDreamEntity();
                    break;
                }
            }


            if (mDreamEntity != null) {
                if (dreamImage != null) {
                    // When offline, the dream's image value is opened as a local file path; when
                    // online it is loaded as a URL.
                    if (OfflineUtils.isOffline(mContext)) {
                        // The corner radius is 10 dp scaled by screen density plus 0.5. For
                        // example, a density of 3.0 gives 30.5.
                        dreamImage.setRoundRectRadius((10f * dreamImage.getResources().getDisplayMetrics()
                                .density + 0.5f))
                                .setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage320)
                                .setFile(new File(mDreamEntity.getImage(mContext)));
                    } else {
                        dreamImage.setRoundRectRadius((10f * dreamImage.getResources().getDisplayMetrics()
                                .density + 0.5f))
                                .setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage320)
                                .setImageUrl(mDreamEntity.getImage(mContext));
                    }
                }


                // The partial short name is preferred, with the full name as fallback; a missing
                // action verb shows as empty text.
                if (dreamName != null)
                    dreamName.setText(mDreamEntity.getPartial_short_name() != null ? mDreamEntity.getPartial_short_name() : mDreamEntity.getName());

                if (dreamAction != null)
                    dreamAction.setText(mDreamEntity.getPartial_action_verb() != null ? mDreamEntity.getPartial_action_verb() : "");
            } else {


                // Without a dream, the placeholder image and empty texts replace whatever the
                // previous marker left.
                if (dreamImage != null) {
                    dreamImage.setImageResource(com.melrorel.nationalparks.R.drawable.noimage320);
                }


                if (dreamName != null)
                    dreamName.setText("");

                if (dreamAction != null)
                    dreamAction.setText("");
            }

            if (check_unCheck != null) {
                // The check button is set to GONE when Companions.isHideTBLogin() is true.
                if (Companions.isHideTBLogin()) {
                    check_unCheck.setVisibility(View.GONE);
                }
                if (mDreamEntity != null) {
                    // Selected only when status equals 1. With no dream, the selection is left
                    // untouched.
                    check_unCheck.setSelected(mDreamEntity.getStatus() == 1);
                }
                // Pressed state is cleared on each show in this method only.
                check_unCheck.setPressed(false);
                // Click handlers on the layout can read the dream, or null, from these tags.
                check_unCheck.setTag(mDreamEntity);
            }
            if (btn_info != null)
                btn_info.setTag(mDreamEntity);

        }
        return showInfoLayout;
    }

    @Override
    public View getInfoContents(UniMarkerEntity marker) {
        if (mapWrapperLayout != null)
            mapWrapperLayout.setMarkerWithInfoWindow(marker, showInfoLayout);
        if (showInfoLayout != null) {


            ResourceImageView dreamImage = (ResourceImageView) showInfoLayout.findViewById(R.id.image);
            TextView dreamName = (TextView) showInfoLayout.findViewById(com.melrorel.mobile.R.id.name);
            TextView dreamAction = (TextView) showInfoLayout.findViewById(com.melrorel.mobile.R.id.action_verb);

            View check_unCheck = showInfoLayout.findViewById(com.melrorel.mobile.R.id.button_checked);
            View btn_info = showInfoLayout.findViewById(com.melrorel.mobile.R.id.button_info);

            DreamEntity mDreamEntity = null;

            for (PinRealmModel iterator : markers) {
                if (marker.getId().equals(iterator.getMarkerId()) && iterator.getDreamEntity() != null) {
                    mDreamEntity = iterator.getDreamEntity();
                    break;
                }
            }


            if (mDreamEntity != null) {
                // Unlike getInfoWindow, the image is always requested by URL here, whatever the
                // connection state.
                if (dreamImage != null)
                    dreamImage.setRoundRectRadius((10f * dreamImage.getResources().getDisplayMetrics()
                            .density + 0.5f))
                            .setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage320)
                            .setImageUrl(mDreamEntity.getImage(mContext));

                if (dreamName != null)
                    dreamName.setText(mDreamEntity.getPartial_short_name() != null ? mDreamEntity.getPartial_short_name() : mDreamEntity.getName());

                if (dreamAction != null)
                    dreamAction.setText(mDreamEntity.getPartial_action_verb() != null ? mDreamEntity.getPartial_action_verb() : "");
            } else {
                // With no dream, the default image is set and the view cleared instead of calling
                // setImageResource.
                if (dreamImage != null)
                    dreamImage.setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage320).clear();

                if (dreamName != null)
                    dreamName.setText("");

                if (dreamAction != null)
                    dreamAction.setText("");
            }

            if (check_unCheck != null) {
                if (Companions.isHideTBLogin()) {
                    check_unCheck.setVisibility(View.GONE);
                }
                if (mDreamEntity != null) {
                    // Selection here comes from isChecked_off rather than the status value.
                    check_unCheck.setSelected(mDreamEntity.isChecked_off());
                }
                check_unCheck.setTag(mDreamEntity);
            }
            if (btn_info != null)
                btn_info.setTag(mDreamEntity);

        }
        return showInfoLayout;
    }
}
