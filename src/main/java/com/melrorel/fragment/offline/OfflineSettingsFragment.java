/*
 * Shows and edits the offline-download options of one companion, identified by the code passed to
 * newInstance. createContentView loads the companion's detail record and its stored offline
 * settings from Realm. It sets the switches from the stored flags and shows an estimated size that
 * getActualSize adds up from the companion's size fields for the switches that are on. The
 * download and update buttons hand an intent carrying the switch values to MainActivity, and while
 * the fragment is registered as MainActivity's offline notifier, downloadStatusChange receives
 * service states whose progress getProgress turns into a running percentage kept in lastProcent,
 * tempImgProcent, tempMapProcent and fullSize. removeOfflineData clears stored offline content and
 * resets the stored flags and the screen; most handlers use fields that createContentView assigns,
 * so the view must be built first.
 */
package com.melrorel.fragment.offline;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.squareup.picasso.Picasso;
import com.melrorel.activity.MainActivity;
import com.melrorel.component.switchbutton.SwitchButton;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.dialog.OpenAppDialog;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.OfflineSettingsFile.OfflineImageObject;
import com.melrorel.entities.OfflineSettingsFile.OfflineObjectIDS;
import com.melrorel.entities.OfflineSettingsRealmModel;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.helpers.OfflineFragmentNotifierInterface;
import com.melrorel.mobile.R;
import com.melrorel.services.OfflineDownloaderService;
import com.melrorel.utils.IO;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;

import io.realm.Realm;

/**
 * Registered as the offline notifier in onCreate and unregistered in onDestroy; clicks on the
 * open, update, remove-all, download and remove buttons reach onClick because the fragment itself
 * is set as their listener.
 */
public class OfflineSettingsFragment extends BaseFragment implements OfflineFragmentNotifierInterface {
    /**
     * Companion code from the fragment arguments; createContentView sets it, and
     * downloadStatusChange compares it case-insensitively with the code of each callback so that
     * reports for other companions change nothing on screen.
     */
    private String code;

    private SwitchButton offlineDataSB;
    private SwitchButton multimediaSB;
    private SwitchButton allDreamsSB;
    private SwitchButton highResSB;
    private SwitchButton myListSB;
    private AppCompatImageView appLogo;
    private AppCompatTextView appName;

    private AppCompatTextView download_txt;
    private AppCompatTextView my_list_text_size;
    private AppCompatTextView app_offline_size;

    private AppCompatTextView downloadBtn;
    private AppCompatTextView updateBtn;
    private AppCompatTextView removeBtn;
    private AppCompatTextView openBtn;
    private AppCompatTextView removeAllBtn;
    private AppCompatTextView t2dSectionText;
    private AppCompatTextView audioSectionText;

    private CompanionDetailRealm companionDetailRealm;
    private OfflineSettingsRealmModel offlineSettingsRealmModel;
    /**
     * Last state delivered to downloadStatusChange; it starts as Stopped and is only read inside
     * that same callback.
     */
    private OfflineDownloaderService.State mServiceState = OfflineDownloaderService.State.Stopped;

    private View downloading_progrss;

    /**
     * Read and written only on the UI thread, in click handlers and inside the runnable that
     * downloadStatusChange posts.
     */
    private boolean breakDownloading = false;
    /**
     * Total reported by the service for the map stage; only positive values overwrite it, so a
     * callback with zero keeps the previous total, and getProgress adds it to the denominator of
     * the map-tiles share.
     */
    private double fullSize = 0;
    /**
     * Overall percentage shown in download_txt; startDownloading resets it to 0, and getProgress
     * adds stage shares to it and replaces them.
     */
    private int lastProcent = 0;
    /**
     * Image-stage share currently included in lastProcent; getProgress subtracts it before adding
     * a new value, so repeated image reports replace the share instead of piling up.
     */
    private int tempImgProcent = 0;
    /**
     * Same role as tempImgProcent, for the map-tiles stage.
     */
    private int tempMapProcent = 0;

    /**
     * The code travels in the arguments Bundle under the key "code", which createContentView reads
     * back; the framework keeps arguments when it recreates a fragment, which it does not do for
     * constructor parameters.
     */
    public static OfflineSettingsFragment newInstance(String companionCode) {
        Bundle args = new Bundle();
        args.putString("code", companionCode);

        OfflineSettingsFragment fragment = new OfflineSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers this fragment with the hosting MainActivity so download callbacks reach
     * downloadStatusChange; if the host is not a MainActivity the cast throws, the exception is
     * swallowed, and the fragment receives no progress updates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          try {
                  ((MainActivity)getLifecycleActivity()).setOfflineFragmentNotifierInterface(this);
              } catch (Exception e) {
          }
    }

