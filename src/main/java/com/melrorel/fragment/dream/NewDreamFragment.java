/*
 * Shows the detail screen for one dream record. The record is read from a local Realm store
 * (offline or online configuration), refreshed through WSDreamDetails, and the header, floating
 * menu, status bar and section list are rebuilt whenever the stored object changes. User actions
 * go through the WS* request classes: adding to or removing from the list, checking off, photos,
 * reviews, trips and switching companion. Their callbacks write a new status into Realm, which
 * fires the change listener, which posts setView again. createContentView reads the arguments,
 * builds the recyclers and runs the first query; onResume and onPause then reopen and close Realm
 * and reattach and detach the listener.
 */
package com.melrorel.fragment.dream;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melrorel.activity.ARActivity;
import com.melrorel.activity.MainActivity;
import com.melrorel.activity.ProgressListener;
import com.melrorel.adapters.ImageScrollTopDreamAdapter;
import com.melrorel.adapters.commonviewadapter.DreamViewFragmentAdapter;
import com.melrorel.adapters.commonviewadapter.dreamviewviewholders.ShowOverlayViewForPlayer;
import com.melrorel.component.PagerProgressDots;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.dialog.AddPhoto;
import com.melrorel.dialog.DreamDirectionsDialog;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.HappyHourEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.TagEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.entities.realm.ArticleRealmModel;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.fragment.AddReviewFragment;
import com.melrorel.fragment.ArFragment;
import com.melrorel.fragment.ArticleDetailFragment;
import com.melrorel.fragment.CurrentWeatherFragment;
import com.melrorel.fragment.DrawingMapFragment;
import com.melrorel.fragment.EventDetailFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.HappyHoursFragment;
import com.melrorel.fragment.LatestNews;
import com.melrorel.fragment.NewFancyHomeView;
import com.melrorel.fragment.NewPhotoGalleryList;
import com.melrorel.fragment.NewsFragment;
import com.melrorel.fragment.PackageFragment;
import com.melrorel.fragment.PanoramaVideoPlayerFragment;
import com.melrorel.fragment.ReviewDetail;
import com.melrorel.fragment.T2Ddetaildream;
import com.melrorel.fragment.TicketsListFragment;
import com.melrorel.fragment.TourPhotoGallery;
import com.melrorel.fragment.TrailsListFragment;
import com.melrorel.fragment.TransitInfoFragament;
import com.melrorel.fragment.Trip.AddDreamToTripListFragment;
import com.melrorel.fragment.dream.dream_view_elements.NewDreamMapFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.newview.MapWithListFragment;
import com.melrorel.fragment.panorama.PanoramaDetailFragment;
import com.melrorel.fragment.panorama.PanoramaListFragment;
import com.melrorel.fragment.profile.NewProfileFragment;
import com.melrorel.fragment.trails.TrailDetailMapFragment;
import com.melrorel.fragment.trails.TrailsDetailFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.DownloadImages;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.utils.VideoBeforePhotoComparator;
import com.melrorel.ws.WSAddPhoto;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSCompanionDetails;
import com.melrorel.ws.WSDreamDetails;
import com.melrorel.ws.WSRemoveFromList;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObjectChangeListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Fragment for one dream, acting as the listener for every request it starts: photo upload, add to
 * list, check-off, remove from list and companion details. It is also the ProgressListener for
 * companion image downloads. Several listeners are stored as fields so the adapter and navbar
 * builders can attach them to views whose tags select the action.
 */
public class NewDreamFragment extends NewDreamBaseFragment implements WSAddPhoto.WSAddPhotoResponse, WSAutoAddToList.WSAutoAddToListResponse, WSAutoCheckOff.WSAutoCheckOffResponse, WSRemoveFromList.WSRemoveFromListResponse, ShowOverlayViewForPlayer, WSCompanionDetails.WSCompanionDetailsRespones, ProgressListener {

    /**
     * Comes from the "stop_from_trail" argument. When true, setView clears the navbar without
     * building the FAB menu and passes an extra true to the adapter. preperData also skips the web
     * refresh for a record that is already stored.
     */
    private boolean isStopFromTrail = false;
    /**
     * Realm calls this after any committed change to the managed dreamObject, including the status
     * writes made by the response callbacks below. That makes it the single path by which those
     * callbacks refresh the screen.
     */
    private RealmObjectChangeListener<DreamEntity> changeObjectFromRealmListener = (RealmObjectChangeListener<DreamEntity>) (dreamEntity, objectChangeSet) -> {
        LLog.INSTANCE.e("changeObject","enter");
        // While the row has tbversion 0 and the device is online, changes are ignored and the
        // screen keeps waiting for server details. Offline, any stored version is shown.
        if (dreamEntity.getTbversion() != 0 || OfflineUtils.isOffline(getContext())) {
            dreamObject = dreamEntity;
            if (dataHanlder == null) {
                dataHanlder = new Handler();
            }
            // setView is posted instead of called inline, so the rebuild runs after the Realm
            // notification has returned, on the looper of the current thread.
            new Handler().post(NewDreamFragment.this::setView);
        }
    };

