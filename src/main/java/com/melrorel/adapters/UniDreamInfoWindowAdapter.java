/*
 * Builds the small info view shown for a map marker. Each call inflates the pin_info layout and
 * scans the constructor's PinRealmModel list for an entry whose marker id equals the marker's id.
 * From that entry it takes the first linked record that is not null, checked in a fixed order:
 * dream, event, location, target, then facility. It then fills the name text and pin image
 * according to the record's type. getInfoContents and getInfoWindow run the same lookup and
 * binding, so both return an equivalent view. They return null when no entry matches, and if an
 * exception is thrown they print it and return the view as filled so far.
 */
package com.melrorel.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.UniMarkerEntity;
import com.melrorel.entities.WorldCountryEntity;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.IO;
import com.melrorel.utils.MapPinHelper;
import com.melrorel.utils.maps.UniInfoWindowAdapter;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Iterator;

public class UniDreamInfoWindowAdapter implements UniInfoWindowAdapter {


    /**
     * Used both to inflate the layout and, through getContext(), to reach the resources for every
     * drawable loaded below.
     */
    LayoutInflater inflater = null;

    /**
     * Kept by reference, not copied, so later changes the caller makes to the list show up in the
     * next lookup. It must be non-null when a window is requested: a null list throws inside the
     * try, and the caller gets an empty inflated view.
     */
    ArrayList<PinRealmModel> markers = null;

    private boolean showDescription = false;

    /**
     * showDescription keeps its default of false with this constructor.
     */
    public UniDreamInfoWindowAdapter(LayoutInflater inflater, ArrayList<PinRealmModel> markers)
    {
        this.inflater = inflater;
        this.markers = markers;
    }

    public UniDreamInfoWindowAdapter(LayoutInflater inflater, ArrayList<PinRealmModel> markers, boolean showDescription)
    {
        this.inflater = inflater;
        this.markers = markers;
        this.showDescription = showDescription;
    }


    @Override
    public View getInfoContents(UniMarkerEntity data) {
        // Inflated with no parent view, so no parent layout parameters are applied. The view
        // exists before the try, which is why it can still be returned after an exception.
        View view = inflater.inflate(R.layout.pin_info, null);

        ResourceImageView resourceImageView = (ResourceImageView)view.findViewById(R.id.pin);

        TextView nameText = (TextView)view.findViewById(R.id.name);

        try
        {
            // Holds whichever linked Realm record wins the lookup; its runtime type picks the
            // binding branch below.
            RealmObject dream = null;
            // Linear scan. The first entry that has a matching id and at least one non-null link
            // ends the loop. A matching entry whose five links are all null does not stop the
            // scan, so a later entry with the same id can still win.
            for (PinRealmModel marker : markers)
            {
                // data.getId() is read for every entry. A null id throws here, and the catch below
                // handles it.
                if (data.getId().equals(marker.getMarkerId()))
                {
                    // Priority order: when an entry links both a dream and an event, only the
                    // dream is used.
                    if (marker.getDreamEntity() != null)
                    {
                        dream = marker.getDreamEntity();
                        break;
                    }
                    else if (marker.getEventRealmModel() != null)
                    {
                        dream = marker.getEventRealmModel();
                        break;
                    }
                    else if (marker.getLocationRealmModel() != null)
                    {
                        dream = marker.getLocationRealmModel();
                        break;
                    }
                    else if (marker.getVuforiaTargetsRealmModel() != null)
                    {
                        dream = marker.getVuforiaTargetsRealmModel();
                        break;
                    }
                    else if (marker.getFacilityRealmModel() != null)
                    {
                        dream = marker.getFacilityRealmModel();
                        break;
                    }

                }
            }

            // No usable entry means nothing is bound, and the caller gets null instead of a view.
            if (dream == null) return null;


            // Loaded once per call and used in two ways: as the event icon, and as the size that
            // downloaded dream icons are scaled to.
            Drawable pinIcon = inflater.getContext().getResources().getDrawable(com.melrorel.nationalparks.R.drawable.tbpinblue);


            // The type checks are independent ifs, not else-ifs. A record that is none of the four
            // checked types keeps the layout's default text and image.
            if (dream instanceof DreamEntity)
            {
                DreamEntity d = (DreamEntity)dream;

                // A null or empty short name becomes "", so text from the layout never stays
                // visible.
                nameText.setText((d.getPartial_short_name() != null && d.getPartial_short_name().length() > 0 ? d.getPartial_short_name() : ""));


                if (d.getIcon() != null) {
                    // A downloaded icon is decoded from its stored path and scaled to the pin
                    // drawable's intrinsic size. For example, a 256x256 bitmap against a 48x64 pin
                    // becomes 48x64. The false flag turns off filtering during scaling. If
                    // decoding returns null, the image keeps the layout default.
                    if (d.getIcon().isDownloaded()){
                        Bitmap mBitmap = IO.getBitmapFromPath(inflater.getContext(), d.getIcon().getIcon());
                        if (mBitmap != null && pinIcon != null) {

                            Bitmap mDestinationBitmap = Bitmap.createScaledBitmap(mBitmap, pinIcon.getIntrinsicWidth(), pinIcon.getIntrinsicHeight(),false);
                            resourceImageView.setImageBitmap(mDestinationBitmap);
                        }
                    } else {

                        // An icon that has not been downloaded falls back to a drawable chosen by
                        // MapPinHelper from the dream's status and type.
                        Drawable iconDrawable = inflater.getContext().getResources().getDrawable(MapPinHelper.getPinDrawable(d.getStatus(), d.getDream_type()));
                        resourceImageView.setImageDrawable(iconDrawable);
                    }
                } else {

                    // A dream with no icon at all gets the same default pin drawable that was
                    // loaded above.
                    Drawable iconDrawable = inflater.getContext().getResources().getDrawable(com.melrorel.nationalparks.R.drawable.tbpinblue);
                    resourceImageView.setImageDrawable(iconDrawable);
                }
            }

            if (dream instanceof EventRealmModel){
                EventRealmModel d = (EventRealmModel) dream;
                nameText.setText((d.getName() != null && d.getName().length() > 0 ? d.getName() : ""));
                // Event records always show the default pin.
                resourceImageView.setImageDrawable(pinIcon);
            }
            if (dream instanceof FacilityRealmModelNew){
                FacilityRealmModelNew d = (FacilityRealmModelNew) dream;
                nameText.setText((d.getName() != null && d.getName().length() > 0 ? d.getName() : ""));
                // The URL is only set when it is non-empty. Otherwise the image keeps the layout
                // default.
                if (d.getMap_icon() != null && d.getMap_icon().length() > 0) {
                    resourceImageView.setImageUrl(d.getMap_icon());
                }
            }

            // Only the name is set for this type, so the image stays as inflated.
            if (dream instanceof WorldCountryEntity){
                WorldCountryEntity d = (WorldCountryEntity)dream;

                nameText.setText((d.getName() != null && d.getName().length() > 0 ? d.getName():""   ));
            }

        }catch (Exception ex)
        {
            // The exception is only printed. The view returned below may be partly filled.
            ex.printStackTrace();
        }

    return view;
    }