    /**
     * Unregisters the notifier before the superclass teardown; a failed cast is ignored, as in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        try {
            ((MainActivity)getLifecycleActivity()).removeOfflineFragmentNotifierInterface();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public String getTitle(Resources res) {
        return getString(R.string.offline_manager);
    }

    @Override
    public boolean onBack() {
        return false;
    }

    @Override
    public boolean showMenuButton() {
        return true;
    }

    @Override
    public boolean hideBackButton() {
        return false;
    }

    @Override
    public boolean setExtraSpace() {
       return false;
    }

    /**
     * When the user is logged in and my-list is on, it shows the my-list size label and appends
     * "*" to the size text already shown, leaving the number as it is. Otherwise it hides the
     * label, turns my-list off and rewrites the size text without the marker. It uses the text
     * views without null checks, so createContentView must have run.
     */
    @Override
    public void refresh() {
        if (TBSession.getInstance(getContext()).isLoggedIn() && myListSB != null && myListSB.isChecked()) {
            my_list_text_size.setVisibility(View.VISIBLE);
            app_offline_size.setText(app_offline_size.getText() + "*");
            return;
        }
        my_list_text_size.setVisibility(View.GONE);
        if (myListSB != null) {
            myListSB.setChecked(false);
        }
        app_offline_size.setText("Offline data: ~" + Formatter.formatFileSize(getContext(), getActualSize()));
    }

