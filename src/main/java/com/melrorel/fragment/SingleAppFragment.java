/*
 * Shows one app from a Parcelable TBAppEntity passed as "entity": icon, splash, name, store
 * description, and a link. The link launches the app when it is installed or opens its store URL
 * when it is not. A listener given through setListener is attached to the whole page, and the page
 * is tagged with the entity so the listener can tell which app was tapped. Without the argument,
 * the bare layout is returned.
 */
package com.melrorel.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melrorel.component.ResourceImageView;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.RESOURCE_RESIZE;

public class SingleAppFragment extends Fragment {

    /**
     * Applied only in onCreateView, so it must be set before the view is created to take effect.
     */
    private View.OnClickListener listener;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.single_app_fragment, null);
        TextView desc = (TextView) view.findViewById(R.id.app_description);
        TextView name = (TextView) view.findViewById(R.id.app_name);
        TextView store = (TextView) view.findViewById(R.id.store);
        ResourceImageView icon = (ResourceImageView) view.findViewById(R.id.app_logo);
        ResourceImageView splash = (ResourceImageView) view.findViewById(R.id.app_splash);
        if (getArguments() != null && getArguments().containsKey("entity")) {
            final TBAppEntity entity = (TBAppEntity) getArguments().getParcelable("entity");
            if (entity != null) {
                // The icon is center-cropped with rounded corners of radius 5 and falls back to
                // no_content.
                icon.setScaleType(RESOURCE_RESIZE.CENTER_CROP)
                        .setDefaultImage(com.melrorel.nationalparks.R.drawable.no_content).
                        setRoundRectRadius(5)
                        .setImageUrl(entity.getIcon());
                // The splash is loaded as a feature image with vertical scaling and the same
                // fallback.
                splash
                        .setScaleType(RESOURCE_RESIZE.VERTICAL)
                        .setDefaultImage(com.melrorel.nationalparks.R.drawable.no_content)
                        .setFeatureImage(entity.getSplash());
                desc.setText(entity != null && entity.getStoreDesc() != null ? entity.getStoreDesc() : "");
                name.setText(entity.getName() != null ? entity.getName() : "");
                // isInstalled decides both the link text and what a tap on the link does.
                if (entity.isInstalled()) {
                    store.setText("Go to " + entity.getName() + " app>>>");
                } else {
                    store.setText("Get from Google Play >>>");
                }
                store.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PackageManager pm = getActivity().getPackageManager();
                        if (entity.isInstalled()) {
                            // The app is launched by its package name from getBundle; any
                            // exception is swallowed, so the tap then does nothing.
                            try {
                                Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(entity.getBundle());
                                startActivity(launchIntent);
                            } catch (Exception e) {
                            }
                        } else {
                            try {
                                // When no activity can open the store URL, the exception is
                                // swallowed and nothing happens.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getGoogleStoreUrl())));
                            } catch (ActivityNotFoundException anfe) {

                            }
                        }
                    }
                });
                // The tag lets the shared listener know which app's page was tapped.
                view.setTag(entity);
                if (listener != null) {
                    view.setOnClickListener(listener);
                }
            }
        }
        return view;
    }

}
