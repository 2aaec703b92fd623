/*
 * Shows a dialog that lists companion apps in a horizontal row and lets the user toggle which ones
 * are selected for download. onCreate sizes the window and tints the download button with the
 * fragment's first color. It then attaches a HorizontalAdapterForApps to the list and starts an
 * asynchronous companion-apps request. The response callback stores the returned list in appsList
 * and refreshes the adapter on the UI thread. onClick later looks up entries in that same list by
 * id and flips their selection flag.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.HorizontalAdapterForApps;
import com.melrorel.config.Config;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.ws.WSCompanionApps;

import java.util.ArrayList;

public class OfflineDialog extends Dialog implements View.OnClickListener {

    private RecyclerView appsDownloadedList;
    private HorizontalAdapterForApps adapterForApps;
    private AppCompatTextView downloadBtn;
    /**
     * Latest list received from the service, shared by the response callback and onClick; onClick
     * changes flags on these entity objects in place.
     */
    private ArrayList<TBAppEntity> appsList;
    /**
     * Supplies resources, the context, the progress indicator and the UI thread; only the
     * Context/Fragment constructor sets it, and onCreate reads it.
     */
    private Fragment fragment;
    private ScrollView scrollView;

    public OfflineDialog(Context context, Fragment f) {
        super(context);
        this.fragment = f;
    }

    public OfflineDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OfflineDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_settings);
        // Attributes are applied after setContentView so the dialog spans the full screen width
        // but is only as tall as its content.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attrs);
        downloadBtn = findViewById(R.id.download_button);
        // Tinting with SRC_ATOP recolors only the drawable's opaque pixels, so the frame keeps its
        // shape while taking the first color.
        Drawable d = fragment.getResources().getDrawable(R.drawable.whiteframefillinside);
        d.setColorFilter(new PorterDuffColorFilter( FragmentHelper.getFirstColor(fragment.getContext()), PorterDuff.Mode.SRC_ATOP));
        downloadBtn.setBackground(d);
        appsDownloadedList = findViewById(R.id.app_list);
        scrollView = findViewById(R.id.scroll);
        appsDownloadedList.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter is created before the request starts, so the response callback always has an
        // adapter to refresh.
        appsDownloadedList.setAdapter(adapterForApps = new HorizontalAdapterForApps(this, fragment.getContext()));
        // The "melrorel" companion (any case) uses the request without a companion argument; any
        // other value is passed along with an empty string.
        if (Config.wsCompanion.equalsIgnoreCase("melrorel")) {
            new WSCompanionApps(getContext(), allAppsResponse).async(FragmentHelper.getNewProgress(fragment));
        } else {
            new WSCompanionApps(getContext(), Config.wsCompanion, "", allAppsResponse).async(FragmentHelper.getNewProgress(fragment));
        }
    }

    /**
     * Built as a field initializer, so it already exists when onCreate hands it to the request.
     */
    private WSCompanionApps.wsCompanionApps allAppsResponse = new WSCompanionApps.wsCompanionApps() {
        @Override
        public void wsCompanionAppsResponse(ArrayList<TBAppEntity> entity) {
            if (fragment != null) {
                // The response is handled through runOnUiThread because it refreshes the adapter
                // and scrolls views.
                fragment.getActivity().runOnUiThread(() -> {
                    if (appsList == null) {
                        appsList = new ArrayList<>();
                    }
                    // appsList now refers to the same list the adapter shows, so flags toggled in
                    // onClick appear on the next refresh.
                    appsList = entity;
                    adapterForApps.refresh(entity);
                    // Returns the scroll view to the top after the list content changes.
                    scrollView.scrollTo(0,0);
                });
            }
        }

        @Override
        public void wsCompanionSingleAppResponse(TBAppEntity entity) {

        }
    };

    @Override
    public void onClick(View v) {
        // Only clicks from R.id.download_app are handled; clicks from other views do nothing.
        switch (v.getId()) {
            case R.id.download_app:
                // The tag holds the app id as an Integer; it is unboxed and compared with each
                // entry's id. For example, a tag of 42 matches the entry whose getId() is 42,
                // flips its flag from false to true, refreshes once and stops the search.
                if (v.getTag() == null) {
                    return;
                }
                for (int i = 0; i< appsList.size(); i++) {
                    if (appsList.get(i).getId() == (Integer) v.getTag()) {
                        appsList.get(i).setSetSelectedToDownload(!appsList.get(i).isSetSelectedToDownload());
                        adapterForApps.refresh(appsList);
                        break;
                    }
                }
                break;
        }
    }
}
