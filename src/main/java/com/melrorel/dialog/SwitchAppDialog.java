/*
 * Shows one app entry in a dialog and lets the user download, open or remove it. onCreate fills in
 * the icon, the name and a list of related sub-apps, and labels the main button by whether a
 * CompanionDetailRealm with the app's code is stored locally. A download click gathers the app's
 * code plus the related codes marked in the adapter. It then either hands them to the
 * ChoseenSubcompanion callback or requests details for each code through WSCompanionDetails, and
 * each details response collects asset URLs and starts BrandingAssetsDownloadService. The end of
 * the download is picked up by the registered state receiver or by getProgress, and both refresh
 * the button and links.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.activity.MainActivity;
import com.melrorel.activity.ProgressListener;
import com.melrorel.adapters.relatedapps.RelatedAppsAdapter;
import com.melrorel.component.ShakyButton;
import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.entities.TBSubAppEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.services.BrandingAssetsDownloadService;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSCompanionDetails;

import java.util.ArrayList;

public class SwitchAppDialog extends Dialog implements View.OnClickListener, WSCompanionDetails.WSCompanionDetailsRespones, ProgressListener {
    private AppCompatImageView img;
    private AppCompatTextView name, relatedHeaderText, remove, downloading;
    private ShakyButton firstbtn;
    private TBAppEntity tbAppEntity;
    private ChoseenSubcompanion choseenSubcompanion;
    private Context mContext;
    private RecyclerView relatedAppsRecyclerView;
    private RelatedAppsAdapter adapter;
    private AppCompatTextView download;
    private Fragment fragment;
    /**
     * Asset URLs from the latest details response. Every response replaces this list, and
     * getProgress compares the reported progress against its size.
     */
    private ArrayList<String> urlsToDownload;
    /**
     * Last state read from the service broadcast. It starts as Stopped and becomes null when a
     * broadcast carries no STATE extra.
     */
    private BrandingAssetsDownloadService.State mServiceState = BrandingAssetsDownloadService.State.Stopped;


    /**
     * Leaves mContext and tbAppEntity null, so onCreate dismisses the dialog right after inflating
     * the layout.
     */
    public SwitchAppDialog(Context context) {
        super(context);
    }

    public SwitchAppDialog(Context context, TBAppEntity tbAppEntity, Fragment fragment) {
        super(context);
        this.mContext = context;
        this.tbAppEntity = tbAppEntity;
        this.fragment = fragment;

    }

    /**
     * With a ChoseenSubcompanion set, a download click passes the chosen codes to it instead of
     * fetching details here.
     */
    public SwitchAppDialog(Context context, TBAppEntity tbAppEntity, Fragment fragment, ChoseenSubcompanion choseenSubcompanion) {
        super(context);
        this.mContext = context;
        this.tbAppEntity = tbAppEntity;
        this.fragment = fragment;
        this.choseenSubcompanion = choseenSubcompanion;

    }
    @Override
    public void dismiss(){
        if (mServiceReceiver!=null && mContext!=null){
            try {
                mContext.unregisterReceiver(mServiceReceiver);
            }catch (Exception e){
                LLog.INSTANCE.e("onDestroy", e.toString());
            }
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.switch_app_dialog);
        if (mServiceReceiver!=null && mContext!=null){
            try {
                // Listens for the service's state broadcasts only while the dialog lives.
                // RECEIVER_NOT_EXPORTED keeps out broadcasts from other apps.
                ContextCompat.registerReceiver(mContext, mServiceReceiver, new IntentFilter("com.melrorel.services.BrandingAssetsDownloadService.SERVICE_STATE"), ContextCompat.RECEIVER_NOT_EXPORTED);
            }catch (Exception e){
                LLog.INSTANCE.e("onCreante", e.toString());
            }
        }
        // Stretches the window to the full screen width and lets its height follow the content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        findViewById(R.id.close).setOnClickListener(this);

        img = findViewById(com.facebook.R.id.image);
        relatedHeaderText = findViewById(R.id.recycler_heder);
        name = findViewById(R.id.name);
        firstbtn = findViewById(R.id.first_btn);
        firstbtn.setOnClickListener(this);
        relatedAppsRecyclerView = findViewById(R.id.related_apps_list);
        adapter = new RelatedAppsAdapter(mContext);
        relatedAppsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        relatedAppsRecyclerView.setAdapter(adapter);
        remove = findViewById(R.id.remove);
        remove.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        remove.setOnClickListener(this);
        downloading = findViewById(R.id.downloading);
        // There is nothing to show without an entity. Here dismiss also unregisters the receiver
        // registered above.
        if (tbAppEntity == null) {
            dismiss();
            return;
        }

        if (tbAppEntity != null && tbAppEntity.getIcon() != null) {
            Picasso.get().
                    load(tbAppEntity.getIcon()).
                    placeholder(com.melrorel.nationalparks.R.drawable.noimage160).
                    into(img);
        }
        if (tbAppEntity.getName() != null) {
            name.setText(tbAppEntity.getName());

        }


        // A stored details record with this code means the app is present locally, so the dialog
        // shows open and remove and hides the related-list header.
        if (RealmManager.getSingleObject("code", tbAppEntity.getCode(), CompanionDetailRealm.class) != null) {
            firstbtn.setText(R.string.open, mContext.getResources().getDrawable(R.drawable.ic_fill_btn));
            remove.setVisibility(View.VISIBLE);
            remove.setOnClickListener(this);
            relatedHeaderText.setVisibility(View.GONE);

        } else {

            // Keeps only the sub-apps whose code also exists as a stored TBAppEntity. For example,
            // three sub-apps of which one is stored give a one-row list. Zero matches still shows
            // the header, over an empty list.
            if (tbAppEntity.getSubAppEntityArrayList() != null && tbAppEntity.getSubAppEntityArrayList().size() > 0) {
                relatedHeaderText.setVisibility(View.VISIBLE);
                ArrayList<TBSubAppEntity> tempArray = new ArrayList<>();
                for (int i = 0; i < tbAppEntity.getSubAppEntityArrayList().size(); i++) {
                    if (RealmManager.getSingleObject("code", tbAppEntity.getSubAppEntityArrayList().get(i).getCode(), TBAppEntity.class) != null) {
                        tempArray.add(tbAppEntity.getSubAppEntityArrayList().get(i));
                    }
                }
                adapter.refresh(tempArray);
            } else {
                relatedHeaderText.setVisibility(View.GONE);
            }
            firstbtn.setText(R.string.download_btn, mContext.getResources().getDrawable(R.drawable.ic_fill_btn));
            remove.setVisibility(View.GONE);

        }

    }

    /**
     * Reapplies the same view state as onCreate once a download finishes. In the stored case it
     * also relabels the button open_app, calls fromProgress(false) and reattaches the click
     * listener. It is called from the details response when there are no URLs, and from
     * getProgress.
     */
    private void preperView() {

        if (tbAppEntity != null && tbAppEntity.getIcon() != null && tbAppEntity.getIcon() != null) {
            Picasso.get().
                    load(tbAppEntity.getIcon()).
                    placeholder(com.melrorel.nationalparks.R.drawable.noimage160).
                    into(img);
        }
        if (tbAppEntity.getName() != null) {
            name.setText(tbAppEntity.getName());

        }

        if (RealmManager.getSingleObject("code", tbAppEntity.getCode(), CompanionDetailRealm.class) != null) {
            firstbtn.setText(R.string.open, mContext.getResources().getDrawable(R.drawable.ic_fill_btn));
            remove.setVisibility(View.VISIBLE);
            remove.setOnClickListener(this);
            firstbtn.setText(R.string.open_app);
            firstbtn.fromProgress(false);

            relatedHeaderText.setVisibility(View.GONE);
            firstbtn.setOnClickListener(this);


        } else {

            if (tbAppEntity.getSubAppEntityArrayList() != null && tbAppEntity.getSubAppEntityArrayList().size() > 0) {
                relatedHeaderText.setVisibility(View.VISIBLE);
                ArrayList<TBSubAppEntity> tempArray = new ArrayList<>();
                for (int i = 0; i < tbAppEntity.getSubAppEntityArrayList().size(); i++) {
                    if (RealmManager.getSingleObject("code", tbAppEntity.getSubAppEntityArrayList().get(i).getCode(), TBAppEntity.class) != null) {
                        tempArray.add(tbAppEntity.getSubAppEntityArrayList().get(i));
                    }
                }
                adapter.refresh(tempArray);
            } else {
                relatedHeaderText.setVisibility(View.GONE);
            }
            firstbtn.setText(R.string.download_btn, mContext.getResources().getDrawable(R.drawable.ic_fill_btn));
            remove.setVisibility(View.GONE);

        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.first_btn:
                // The branch depends on the button's current label. Only a label equal to
                // "download", ignoring case, starts a download, and any other label is handled as
                // open.
                if (firstbtn != null && firstbtn.getText().equalsIgnoreCase("download")) {
                    firstbtn.toProgress();
                    remove.setVisibility(View.GONE);
                    downloading.setVisibility(View.VISIBLE);
                    // The code list always starts with the main app's code, followed by each
                    // related code whose row is marked for download. For example, main app A with
                    // B marked and C unmarked gives [A, B].
                    if (choseenSubcompanion != null) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(tbAppEntity.getCode());
                        for (int i = 0; i < adapter.getArrayList().size(); i++) {
                            if (adapter.getArrayList().get(i).isMarkedToDownload()) {
                                arrayList.add(adapter.getArrayList().get(i).getCode());
                            }
                        }
                        choseenSubcompanion.chosenCompanionList(arrayList);
                    } else {

                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(tbAppEntity.getCode());
                        if (adapter != null && adapter.getArrayList() != null) {
                            for (int i = 0; i < adapter.getArrayList().size(); i++) {
                               LLog.INSTANCE.e("apps",adapter.getArrayList().get(i).getCode()+ " "+adapter.getArrayList().get(i).isMarkedToDownload());
                                if (adapter.getArrayList().get(i).isMarkedToDownload()) {
                                    arrayList.add(adapter.getArrayList().get(i).getCode());
                                }
                            }
                        }
                        ArrayList<CompanionDetailRealm> arrayListCompanion = new ArrayList<>();
                        for (int i = 0; i < arrayList.size(); i++) {
                            // Sends one details request per code, and each calls back
                            // responseWSCompanionDetails on this dialog, so every response may
                            // start its own service run.
                            new WSCompanionDetails(getContext(), arrayList.get(i), this).async();
                        }


                    }
                } else {
                    // Opening needs the stored details record, and without it the click does
                    // nothing. The casts require the dialog's context to be a MainActivity,
                    // otherwise a ClassCastException is thrown.
                    if (RealmManager.getSingleObject("code", tbAppEntity.getCode(), CompanionDetailRealm.class) != null) {
                        // Makes this app's code the current companion before the menu and progress
                        // graphic are rebuilt and the home screen is shown.
                        Config.wsCompanion = tbAppEntity.getCode();
                        ((MainActivity) mContext).reinitMenu(tbAppEntity.getCode());
                        ((MainActivity) mContext).reinitProgreesGraphic();
                        FragmentHelper.thirdAppFirebaseAnalitics(getContext(),tbAppEntity.getName(),"app_launch");
                        FragmentHelper.goToHomeScreen(mContext);
                        dismiss();


                    }
                }

                break;
            case R.id.remove:
                // Deletes the stored details record. The view returns to the download label only
                // if removeRecord reports success.
                if (RealmManager.removeRecord(CompanionDetailRealm.class, "code", tbAppEntity.getCode())) {
                    firstbtn.setText(R.string.download_btn);
                    remove.setVisibility(View.GONE);

                }
                break;
        }
    }

    @Override
    public void responseWSCompanionDetails(CompanionDetailRealm companionDetailRealm) {
        // Drops the response when the fragment has no activity. Otherwise it moves to the UI
        // thread, because the body touches views and starts the service.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(() -> {
            // Gathers URLs from each subcompanion's branding, then from the companion's own
            // branding, then from its navigation items, skipping branding lists that are null or
            // empty.
            urlsToDownload = new ArrayList<>();
            for (int i = 0; i < companionDetailRealm.getSubcompanionArray().size(); i++) {
                if (companionDetailRealm.getSubcompanionArray().get(i).getBranding() != null && companionDetailRealm.getSubcompanionArray().get(i).getBranding().getStaffToDownload() != null && companionDetailRealm.getSubcompanionArray().get(i).getBranding().getStaffToDownload().size() > 0) {
                    urlsToDownload.addAll(companionDetailRealm.getSubcompanionArray().get(i).getBranding().getStaffToDownload());
                }
            }
            if (companionDetailRealm.getBranding() != null && companionDetailRealm.getBranding().getStaffToDownload() != null && companionDetailRealm.getBranding().getStaffToDownload().size() > 0) {
                urlsToDownload.addAll(companionDetailRealm.getBranding().getStaffToDownload());
            }
            if (companionDetailRealm.getNavigationItems() != null)
                urlsToDownload.addAll(companionDetailRealm.getNavigationItems().getImagesToDownload());
            // With URLs, the service downloads them and completion arrives through getProgress or
            // the state broadcast. With none, the view is refreshed at once.
            if (urlsToDownload!=null && urlsToDownload.size()>0){
                LLog.INSTANCE.e("url",urlsToDownload.size()+"b");
                Intent intent = new Intent(getContext(), BrandingAssetsDownloadService.class);
                intent.putExtra("urlArray", urlsToDownload);
                mContext.startService(intent);
            }else{
                preperView();
            }

        });

    }

    /**
     * Acts only on broadcasts flagged STATE_CHANGED whose state is Stopped or missing. It then
     * shows the open label and the remove link and hides the downloading notice.
     */
    private BroadcastReceiver mServiceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LLog.INSTANCE.e("mServiceReceiver","mServiceReceiver");
            if (intent == null)
                return;
            mServiceState = (BrandingAssetsDownloadService.State) intent.getSerializableExtra("STATE");
            if (intent.getBooleanExtra("STATE_CHANGED", false) && (mServiceState == null || mServiceState == BrandingAssetsDownloadService.State.Stopped)) {
                firstbtn.fromProgress(false);
                firstbtn.setText(R.string.open_app);
                remove.setVisibility(View.VISIBLE);
                downloading.setVisibility(View.GONE);
            }
        }
    };


    @Override
    public void responseWSCOmapnioenDetailsArray(ArrayList<CompanionDetailRealm> arrayList) {

    }

    @Override
    public void responseWSCompanionDetailsError() {

    }

    /**
     * Refreshes the view once the reported progress reaches the URL count of the latest response.
     * For example, with 4 URLs, progress 3 does nothing and progress 4 calls preperView.
     */
    @Override
    public void getProgress(int progress) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(() -> {
            if (urlsToDownload!=null && progress >= urlsToDownload.size()){
                preperView();
            }

        });

    }
}