    /**
     * Builds the screen in a fixed order: the companion and settings records, then view lookups,
     * switch states from the stored flags, section visibility, button styling, the three-way
     * offline state, and finally the switch listeners. Because the listeners are attached after
     * the initial setChecked calls, applying the stored states does not run them.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offline_settings, null);
        Bundle args = getArguments();
        // The arguments come from newInstance; a fragment created any other way has none, and this
        // line then throws.
        code = args.getString("code");

        // The detail record may be missing, in which case setHead gets an empty title; the setup
        // below reads the record's name, icon and sizes directly, so it relies on a record
        // existing for this code.
        companionDetailRealm = RealmManager.getSingleObject("code", code, CompanionDetailRealm.class);
        setHead(companionDetailRealm != null && companionDetailRealm.getName() != null && companionDetailRealm.getName().length() > 0 ? companionDetailRealm.getName() : "", (AppCompatTextView) view.findViewById(R.id.headText), (ImageView) view.findViewById(R.id.headLogo));

        Realm mRealm = Realm.getInstance(RealmManager.getOnlineConfig());
        // Stored settings are kept in the Realm opened with RealmManager's online configuration.
        offlineSettingsRealmModel = mRealm.where(OfflineSettingsRealmModel.class).equalTo("code", code).findFirst();
        // With no stored settings yet, a default record for this code is inserted and then queried
        // again. The field then refers to the stored object, which the change listener and the
        // setters below act on, rather than to the unmanaged instance just created.
        if (offlineSettingsRealmModel == null) {
            offlineSettingsRealmModel = new OfflineSettingsRealmModel(code);
            RealmManager.insertRecordinRealm(offlineSettingsRealmModel);
            mRealm = Realm.getInstance(RealmManager.getOnlineConfig());
            offlineSettingsRealmModel = mRealm.where(OfflineSettingsRealmModel.class).equalTo("code", code).findFirst();
        }
        if (offlineSettingsRealmModel != null) {
            // Whenever the stored settings change and all-dreams or high-res is set, the matching
            // switch is checked and locked; this listener never unlocks a switch. It reads
            // allDreamsSB and highResSB, which are assigned further down in this method, and
            // removeOfflineData removes it.
            offlineSettingsRealmModel.addChangeListener(element -> {
                if (offlineSettingsRealmModel.isAllDreams()) {
                    allDreamsSB.setChecked(true);
                    allDreamsSB.setEnabled(false);
                }
                if (offlineSettingsRealmModel.isHighRes()) {
                    highResSB.setChecked(true);
                    highResSB.setEnabled(false);
                }
            });
        }


        download_txt = (AppCompatTextView) view.findViewById(R.id.download_txt);
        my_list_text_size = (AppCompatTextView) view.findViewById(R.id.my_list_text_size);

        app_offline_size = (AppCompatTextView) view.findViewById(R.id.app_offline_size);

        downloading_progrss = view.findViewById(R.id.downloading_progrss);

        downloadBtn = (AppCompatTextView) view.findViewById(R.id.download_btn);
        updateBtn = (AppCompatTextView) view.findViewById(R.id.update_btn);
        removeBtn = (AppCompatTextView) view.findViewById(R.id.remove_btn);
        openBtn = (AppCompatTextView) view.findViewById(R.id.open_btn);
        // Open and update get their click listener here; download and remove get theirs further
        // down.
        openBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);

        audioSectionText = (AppCompatTextView) view.findViewById(R.id.offline_multimedia);
        t2dSectionText = (AppCompatTextView) view.findViewById(R.id.offline_all_dream);

        removeAllBtn = (AppCompatTextView) view.findViewById(R.id.remove_all_btn);
        // The companion matching MainActivity.mainCompanion, compared case-insensitively, cannot
        // be removed entirely: its remove-all button is disabled and dimmed to half opacity.
        if(offlineSettingsRealmModel.getCode().equalsIgnoreCase(MainActivity.mainCompanion)) {
            removeAllBtn.setEnabled(false);
            removeAllBtn.setAlpha(0.5f);
        }
        removeAllBtn.setOnClickListener(this);

        offlineDataSB = (SwitchButton) view.findViewById(R.id.offline_data_switch);
        multimediaSB = (SwitchButton) view.findViewById(R.id.offline_multimedia_switch);
        // Each option switch starts from its stored flag, and a switch that starts checked is
        // disabled, so an option already included in the offline data cannot be turned off here;
        // removeOfflineData resets the stored flags.
        multimediaSB.setChecked(offlineSettingsRealmModel.isMultimedia());
        allDreamsSB = (SwitchButton) view.findViewById(R.id.offline_all_dream_sw);
        allDreamsSB.setChecked(offlineSettingsRealmModel.isAllDreams());
        if (allDreamsSB.isChecked()) {
            allDreamsSB.setEnabled(false);
        }

        // The all-dreams section is shown when the companion has at most 500 dreams or all-dreams
        // is already stored: 500 dreams shows it, while 501 with all-dreams off hides it. Both
        // helpers also set the audio section from the matching audio size.
        if(companionDetailRealm != null && companionDetailRealm.getTotal_dreams_count() <= 500)
            showT2dSection();
        else if(allDreamsSB.isChecked()) {
            showT2dSection();
        }else {
            hideT2dSection();
        }

        if (multimediaSB.isChecked()) {
            multimediaSB.setEnabled(false);
        }

        highResSB = (SwitchButton) view.findViewById(R.id.offline_high_res_switch);
        highResSB.setChecked(offlineSettingsRealmModel.isHighRes());
        if (highResSB.isChecked()) {
            highResSB.setEnabled(false);
        }

        myListSB = (SwitchButton) view.findViewById(R.id.offline_high_my_list);
        myListSB.setChecked(offlineSettingsRealmModel.isUserContent());
        if (myListSB.isChecked()) {
            myListSB.setEnabled(false);
            my_list_text_size.setVisibility(View.VISIBLE);
        } else {
            my_list_text_size.setVisibility(View.GONE);
        }
        appLogo = (AppCompatImageView) view.findViewById(R.id.app_logo);
        appName = (AppCompatTextView) view.findViewById(R.id.app_name);
        appName.setText(companionDetailRealm.getName());


        // Audio visibility is decided again here from the stored all-dreams state alone and
        // overrides what the section helpers just set: with all-dreams on it uses the full audio
        // size, otherwise the basic one, and a size of 0 hides the section.
        if(allDreamsSB.isChecked()) {
           if(companionDetailRealm.getAll_audio_size() == 0 ) hideAudioSection();
           else showAudioSection();
        } else {
            if(companionDetailRealm.getBasic_audio_size() == 0 ) hideAudioSection();
            else showAudioSection();
        }

        // Picasso loads the companion icon into the logo view without blocking this method.
        Picasso.get().load(companionDetailRealm.getIcon()).into(appLogo);


        // Four tinted backgrounds are built: filled and framed shapes, each tinted either with the
        // theme colour from FragmentHelper.getFirstColor or with info_red. SRC_ATOP paints the
        // colour only where the shape already has pixels, so the outline and transparency stay
        // intact.
        Drawable grayButton = getLifecycleActivity().getResources().getDrawable(R.drawable.rounded_button);
        PorterDuffColorFilter grayFilter = new PorterDuffColorFilter(FragmentHelper.getFirstColor(getContext()), PorterDuff.Mode.SRC_ATOP);
        grayButton.setColorFilter(grayFilter);

        Drawable redButton = getLifecycleActivity().getResources().getDrawable(R.drawable.rounded_button);
        PorterDuffColorFilter redFilter = new PorterDuffColorFilter(getResources().getColor(R.color.info_red), PorterDuff.Mode.SRC_ATOP);
        redButton.setColorFilter(redFilter);

        Drawable grayFrameButton = getLifecycleActivity().getResources().getDrawable(R.drawable.white_frame_cell);
        PorterDuffColorFilter grayFrameFilter = new PorterDuffColorFilter(FragmentHelper.getFirstColor(getContext()), PorterDuff.Mode.SRC_ATOP);
        grayFrameButton.setColorFilter(grayFrameFilter);

        Drawable redFrameButton = getLifecycleActivity().getResources().getDrawable(R.drawable.white_frame_cell);
        PorterDuffColorFilter redFrameFilter = new PorterDuffColorFilter(getResources().getColor(R.color.info_red), PorterDuff.Mode.SRC_ATOP);
        redFrameButton.setColorFilter(redFrameFilter);

        downloadBtn.setBackground(grayFrameButton);
        downloadBtn.setOnClickListener(this);

        updateBtn.setTextColor(FragmentHelper.getFirstColor(getContext()));
        downloadBtn.setTextColor(FragmentHelper.getFirstColor(getContext()));
        downloadBtn.setOnClickListener(this);
        openBtn.setBackground(grayButton);
        removeAllBtn.setBackground(redButton);
        removeBtn.setBackground(redFrameButton);
        // When this companion is the current Config.wsCompanion and other companion records are
        // stored, remove-all is disabled and dimmed and the open button is relabelled go_to_app;
        // when it is the only stored companion, both buttons are hidden.
        if(Config.wsCompanion.equalsIgnoreCase(code)) {
            if (RealmManager.getCountItems(CompanionDetailRealm.class) > 1) {
                removeAllBtn.setEnabled(false);
                openBtn.setText(getText(R.string.go_to_app));
                removeAllBtn.setAlpha(0.5f);
            } else {
                removeAllBtn.setVisibility(View.GONE);
                openBtn.setVisibility(View.GONE);
            }
        }

        // The offline-data part appears only if offline mode is enabled for the companion and it
        // has either a map timestamp above 0 or the world map tile set. Inside it, the stored
        // settings pick one of three states: ready shows the locked switch with update and remove;
        // in progress locks the switch and offers download; anything else leaves the switch free
        // with only download. Ready is checked first, so it wins when both flags are set.
        if (companionDetailRealm.isOfflne_mode_enabled() && (companionDetailRealm.getTimestampMap() > 0 || companionDetailRealm.isUse_world_map_tiles_set())) {
            if (offlineSettingsRealmModel != null && offlineSettingsRealmModel.isReadyToWork()) {
                offlineDataSB.setChecked(true);
                offlineDataSB.setEnabled(false);
                view.findViewById(R.id.data_conteiner).setVisibility(View.VISIBLE);
                updateBtn.setVisibility(View.VISIBLE);
                removeBtn.setVisibility(View.VISIBLE);
                downloadBtn.setVisibility(View.GONE);
            } else if (offlineSettingsRealmModel != null && offlineSettingsRealmModel.isDownloadingInProgress()) {
                offlineDataSB.setChecked(true);
                offlineDataSB.setEnabled(false);
                updateBtn.setVisibility(View.GONE);
                removeBtn.setVisibility(View.GONE);
                downloadBtn.setVisibility(View.VISIBLE);
            } else {
                offlineDataSB.setChecked(false);
                offlineDataSB.setEnabled(true);
                updateBtn.setVisibility(View.GONE);
                removeBtn.setVisibility(View.GONE);
                downloadBtn.setVisibility(View.VISIBLE);
            }

            // Container visibility follows the switch; a download in progress then swaps the
            // download button for the progress view.
            if (offlineDataSB.isChecked()) {
                view.findViewById(R.id.data_conteiner).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.data_conteiner).setVisibility(View.GONE);
            }
            if (offlineSettingsRealmModel.isDownloadingInProgress()) {
                downloadBtn.setVisibility(View.GONE);
                downloading_progrss.setVisibility(View.VISIBLE);
            }

        } else {
            // Without offline support, the offline-data block, its header and its switch are all
            // hidden.
            view.findViewById(R.id.data_conteiner).setVisibility(View.GONE);
            view.findViewById(R.id.offline_data_header).setVisibility(View.GONE);
                offlineDataSB.setVisibility(View.GONE);
        }
        removeBtn.setOnClickListener(this);

        // Toggling the offline-data switch shows or hides the container and the size text. The
        // size is recomputed because getActualSize counts basic data only while this switch is on,
        // and "*" is appended while my-list is on, as in refresh.
        offlineDataSB.setOnCheckedChangeListener((v, isChecked) -> {
                if (isChecked) {
                    view.findViewById(R.id.data_conteiner).setVisibility(View.VISIBLE);
                    app_offline_size.setVisibility(View.VISIBLE);
                    LLog.INSTANCE.e("size", getActualSize());
                    app_offline_size.setText("Offline data: ~" + Formatter.formatFileSize(getContext(), getActualSize()) + (myListSB != null && myListSB.isChecked() ? "*" : ""));
                } else {
                    view.findViewById(R.id.data_conteiner).setVisibility(View.GONE);
                    app_offline_size.setVisibility(View.GONE);
                }
        });

        // Turning my-list on requires a login. When logged in, the label shows and "*" is appended
        // to the current text. When logged out, a dialog asks the user to log in: yes opens
        // JoinNowFragment and leaves the switch on, no turns the switch back off. Turning my-list
        // off hides the label and rewrites the size text without the marker.
        myListSB.setOnCheckedChangeListener((v, isChecked) -> {
            if (isChecked) {
                if(TBSession.getInstance(getContext()).isLoggedIn()) {
                    my_list_text_size.setVisibility(View.VISIBLE);
                    app_offline_size.setText(app_offline_size.getText() + "*");
                } else {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                            .setTitleText("")
                            .setCancelText("  " + getLifecycleActivity().getResources().getString(R.string.no_big) + "  ")
                            .setConfirmText("  " + getLifecycleActivity().getResources().getString(R.string.yes_big) + "  ")
                            .setContentText(getLifecycleActivity().getResources().getString(R.string.you_have_login_trip))
                            .setConfirmClickListener(sDialog -> {
                                sDialog.dismissWithAnimation();
                                FragmentHelper.addPage(OfflineSettingsFragment.this, JoinNowFragment.newInstance());

                            })
                            .setCancelClickListener(sDialog -> {
                                myListSB.setChecked(false);
                                sDialog.dismiss();
                            }).show();
                }
            } else {
                my_list_text_size.setVisibility(View.GONE);
                app_offline_size.setText("Offline data: ~" + Formatter.formatFileSize(getContext(), getActualSize()));

            }
        });

        // Multimedia, high-res and all-dreams each change which size fields getActualSize adds, so
        // each of these listeners recomputes the shown size in the same way.
        multimediaSB.setOnCheckedChangeListener((v, isChecked) -> {
            app_offline_size.setVisibility(View.VISIBLE);
            app_offline_size.setText("Offline data: ~" + Formatter.formatFileSize(getContext(), getActualSize()) + (myListSB != null && myListSB.isChecked() ? "*" : ""));
        });

        highResSB.setOnCheckedChangeListener((v, isChecked) -> {
            app_offline_size.setVisibility(View.VISIBLE);
            app_offline_size.setText("Offline data: ~" + Formatter.formatFileSize(getContext(), getActualSize()) + (myListSB != null && myListSB.isChecked() ? "*" : ""));
        });

        allDreamsSB.setOnCheckedChangeListener((v, isChecked) -> {
                app_offline_size.setVisibility(View.VISIBLE);
                app_offline_size.setText("Offline data: ~" + Formatter.formatFileSize(getContext(), getActualSize()) + (myListSB != null && myListSB.isChecked() ? "*" : ""));
        });
        return view;
    }

    private void showAudioSection() {
        multimediaSB.setVisibility(View.VISIBLE);
        audioSectionText.setVisibility(View.VISIBLE);
    }

    private void hideAudioSection() {
        multimediaSB.setVisibility(View.GONE);
        audioSectionText.setVisibility(View.GONE);
    }

    /**
     * Showing the all-dreams section shows the audio section only when the full audio size is
     * above 0.
     */
    private void showT2dSection() {
        allDreamsSB.setVisibility(View.VISIBLE);
        t2dSectionText.setVisibility(View.VISIBLE);
        if(companionDetailRealm.getAll_audio_size() > 0) showAudioSection();
        else hideAudioSection();
    }

