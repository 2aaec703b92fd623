/*
 * Shows a transparent popup with one row per pin from the given collection, each row holding an
 * icon and a name, with a thin divider under it. The icon comes from the first source that
 * applies: a cached image for the pin's icon URL, a downloaded icon file, a drawable chosen from
 * the dream entity's status and type, or a facility map icon URL. Each row carries its pin as a
 * tag and uses this dialog as its click listener. On a click, onPinClicked takes the pin's first
 * non-null linked model and opens the matching detail page on the weakly held fragment, and the
 * dialog then dismisses.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melrorel.component.ResourceImageView;
import com.melrorel.config.Companions;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.fragment.EventDetailFragment;
import com.melrorel.fragment.FacilityDetailsFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.LimitedFeaturesDreamPageFragment;
import com.melrorel.fragment.LocationFragment;
import com.melrorel.fragment.T2Ddetaildream;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.IO;
import com.melrorel.utils.MapPinHelper;
import com.melrorel.utils.RealmManager;

import io.realm.RealmObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

public class PinPopupDialog extends Dialog implements View.OnClickListener {
    /**
     * Held weakly so the popup does not keep the fragment alive; if it has been collected by the
     * time of a click, no page opens.
     */
    private final WeakReference<Fragment> mWeakFragment;
    /**
     * Never null after construction: a null argument becomes an empty list, which yields no rows.
     */
    private Collection<PinRealmModel> mPins;

    public PinPopupDialog(Context context, Collection<PinRealmModel> pins, WeakReference<Fragment> fragmentWeakReference) {
        super(context, R.style.TransparentDialog);
        if(pins == null){
            mPins = new ArrayList<>();
        }else {
            mPins = pins;
        }
        mWeakFragment = fragmentWeakReference;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pin_info_multi);
        // Each pin's toString() is written to standard error before the rows are built.
        for (PinRealmModel pin : mPins) {
            System.err.println(pin);
        }
        LinearLayout rows = findViewById(R.id.rows);
        // ARGB color used as the background of every divider view.
        int divColor = 0xFFF4F4F4;
        for (PinRealmModel pin : mPins) {
            View row = View.inflate(getContext(), R.layout.pin_info_row, null);
            TextView nameView = row.findViewById(R.id.name);
            ResourceImageView pinView = row.findViewById(R.id.pin);
            // Besides being the fallback image, this default pin supplies the intrinsic width and
            // height that custom icons are scaled to, so every icon matches its size.
            Drawable pinDrawable = ContextCompat.getDrawable(getContext(), com.melrorel.nationalparks.R.drawable.tbpinblue);
            // A null pin still gets a row, a divider and a null tag, but it shows the default pin
            // and no name. Clicking that row fails the instanceof check in onClick and only
            // dismisses the dialog.
            if (pin == null) {
                pinView.setImageDrawable(ContextCompat.getDrawable(getContext(), com.melrorel.nationalparks.R.drawable.tbpinblue));
            } else {
                // A non-empty icon URL takes priority. Only the local file path stored in Realm
                // for that URL is used. If there is no record, or the file does not decode, the
                // row keeps the layout's image and the later branches are not tried.
                if (pin.getIconUrl() != null && pin.getIconUrl().length() > 0) {
                    ImageByte ib = RealmManager.getSingleObject("url",
                            pin.getIconUrl(),
                            ImageByte.class);
                    if(ib != null && ib.getPath() != null && ib.getPath().length() > 0){
                        String path = ib.getPath();
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        if (bitmap != null && pinDrawable != null) {
                            // Scaled without filtering to the default pin's size; for example, a
                            // 128x128 file becomes 48x64 if the default pin is 48 wide and 64
                            // tall.
                            Bitmap scaledPin = Bitmap.createScaledBitmap(bitmap, pinDrawable.getIntrinsicWidth(), pinDrawable.getIntrinsicHeight(), false);
                            pinView.setImageBitmap(scaledPin);
                        }
                    }
                } else if (pin.isDownloaded()) {
                    // Downloaded pins load their icon from the path in getIcon() through IO; if
                    // the result is null, the layout's image stays.
                    Bitmap icon = IO.getBitmapFromPath(getContext(), pin.getIcon());
                    if (icon != null && pinDrawable != null) {
                        Bitmap scaledPin = Bitmap.createScaledBitmap(icon, pinDrawable.getIntrinsicWidth(), pinDrawable.getIntrinsicHeight(), false);
                        pinView.setImageBitmap(scaledPin);
                    }
                } else if (pin.getDreamEntity() != null) {
                    // MapPinHelper maps the dream entity's status and dream type to a drawable
                    // resource id.
                    pinView.setImageDrawable(ContextCompat.getDrawable(getContext(), MapPinHelper.getPinDrawable(pin.getDreamEntity().getStatus(), pin.getDreamEntity().getDream_type())));
                } else if(pin.getFacilityRealmModel() != null &&
                        pin.getFacilityRealmModel().getMap_icon() != null &&
                        pin.getFacilityRealmModel().getMap_icon().length() > 0){
                    // The facility icon is given as a URL, and ResourceImageView loads it itself.
                    pinView.setImageUrl(pin.getFacilityRealmModel().getMap_icon());
                }

                // The name is set for every non-null pin, whichever icon branch ran.
                nameView.setText(pin.getName());
            }
            row.setTag(pin);
            row.setOnClickListener(this);
            rows.addView(row);
            View divLine = new View(getContext());
            divLine.setBackgroundColor(divColor);
            // The divider is 1dp tall, converted to pixels and truncated: a density of 2.0 gives
            // 2px, and 1.5 gives (int) 1.5 = 1px.
            rows.addView(divLine, ViewGroup.LayoutParams.MATCH_PARENT, (int) (getContext().getResources().getDisplayMetrics().density * 1f));
        }
    }

    @Override
    public void onStart() {
        // Width is 90% of the screen width, truncated (1080px gives 972px); the height wraps the
        // rows.
        if(getWindow() != null){
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            int width_max = metrics.widthPixels;
            int dialogWidthMax = (int) (width_max  * 0.9);
            getWindow().setLayout(dialogWidthMax, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // Only rows tagged with a pin open a page; any other view, or a row whose tag is null,
        // just closes the popup.
        if(v != null && v.getTag() instanceof PinRealmModel){
            PinRealmModel pin = (PinRealmModel) v.getTag();
            onPinClicked(pin);
            // The page is requested before dismiss, while the fragment reference is still being
            // used.
            dismiss();
        } else {
            dismiss();
        }
    }

    private void onPinClicked(PinRealmModel pin){
        // The first non-null link in this order wins: dream entity, event, location, targets
        // model, facility, then things-to-do. A pin with none of these opens nothing.
        RealmObject realmModel = null;
        if (pin.getDreamEntity() != null) {
            realmModel = pin.getDreamEntity();
        } else if (pin.getEventRealmModel() != null) {
            realmModel = pin.getEventRealmModel();
        } else if (pin.getLocationRealmModel() != null) {
            realmModel = pin.getLocationRealmModel();
        } else if (pin.getVuforiaTargetsRealmModel() != null) {
            realmModel = pin.getVuforiaTargetsRealmModel();
        } else if (pin.getFacilityRealmModel() != null) {
            realmModel = pin.getFacilityRealmModel();
        } else if (pin.getThingsToDo() != null) {
            realmModel = pin.getThingsToDo();
        } else {
            return;
        }

        if(realmModel == null){
            return;
        }

        // The fragment may have been collected since the popup opened; in that case nothing is
        // added.
        if(mWeakFragment.get() == null){
            return;
        }

        Fragment fragment = mWeakFragment.get();

        if (realmModel instanceof LocationRealmModel) {
            FragmentHelper.addPage(fragment, new LocationFragment().newInstance((LocationRealmModel) realmModel));
        } else if (realmModel instanceof DreamEntity) {
            DreamEntity entity = (DreamEntity) realmModel;
            // A limited-features page is used only when both the entity and the current companion
            // enable it. Otherwise, a to-do entity that is not a dream opens the to-do detail, but
            // only if the pin also carries a ThingsToDo; every other case opens the full dream
            // page by id.
            if (entity.isLimitedFeatures() && Companions.getCompanion().isEnable_limited_feature()) {
                FragmentHelper.addPage(fragment, LimitedFeaturesDreamPageFragment.newInstance(entity.getId()));
            } else if (entity.isT2D() && !entity.isIs_dream() && pin.getThingsToDo() != null) {
                FragmentHelper.addPage(fragment, T2Ddetaildream.newInstance(pin.getThingsToDo()));
            } else {
                FragmentHelper.addPage(fragment, NewDreamFragment.newInstance(entity.getId()));
            }
        } else if (realmModel instanceof ThingsToDo) {
            ThingsToDo entity = (ThingsToDo) realmModel;
            // Reached only when the pin has no dream entity; the same to-do rule applies, without
            // the limited-features check.
            if (entity.isT2D() && !entity.isIs_dream()) {
                FragmentHelper.addPage(fragment, T2Ddetaildream.newInstance(entity));
            } else {
                FragmentHelper.addPage(fragment, NewDreamFragment.newInstance(entity.getId()));
            }
        } else if (realmModel instanceof EventRealmModel) {
            // Event and facility pages get their id as an argument under the key given here.
            FragmentHelper.addPage(fragment, new EventDetailFragment(), "event_id", ((EventRealmModel) realmModel).getEventId());
        } else if (realmModel instanceof FacilityRealmModelNew) {
            FragmentHelper.addPage(fragment, new FacilityDetailsFragment(), "facility_id",
                    ((FacilityRealmModelNew) realmModel).getId());
        }
    }
}
