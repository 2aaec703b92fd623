/*
 * Shows the photos and videos of one dream, loaded from Realm, as a swipeable full-screen pager
 * whose title tracks the visible page as "n of total". Arguments go into a Bundle in one of the
 * newInstance factories and are read back in onCreate. onCreate builds the shared photosEntities
 * list, which createContentView sorts before attaching GalleryAdapter, so adapter positions, the
 * title counter and downloadPhoto all index the same sorted list. Each page has a report label
 * that routes through onClick to ReportFragment. The download button saves the current item to the
 * device gallery and then runs a media scan.
 */
package com.melrorel.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melrorel.activity.VideoActivity;
import com.melrorel.component.RoamingProtectionImageView;
import com.melrorel.component.ZoomOutPageTransformer;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.entities.realm.PhotoRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.IO;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.VideoBeforePhotoComparator;
import com.melrorel.ws.WSFeedback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class TourPhotoGallery extends BaseFragment implements WSFeedback.WSFeedbackResponse {

    /**
     * Index of the visible page in the sorted photosEntities; -1 until arguments are read, and
     * getTitle returns an empty title while it stays negative.
     */
    private int currentItem = -1;
    /**
     * Passed on to ReportFragment when a page's report label is tapped.
     */
    private String dreamname;
    /**
     * Built once in onCreate and read by the adapter, getTitle and downloadPhoto, so its order
     * after the sort in createContentView is the order all three see.
     */
    private ArrayList<PhotoOrVideoRealmModel> photosEntities;
    private ViewPager pager;
    /**
     * Chooses in onCreate whether the combined photo-and-video array is tried before the plain
     * photo list.
     */
    private boolean getPhotoRealmModel = false;
    private int dreamId;


    /**
     * Sets getPhotoRealmModel to true, so onCreate prefers the dream's combined photo-and-video
     * array; the "photos_entity" entry is an empty list.
     */
    public static TourPhotoGallery newInstance(int currentItem, int dreamId, String dreamname) {
        Bundle bundle = new Bundle();
        ArrayList<PhotoRealmModel> photos = new ArrayList<>();
        bundle.putBoolean("getPhotoRealmModel", true);
        bundle.putInt("dreamId", dreamId);
        bundle.putInt("current_item", currentItem);
        bundle.putSerializable("dreamname", dreamname);
        bundle.putSerializable("photos_entity", photos);
        TourPhotoGallery tourPhotoGallery = new TourPhotoGallery();
        tourPhotoGallery.setArguments(bundle);
        return tourPhotoGallery;
    }

    public static TourPhotoGallery newInstance(int currentItem, int dreamId, String dreamname,boolean fromTrail) {
        Bundle bundle = new Bundle();
        // Overwritten by the second put of "current_item" below, so the value passed as
        // currentItem is the one that is stored.
        bundle.putInt("current_item", 0);
        bundle.putBoolean("fromTrail", fromTrail);
        ArrayList<PhotoRealmModel> photos = new ArrayList<>();
        // Coming from a trail turns off the combined photo-and-video lookup, and onCreate then
        // builds the list only from getPhotoss.
        bundle.putBoolean("getPhotoRealmModel", !fromTrail);
        bundle.putInt("dreamId", dreamId);
        bundle.putInt("current_item", currentItem);
        bundle.putSerializable("dreamname", dreamname);
        bundle.putSerializable("photos_entity", photos);
        TourPhotoGallery tourPhotoGallery = new TourPhotoGallery();
        tourPhotoGallery.setArguments(bundle);
        return tourPhotoGallery;
    }

    /**
     * No "getPhotoRealmModel" key is written here, so getBoolean in onCreate yields false and the
     * list is built from the dream's getPhotoss entries.
     */
    public static TourPhotoGallery newInstance(int currentItem, int dreamId, ArrayList<PhotoRealmModel> photos, String dreamname) {
        Bundle bundle = new Bundle();
        bundle.putInt("current_item", currentItem);
        bundle.putInt("dreamId", dreamId);
        bundle.putSerializable("dreamname", dreamname);
        bundle.putSerializable("photos_entity", photos);
        TourPhotoGallery tourPhotoGallery = new TourPhotoGallery();
        tourPhotoGallery.setArguments(bundle);
        return tourPhotoGallery;
    }

    public static TourPhotoGallery newInstance(int currentItem, String dreamname) {
        // Uses dream id 0, so the gallery content is whatever Realm returns for id 0.
        return newInstance(currentItem, 0, dreamname);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentHelper.analytic(this, "gallery.screen");

        if (getArguments() != null) {
            // getInt returns 0 for a missing key, so a Bundle without "current_item" opens on the
            // first page rather than keeping -1.
            currentItem = getArguments().getInt("current_item");
            dreamname = getArguments().getString("dreamname");
            dreamId = getArguments().getInt("dreamId");
            getPhotoRealmModel = getArguments().getBoolean("getPhotoRealmModel");
            // Looked up before branching because both branches build the list from this dream; a
            // null result leaves photosEntities empty.
            DreamEntity dreamById = RealmManager.getSingleObject(dreamId, DreamEntity.class);
            if (getPhotoRealmModel) {
                photosEntities = new ArrayList<>();
                // The combined array is used only when it is non-empty; otherwise each legacy
                // photo is wrapped in a PhotoOrVideoRealmModel so the pager handles a single item
                // type.
                if (dreamById != null && dreamById.getPhotoAndVideoArray(getContext()) != null && dreamById.getPhotoAndVideoArray(getContext()).size()
                        > 0) {
                    photosEntities = dreamById.getPhotoAndVideoArray(getContext());
                } else {
                    if (dreamById != null && dreamById.getPhotoss() != null && dreamById.getPhotoss().size()
                            > 0) {
                        for (int i = 0; i < dreamById.getPhotoss().size(); i++) {
                            photosEntities.add(new PhotoOrVideoRealmModel(dreamById.getPhotoss().get(i)));
                        }
                    }
                }

            } else {
                photosEntities = new ArrayList<>();
                // The null check sits in the loop condition, so a missing dream gives zero
                // iterations and an empty list.
                for (int i = 0; dreamById != null && i < dreamById.getPhotoss().size(); i++) {
                    photosEntities.add(new PhotoOrVideoRealmModel(dreamById.getPhotoss().get(i)));
                    LLog.INSTANCE.e("photosEntities", photosEntities.size() + "aaaa");
                }
            }




            getTitle(null);
        }

    }

    @Override
    public String getTitle(Resources resources) {
        // Example: currentItem 2 and 5 items give "3 of 5"; an empty list or a negative index
        // gives "".
        return (currentItem > -1 && photosEntities.size() > 0) ? (currentItem + 1) + " of " + photosEntities.size() : "";
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tour_photo_gallery, container, false);
        pager = (ViewPager) view.findViewById(R.id.pager);
        pager.setPageTransformer(false, new ZoomOutPageTransformer());

        // The title is updated from onPageScrolled rather than onPageSelected, so it changes as
        // soon as a scroll reports a new position; the check against currentItem avoids calling
        // changeTitle on every scroll frame.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position != currentItem) {
                    currentItem = position;
                    changeTitle();
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sorting has to happen before setAdapter, because the adapter, downloadPhoto and the
        // title all read photosEntities by position; with an empty list no adapter is attached and
        // the pager stays blank.
        if (photosEntities != null && photosEntities.size() > 0) {
            Collections.sort(photosEntities, new VideoBeforePhotoComparator());
            pager.setAdapter(new GalleryAdapter());
            // currentItem is applied to the sorted order, so it picks the item now at that index.
            pager.setCurrentItem(currentItem);
        }
        return view;

    }

    @Override
    public int[] getExtraImgButtonIds() {
        return new int[]{R.id.download_button};
    }

    @Override
    public boolean showMenuButton() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Saving waits for confirmation; downloadPhoto runs before the dialog is dismissed.
        if (v.getId() == R.id.download_button) {
            new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.NORMAL_TYPE)
                    .setTitleText("")
                    .setContentText(getString(R.string.are_you_sure_save_photo))
                    .setConfirmText(getString(R.string.yes))
                    .setConfirmClickListener(sweetAlertDialog -> {
                        downloadPhoto();
                        sweetAlertDialog.dismissWithAnimation();
                    })
                    .setCancelText(getString(R.string.no))
                    .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation())
                    .show();
            return;
        }
        // Only the report labels built in instantiateItem carry a PhotoOrVideoRealmModel tag, so
        // this branch handles report taps.
        if (v.getTag() != null && v.getTag() instanceof PhotoOrVideoRealmModel) {
            FragmentHelper.addPage(this, ReportFragment.newInstance((PhotoOrVideoRealmModel) v.getTag(), dreamname)
            );
        }
    }

    @Override
    public void responseWSFeedback(final boolean success, final String message) {

        // The callback may arrive off the UI thread, so dialogs are posted through runOnUiThread;
        // with no attached activity the result is dropped.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.SUCCESS_TYPE).setTitleText("").setContentText(getString(R.string.raport_sended)).show();
                    } else {
                        // A null message falls back to a fixed English error text.
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("").setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message).show();
                    }
                }
            });
        }
    }


    /**
     * Builds each page in code and returns the page's root FrameLayout as the key object, which is
     * why isViewFromObject compares by identity and destroyItem removes that same view.
     */
    public class GalleryAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photosEntities.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoOrVideoRealmModel photo = photosEntities.get(position);

            float density = getResources().getDisplayMetrics().density;
            FrameLayout frame = new FrameLayout(getLifecycleActivity());
            RoamingProtectionImageView roamingProtectionImageView = new RoamingProtectionImageView(getLifecycleActivity());
            // Four icon pairs cover the 360/flat and video/photo combinations; a flat photo passes
            // 0 as its second icon.
            if(photo.is360()){
                if(photo.isVideo()){
                    roamingProtectionImageView.setIcons(com.melrorel.nationalparks.R.drawable.video_360_roaming,R.drawable.ic_sphere_video_icon);
                }else {
                    roamingProtectionImageView.setIcons(com.melrorel.nationalparks.R.drawable.photo_360_roaming, R.drawable.ic_sphere_photo_icon);
                }
            } else {
                if(photo.isVideo()){
                    roamingProtectionImageView.setIcons(com.melrorel.nationalparks.R.drawable.video_roaming,R.drawable.ic_video_icon);
                }else {
                    roamingProtectionImageView.setIcons(com.melrorel.nationalparks.R.drawable.photo_roaming,0);
                }
            }
            // A photo with no feature URL gets no image load, so its page shows only the icons and
            // text overlays.
            if (photo.getFeatureUrl() != null && photo.getFeatureUrl().length() > 0) {

                roamingProtectionImageView.loadUrl(photo.getFeatureUrl(), photo.getThumbUrl());

            }
            frame.addView(roamingProtectionImageView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // Tap-to-play depends on the type string "video" compared case-insensitively, not on
            // isVideo(), which only picks the icons; VideoActivity receives the item's id rather
            // than the object.
            if (photo.getType().equalsIgnoreCase("video")) {
                roamingProtectionImageView.setOnClickListener(v -> {
                    Intent intent = new Intent(getLifecycleActivity(), VideoActivity.class);
                    intent.putExtra("photo_video_entity", photo.getId());
                    intent.putExtra("user", true);
                    startActivity(intent);
                });
            }
            LinearLayout bottomLlayout = new LinearLayout(getLifecycleActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            bottomLlayout.setLayoutParams(lp);
            bottomLlayout.setGravity(Gravity.BOTTOM);
            bottomLlayout.setOrientation(LinearLayout.VERTICAL);

            TextView reportLabel = new TextView(getLifecycleActivity());

            reportLabel.setGravity(Gravity.LEFT);
            reportLabel.setText(getString(R.string.t_report));
            // Padding is 10 dp converted to pixels; at density 2.0 that is 20 px on every side.
            int dp15 = (int) (10 * density);
            reportLabel.setPadding(dp15, dp15, dp15, dp15);
            reportLabel.setTextColor(getResources().getColor(R.color.white));
            reportLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // The tag plus the fragment as listener is how onClick knows which item to report.
            reportLabel.setTag(photo);
            reportLabel.setOnClickListener(TourPhotoGallery.this);

            bottomLlayout.addView(reportLabel);

            TextView tv = new TextView(getLifecycleActivity());

            tv.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            tv.setPadding(dp15, dp15, dp15, dp15);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // Shows a source credit or an uploader credit from prepareSourceName, or nothing when
            // both fields are null.
            tv.setText(prepareSourceName(photo.getSource(), photo.getAuthor_name()));
            bottomLlayout.addView(tv);

            FrameLayout.LayoutParams lpsss = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
            frame.addView(bottomLlayout, lpsss);



            TextView tvTop = new TextView(getLifecycleActivity());

            tvTop.setGravity(Gravity.RIGHT);
            tvTop.setPadding(dp15, dp15, dp15, dp15);
            tvTop.setTextColor(getResources().getColor(R.color.white));
            tvTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvTop.setText(photo.getCaption());
            FrameLayout.LayoutParams lpssst = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.TOP);
            frame.addView(tvTop, lpssst);

            container.addView(frame);
            return frame;
        }

        /**
         * Source wins over author: a non-empty source is split on whitespace, every token
         * containing "http" or "www" is dropped, and the rest are joined by single spaces. For a
         * source of "Park Service" followed by a web-address token, the result is "Park Service"
         * placed into R.string.source. An empty or null source with a non-null author gives the
         * R.string.upload text; both null, or an empty source with a null author, give "".
         */
        private String prepareSourceName(String source, String author_name) {
            String sourceName = "";
            if (source != null || author_name != null) {
                if (source != null && source.length() > 0) {
                    String[] parts = source.split("\\s+");
                    if (parts.length > 0) {
                        for (String s : parts) {
                            if (!s.contains("http") && !s.contains("www")) {
                                sourceName += s + " ";
                            }
                        }
                        if (sourceName.length() > 0) {
                            // Removes the trailing space left by the loop.
                            sourceName = sourceName.substring(0, sourceName.length() - 1);
                        }
                    }
                    return String.format(Locale.getDefault(), getString(R.string.source), sourceName);

                }
                if (author_name != null)
                    return String.format(Locale.getDefault(), getString(R.string.upload), author_name);

            } else {
                return sourceName;
            }
            return sourceName;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    //Download picture to Gallery
    private void downloadPhoto() {
        // Bounds check on currentItem guards against an empty list or a stale index.
        if (photosEntities != null && currentItem >= 0 && currentItem < photosEntities.size()) {
            PhotoOrVideoRealmModel photoEntity = photosEntities.get(currentItem);
            if (photoEntity != null) {
                String imageURL = null;
                // Prefers the full-size feature URL and falls back to the thumbnail; with neither,
                // nothing is downloaded and no progress is shown.
                if (photoEntity.getFeatureUrl() != null && photoEntity.getFeatureUrl().length() > 0) {
                    imageURL = photoEntity.getFeatureUrl();
                } else if (photoEntity.getThumbUrl() != null && photoEntity.getThumbUrl().length() > 0) {
                    imageURL = photoEntity.getThumbUrl();
                }
                if (imageURL != null && imageURL.length() > 0) {
                    IO.downloadImageToGallery(getLifecycleActivity(), imageURL, new IO.ImageDownloadedToGalleryListener() {
                        @Override
                        public void onStartDownloading() {
                            // The progress view is shown on the UI thread because the download
                            // listener may be called from another thread.
                            if (getLifecycleActivity() != null) {
                                getLifecycleActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        View progress = getProgress();
                                        if (progress != null) {
                                            progress.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onImageDownloaded(File file) {
                            // Only a non-null file goes on to the media scan, which is also where
                            // the progress view is hidden.
                            if (file != null) {
                                refreshGallery(file.getPath());
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Scanning the saved file lets it appear in gallery apps; the null MIME-type array leaves the
     * type to the scanner.
     */
    private void refreshGallery(String path) {
        if (getLifecycleActivity() != null) {
            MediaScannerConnection.scanFile(getLifecycleActivity(), new String[]{path}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            // The scan callback runs outside the UI thread, so hiding progress and
                            // showing the success dialog are posted back, and are skipped if the
                            // fragment has lost its activity.
                            if (getLifecycleActivity() != null) {
                                getLifecycleActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //dismiss loading progress
                                        View progress = getProgress();
                                        if (progress != null) {
                                            progress.setVisibility(View.GONE);
                                        }
                                        //display success alert
                                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.SUCCESS_TYPE)
                                                .setTitleText(getString(R.string.success))
                                                .setContentText(getString(R.string.photo_is_saved))
                                                .show();
                                    }
                                });
                            }
                        }
                    });
        }
    }

}