    /**
     * Hiding it bases audio visibility on the basic audio size instead.
     */
    private void hideT2dSection() {
        allDreamsSB.setVisibility(View.GONE);
        t2dSectionText.setVisibility(View.GONE);
        if(companionDetailRealm.getBasic_audio_size() == 0) hideAudioSection();
        else showAudioSection();
    }

    /**
     * Dispatches by view id. Download and update both call startDownloading, so an update is a new
     * download run with the current switch values.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remove_all_btn:
                // Remove-all first clears the offline data, then removes the app entity and the
                // companion record for this code. The && skips the second removal if the first one
                // fails, and the fragment goes back only when both removals return true.
                removeOfflineData();
                if (RealmManager.removeRecord(TBAppEntity.class, "code", code) &&
                        RealmManager.removeRecord(CompanionDetailRealm.class, "code", code)) {
                    goBack();
                }
                break;
            case R.id.remove_btn:
                removeOfflineData();
                break;
            case R.id.download_btn:
                startDownloading();
                break;
            case R.id.update_btn:
                startDownloading();
                break;
            case R.id.open_btn:
                // When offline data is ready, a dialog offers both modes. Its cancel button,
                // labelled Open Offline, selects the companion, enables the stored settings and
                // enters offline mode. Its confirm button, labelled Open Online, selects the
                // companion, logs an app-launch analytics event and rebuilds the menu and progress
                // graphic before going home. Without ready data, the screen goes straight home.
                if (offlineSettingsRealmModel.isReadyToWork()) {
                    new OpenAppDialog(getContext(), 4)
                            .setCustomImage(R.drawable.ic_offline_icon)
                            .setTitleText("Offline Mode")
                            .setContentText("You have offline data for this app available. Do you want to open Offline Mode now?")
                            .setConfirmText("  Open Online  ")
                            .setCancelText("  Open Offline  ")
                            .setCancelClickListener((sDialog) -> {
                                sDialog.dismiss();
                                Config.wsCompanion = code;
                                offlineSettingsRealmModel.setEnabled(true, getContext());
                                OfflineUtils.enterOfflineMode(getContext(), null);
                            })
                            .setConfirmClickListener(sDialog -> {
                                Config.wsCompanion = code;
                                FragmentHelper.thirdAppFirebaseAnalitics(getContext(), Companions.getCompanion().getName(), "app_launch");
                                // Dismissing the dialog and navigating home happen only after both
                                // MainActivity calls return without an exception.
                                try {
                                    ((MainActivity) getLifecycleActivity()).reinitMenu(code);
                                    ((MainActivity) getLifecycleActivity()).reinitProgreesGraphic();
                                    sDialog.dismiss();
                                    FragmentHelper.goToHomeScreen(getLifecycleActivity());
                                } catch (Exception e) {

                                }
                            }).show();
                } else {
                    FragmentHelper.goToHomeScreen(getLifecycleActivity());
                }
                break;
        }
    }

    /**
     * Clears the offline Realm tables for dreams, categories, trails and object IDs, and clears
     * offline images together with their stored files, then deletes this companion's map_temp_
     * directory, whose name uses the lower-cased code; the companion detail record is then written
     * again.
     */
    private void removeOfflineData() {
        RealmManager.clearOfflineRealm(DreamEntity.class);
        RealmManager.clearOfflineRealm(CategoryRealmModel.class);
        RealmManager.clearOfflineRealm(NewTrailRealmModel.class);
        RealmManager.clearOfflineRealm(OfflineObjectIDS.class);
        RealmManager.clearOfflineRealmAndStorage(OfflineImageObject.class, getContext());
        // createDir supplies the directory whose path deleteDir then removes.
        IO.deleteDir(getContext(), IO.createDir(getContext(), "map_temp_" + code.toLowerCase(), null).getPath(), null);
        RealmManager.insertRecordinRealm(companionDetailRealm);
        // After the shared offline flag is cleared, the screen returns to the not-downloaded
        // state, and the stored flags for all four options plus in-progress, ready and enabled are
        // set to false.
        OfflineUtils.saveHasOfflineData(getContext(), false);
        offlineDataSB.setChecked(false);
        offlineDataSB.setEnabled(true);
        updateBtn.setVisibility(View.GONE);
        removeBtn.setVisibility(View.GONE);
        downloadBtn.setVisibility(View.VISIBLE);
        offlineSettingsRealmModel.setAllDreams(false, getContext());
        offlineSettingsRealmModel.setMultimedia(false, getContext());
        offlineSettingsRealmModel.setUserContent(false, getContext());
        offlineSettingsRealmModel.setHighRes(false, getContext());
        offlineSettingsRealmModel.setDownloadingInProgress(false, getContext());
        offlineSettingsRealmModel.setReadyToWork(false, getContext());
        offlineSettingsRealmModel.setEnabled(false, getContext());
        // Removing the change listeners stops the listener added in createContentView from locking
        // switches again; it is added again only when the view is rebuilt.
        offlineSettingsRealmModel.removeAllChangeListeners();
    }

