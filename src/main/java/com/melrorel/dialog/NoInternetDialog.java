/*
 * Tells the user the connection is missing and, when offline-ready apps exist, offers to switch to
 * one of them. onCreate builds the app list from offline settings records marked ready, each
 * joined to its companion details by code, and shows it in a horizontal list. Retry buttons go to
 * the caller's listener, tagged with retry_id_btn. Picking an app stores it as the blue button's
 * tag; clicking the blue button then switches the companion and enters offline mode. The WSBaseNew
 * list is kept for callers and is not read here.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.activity.BaseActivity;
import com.melrorel.activity.MainActivity;
import com.melrorel.activity.SplashActvity;
import com.melrorel.adapters.HorizontalAdapterForApps;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.OfflineSettingsRealmModel;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSBaseNew;

import java.util.ArrayList;

public class NoInternetDialog extends Dialog implements View.OnClickListener {
    /**
     * Caller's listener, which receives the retry button clicks.
     */
    View.OnClickListener click;
    private Context context;
    private ArrayList<TBAppEntity> appsList;
    private RecyclerView relatedAppsRecyclerView;
    private HorizontalAdapterForApps adapter;
    private AppCompatTextView blueBtn;

    private ChoseenSubcompanion choseenSubcompanion;

    private ArrayList<WSBaseNew> listOfInterface;

    public NoInternetDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.InfoDialog);
        this.context = context;
        click = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_internet_dialog);
        LLog.INSTANCE.e("NoInternetDialog", "onCreate");
        setCancelable(false);
        // Initial wiring of both buttons; when apps exist, the branch below reassigns the blue
        // button to this dialog.
        if (click != null) {
            findViewById(R.id.blue_button).setOnClickListener(click);
            findViewById(R.id.white_button).setOnClickListener(click);
        }

        ((AppCompatImageView) findViewById(com.facebook.R.id.image)).setColorFilter(FragmentHelper.getFirstColor(getContext()), PorterDuff.Mode.SRC_ATOP);
        AppCompatTextView headerTxt = findViewById(R.id.header_txt);
        AppCompatTextView messageTxt = findViewById(R.id.message_txt);
        relatedAppsRecyclerView = findViewById(R.id.app_list);
        adapter = new HorizontalAdapterForApps(this, getContext());
        relatedAppsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        relatedAppsRecyclerView.setAdapter(adapter);
        appsList = new ArrayList<>();

        // Copied into an ArrayList so the records can be walked by index.
        ArrayList<OfflineSettingsRealmModel> list = new ArrayList<>(RealmManager.getRealmListAllObject(OfflineSettingsRealmModel.class));
        for (int i = 0; i < list.size(); i++) {
            // Only records that are ready to work become entries; each is marked ready for offline
            // with empty group fields.
            if (list.get(i).isReadyToWork()) {
                CompanionDetailRealm companion = RealmManager.getSingleObject("code", list.get(i).getCode(), CompanionDetailRealm.class);
                TBAppEntity appEntity = new TBAppEntity();
                appEntity.setCode(companion.getCode());
                appEntity.setName(companion.getName());
                appEntity.setReadyForOffline(true);
                appEntity.setGroup("");
                appEntity.setGroupName("");
                appEntity.setIcon(companion.getIcon());
                appsList.add(appEntity);
            }
        }
        // appsList is always non-null here, so the branch depends only on whether any ready app
        // was found.
        if (appsList != null && appsList.size() > 0) {
            headerTxt.setText("Where are you");
            messageTxt.setText("Looks like you have a poor Internet connection. Do you want to switch to one of your offline apps?");

            blueBtn = findViewById(R.id.blue_button);
            // The blue button starts without a tag, so clicking it does nothing in onClick until
            // an app has been picked.
            blueBtn.setText("Open");
            adapter.refresh(appsList);
            AppCompatTextView whiteBtn = findViewById(R.id.white_button);
            whiteBtn.setText(getContext().getText(R.string.retry_btn));
            // The tag lets the caller's listener recognise this as the retry action.
            whiteBtn.setTag(R.id.retry_id_btn);

            blueBtn.setVisibility(View.VISIBLE);
            whiteBtn.setVisibility(View.VISIBLE);
            whiteBtn.setOnClickListener(click);
            blueBtn.setOnClickListener(this);
        } else {
            headerTxt.setText("Connect to internet");
            messageTxt.setText("Make sure you have valid Internet connection before continuing");
            AppCompatTextView retryBtn = findViewById(R.id.blue_button);
            retryBtn.setText(getContext().getText(R.string.retry_btn));
            retryBtn.setTag(R.id.retry_id_btn);
            AppCompatTextView whiteBtn = findViewById(R.id.white_button);

            retryBtn.setVisibility(View.VISIBLE);
            // Without offline apps, only retry is offered.
            whiteBtn.setVisibility(View.GONE);
            retryBtn.setOnClickListener(click);
        }


        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * The list is created on first add, so getListOfInterface returns null until then.
     */
    public void addinterface(WSBaseNew wsBaseNew) {
        if (listOfInterface == null) {
            listOfInterface = new ArrayList<>();
        }
        listOfInterface.add(wsBaseNew);
    }

    public ArrayList<WSBaseNew> getListOfInterface() {
        return listOfInterface;
    }

    @Override
    public void onClick(View v) {
        // A view with id download_app carries an app code in its tag. All selections are cleared,
        // the first case-insensitive code match is marked selected and stored as the blue button's
        // tag, and the list is redrawn.
        if (v.getId() == R.id.download_app) {
            if (v.getTag() != null) {
                for (int i = 0; i < appsList.size(); i++) {
                    appsList.get(i).setSelectedToOpen(false);
                }
                for (int i = 0; i < appsList.size(); i++) {
                    if (appsList.get(i).getCode().equalsIgnoreCase((String) v.getTag())) {
                        appsList.get(i).setSelectedToOpen(true);
                        blueBtn.setTag(appsList.get(i));

                        break;
                    }
                }
                adapter.refresh(appsList);
            }
        } else if (v.getTag() != null) {
            if (v.getTag() instanceof TBAppEntity) {


                // When opened from the splash screen, MainActivity is started before switching.
                if (context instanceof SplashActvity) {
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    getContext().startActivity(intent);

                }
                TBAppEntity entity = (TBAppEntity) v.getTag();
                OfflineSettingsRealmModel model = RealmManager.getSingleObject("code", entity.getCode(), OfflineSettingsRealmModel.class);
                // The chosen code becomes the global companion before the menu and offline state
                // are updated.
                Config.wsCompanion = entity.getCode();
                FragmentHelper.thirdAppFirebaseAnalitics(getContext(), Companions.getCompanion().getName(), "app_launch");
                // The casts throw when context is not MainActivity, for example the splash screen;
                // the exception is swallowed so the offline switch still completes.
                try {
                    ((MainActivity) context).reinitMenu(entity.getCode());
                    ((MainActivity) context).reinitProgreesGraphic();
                } catch (Exception ignored) {
                }
                // The matching offline settings record is enabled and written back before offline
                // mode starts.
                model.setEnabled(true);
                RealmManager.insertRecordinRealm(model);
                OfflineUtils.enterOfflineMode(getContext(), null);

                // Closes the dialog held in BaseActivity's static field and clears that field.
                BaseActivity.dialog.dismiss();
                BaseActivity.dialog = null;
            }
        }
    }


}