    /**
     * Handles the two status buttons that prepareDreamStatusNavbar creates. The resource id is
     * carried in the view tag, so the tag must be an Integer or the cast fails.
     */
    private View.OnClickListener statusChangeClickListener = view -> {
        if (view.getTag() != null) {
            int id = (int) view.getTag();
            switch (id) {
                case R.id.check_off_dream:
                case R.id.fab_check_off_id: {
                    if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                        // Status 1 with a nonzero checked-off time is treated as already checked
                        // off, so tapping check-off again asks to confirm removal from the list.
                        // Every other state sends a check-off request instead.
                        if (dreamObject != null && dreamObject.getStatus() == 1 && dreamObject.getChecked_off_at() != 0) {
                            MelrorelAlertDialog dialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE).
                                    setTitleText(getLifecycleActivity().getResources().getString(R.string.are_you_sure))
                                    .setCancelText("  " + getLifecycleActivity().getResources().getString(R.string.no_big) + "  ")
                                    .setConfirmText("  " + getLifecycleActivity().getResources().getString(R.string.yes_big) + "  ")
                                    .setContentText(getLifecycleActivity().getResources().getString(R.string.remove_text_question))
                                    .setConfirmClickListener(clickedDialog -> {
                                        clickedDialog.dismissWithAnimation();
                                        removeDreamFromList();
                                    });
                            dialog.show();
                        } else {
                            // The dream's parents travel with the request. autoCheckOffResponse
                            // later stores status 1, and that write reaches setView through the
                            // change listener.
                            new WSAutoCheckOff(getLifecycleActivity(), dreamObject.getId(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), NewDreamFragment.this, "dream.details.screen", dreamObject.getParents()).async(FragmentHelper.getNewProgress(NewDreamFragment.this));
                        }
                    } else {
                        // Guests are sent to the join screen instead of performing any list
                        // action.
                        addPage(JoinNowFragment.newInstance());
                    }


                    LLog.INSTANCE.e("check", "chec");
                    break;
                }
                case R.id.want_to_do_dream: {
                    if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                        // isOn_my_list decides the toggle: a dream already on the list gets a
                        // confirm-removal dialog, otherwise an add request is sent.
                        if (dreamObject != null && dreamObject.isOn_my_list()) {
                            MelrorelAlertDialog dialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE).
                                    setTitleText(getLifecycleActivity().getResources().getString(R.string.are_you_sure))
                                    .setConfirmText("  " + getLifecycleActivity().getResources().getString(R.string.yes_big) + "  ")
                                    .setCancelText("  " + getLifecycleActivity().getResources().getString(R.string.no_big) + "  ")
                                    .setContentText(getLifecycleActivity().getString(R.string.remove_text_question))
                                    .setConfirmClickListener(sweetAlertDialog -> {
                                        sweetAlertDialog.dismissWithAnimation();
                                        removeDreamFromList();
                                    });
                            dialog.show();
                        } else {
                            // The progress view is shown here and hidden again in
                            // autoAddToListResponse, since WSAutoAddToList is started without its
                            // own progress handle.
                            FragmentHelper.getProgressVisible(NewDreamFragment.this);
                            new WSAutoAddToList(getLifecycleActivity(), dreamObject.getId(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), NewDreamFragment.this, "dream.details.screen").async();
                        }
                    } else {
                        addPage(JoinNowFragment.newInstance());
                    }
                    LLog.INSTANCE.e("want", "want");
                    break;
                }
            }

        }
    };

    /**
     * Opens the full list for a section whose "see all" control was tapped. The section is
     * identified by a resource id stored as the view tag; non-Integer tags are ignored.
     */
    private View.OnClickListener seeAllOnClickListener = view -> {
        if (view.getTag() != null && view.getTag() instanceof Integer) {

            switch ((int) view.getTag()) {
                case R.id.dream_detail_all_item_articles: {
                    FragmentHelper.addPage(NewDreamFragment.this,DreamArticlesList.newInstance(dreamObject));
                    break;
                }
                case R.id.dream_detail_all_item_event: {
                    // open event list for this dream
                    FragmentHelper.addPage(NewDreamFragment.this,DreamEventList.newInstance(dreamObject));
                    break;
                }
                case R.id.dream_detail_all_item_news: {
                    // open news list with id of dream
                    FragmentHelper.addPage(getContext(),LatestNews.newInstanceForDream(dreamObject.getId()));
                    break;
                }
                case R.id.dream_detail_all_item_photo: {
                    // open photo list  with id of dream
                    FragmentHelper.addPage(NewDreamFragment.this,NewPhotoGalleryList.newInstance(dreamObject.getId(),dreamObject.getName()));
                    break;
                }
                case R.id.dream_detail_all_item_review: {
                    // open review list for this dream
                    FragmentHelper.addPage(NewDreamFragment.this,DreamReviewList.newInstance(dreamObject));
                    break;
                }
                case R.id.dream_detail_all_item_things_to_do: {
                    // open things to do with id of dream
                    FragmentHelper.addPage(NewDreamFragment.this,MapWithListFragment.newInstance(R.id.things_to_do, dreamObject.getId(), dreamObject.getThings_to_do_count()));
                    break;
                }
                case R.id.dream_detail_all_item_tours: {
                    // open tour default fragment with id of dream
                    FragmentHelper.addPage(getContext(),new DreamPackagesList().newInstance(dreamObject.getId()));
                    break;
                }
                case R.id.dream_detail_all_item_trail:{
                    // open trail list with id of dream
                    FragmentHelper.addPage(NewDreamFragment.this, TrailsListFragment.newInstance(dreamObject.getId()));
                    break;
                }
            }
        }
    };
    /**
     * Opens the detail screen for a single tapped item. The model object itself is the view tag,
     * so the branch is chosen by its runtime type.
     */
    private View.OnClickListener singleItemClickListener = view -> {
        if (view.getTag() != null) {
            // Tag entities are checked in a separate if, not as part of the else-if chain below. A
            // TagEntity therefore still falls through the remaining type checks, none of which
            // match it.
            if (view.getTag() instanceof TagEntity) {
                TagEntity tagEntity = (TagEntity) view.getTag();
                FragmentHelper.addPage(NewDreamFragment.this,MapWithListFragment.newInstanceForTag(tagEntity.getId(), tagEntity.getName()));
            }
            // Review entries open ReviewDetail with both the activity id and this dream's id.
            if (view.getTag() instanceof ActivitiesRealmModel) {
                FragmentHelper.addPage(NewDreamFragment.this,ReviewDetail.newInstance(((ActivitiesRealmModel) view.getTag()).getId(), dreamObjectID));
            } else if (view.getTag() instanceof ThingsToDo) {
                ThingsToDo tg = ((ThingsToDo) view.getTag());
                // A things-to-do entry that is itself a dream opens another NewDreamFragment.
                // Other entries open the lighter T2Ddetaildream view built from the model.
                if (tg.isIs_dream()) {
                    FragmentHelper.addPage(NewDreamFragment.this, NewDreamFragment.newInstance(tg.getId()));
                } else {
                    FragmentHelper.addPage(NewDreamFragment.this, T2Ddetaildream.newInstance(((ThingsToDo) view.getTag())));
                }
            } else if (view.getTag() instanceof EventRealmModel) {
                addPage(EventDetailFragment.newInstance((EventRealmModel) view.getTag(), NewDreamFragment.this));
            } else if (view.getTag() instanceof NewsRealmModel) {
                addPage(NewsFragment.newInstance(((NewsRealmModel) view.getTag()).getId()));
            } else if (view.getTag() instanceof ArticleRealmModel) {
                FragmentHelper.addPage(NewDreamFragment.this, new ArticleDetailFragment(), "article_id", ((ArticleRealmModel) view.getTag()).getId());
            } else if (view.getTag() instanceof DreamPackageRealmModel) {
                FragmentHelper.addPage(NewDreamFragment.this, PackageFragment.newInstance(((DreamPackageRealmModel) view.getTag()).getId()));
            } else if (view.getTag() instanceof NewTrailRealmModel) {
                NewTrailRealmModel newTrailRealmModel = (NewTrailRealmModel) view.getTag();
                // The analytics select-content event is logged before navigation with content type
                // "tour" for every trail type.
                FragmentHelper.selectContentFirebaseAnalitics(getContext(), Integer.toString(newTrailRealmModel.getId()), newTrailRealmModel.getName(), "dream", "tour");
                // Trail type 6 opens the map-based trail detail; every other type opens the
                // standard trail detail screen.
                if (newTrailRealmModel.getTrail_type() == 6) {
                    addPage(TrailDetailMapFragment.newInstance(newTrailRealmModel.getId()));
                } else {
                    addPage(TrailsDetailFragment.newInstance(newTrailRealmModel.getId()));
                }
            } else if (view.getTag() instanceof PhotoOrVideoRealmModel) {
                if (view.getTag() instanceof Integer) {
                    FragmentHelper.addPage(NewDreamFragment.this,TourPhotoGallery.newInstance((Integer) view.getTag(), dreamObject.getId(), dreamObject.getName()));
                } else if (view.getTag() instanceof PhotoOrVideoRealmModel) {
                    PhotoOrVideoRealmModel video = ((PhotoOrVideoRealmModel) view.getTag());
                    // A 360 media item opens the panorama list only when the dream has more than
                    // one 360 photo. With one or none it falls through to the per-item handling
                    // below.
                    if (video.is360() && dreamObject.get360Photos() != null && dreamObject.get360Photos().size() > 1) {
                        addPage(PanoramaListFragment.newInstance(dreamObject.getId()));
                    } else {

                        // The gallery index must match the order TourPhotoGallery will show. The
                        // list is therefore rebuilt from the dream and sorted with
                        // VideoBeforePhotoComparator before searching.
                        ArrayList<PhotoOrVideoRealmModel> photos = dreamObject.getPhotoAndVideoArray(getContext());
                        Collections.sort(photos, new VideoBeforePhotoComparator());
                        // position is the index of the last entry with the tapped id, or 0 when
                        // none matches. For example, if the tapped id 42 sits at index 2 of the
                        // sorted list, the gallery opens at 2.
                        int position = 0;
                        for (int i = 0; i < photos.size(); i++) {
                            if (video.getId() == photos.get(i).getId()) {
                                position = i;
                            }
                        }
                        // Media type is compared case-insensitively with "photo". A 360 photo
                        // opens the panorama viewer; a flat photo opens the gallery at the
                        // computed position.
                        if (video.getType().equalsIgnoreCase("photo") && video.is360()) {
                            addPage(PanoramaDetailFragment.newInstance(((PhotoOrVideoRealmModel) view.getTag()), dreamObject.getId()));
                        } else if (video.getType().equalsIgnoreCase("photo")) {
                            FragmentHelper.addPage(NewDreamFragment.this,TourPhotoGallery.newInstance(position, dreamObject.getId(), dreamObject.getName()));
                        } else if (video.getVideo() != null && video.getVideo().length() > 0) {
                            addPage(PanoramaVideoPlayerFragment.newInstance(video.getVideo(), dreamObject.getId()));
                        } else if (video.getVideoUrl() != null && video.getVideoUrl().length() > 0 && video.is360()) {
                            addPage(PanoramaVideoPlayerFragment.newInstance(video.getVideoUrl(), dreamObject.getId()));
                        } else if (!TextUtils.isEmpty(video.getVideoUrl())) {
                            FragmentHelper.addPage(NewDreamFragment.this,TourPhotoGallery.newInstance(position, dreamObject.getId(), dreamObject.getName()));
                        }
                    }
                }


            }
        }
    };
    /**
     * Opens a map for the dream. The two map section items are recognised by an Integer tag; the
     * location button is recognised by its own view id.
     */
    private View.OnClickListener mapClick = view -> {

        // The tag is cast to int, so any non-null tag on a view using this listener must be an
        // Integer.
        if (view.getTag() != null && (int) view.getTag() == R.id.dream_detail_drawing_map_item) {
            FragmentHelper.addPage(NewDreamFragment.this,DrawingMapFragment.newInstanceForDream(dreamObject.getId()));
        } else if (view.getTag() != null && (int) view.getTag() == R.id.dream_detail_map_item) {
            LLog.INSTANCE.e("NewDreamFragment", dreamObjectID + " " + dreamObject.getId());
            FragmentHelper.addPage(NewDreamFragment.this,NewDreamMapFragment.newInstance(dreamObject.getId()));
        } else if (view.getId() == R.id.location_btn) {
            FragmentHelper.addPage(NewDreamFragment.this,MapWithListFragment.newInstanceDreamsLocation(dreamObject.getId()));
        }
    };

    /**
     * The id is stored under "id"; createContentView reads it with a default of 0, and an id of 0
     * makes preperData do nothing.
     */
    public static NewDreamFragment newInstance(int dreamId) {
        NewDreamFragment fragment = new NewDreamFragment();
        Bundle args = new Bundle();
        args.putInt("id", dreamId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The same as the single-argument factory, plus the "stop_from_trail" flag that switches the
     * screen into its trail-stop mode.
     */
    public static NewDreamFragment newInstance(int dreamId, boolean isFromTrail) {
        NewDreamFragment fragment = new NewDreamFragment();
        Bundle args = new Bundle();
        args.putInt("id", dreamId);
        args.putBoolean("stop_from_trail", isFromTrail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dismisses the bubble if one is showing and closes the FAB menu, leaving the data untouched.
     */
    @Override
    public void refresh() {
        if (bubble != null && bubble.isShowing()) {
            bubble.dismiss();
        }
        closeFABMenu();
    }

    /**
     * Detaches the change listener before closing Realm, so no notification is delivered to this
     * fragment while it is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (dreamObject != null) {
            dreamObject.removeChangeListener(changeObjectFromRealmListener);
        }
        if(realm!=null)
            realm.close();
    }

    /**
     * Reopens Realm with the configuration that matches the current online/offline mode and
     * reattaches the listener that onPause removed. A dream still missing here is picked up by
     * preperData instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (OfflineUtils.isOffline(getContext())) {
            realm = Realm.getInstance(RealmManager.getOfflineConfig());
        } else {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
        }
        if (dreamObject != null) {
            dreamObject.addChangeListener(changeObjectFromRealmListener);
        }
    }

    /**
     * Inflates the layout and applies branding to the collapsing toolbar. The arguments are read
     * before initComponent and preperData because both depend on them.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.dream_fragment, container, false);
        toolbar = (AppBarLayout) mainView.findViewById(R.id.app_bar);
        nameHeader = mainView.findViewById(R.id.name);
        collapsingToolbarLayout = (CollapsingToolbarLayout) mainView.findViewById(R.id.resizing);
        // The companion currently selected in Config.wsCompanion supplies the toolbar scrim color.
        // When it has no branding color, the app's first_color resource is used.
        CompanionDetailRealm companionDetailRealm =RealmManager.getSingleObject("code",Config.wsCompanion,CompanionDetailRealm.class);
        if(companionDetailRealm!=null&&companionDetailRealm.getBranding()!=null&&companionDetailRealm.getBranding().getMain_color()!=null&&companionDetailRealm.getBranding().getMain_color().length()>0){
            // The stored color has no leading hash, so "FF8800" becomes "#FF8800".
            // Color.parseColor throws IllegalArgumentException for text it cannot parse.
            collapsingToolbarLayout.setContentScrimColor(Color.parseColor("#"+companionDetailRealm.getBranding().getMain_color()));
        }else{
            collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(getContext(), R.color.first_color));
        }
        toolbar.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> {

            // The title fades in only near full collapse. With a total scroll range of 500, an
            // offset of -450 reaches the 80 percent band (400) and gives alpha 450/1000 = 0.45. An
            // offset of -500 or beyond sets alpha 1, and anything below 400 stays at 0.
            if (verticalOffset == 0) {
                // Expanded
                nameHeader.setAlpha(0);
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                // Collapsed
                nameHeader.setAlpha(1);
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() * 0.8) {
                // Somewhere in between
                nameHeader.setAlpha(Math.abs(verticalOffset) / 1000f);
            } else {
                // Not collapsed
                nameHeader.setAlpha(0);
            }
        });
        // Without arguments, dreamObjectID keeps its previous value and isStopFromTrail stays
        // false.
        if (getArguments() != null) {
            dreamObjectID = getArguments().getInt("id", 0);
            isStopFromTrail = getArguments().getBoolean("stop_from_trail", false);
        }

        // initComponent must come first: preperData can call setView synchronously in trail mode,
        // and setView needs viewAdapter and actionItenClick.
        initComponent();
        preperData();
        return mainView;
    }

    /**
     * Loads the dream from Realm and starts a details request. A request without a progress view
     * is used when a versioned copy already exists, and one with a progress view is used when the
     * user has nothing to look at yet. setView is scheduled only if data can already be shown.
     */
    private void preperData() {
        if (dreamObjectID != 0) {
            if (OfflineUtils.isOffline(getContext())) {
                realm = Realm.getInstance(RealmManager.getOfflineConfig());
            } else {
                realm = Realm.getInstance(RealmManager.getOnlineConfig());
            }
            companionDetail = Companions.getOrLoad(getLifecycleActivity());
            // findFirst returns the managed object, which is what lets the change listener track
            // later writes from the web service.
            dreamObject = realm.where(DreamEntity.class).equalTo("id", dreamObjectID).findFirst();
            if (dreamObject != null) {
                dreamObject.addChangeListener(changeObjectFromRealmListener);
            }

            WSDreamDetails wsDreamDetails;
            // For an unknown dream, a placeholder with only the id is written to Realm and then
            // queried back. This gives a managed instance to listen on, so the server reply
            // reaches setView through the listener.
            if (dreamObject == null) {
                dreamObject = new DreamEntity(dreamObjectID);
                // The ternary always takes the first branch here because the placeholder was just
                // created; the version sent is the placeholder's tbversion.
                wsDreamDetails = new WSDreamDetails(getLifecycleActivity(), dreamObjectID, dreamObject != null ? dreamObject.getTbversion() : 0, null, false);
                wsDreamDetails.async(FragmentHelper.getNewProgress(NewDreamFragment.this));
                RealmManager.insertRecordinRealm(dreamObject);
                dreamObject = realm.where(DreamEntity.class).equalTo("id", dreamObjectID).findFirst();
                if (dreamObject != null) {
                    dreamObject.addChangeListener(changeObjectFromRealmListener);
                }
            } else if (isStopFromTrail) {
                setView();
            } else {
                // A nonzero tbversion means a copy is already shown, so the refresh runs without a
                // blocking progress view. Version 0 shows the progress view while loading.
                if (dreamObject.getTbversion() != 0) {
                    wsDreamDetails = new WSDreamDetails(getLifecycleActivity(), dreamObjectID, dreamObject != null ? dreamObject.getTbversion() : 0, null, false);
                    wsDreamDetails.async();
                } else {
                    wsDreamDetails = new WSDreamDetails(getLifecycleActivity(), dreamObjectID, dreamObject != null ? dreamObject.getTbversion() : 0, null, false);
                    wsDreamDetails.async(FragmentHelper.getNewProgress(NewDreamFragment.this));
                }
            }
            // The handler is created on the calling thread, so the posted setView runs there after
            // createContentView returns.
            dataHanlder = new Handler();
            // The same gate as in the change listener: show now only if the stored copy has a
            // version or the app is offline; otherwise wait for the listener.
            if (dreamObject != null && (dreamObject.getTbversion() != 0 || OfflineUtils.isOffline(getContext()))) {
                if (dataHanlder == null) {
                    dataHanlder = new Handler();
                }
                dataHanlder.post(NewDreamFragment.this::setView);

            }
        }
    }

    /**
     * Builds the two recyclers: a horizontal image carousel at the top and a vertical list of
     * dream sections below.
     */
    private void initComponent() {
        // actionItenClick has to exist before setView hands it to viewAdapter.refresh.
        setActionItenClick();
        addFirstPhoto = mainView.findViewById(R.id.add_first_photo);
        topImageRecycler = (RecyclerView) mainView.findViewById(R.id.image_top_recycler);
        topImageRecycler.setLayoutManager(mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        progressDotsFriends = mainView.findViewById(R.id.progressDotsFriends);
        topImageAdapter = new ImageScrollTopDreamAdapter(getContext());
        topImageRecycler.setAdapter(topImageAdapter);
        // PagerSnapHelper makes the carousel stop on one image per swipe instead of scrolling
        // freely.
        snapHelperImage = new PagerSnapHelper();
        snapHelperImage.attachToRecyclerView(topImageRecycler);

        viewRecycler = (RecyclerView) mainView.findViewById(R.id.view_recycler);
        viewRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        viewAdapter = new DreamViewFragmentAdapter(getContext());
        viewRecycler.setAdapter(viewAdapter);
    }

    /**
     * Rebuilds all dream-dependent UI from dreamObject: the title, the FAB menu and navbar chosen
     * by login and status, the section adapter, the top images, and the companion or AR entry.
     */
    private void setView() {
        if (dreamObject != null) {
            nameHeader.setText(dreamObject.getPartial_short_name());
            // In trail mode the navbar is cleared and no FAB menu is prepared.
            if (isStopFromTrail) {
                clearNavbar();
            } else {
                // Logged-in menus add the profile entry; the status-dependent entries are the same
                // for guests. Under this class's own writes, status 1 follows a check-off, 3 or 5
                // an add-to-list, and 0 a removal.
                if (TBSession.getInstance(getContext()).isLoggedIn()) {
                    // Status above 1 shows both check-off and remove-from-list.
                    if (dreamObject.getStatus() > 1) {
                        prepareFabMenu(new int[]{R.id.fab_menu_id, R.id.fab_home_id, R.id.fab_my_profile_id, R.id.fab_check_off_id, R.id.fab_remove_from_list_id, R.id.fab_share_id, R.id.fab_add_trip});
                        clearNavbar();
                        prepareDreamStatusNavbar(dreamObject.getStatus(), new int[]{R.id.want_to_do_dream, R.id.check_off_dream}, statusChangeClickListener);
                    } else if (dreamObject.getStatus() == 1) {
                        prepareFabMenu(new int[]{R.id.fab_menu_id, R.id.fab_home_id, R.id.fab_my_profile_id, R.id.fab_remove_from_list_id, R.id.fab_share_id, R.id.fab_add_trip});
                        clearNavbar();
                        prepareDreamStatusNavbar(dreamObject.getStatus(), new int[]{R.id.want_to_do_dream, R.id.check_off_dream}, statusChangeClickListener);
                    } else {
                        clearNavbar();
                        prepareFabMenu(new int[]{R.id.fab_menu_id, R.id.fab_home_id, R.id.fab_my_profile_id, R.id.fab_add_to_list_id, R.id.fab_check_off_id, R.id.fab_share_id, R.id.fab_add_trip});
                        prepareDreamStatusNavbar(dreamObject.getStatus(), new int[]{R.id.want_to_do_dream, R.id.check_off_dream}, statusChangeClickListener);
                    }
                } else {
                    if (dreamObject.getStatus() > 1) {
                        prepareFabMenu(new int[]{R.id.fab_menu_id, R.id.fab_home_id, R.id.fab_check_off_id, R.id.fab_remove_from_list_id, R.id.fab_share_id, R.id.fab_add_trip});
                        clearNavbar();
                        prepareDreamStatusNavbar(dreamObject.getStatus(), new int[]{R.id.want_to_do_dream, R.id.check_off_dream}, statusChangeClickListener);
                    } else if (dreamObject.getStatus() == 1) {
                        prepareFabMenu(new int[]{R.id.fab_menu_id, R.id.fab_home_id, R.id.fab_remove_from_list_id, R.id.fab_share_id, R.id.fab_add_trip});
                        clearNavbar();
                        prepareDreamStatusNavbar(dreamObject.getStatus(), new int[]{R.id.want_to_do_dream, R.id.check_off_dream}, statusChangeClickListener);
                    } else {
                        prepareFabMenu(new int[]{R.id.fab_menu_id, R.id.fab_home_id, R.id.fab_add_to_list_id, R.id.fab_check_off_id, R.id.fab_share_id, R.id.fab_add_trip});
                        clearNavbar();
                        prepareDreamStatusNavbar(dreamObject.getStatus(), new int[]{R.id.want_to_do_dream, R.id.check_off_dream}, statusChangeClickListener);
                    }
                }
            }
            LLog.INSTANCE.e("dreamoffline", dreamObject.toString());
            if (isStopFromTrail) {
                // The getLifecycleActivity() result is cast to MainActivity for its location, so
                // this fragment must be hosted in MainActivity. Trail mode passes an extra true to
                // the adapter.
                viewAdapter.refresh(dreamObject, seeAllOnClickListener, singleItemClickListener, actionItenClick, mapClick, ((MainActivity) getLifecycleActivity()).getlocation(), this, getLifecycleActivity(), NewDreamFragment.this, appPlayer, true);
            } else {
                viewAdapter.refresh(dreamObject, seeAllOnClickListener, singleItemClickListener, actionItenClick, mapClick, ((MainActivity) getLifecycleActivity()).getlocation(), this, getLifecycleActivity(), NewDreamFragment.this, appPlayer);
            }

            // Images and the companion area are refreshed after the adapter so they reflect the
            // same dreamObject snapshot.
            setImageView();
            setCompanionLogoOrAr();
        }


    }

    /**
     * Fills the header's extra slot. A companion logo wins; otherwise an AR launcher is shown when
     * online, the dream has the AR flag and the device supports AR.
     */
    private void setCompanionLogoOrAr() {
        boolean foundLogo = addCompanionLogo();
        if (!foundLogo && !OfflineUtils.isOffline(getContext()) && dreamObject.isAr_flag() && ARActivity.canStartAR(getContext())) {
            AppCompatTextView companionLogo = mainView.findViewById(R.id.companion_logo);
            companionLogo.setText(getText(R.string.launch_ar));
            companionLogo.setVisibility(View.VISIBLE);
            companionLogo.setOnClickListener(v -> FragmentHelper.addPage(NewDreamFragment.this, ArFragment.newInstance(dreamObject.getAr())));
        }else if(!OfflineUtils.isOffline(getContext())&&dreamObject.getDetailed_fields().getBookingName()!=null&&dreamObject.getDetailed_fields().getBookingName().length()>0&&dreamObject.getDetailed_fields().getBookingUrl()!=null&&dreamObject.getDetailed_fields().getBookingUrl().length()>0){
            TypefacedTextView booking = mainView.findViewById(R.id.booking_btn);
            booking.setVisibility(View.VISIBLE);
            booking.setText(dreamObject.getDetailed_fields().getBookingName());
            booking.setOnClickListener(v->FragmentHelper.showInternetDialog(getLifecycleActivity(),dreamObject.getDetailed_fields().getBookingUrl()));
        }
    }

    /**
     * Returns true after wiring the logo to the first companion code that differs from the current
     * Config.wsCompanion. Example: codes [current, "x"] attach a click handler for "x". It returns
     * false when the view is missing or no other code exists.
     */
    private boolean addCompanionLogo() {
        View companionLogo = mainView.findViewById(R.id.companion_logo);
        if (companionLogo != null) {
            RealmList<RealmStrObject> codes = dreamObject.getMain_dream_for_companions();
            // The logo is hidden first, so a rebuild with no other companion clears a logo left
            // from a previous setView.
            companionLogo.setVisibility(View.GONE);
            if (codes != null && codes.size() > 0) {
                for (int i = 0; i < codes.size(); i++) {
                    if (!codes.get(i).getObStr().equals(Config.wsCompanion)) {
                        companionLogo.setVisibility(View.VISIBLE);
                        String code = codes.get(i).getObStr();
                        LLog.INSTANCE.e("companion", code);
                        companionLogo.setOnClickListener(v -> {
                            LLog.INSTANCE.e("companion1", code);
                            companionClick(code);

                        });
                        // Only the first foreign code is used; later codes are not examined.
                        return true;
                    }
                }
            }
        }
        return false;

    }

    /**
     * Switches to another companion. A cached record is used directly. When the record is missing,
     * its details are requested, and responseWSCompanionDetails and getProgress later call back
     * here once images are downloaded.
     */
    private void companionClick(String code) {
        if (RealmManager.getSingleObject("code", code, CompanionDetailRealm.class) != null) {
            CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code", code, CompanionDetailRealm.class);
            // The third-party path needs both a package name and a store URL. If either is
            // missing, the companion is handled as an in-app companion.
            if (companionDetailRealm.isThirdApp() && companionDetailRealm.getThirdPartApp() != null && companionDetailRealm.getThirdPartApp().getThird_party_droid_scheme_name() != null && companionDetailRealm.getThirdPartApp().getThird_party_droid_scheme_name().length() > 0 && companionDetailRealm.getThirdPartApp().getDroid_store_url() != null && companionDetailRealm.getThirdPartApp().getDroid_store_url().length() > 0) {
                // An installed app is launched by its package. Otherwise the store URL is opened;
                // failures on either path are swallowed and leave the user on this screen.
                if (appInstalledOrNot(companionDetailRealm.getThirdPartApp().getThird_party_droid_scheme_name())) {
                    try {
                        Intent intent = getLifecycleActivity().getPackageManager().getLaunchIntentForPackage(companionDetailRealm.getThirdPartApp().getThird_party_droid_scheme_name());
                        startActivity(intent);
                    } catch (Exception ignored) {

                    }
                } else {

                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(companionDetailRealm.getThirdPartApp().getDroid_store_url())));
                    } catch (ActivityNotFoundException anfe) {

                    }
                }

            } else {
                // The "melrorel" code is compared case-insensitively. It rebuilds the menu and
                // progress graphic and sets the fancy home page without changing
                // Config.wsCompanion.
                if (companionDetailRealm.getCode().equalsIgnoreCase("melrorel")) {
                    ((MainActivity) getLifecycleActivity()).reinitMenu(companionDetailRealm.getCode());

                    ((MainActivity) getLifecycleActivity()).reinitProgreesGraphic();
                    setPage(NewFancyHomeView.newInstance());
                } else {
                    // For other companions the global Config.wsCompanion is replaced before the
                    // menu is rebuilt, so later requests and branding lookups use the new code.
                    Config.wsCompanion = companionDetailRealm.getCode();
                    ((MainActivity) getLifecycleActivity()).reinitMenu(companionDetailRealm.getCode());

                    ((MainActivity) getLifecycleActivity()).reinitProgreesGraphic();
                    FragmentHelper.goToHomeScreen(getLifecycleActivity());
                }
            }
        } else {
            // The response arrives in responseWSCompanionDetails or
            // responseWSCompanionDetailsError.
            new WSCompanionDetails(getContext(), code, this).async();
        }
    }

    /**
     * Handles the FAB menu entries prepared in setView; the entry is chosen by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_my_profile_id: {
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    addPage(NewProfileFragment.newInstance());
                } else {
                    addPage(JoinNowFragment.newInstance());
                }
                break;
            }
            case R.id.fab_add_to_list_id: {
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    FragmentHelper.getProgressVisible(NewDreamFragment.this);
                    // The add request is sent only when closeFABMenu returns true. The progress
                    // view is shown before that check.
                    if (closeFABMenu())
                        new WSAutoAddToList(getLifecycleActivity(), dreamObject.getId(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), NewDreamFragment.this, "dream.details.screen").async();
                } else {
                    if (closeFABMenu())
                        addPage(JoinNowFragment.newInstance());
                }


                break;
            }
            // The same rules as the navbar check-off, except that the request or join screen is
            // gated on closeFABMenu returning true.
            case R.id.fab_check_off_id: {
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    if (dreamObject != null && dreamObject.getStatus() == 1 && dreamObject.getChecked_off_at() != 0) {
                        MelrorelAlertDialog dialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE).
                                setTitleText(getLifecycleActivity().getResources().getString(R.string.are_you_sure))
                                .setCancelText("  " + getLifecycleActivity().getResources().getString(R.string.no_big) + "  ")
                                .setConfirmText("  " + getLifecycleActivity().getResources().getString(R.string.yes_big) + "  ")
                                .setContentText(getLifecycleActivity().getResources().getString(R.string.remove_text_question))
                                .setConfirmClickListener(clickedDialog -> {
                                    clickedDialog.dismissWithAnimation();
                                    removeDreamFromList();
                                });
                        dialog.show();
                    } else {
                        if (closeFABMenu())
                            new WSAutoCheckOff(getLifecycleActivity(), dreamObject.getId(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), NewDreamFragment.this, "dream.details.screen", dreamObject.getParents()).async(FragmentHelper.getNewProgress(NewDreamFragment.this));
                    }
                } else {
                    if (closeFABMenu())
                        addPage(JoinNowFragment.newInstance());
                }


                break;
            }
            // Shares the dream's image, name and description through FragmentHelper.
            case R.id.fab_share_id: {
                FragmentHelper.share(dreamObject.getImage(getContext()), dreamObject.getName(), dreamObject.getDescription(), this, getLifecycleActivity());
                break;
            }
            // Removal is offered without a confirmation dialog here, and only when the dream is
            // currently on the user's list.
            case R.id.fab_remove_from_list_id:

                if (dreamObject != null && dreamObject.isOn_my_list()) {
                    if (closeFABMenu())
                        removeDreamFromList();
                }

                break;
            case R.id.fab_home_id:
                FragmentHelper.goToHomeScreen(getLifecycleActivity());


                break;
            // A logged-in user opens the trip picker with the dream id as "entity_id". A guest is
            // asked to confirm before being sent to the join screen.
            case R.id.fab_add_trip:
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    FragmentHelper.addPage(NewDreamFragment.this, new AddDreamToTripListFragment(), "entity_id", dreamObject.getId());
                } else {
                    MelrorelAlertDialog dialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE).
                            setTitleText("")
                            .setCancelText("  " + getLifecycleActivity().getResources().getString(R.string.no_big) + "  ")
                            .setConfirmText("  " + getLifecycleActivity().getResources().getString(R.string.yes_big) + "  ")
                            .setContentText(getLifecycleActivity().getResources().getString(R.string.you_have_login_trip))
                            .setConfirmClickListener(clickedDialog -> {
                                clickedDialog.dismissWithAnimation();

                                FragmentHelper.addPage(NewDreamFragment.this, JoinNowFragment.newInstance());
                            });
                    dialog.show();

                }
                break;
        }
    }

    /**
     * Builds the listener for the action row inside the section list. Every branch reads the
     * action's resource id from the view tag, so the tag must be an Integer.
     */
    private void setActionItenClick() {
        actionItenClick = view -> {
            if (view.getTag() != null) {
                int id = (int) view.getTag();
                switch (id) {
                    case R.id.dream_details_action_add_photo: {
                        if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                            // The dialog passes the chosen bitmap, file URI and photo type back to
                            // this callback.
                            new AddPhoto(getLifecycleActivity(), NewDreamFragment.this, dreamObject.getPartial_short_name(), (bm, fileUri, photoType) -> {
                                if (getLifecycleActivity() != null) {
                                    // Conditions are checked again inside the callback because the
                                    // fragment may have detached, or the user logged out, while
                                    // the picker was open. A null bitmap or URI means nothing was
                                    // chosen.
                                    if (bm != null && fileUri != null && dreamObject != null && TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {

                                        FragmentHelper.analytic(getContext(), "add.photo", "dream.page", Integer.toString(dreamObject.getId()));

                                        new WSAddPhoto(getLifecycleActivity(), fileUri, bm, photoType, dreamObject.getId(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), NewDreamFragment.this).async(FragmentHelper.getNewProgress(NewDreamFragment.this));
                                    }
                                }
                            }).show();
                        } else {
                            addPage(JoinNowFragment.newInstance());
                        }


                        break;
                    }
                    case R.id.dream_details_action_add_trip: {
                        // Reuses the FAB handler, which reads only the view id. rootView must
                        // therefore contain the fab_add_trip view, or getId is called on null.
                        onClick(rootView.findViewById(R.id.fab_add_trip)); // as the FAB menu's Add to trip
                        break;
                    }
                    case R.id.dream_details_action_transit: {
                        FragmentHelper.addPage(getContext(),TransitInfoFragament.newInstance(dreamObject.getId()));
                        break;
                    }
                    case R.id.dream_details_action_weather: {
                        FragmentHelper.addPage(getContext(),CurrentWeatherFragment.newInstance(dreamObject.getId()));
                        break;
                    }
                    case R.id.dream_details_action_menu: {
                        // Menu and lodging links open through FragmentHelper's internet dialog
                        // using URLs from the dream's detailed fields.
                        FragmentHelper.showInternetDialog(getContext(), dreamObject.getDetailed_fields().getMenu_url());
                        break;
                    }
                    case R.id.dream_details_action_lodging: {
                        FragmentHelper.showInternetDialog(getContext(), dreamObject.getDetailed_fields().getHotel_booking_url());
                        break;
                    }
                    // Wraps this one dream in a HappyHourEntity so HappyHoursFragment can show it
                    // with the same list view used for several venues.
                    case R.id.dream_details_action_happyhours: {

                        HappyHourEntity happyHourEntity = new HappyHourEntity();
                        happyHourEntity.setId(dreamObject.getId());
                        happyHourEntity.setFeature(dreamObject.getImage(getContext()));
                        happyHourEntity.setThumb(dreamObject.getThumb());
                        happyHourEntity.setAction_verb(dreamObject.getPartial_action_verb());
                        happyHourEntity.setShort_name(dreamObject.getPartial_short_name());
                        happyHourEntity.setSponsored(dreamObject.isSponsored());
                        happyHourEntity.setLimited_features(dreamObject.isLimitedFeatures());
                        // The days of the week come from the dream's detailed fields; the other
                        // values copy the dream's display data.
                        happyHourEntity.setDays_of_week(dreamObject.getDetailed_fields().getHappy_hours());
                        ArrayList<HappyHourEntity> tmp = new ArrayList<>();
                        tmp.add(happyHourEntity);

                        FragmentHelper.addPage(getContext(), HappyHoursFragment.newInstance(tmp, true));
                        break;
                    }
                    case R.id.dream_details_action_opening_hours: {
                        FragmentHelper.addPage(getContext(),DreamHoursFragment.newInstance(dreamObject));
                        break;
                    }
                    // Call and website use the first location only, so the dream must have at
                    // least one location.
                    case R.id.dream_details_action_call: {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // The dialer number is "tel:+" followed by the stored phone, so the stored
                        // value is expected without its own plus sign.
                        intent.setData(Uri.parse("tel:+" + dreamObject.getLocations(getContext()).get(0).getPhone()));
                        startActivity(intent);

                        break;
                    }
                    case R.id.dream_details_action_website: {
                        FragmentHelper.showInternetDialog(getContext(),dreamObject.getLocations(getContext()).get(0).getWeb_url());
                        break;
                    }
                    case R.id.dream_details_action_open_table: {
                        FragmentHelper.showInternetDialog(getContext(),dreamObject.getOpentable());
                        break;
                    }
                    // With exactly one location, two navigation intents are started in turn. Zero
                    // or several locations open DreamDirectionsDialog so the user can pick one.
                    case R.id.dream_details_action_directions: {
                        if (dreamObject.getLocations(getContext()).size() == 1) {
                            try {

                                StringBuilder builder = new StringBuilder();

                                // Example geo URI for lat 10.5, lon 20.25 and name Park:
                                // geo:10.5,20.25?q=10.5,20.25(Park)&dirflg=r.
                                builder.append("geo:").append(dreamObject.getLocations(getContext()).get(0).getLat()).append(",").append(dreamObject.getLocations(getContext()).get(0).getLon()).append("?q=").append(dreamObject.getLocations(getContext()).get(0).getLat()).append(",").append(dreamObject.getLocations(getContext()).get(0).getLon()).append("(" + dreamObject.getLocations(getContext()).get(0).getName() + ")&dirflg=r");


                                // The second intent asks Google Maps for directions to the same
                                // coordinates and is bound to its maps activity by class name.
                                String uri = "http://maps.google.com/maps?f=d" + "&daddr=" + dreamObject.getLocations(getContext()).get(0).getLat() + "," + dreamObject.getLocations(getContext()).get(0).getLon() + "&dirflg=r";
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

                                // Any exception, such as ActivityNotFoundException when Maps is
                                // not installed, is caught after the first intent may already have
                                // started.
                                startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(builder.toString())));
                                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                        } else {
                            // The final argument 0 is passed through to DreamDirectionsDialog
                            // unchanged.
                            DreamDirectionsDialog dialog = new DreamDirectionsDialog(getLifecycleActivity(), NewDreamFragment.this, getLifecycleActivity().getLayoutInflater(), dreamObject.getLocations(getContext()), 0);
                            dialog.show();
                        }

                        break;
                    }
                    // One ticket with a URL opens in the browser, several open
                    // TicketsListFragment, and none (or a single ticket without a URL) does
                    // nothing.
                    case R.id.dream_details_action_tickets: {
                        if (dreamObject.getTickets() != null && dreamObject.getTickets().size() == 1 && dreamObject.getTickets().get(0) != null && dreamObject.getTickets().get(0).getUrl() != null) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dreamObject.getTickets().get(0).getUrl()));
                            getLifecycleActivity().startActivity(browserIntent);
                        } else {
                            if (dreamObject.getTickets() != null && dreamObject.getTickets().size() > 1) {
                                FragmentHelper.addPage(getContext(),TicketsListFragment.newInstance(dreamObject.getTickets()));
                            }
                        }
                        break;
                    }
                    // These list and check-off actions mirror the FAB handlers in onClick,
                    // including the closeFABMenu gate.
                    case R.id.dream_detail_action_remove_from_list: {
                        if (dreamObject != null && dreamObject.isOn_my_list()) {
                            if (closeFABMenu())
                                removeDreamFromList();
                        }


                        break;
                    }
                    case R.id.dream_detail_action_add_to_list: {

                        if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                            FragmentHelper.getProgressVisible(NewDreamFragment.this);
                            if (closeFABMenu())
                                new WSAutoAddToList(getLifecycleActivity(), dreamObject.getId(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), NewDreamFragment.this, "dream.details.screen").async();
                        } else {
                            if (closeFABMenu())
                                addPage(JoinNowFragment.newInstance());
                        }

                        break;
                    }
                    case R.id.dream_detail_action_check_off: {

                        if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                            if (dreamObject != null && dreamObject.getStatus() == 1 && dreamObject.getChecked_off_at() != 0) {
                                MelrorelAlertDialog dialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE).
                                        setTitleText(getLifecycleActivity().getResources().getString(R.string.are_you_sure))
                                        .setCancelText("  " + getLifecycleActivity().getResources().getString(R.string.no_big) + "  ")
                                        .setConfirmText("  " + getLifecycleActivity().getResources().getString(R.string.yes_big) + "  ")
                                        .setContentText(getLifecycleActivity().getResources().getString(R.string.remove_text_question))
                                        .setConfirmClickListener(clickedDialog -> {
                                            clickedDialog.dismissWithAnimation();
                                            removeDreamFromList();
                                        });
                                dialog.show();
                            } else {
                                if (closeFABMenu())
                                    new WSAutoCheckOff(getLifecycleActivity(), dreamObject.getId(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), NewDreamFragment.this, "dream.details.screen", dreamObject.getParents()).async(FragmentHelper.getNewProgress(NewDreamFragment.this));
                            }
                        } else {
                            if (closeFABMenu())
                                addPage(JoinNowFragment.newInstance());
                        }

                        break;
                    }
                    // The cost action is accepted but performs no navigation.
                    case R.id.dream_details_action_cost: {
                        break;
                    }
                    case R.id.dream_details_share: {
                        FragmentHelper.share(dreamObject.getImage(getContext()), dreamObject.getName(), dreamObject.getDescription(), NewDreamFragment.this, getLifecycleActivity());
                        break;
                    }
                    case R.id.dream_details_rate_it:
                    case R.id.star1:
                    case R.id.star2:
                    case R.id.star3:
                    case R.id.star4:
                    case R.id.star5: {
                        // rating from the clicked star; the rate button counts as five stars
                        int i = 0;
                        // The switch falls through on purpose: star3 enters at its case, passes
                        // star2 and star1, and ends with i = 3. The rate button or star5 gives 5.
                        switch (id) {
                            case R.id.dream_details_rate_it:
                            case R.id.star5:
                                i++;
                            case R.id.star4:
                                i++;
                            case R.id.star3:
                                i++;
                            case R.id.star2:
                                i++;
                            case R.id.star1:
                                i++;
                        }
                        LLog.INSTANCE.e("rate", i + " ");
                        if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                            FragmentHelper.analytic(getContext(), "add.review", "dream.page", Integer.toString(dreamObject.getId()));
                            // A positive user rating means the user has already reviewed this
                            // dream, so the existing review opens in edit mode instead of a new
                            // rating.
                            if (dreamObject.getUser_rating() > 0) {
                                int idActivitiService = 0;
                                // The user's own activity is found by user id. The last match
                                // wins, and 0 is passed when no activity matches.
                                for (int j = 0; j < dreamObject.getActivities().size(); j++) {
                                    if (dreamObject.getActivities().get(j).getUser_id() == TBSession.getInstance(getContext()).getUserId()) {
                                        idActivitiService = dreamObject.getActivities().get(j).getId();
                                    }
                                }
                                FragmentHelper.addPage(NewDreamFragment.this,AddReviewFragment.newInstance(idActivitiService, dreamObjectID, true));

                            } else {
                                // A new review starts from the tapped star count i.
                                FragmentHelper.addPage(NewDreamFragment.this,AddReviewFragment.newInstance(dreamObjectID, i));
                            }
                        } else {
                            addPage(JoinNowFragment.newInstance());
                        }
                        break;
                    }
                }
            }
        };
    }

    /**
     * Shared by the confirm dialogs and the remove buttons. removeFromListResponse then writes
     * status 0, which refreshes the screen through the listener.
     */
    private void removeDreamFromList() {
        new WSRemoveFromList(getLifecycleActivity(), dreamObject.getId(), this, "dream.details.screen").async(FragmentHelper.getNewProgress(NewDreamFragment.this));
    }

    /**
     * Upload results arrive through this callback. Dialogs are shown via runOnUiThread because UI
     * work must run on the main thread.
     */
    @Override
    public void addPhotoResponse(boolean success, String message, int photoId) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (success) {
                    // The success info dialog is skipped when the "doNotShowAddPhotoInfoDialog"
                    // preference is true in that preferences file.
                    if(!getLifecycleActivity().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE).getBoolean("doNotShowAddPhotoInfoDialog",false)){
                        MelrorelAlertDialog dialog = new MelrorelAlertDialog(getLifecycleActivity(),MelrorelAlertDialog.SUCCESS_TYPE)
                                .setContentText(getLifecycleActivity().getString(R.string.photo_upload_info)).setTitleText("");
                        dialog.show();
                    }
                } else {
                    // A null server message is replaced by a generic retry text.
                    MelrorelAlertDialog alertDialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).
                            setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message).
                            setTitleText("");
                    alertDialog.show();
                }
            });
        }
    }

    /**
     * Hides the progress view shown before the request and writes status 3 to the offline store or
     * 5 to the online store. The write happens whether or not success is true.
     */
    @Override
    public void autoAddToListResponse(boolean success, String message, DreamEntity dreamEntity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                FragmentHelper.getProgress(NewDreamFragment.this).setVisibility(View.GONE);
                if (OfflineUtils.isOffline(getContext())) {
                    RealmManager.getSingleOfflineObject(dreamObjectID, DreamEntity.class).setStatus(getContext(), 3);
                } else {
                    RealmManager.getSingleObject(dreamObjectID, DreamEntity.class).setStatus(getContext(), 5);
                }
            });


        }
    }

    /**
     * Writes status 1 after a check-off. This status, with the checked-off time, is what the
     * check-off handlers later read to offer removal instead.
     */
    @Override
    public void autoCheckOffResponse(boolean success, String message, boolean moveToTripList, DreamEntity dreamEntity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                FragmentHelper.getProgress(NewDreamFragment.this).setVisibility(View.GONE);
                if (OfflineUtils.isOffline(getContext())) {
                    RealmManager.getSingleOfflineObject(dreamObjectID, DreamEntity.class).setStatus(getContext(), 1);
                } else {
                    RealmManager.getSingleObject(dreamObjectID, DreamEntity.class).setStatus(getContext(), 1);
                }
            });

        }
    }

    /**
     * Writes status 0 to the store that matches the current mode. Unlike the add and check-off
     * responses, it does not touch the progress view.
     */
    @Override
    public void removeFromListResponse(boolean success, String message, DreamEntity dreamEntity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (OfflineUtils.isOffline(getContext())) {
                    RealmManager.getSingleOfflineObject(dreamObjectID, DreamEntity.class).setStatus(getContext(), 0);
                } else {
                    RealmManager.getSingleObject(dreamObjectID, DreamEntity.class).setStatus(getContext(), 0);
                }
            });
        }

    }

    /**
     * Tells the base fragment to keep its extra spacing for this screen.
     */
    @Override
    public boolean setExtraSpace() {
        return true;
    }

    /**
     * No overlay is drawn for the embedded player on this screen.
     */
    @Override
    public void showOverlay(boolean display) {

    }

    @Override
    public void responseWSCOmapnioenDetailsArray(ArrayList<CompanionDetailRealm> arrComp) {

    }


    @Override
    public void responseWSCompanionDetailsError() {

    }

    /**
     * Returns false without doing anything for the back press.
     */
    @Override
    public boolean onBack() {
        return false;
    }

    /**
     * These fields link responseWSCompanionDetails to getProgress: the URLs to wait for, the
     * global progress view, and the companion to open once downloads finish.
     */
    private ArrayList<String> urlsToDownload;
    private View progress;
    private String codeOfCompanionToOpen;
    /**
     * Gathers the companion's branding and navigation image URLs and downloads them before
     * switching. When there are none, it switches immediately.
     */
    @Override
    public void responseWSCompanionDetails(CompanionDetailRealm companionDetailRealm) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                ArrayList<String> images = new ArrayList<>();
                urlsToDownload = new ArrayList<>();
                // Branding images are added only when the list is non-null and non-empty;
                // navigation images are added whenever navigation items exist.
                if(companionDetailRealm.getBranding()!=null&&companionDetailRealm.getBranding().getStaffToDownload()!=null&&companionDetailRealm.getBranding().getStaffToDownload().size()>0){
                    urlsToDownload.addAll(companionDetailRealm.getBranding().getStaffToDownload());
                }
                if(companionDetailRealm.getNavigationItems()!=null){
                    urlsToDownload.addAll(companionDetailRealm.getNavigationItems().getImagesToDownload());
                }
               if(urlsToDownload!=null&&urlsToDownload.size()>0){
                   codeOfCompanionToOpen = companionDetailRealm.getCode();
                   new DownloadImages(getLifecycleActivity(), this).execute(urlsToDownload);
                   // The activity-level progress view is used because the switch leaves this
                   // fragment.
                   this.progress = FragmentHelper.getProgress(getLifecycleActivity());
                   this.progress.setVisibility(View.VISIBLE);
               }else {
                   companionClick(companionDetailRealm.getCode());
               }
            });
        }
    }

    /**
     * DownloadImages reports its progress count here. The switch runs once i reaches the number of
     * queued URLs; with 4 URLs, reports 1 to 3 only log and report 4 opens the companion.
     */
    @Override
    public void getProgress(int i) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                LLog.INSTANCE.e("getProgress",i+" "+urlsToDownload.size());
                // codeOfCompanionToOpen must be set, which happens only when a download was
                // started, so stray reports without a pending companion are ignored.
                if(urlsToDownload!=null&&i>=urlsToDownload.size()&&codeOfCompanionToOpen!=null){
                    if(this.progress!=null){
                        this.progress.setVisibility(View.GONE);
                    }
                    companionClick(codeOfCompanionToOpen);
                }



            });
        }
    }

    /**
     * No extra top padding; the collapsing app bar handles the top spacing itself.
     */
    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    /**
     * Returns an empty title; the name is shown in the collapsing header instead.
     */
    @Override
    public String getTitle(Resources resources) {
        return "";
    }
}