    /**
     * Nothing happens without a companion record. The extras download_setting, multimedia,
     * highres, mylist and all_dreams carry the companion code and the current switch states.
     */
    private void startDownloading() {
        Intent intent = new Intent(getLifecycleActivity(), OfflineDownloaderService.class);
        if (companionDetailRealm != null) {
            intent.putExtra("download_setting", companionDetailRealm.getCode());
            intent.putExtra("multimedia", multimediaSB.isChecked());
            intent.putExtra("highres", highResSB.isChecked());
            intent.putExtra("mylist", myListSB.isChecked());
            intent.putExtra("all_dreams", allDreamsSB.isChecked());
            // lastProcent and tempImgProcent restart at 0, and breakDownloading is cleared so that
            // a failure in this run can show its retry dialog.
            lastProcent = 0;
            tempImgProcent = 0;
            breakDownloading = false;

            // The screen switches to the progress state and the stored in-progress flag is set
            // only if handing the intent to MainActivity does not throw; a failure is only logged
            // and leaves the buttons as they were.
            try {
                ((MainActivity) getLifecycleActivity()).addAndCallNewOfflineIntent(intent);
                lastProcent = 0;
                download_txt.setText("Downloading " + lastProcent + "%");
                downloadBtn.setVisibility(View.GONE);
                updateBtn.setVisibility(View.GONE);
                removeBtn.setVisibility(View.GONE);
                offlineSettingsRealmModel.setDownloadingInProgress(true, getContext());
                downloading_progrss.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                LLog.INSTANCE.e("download_off", e.toString());
            }
        }
    }