    @Override
    public View getInfoWindow(UniMarkerEntity data) {

        View view = inflater.inflate(R.layout.pin_info, null);
        ResourceImageView resourceImageView = (ResourceImageView)view.findViewById(R.id.pin);

        TextView nameText = (TextView)view.findViewById(R.id.name);

        try {
            RealmObject dream = null;
            for (PinRealmModel marker : markers) {
                if (data.getId().equals(marker.getMarkerId())) {
                    if (marker.getDreamEntity() != null) {
                        dream = marker.getDreamEntity();
                        break;
                    } else if (marker.getEventRealmModel() != null) {
                        dream = marker.getEventRealmModel();
                        break;
                    } else if (marker.getLocationRealmModel() != null) {
                        dream = marker.getLocationRealmModel();
                        break;
                    } else if (marker.getVuforiaTargetsRealmModel() != null) {
                        dream = marker.getVuforiaTargetsRealmModel();
                        break;
                    } else if (marker.getFacilityRealmModel() != null) {
                        dream = marker.getFacilityRealmModel();
                        break;
                    }

                }
            }
        // As above: with no matching entry, no view is built for the marker.
        if (dream == null) return null;

        Drawable pinIcon = inflater.getContext().getResources().getDrawable(com.melrorel.nationalparks.R.drawable.tbpinblue);


            if (dream instanceof DreamEntity) {
                DreamEntity d = (DreamEntity) dream;
                nameText.setText((d.getPartial_short_name() != null && d.getPartial_short_name().length() > 0 ? d.getPartial_short_name() : ""));
                if (d.getIcon() != null) {
                    if (d.getIcon().isDownloaded()) {
                        Bitmap mBitmap = IO.getBitmapFromPath(inflater.getContext(), d.getIcon().getIcon());
                        if (mBitmap != null && pinIcon != null) {

                            // Same scaling as above: the downloaded bitmap is sized to the pin
                            // drawable's intrinsic width and height without filtering.
                            Bitmap mDestinationBitmap = Bitmap.createScaledBitmap(mBitmap, pinIcon.getIntrinsicWidth(), pinIcon.getIntrinsicHeight(), false);
                            resourceImageView.setImageBitmap(mDestinationBitmap);
                        }
                    } else {
                        Drawable iconDrawable = inflater.getContext().getResources().getDrawable(MapPinHelper.getPinDrawable(d.getStatus(), d.getDream_type()));
                        resourceImageView.setImageDrawable(iconDrawable);
                    }
                } else {

                    Drawable iconDrawable = inflater.getContext().getResources().getDrawable(com.melrorel.nationalparks.R.drawable.tbpinblue);
                    resourceImageView.setImageDrawable(iconDrawable);
                }
            }

            if (dream instanceof EventRealmModel){
                EventRealmModel d = (EventRealmModel) dream;
                nameText.setText((d.getName() != null && d.getName().length() > 0 ? d.getName() : ""));

                resourceImageView.setImageDrawable(pinIcon);
            }
            if (dream instanceof FacilityRealmModelNew){
                FacilityRealmModelNew d = (FacilityRealmModelNew) dream;
                nameText.setText((d.getName() != null && d.getName().length() > 0 ? d.getName() : ""));

                if (d.getMap_icon() != null && d.getMap_icon().length() > 0) {
                    // The facility's map icon is loaded by ResourceImageView from the URL. An
                    // empty value leaves the layout image.
                    resourceImageView.setImageUrl(d.getMap_icon());
                }
            }

            if (dream instanceof WorldCountryEntity){
                WorldCountryEntity d = (WorldCountryEntity)dream;

                nameText.setText((d.getName() != null && d.getName().length() > 0 ? d.getName():""   ));
            }

        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return view;
    }
}