    /**
     * A detached fragment, with no activity, ignores the call; otherwise every update is posted
     * through runOnUiThread so the views change only on the UI thread. Callbacks for another
     * companion code still update mServiceState and fullSize but change nothing on screen.
     */
    @Override
    public void downloadStatusChange(OfflineDownloaderService.State status, String code, int resId, double size, double fullSize) {
        if (getLifecycleActivity() == null) {
            return;
        }
        getLifecycleActivity().runOnUiThread(() -> {
                mServiceState = status;
                if (fullSize > 0) this.fullSize = fullSize;
                // Finished for this companion switches the screen to the downloaded state with
                // update and remove, and opens a success dialog that names the code.
                if (mServiceState != null && mServiceState == OfflineDownloaderService.State.Finished && this.code.equalsIgnoreCase(code)) {
                    offlineDataSB.setChecked(true);
                    offlineDataSB.setEnabled(false);
                    rootView.findViewById(R.id.data_conteiner).setVisibility(View.VISIBLE);
                    updateBtn.setVisibility(View.VISIBLE);
                    removeBtn.setVisibility(View.VISIBLE);
                    downloadBtn.setVisibility(View.GONE);
                    downloading_progrss.setVisibility(View.GONE);
                    LLog.INSTANCE.e("downloadStatusChange", "downl complated");
                    new MelrorelAlertDialog(getContext(), MelrorelAlertDialog.SUCCESS_TYPE)
                            .setContentText("Downloading app " + this.code + " completed")
                            .setConfirmText("  OK  ")
                            .setConfirmClickListener((sDialog) -> {
                                        sDialog.dismiss();
                                    }
                            ).show();
                } else if (mServiceState != null && mServiceState == OfflineDownloaderService.State.Stopped && this.code.equalsIgnoreCase(code)) {
                    // breakDownloading lets only one retry dialog open across repeated Stopped
                    // callbacks. It is cleared again when the user confirms a retry or starts a
                    // new download.
                    if(!breakDownloading) {
                        downloadBtn.setVisibility(View.VISIBLE);
                        downloading_progrss.setVisibility(View.GONE);
                        breakDownloading = true;
                        new MelrorelAlertDialog(getContext(), MelrorelAlertDialog.ERROR_TYPE)
                                .setContentText("Something went wrong while offline data for app " + this.code + " were being downloaded! Would you like to try again?")
                                .setConfirmText("  Yes  ")
                                .setCancelText("  No  ")
                                .setCancelClickListener((sDialog) -> {
                                    // Choosing no leaves breakDownloading set, so later Stopped
                                    // callbacks for this code show nothing until a new download
                                    // starts; MainActivity.removeCallAndGoToNext is then reached
                                    // through a cast of getContext.
                                    sDialog.dismiss();
                                    ((MainActivity) getContext()).removeCallAndGoToNext();
                                })
                                .setConfirmClickListener(sDialog -> {
                                    // The retry intent carries the same extras that
                                    // startDownloading sends.
                                    Intent intent = new Intent(getLifecycleActivity(), OfflineDownloaderService.class);
                                    if (companionDetailRealm != null) {
                                        intent.putExtra("download_setting", companionDetailRealm.getCode());
                                        intent.putExtra("multimedia", multimediaSB.isChecked());
                                        intent.putExtra("highres", highResSB.isChecked());
                                        intent.putExtra("mylist", myListSB.isChecked());
                                        intent.putExtra("all_dreams", allDreamsSB.isChecked());
                                        ((MainActivity) getLifecycleActivity()).addAndRetryOffline(intent);
                                    }
                                    breakDownloading = false;
                                    sDialog.dismiss();
                                }).show();
                    }
                }

                // During Downloading, image and map-tile reports with a positive size pass that
                // size to getProgress; any other stage, or a size of 0, passes 0.
                if (mServiceState != null && mServiceState == OfflineDownloaderService.State.Downloading && this.code.equalsIgnoreCase(code)) {
                    if (resId == R.id.offline_images && size > 0) {
                        download_txt.setText("Downloading " + getProgress(resId, size) + "%");
                    } else if (resId == R.id.maps_tiles && size > 0) {
                        download_txt.setText("Downloading " + getProgress(resId, size) + "%");
                    } else {
                        download_txt.setText("Downloading " + getProgress(resId, 0) + "%");
                    }
                }

        });
    }

    // Accumulates overall progress from the stage that reported; capped at 99 until finished
    private int getProgress(int resId, double size) {
        // Every share is a fraction of getActualSize, so it depends on the switch states at the
        // moment of each callback. Values above 100 are shown as 99, while exactly 100 passes
        // through unchanged.
        LLog.INSTANCE.e("downloading", lastProcent + " si " + getActualSize());
        switch (resId) {
            // Each dreams report adds 20 percent of the data size as a share of the total, and
            // repeated reports keep adding: 10 MB of data in a 50 MB total gives 10 × 0.2 × 100 /
            // 50 = 4 points per report.
            case R.id.dreams_offline:
                if (allDreamsSB.isChecked()) {
                    lastProcent += (int) (companionDetailRealm.getAll_data_size() * 0.2 * 100 / getActualSize());
                    return lastProcent > 100 ? 99 : lastProcent;
                } else {
                    lastProcent += (int) (companionDetailRealm.getBasic_data_size() * 0.2 * 100 / getActualSize());
                    return lastProcent > 100 ? 99 : lastProcent;
                }
            // A positive size is the image amount downloaded so far; a size larger than the stage
            // total leaves the progress unchanged.
            case R.id.offline_images:
                if (size > 0) {
                    if (allDreamsSB.isChecked()) {
                        if (highResSB.isChecked()) {
                            if (size > companionDetailRealm.getAll_retina_images_size()) {
                                return lastProcent;
                            }
                            // The size / total × total factors cancel, so the share is size × 100
                            // / getActualSize, truncated by the int cast. For example, 5 MB of
                            // images against a 50 MB total gives 10, which replaces the previous
                            // image share.
                            lastProcent -= tempImgProcent;
                            tempImgProcent = (int) ((size / companionDetailRealm.getAll_retina_images_size()) * companionDetailRealm.getAll_retina_images_size() * 100 / getActualSize());
                            lastProcent += tempImgProcent;
                            return lastProcent > 100 ? 99 : lastProcent;
                        } else {
                            if (size > companionDetailRealm.getAll_images_size()) {
                                return lastProcent;
                            }
                            lastProcent -= tempImgProcent;
                            tempImgProcent = (int) ((size / companionDetailRealm.getAll_images_size()) * companionDetailRealm.getAll_images_size() * 100 / getActualSize());
                            lastProcent += tempImgProcent;
                            return lastProcent > 100 ? 99 : lastProcent;
                        }
                    } else {
                        if (highResSB.isChecked()) {
                            if (size > companionDetailRealm.getBasic_retina_images_size()) {
                                return lastProcent;
                            }
                            lastProcent -= tempImgProcent;
                            tempImgProcent = (int) ((size / companionDetailRealm.getBasic_retina_images_size()) * companionDetailRealm.getBasic_retina_images_size() * 100 / getActualSize());
                            lastProcent += tempImgProcent;
                            return lastProcent > 100 ? 99 : lastProcent;
                        } else {
                            if (size > companionDetailRealm.getBasic_images_size()) {
                                return lastProcent;
                            }
                            lastProcent -= tempImgProcent;
                            tempImgProcent = (int) ((size / companionDetailRealm.getBasic_images_size()) * companionDetailRealm.getBasic_images_size() * 100 / getActualSize());
                            lastProcent += tempImgProcent;
                            return lastProcent > 100 ? 99 : lastProcent;
                        }
                    }
                } else {
                    // A report without a size removes the partial image share and adds the full
                    // image share; for example, a 20 MB image total out of 50 MB adds 40. The
                    // high-resolution branches return the sum without the 99 cap.
                    if (allDreamsSB.isChecked()) {
                        if (highResSB.isChecked()) {
                            lastProcent -= tempImgProcent;
                            lastProcent += (int) (companionDetailRealm.getAll_retina_images_size() * 100 / getActualSize());
                            return lastProcent;
                        } else {
                            lastProcent -= tempImgProcent;
                            lastProcent += (int) (companionDetailRealm.getAll_images_size() * 100 / getActualSize());
                            return lastProcent > 100 ? 99 : lastProcent;
                        }
                    } else {
                        if (highResSB.isChecked()) {
                            lastProcent -= tempImgProcent;
                            lastProcent += (int) (companionDetailRealm.getBasic_retina_images_size() * 100 / getActualSize());
                            return lastProcent;
                        } else {
                            lastProcent -= tempImgProcent;
                            lastProcent += (int) (companionDetailRealm.getBasic_images_size() * 100 / getActualSize());
                            return lastProcent > 100 ? 99 : lastProcent;
                        }
                    }
                }
            // Map shares use getActualSize plus the stored fullSize as the total, and the factors
            // cancel to size × 100 / (getActualSize + fullSize): 20 MB against 50 MB plus 50 MB
            // gives 20. Both all-dreams branches compute the same value, and a report without a
            // size leaves the progress unchanged.
            case R.id.maps_tiles:
                if (size > 0) {
                    if (allDreamsSB.isChecked()) {
                        lastProcent -= tempMapProcent;
                        tempMapProcent = (int) ((size / (companionDetailRealm.getAll_data_size() + fullSize)) * (companionDetailRealm.getAll_data_size() + fullSize) * 100 / (getActualSize() + fullSize));
                        lastProcent += tempMapProcent;
                        return lastProcent > 100 ? 99 : lastProcent;
                    } else {
                        lastProcent -= tempMapProcent;
                        tempMapProcent = (int) ((size / (companionDetailRealm.getAll_data_size() + fullSize)) * (companionDetailRealm.getAll_data_size() + fullSize) * 100 / (getActualSize() + fullSize));
                        lastProcent += tempMapProcent;
                        return lastProcent > 100 ? 99 : lastProcent;
                    }
                } else return lastProcent;

            // Other stage ids leave the running value as it is and only apply the cap.
            default:
                return lastProcent > 100 ? 99 : lastProcent;
        }
    }

    /**
     * Estimated size for the current switches, passed to Formatter.formatFileSize as bytes. With
     * all dreams on, it adds the full data size whatever the offline-data switch says, the full
     * audio size if multimedia is on, and the retina or normal full image size. Otherwise basic
     * data counts only while the offline-data switch is on, followed by basic audio and basic
     * images. Example: 10 MB of basic data, 30 MB of audio with multimedia on and 20 MB of normal
     * images give 60 MB; my-list content is not counted.
     */
    private long getActualSize() {
        long finalSize = 0;
        if (allDreamsSB.isChecked()) {
            finalSize += companionDetailRealm.getAll_data_size();
            if (multimediaSB.isChecked()) finalSize += companionDetailRealm.getAll_audio_size();
            finalSize += (highResSB.isChecked() ? companionDetailRealm.getAll_retina_images_size() : companionDetailRealm.getAll_images_size());
        } else {
            if (offlineDataSB.isChecked()) finalSize += companionDetailRealm.getBasic_data_size();
            if (multimediaSB.isChecked()) finalSize += companionDetailRealm.getBasic_audio_size();
            finalSize += (highResSB.isChecked() ? companionDetailRealm.getBasic_retina_images_size() : companionDetailRealm.getBasic_images_size());
        }
        return finalSize;
    }
}
