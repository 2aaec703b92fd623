/*
 * Runs a three-phase screen for creating a new item: a search phase, a form phase in the plus
 * view, and a success phase, each reached through animated transitions. A query goes to WSSearch.
 * Results expand a list; no results, or the same query entered twice, copy the query into the name
 * field and call step1 to open the form. The form collects photos, a location, a checked-off flag
 * and a privacy choice. On submit, photos without a server id are uploaded first, and WSAddDream
 * is sent once every photo has an id. A successful reply stores the new id and calls step2. step0
 * returns to search and resets the form through cleanData.
 */
package com.melrorel.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.material.textfield.TextInputLayout;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.melrorel.activity.BaseActivity;
import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.AddDreamPhotoAdapter;
import com.melrorel.adapters.AddThingToDoSearchAdapter;
import com.melrorel.component.CircleOneOptionView;
import com.melrorel.component.PlusView;
import com.melrorel.component.TBMapView;
import com.melrorel.component.TypefacedEditText;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.config.Companions;
import com.melrorel.dialog.AddPhoto;
import com.melrorel.dialog.ShowPhotoDialog;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.UniMarkerEntity;
import com.melrorel.entities.UniMarkerOptions;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.AnimationHelper;
import com.melrorel.utils.IO;
import com.melrorel.utils.LLog;
import com.melrorel.utils.PermissionGranted;
import com.melrorel.ws.WSAddDream;
import com.melrorel.ws.WSAddPhoto;
import com.melrorel.ws.WSBaseNew;
import com.melrorel.ws.WSRemovePhoto;
import com.melrorel.ws.WSSearch;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One instance is the click listener for its own views and the callback for every web-service
 * request it starts. Photo, remove, search and submit responses all wrap their work in
 * runOnUiThread before touching views or fields.
 */
public class AddThingToDoFragment extends BaseFragment implements AddDreamPhotoAdapter.ItemClickListener, WSAddPhoto.WSAddPhotoWithoutDreamResponse, WSRemovePhoto.WSRemovePhotoResponse, CircleOneOptionView.OnItemChangeListener, WSSearch.WSSearchRespones, WSAddDream.WSAddDreamResponse, AdapterView.OnItemClickListener, TBMapView.TBMapViewListener, PermissionGranted {

    /**
     * Request code for the camera intent from takePhotoFromCamera. The camera writes to the
     * EXTRA_OUTPUT file, so the result is read from lastTakenPhotoUri rather than from the
     * returned intent.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Request code for the gallery picker from pickPhotoFromGallery; its result Uri comes from the
     * returned intent's data.
     */
    public static final int REQUEST_IMAGE_TAKE=2;
    /**
     * Argument key for a name passed in; whether it is present also sets fromSearch.
     */
    private static final String KEY_DREAM_NAME = "dream_name";

    /**
     * Duration for the button swap and the saved-values panel animations.
     */
    private static final long BUTTONS_DURATION = 500;
    /**
     * Duration applied to the whole location panel AnimatorSet built by animateLocation.
     */
    private static final long LOCATION_SHOW_DURATION = 500;
    private PlusView plusView;
    private View checkOffButton;
    private View addLocationButton;
    private View addPhotoButton;
    private View photoFromCameraButton;
    private View photoFromGalleryButton;
    private TBMapView locationMap;
    /**
     * True while the location panel is open. The location button, saveLocation and onBack flip it,
     * and each flip is followed by animateLocation with the new value.
     */
    private boolean locationLayoutIsShow = false;
    /**
     * Marker placed by a map tap or by "use my location". When set, saveLocation takes its
     * position instead of geocoding the typed address; removeLocation nulls it.
     */
    private UniMarkerEntity addedMarker;
    /**
     * Saved address, set only by saveLocation when at least one field is non-empty. Submit reads
     * it, and its presence decides whether the saved-values panel and location row are shown.
     */
    private DreamLocation dreamLocation;
    private View locationLayout;
    private View addDream;
    private AddDreamPhotoAdapter photoAdapter;
    /**
     * Maps a photo's adapter position to its server photo id. That position is the request id
     * passed to WSAddPhoto. A missing key reads as 0, meaning not yet uploaded. The map is created
     * on the first successful upload.
     */
    private SparseIntArray photosIDs;
    private CircleOneOptionView privacy;
    private TextView privacyText;
    private AddThingToDoSearchAdapter searchAdapter;
    /**
     * Last query sent to search. Submitting the same text again skips the request and moves
     * straight to the form.
     */
    private String lastQuery;
    private EditText searchQuery;
    /**
     * True when the fragment was created with a name argument. Back is then left to the host, and
     * "add another" calls goBack instead of step0.
     */
    private boolean fromSearch;
    /**
     * Last visibility requested for the saved-values panel. expandValued sets it when it builds
     * its animator, not when that animator runs.
     */
    private boolean valuedLayoutIsShow = false;
    /**
     * One-based privacy value sent with WSAddDream; onItemChange stores the selected index plus
     * one. Starts at 1 and is set back to 1 by cleanData.
     */
    private int selectedPrivacy = 1;
    /**
     * Id returned by a successful add, opened by the go-to button; cleanData sets it back to 0.
     */
    private int createdDream;
    /**
     * A third of the screen width left after the plus view's horizontal padding. All five action
     * buttons get this width, and animateButton slides them by multiples of it.
     */
    private int buttonWidth;
    /**
     * The current AddPhoto dialog. Results for request codes 3385 and 3386 are forwarded to it.
     */
    private AddPhoto imageListener;
    /**
     * FileProvider Uri of the temp file the camera writes into; cleared once a photo has been
     * added.
     */
    private Uri lastTakenPhotoUri;

    /**
     * Stores text under KEY_DREAM_NAME. onViewCreated then puts it in the name field and opens the
     * form after a short delay.
     */
    public static AddThingToDoFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString(KEY_DREAM_NAME, text);
        AddThingToDoFragment fragment = new AddThingToDoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Street view requests from the map are ignored on this screen.
     */
    @Override
    public void startStreetViewActivity(Intent i) {

    }

    @Override
    public String getTitle(Resources resources) {
        return getString(R.string.add_td);
    }

    /**
     * Returns true when back is consumed. An open location panel is closed first. Next, a fragment
     * opened with a name leaves back to the host. Only after those checks does the form phase
     * (animation phase 1) return to search through step0; the success phase (phase 2) is not
     * consumed.
     */
    @Override
    public boolean onBack() {

        if (locationLayoutIsShow){
            if (addLocationButton!=null){
                addLocationButton.setSelected(false);
            }
            locationLayoutIsShow=false;
            animateLocation(false).start();
            return true;
        }

        if (fromSearch)
            return false;

        if (plusView != null && plusView.getAnimationPhase() == 1) {
            step0();
            return true;
        }
        return false;
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The maps library is initialized with the activity before the map view in the layout is
        // set up; this is skipped when no activity is attached.
        super.onCreate(savedInstanceState);
        if (getLifecycleActivity() != null)
            MapsInitializer.initialize(this.getLifecycleActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationMap != null)
            locationMap.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
        if (locationMap != null)
            locationMap.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (locationMap != null)
            locationMap.onStart();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (locationMap != null)
            locationMap.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view gets onDestroy here, together with the view, and each held view is then
        // passed to cleanView.
        if (locationMap != null)
            locationMap.onDestroy();
        cleanView(plusView);
        cleanView(photoFromCameraButton);
        cleanView(photoFromGalleryButton);
        cleanView(addLocationButton);
        cleanView(addPhotoButton);
        cleanView(checkOffButton);
        cleanView(locationLayout);
        cleanView(addDream);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (locationMap!=null){
            locationMap.onResume();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (locationMap != null){
            locationMap.onLowMemory();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_thing_to_do_fragment, container, false);
        // The same analytics name is passed to WSSearch in search().
        FragmentHelper.analytic(this,"create.dream.screen");
        plusView = view.findViewById(R.id.plus_view);
        checkOffButton = view.findViewById(R.id.checked_off_button);
        addLocationButton = view.findViewById(R.id.location_button);
        addPhotoButton = view.findViewById(R.id.add_photo_button);
        photoFromCameraButton = view.findViewById(R.id.photo_from_camera_button);
        photoFromGalleryButton = view.findViewById(R.id.photo_from_gallery_button);
        locationMap = view.findViewById(R.id.plus_view_location_map);
        locationLayout = view.findViewById(R.id.location_layout);
        addDream = view.findViewById(R.id.add_dream_button);
        privacy = view.findViewById(R.id.privacy_group);
        privacyText = view.findViewById(R.id.privacy_text);
        if (locationMap != null) {
            // Registers this fragment for the map's requestLocation and setMapSettings callbacks
            // before the map is set up.
            locationMap.setTbMapViewListener(this);
            locationMap.setupMap(null, inflater, savedInstanceState, false, true);
        }
        View locationSave = view.findViewById(R.id.save_location);
        View locationClear = view.findViewById(R.id.clear_location);
        View useMyLocation = view.findViewById(R.id.use_my_location);
        ListView list = view.findViewById(R.id.list);
        searchQuery = view.findViewById(R.id.query);
        RecyclerView photoList = view.findViewById(R.id.photo_list);


        // Horizontal strip of added photos. The adapter reports removals and taps back through
        // itemRemoved and itemClick.
        photoList.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.HORIZONTAL, false));
        photoList.setAdapter(photoAdapter = new AddDreamPhotoAdapter(inflater, this));
        // Starts with no data; responseWSSearch fills it with refresh and then wraps it in an
        // alpha animation adapter.
        searchAdapter = new AddThingToDoSearchAdapter(inflater, null);
        list.setAdapter(searchAdapter);
        // The keyboard search action follows the same path as the search button in onClick.
        // Entering the same text twice goes to the form, and the query is copied into the name
        // field only while the plus view is in phase 0. Any other text is remembered and searched.
        // Returning true consumes the search action, and other actions are left to the default
        // handling.
        searchQuery.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                if (searchQuery != null) {
                    if (lastQuery != null && lastQuery.equals(searchQuery.getText().toString())) {
                        if (plusView != null && plusView.getAnimationPhase() == 0) {
                            if (searchQuery != null && getView() != null && getView().findViewById(R.id.plus_view_name_edit_text) instanceof EditText) {
                                ((EditText) getView().findViewById(R.id.plus_view_name_edit_text)).setText(searchQuery.getText());
                            }
                        }
                        step1();
                        return true;
                    }
                    lastQuery = searchQuery.getText().toString();
                    search(lastQuery);
                }
                return true;
            }
            return false;
        });
        // The clear button stays hidden until saveLocation stores an address.
        locationClear.setVisibility(View.GONE);

        // Every button below routes to the single onClick switch.
        list.setOnItemClickListener(this);
        if (addDream != null) {
            addDream.setOnClickListener(this);
        }
        locationSave.setOnClickListener(this);
        locationClear.setOnClickListener(this);
        useMyLocation.setOnClickListener(this);
        checkOffButton.setOnClickListener(this);
        addPhotoButton.setOnClickListener(this);
        addLocationButton.setOnClickListener(this);
        photoFromCameraButton.setOnClickListener(this);
        photoFromGalleryButton.setOnClickListener(this);
        addDream.setOnClickListener(this);
        // Privacy changes arrive in onItemChange.
        privacy.setOnItemChangeListener(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Example: a 1080 px screen with 48 px padding on each side gives (1080 - 96) / 3 = 328 px
        // per button. The widths are written into the existing layout params and applied by the
        // requestLayout call.
        buttonWidth = (BaseActivity.screen_width-(plusView.getPaddingStart()+plusView.getPaddingEnd()))/3;

        ViewGroup.LayoutParams addPhotoButtonLayoutParams = addPhotoButton.getLayoutParams();
        ViewGroup.LayoutParams addLocationButtonLayoutParams = addLocationButton.getLayoutParams();
        ViewGroup.LayoutParams checkOffButtonLayoutParams = checkOffButton.getLayoutParams();
        ViewGroup.LayoutParams photoFromCameraButtonLayoutParams =  photoFromCameraButton.getLayoutParams();
        ViewGroup.LayoutParams photoFromGalleryButtonLayoutParams = photoFromGalleryButton.getLayoutParams();

        addLocationButtonLayoutParams.width = buttonWidth;
        addPhotoButtonLayoutParams.width = buttonWidth;
        checkOffButtonLayoutParams.width = buttonWidth;
        photoFromCameraButtonLayoutParams.width = buttonWidth;
        photoFromGalleryButtonLayoutParams.width = buttonWidth;
        view.requestLayout();



        // Centers the map on the companion's stored coordinates and enables tap-to-place.
        setupMap();
        // Must be set before prepareSuccessView, which relabels the add-another button when
        // fromSearch is true.
        fromSearch = getArguments()!=null && getArguments().containsKey(KEY_DREAM_NAME);
        prepareSearchView();
        prepareSuccessView();
        // Posted to the main looper 100 ms later, so it runs after this method returns. It
        // collapses any search results, writes the passed name into the name field and opens the
        // form.
        if (getArguments() != null && getArguments().containsKey(KEY_DREAM_NAME)) {
            String name = getArguments().getString(KEY_DREAM_NAME);
            final Handler h = new Handler(Looper.getMainLooper());
            h.postDelayed(() -> {
                if (searchAdapter != null && searchAdapter.getCount() > 0) {
                    showSearchList(false).setDuration(500).start();
                }
                if (name != null && view.findViewById(R.id.plus_view_name_edit_text) instanceof EditText) {
                    ((EditText) view.findViewById(R.id.plus_view_name_edit_text)).setText(name);
                }
                step1();
            }, 100);

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        // These two fixed request codes belong to the AddPhoto dialog. The first passes the
        // returned Uri to onPhotoPicked; the second calls onPhotoTaken without data. A missing
        // intent on the first is ignored.
        if (requestCode == 3385 && resultCode == Activity.RESULT_OK) {
            if (null == imageReturnedIntent) {
                return;
            }
            Uri chosenImageUri = imageReturnedIntent.getData();
            if (imageListener!=null){
                imageListener.onPhotoPicked(chosenImageUri);
            }
        } else if(requestCode == 3386 && resultCode==Activity.RESULT_OK){
            if (imageListener!=null){

                imageListener.onPhotoTaken();
            }
        } else if ((requestCode == REQUEST_IMAGE_CAPTURE || requestCode == REQUEST_IMAGE_TAKE) && resultCode == Activity.RESULT_OK) {
            // The camera result uses the file Uri saved before launch; the gallery result uses the
            // intent data. Either is loaded and scaled by prepareBitmap, and a null bitmap adds
            // nothing.
            Uri photoUri = requestCode == REQUEST_IMAGE_CAPTURE ? lastTakenPhotoUri : (imageReturnedIntent != null ? imageReturnedIntent.getData() : null);
            Bitmap photo = photoUri != null ? prepareBitmap(photoUri) : null;
            if (photo != null && photoAdapter != null) {
                photoAdapter.addItem(photo);
                lastTakenPhotoUri = null;
                // Expands the saved-values panel when it is hidden, or when this is the first
                // photo so the photo strip becomes visible.
                if (!valuedLayoutIsShow || photoAdapter.getItemCount() == 1)
                    expandValued(true).setDuration(BUTTONS_DURATION).start();
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click hides the keyboard before it is handled.
        hideKeyboard();
        switch (v.getId()) {
            // Same rule as the keyboard search action. A repeated query breaks out of the switch
            // after step1, and a new query starts a search.
            case R.id.search: {
                if (searchQuery != null) {
                    if (lastQuery != null && lastQuery.equals(searchQuery.getText().toString())) {
                        if (plusView != null && plusView.getAnimationPhase() == 0) {
                            if (searchQuery != null && getView() != null && getView().findViewById(R.id.plus_view_name_edit_text) instanceof EditText) {
                                ((EditText) getView().findViewById(R.id.plus_view_name_edit_text)).setText(searchQuery.getText());
                            }
                        }
                        step1();
                        break;
                    }
                    lastQuery = searchQuery.getText().toString();
                    search(lastQuery);
                }
            }
            break;
            // The name field takes the query only while still in phase 0, so a name typed later is
            // not overwritten before step1.
            case R.id.plus_view: {
                if (plusView != null && plusView.getAnimationPhase() == 0) {
                    if (searchQuery != null && getView() != null && getView().findViewById(R.id.plus_view_name_edit_text) instanceof EditText) {
                        ((EditText) getView().findViewById(R.id.plus_view_name_edit_text)).setText(searchQuery.getText());
                    }
                }
                step1();
            }
            break;
            case R.id.checked_off_button:
                // The selected state itself is the checked-off flag; submit reads it with
                // isSelected.
                v.setSelected(!v.isSelected());
                break;
            case R.id.photo_from_camera_button:
                takePhotoFromCamera("click");
                break;
            case R.id.photo_from_gallery_button:
                pickPhotoFromGallery();
                break;
            case R.id.location_button:
                // The flag and the button state change at once, and the panel animation is built
                // from the new state.
                locationLayoutIsShow = !locationLayoutIsShow;
                v.setSelected(locationLayoutIsShow);
                animateLocation(v.isSelected()).start();
                break;
            case R.id.use_my_location:
                // A location is used only when it is non-null and its longitude is non-zero. The
                // map is then cleared, zoomed to level 15, given a marker, and the point is
                // reverse-geocoded into the address fields. Otherwise a dialog offers to turn
                // location on.
                Location currentLocation = getLocation();
                if (currentLocation != null && currentLocation.getLongitude()!=0 && currentLocation.getLongitude()!=0) {
                    UniLatLng position = new UniLatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                    if (locationMap != null) {
                        locationMap.clear(null);
                        locationMap.setMapZoom(currentLocation.getLatitude(), currentLocation.getLongitude(), 15);
                        addMarkerToMap(position);
                    }
                    setLocationPosition(position);
                }
                else
                {
                    MelrorelAlertDialog dialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE);
                    dialog.setContentText(getString(R.string.location_error_msg)).setTitleText("").setCancelText(getString(R.string.skip)).setCancelClickListener(Dialog::dismiss).setConfirmText(getString(R.string.yes)).setConfirmClickListener(dialog1 -> {

                        turnOnLocation();
                        dialog1.dismiss();

                    }).show();
                }
                break;
            case R.id.clear_location:
                // Clears all location state. The expandValued animator is not started here, but
                // the call still sets valuedLayoutIsShow and shows or hides the photo strip and
                // location row.
                removeLocation();
                expandValued(photoAdapter != null && photoAdapter.getItemCount() > 0);
                break;
            case R.id.save_location:
                saveLocation();
                break;
            case R.id.add_photo_button:
                // The dialog is kept in imageListener so results for its own request codes reach
                // it. On dismiss, the returned photo is added and the panel is expanded under the
                // same rule as in onActivityResult.
                imageListener = new AddPhoto(getLifecycleActivity(), this, null, new AddPhoto.AddPhotoDismissListener() {
                    @Override
                    public void onAddPhotoDismiss(Bitmap photo, String description, int position) {
                        if (photoAdapter!=null){
                            photoAdapter.addItem(photo);
                        }
                        lastTakenPhotoUri = null;


                        if (!valuedLayoutIsShow||(photoAdapter!=null&&photoAdapter.getItemCount()==1))
                        expandValued(true).setDuration(BUTTONS_DURATION).start();
                    }
                },true);
                imageListener.show();
                break;
            case R.id.add_dream_button:
                if (getView() != null) {
                    EditText name = getView().findViewById(R.id.plus_view_name_edit_text);
                    EditText description = getView().findViewById(R.id.plus_view_desc_edit_text);
                    TextInputLayout nameLayout = getView().findViewById(R.id.input_layout_name);

                    // A non-empty name is required; otherwise the name's input layout shakes.
                    if (name != null && name.getText() != null && name.getText().length() != 0) {
                        String address = null;
                        UniLatLng latLng = null;
                        // With no saved location, the address and coordinates are sent as null.
                        if (dreamLocation != null) {
                            latLng = dreamLocation.latLng;
                            address = dreamLocation.prepareAddress();
                        }
                        if (photoAdapter != null && photoAdapter.getItemCount() > 0) {
                            // One slot per photo. A slot stays null when that photo already has an
                            // id.
                            WSBaseNew[] addPhotoData = new WSBaseNew[photoAdapter.getItemCount()];
                            boolean uploading = false;
                            for (int i = 0; i < photoAdapter.getItemCount(); ++i) {
                                Bitmap photo = photoAdapter.getItem(i);
                                // The progress view is shown for every photo, including ones
                                // uploaded on an earlier attempt.
                                View progress = photoAdapter.getItemProgressView(i);
                                if (progress != null) {
                                    progress.setVisibility(View.VISIBLE);
                                }
                                // Each photo is uploaded with its adapter position as the request
                                // id, so addPhotoResponse can file the returned id under that
                                // position. Example: three photos where position 1 already has an
                                // id. Positions 0 and 2 are uploaded, and once both succeed
                                // photosIDs holds three entries, which matches the item count and
                                // triggers WSAddDream.
                                if (photosIDs == null || photosIDs.get(i) == 0) {
                                    addPhotoData[i] = new WSAddPhoto(getLifecycleActivity(), name.getText().toString(), photo, i, this);
                                    uploading = true;
                                }
                            }
                            for (WSBaseNew data : addPhotoData) {
                                // photos uploaded on an earlier attempt have no request
                                if (data != null) {
                                    data.async(FragmentHelper.getNewProgress(this));
                                }
                            }
                            // every photo already has an id, so only the item itself is sent
                            if (!uploading) {
                                new WSAddDream(getLifecycleActivity(), name.getText().toString(), description.getText().toString(), selectedPrivacy, checkOffButton.isSelected(), photosIDs, address, latLng, this).async(FragmentHelper.getNewProgress(this));
                            }
                        } else {

                            new WSAddDream(getLifecycleActivity(), name.getText().toString(), description.getText().toString(), selectedPrivacy, checkOffButton.isSelected(), photosIDs, address, latLng, this).async(FragmentHelper.getNewProgress(this));
                        }
                    }
                    else
                    {
                        // The shake offset is 10 dp converted to pixels and runs for 100 ms.
                        Animator animation = AnimationHelper.shakeAnimation(nameLayout, convertDpToPx(10));
                        animation.setDuration(100).start();
                    }
                }
                break;

            case R.id.go_to_dream_button:
                // Opens the item created by the last successful add.
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(createdDream));
                break;
            case R.id.add_another_dream_button:
                // A fragment opened with a name returns to the caller; otherwise step0 resets the
                // form for another entry.
                if (fromSearch)
                    goBack();
                else
                    step0();
                break;
            default:
                super.onClick(v);

        }
    }
    /**
     * The from argument is only logged. Without the camera permission, the request goes through
     * MainActivity with this fragment as the callback, and permissionGranted calls back in once it
     * is granted. With permission and a camera app available, a temp .jpg is created in the
     * "featured" directory. Its FileProvider Uri is stored in lastTakenPhotoUri and passed as
     * EXTRA_OUTPUT. An IOException is logged and no camera is launched.
     */
    private void takePhotoFromCamera(String from){

        LLog.INSTANCE.e("permi",from);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (getLifecycleActivity()!=null&& ContextCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {

            ((MainActivity)getLifecycleActivity()).callPermission(Manifest.permission.CAMERA, 103,this);
        }
        else
        if (getContext()!=null&&getContext().getPackageManager()!=null&& intent.resolveActivity(getContext().getPackageManager())!=null) {

            try {

                File dir = IO.createDir(getContext(), "featured", null);
                // createTempFile appends its own unique part after the "photo" plus milliseconds
                // prefix.
                File f = File.createTempFile(String.format(Locale.US, "photo%d", System.currentTimeMillis()), ".jpg", dir);
                Uri photoURI = FileProvider.getUriForFile(getContext(), "com.melrorel.mobile.provider", f);
                lastTakenPhotoUri = photoURI;
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);

            } catch (IOException e) {
                LLog.INSTANCE.e("photo exc",e.toString());
            }
        }
    }
    /**
     * Only asks MainActivity to check the location permission. The callback is empty, so nothing
     * is retried after a grant; the user taps "use my location" again.
     */
    private void turnOnLocation() {
        if (getLifecycleActivity() instanceof MainActivity){
            ((MainActivity)getLifecycleActivity()).checkLocationPermission(granted -> {

            });
        }
    }
    /**
     * A circle bottom of -1 is skipped; otherwise the search layout's top margin is set to 10 dp
     * below the plus view's circle. The title uses the add_str format with the companion's name
     * when one is available, and the search button is wired here because its view is looked up
     * from the attached view.
     */
    private void prepareSearchView() {
        CompanionDetailRealm companion = Companions.getOrLoad(getLifecycleActivity());
        if (getView() != null) {
            if (plusView != null &&  plusView.getCircleBottom()!=-1) {
                LinearLayout searchLayout = getView().findViewById(R.id.search_layout);
                if (searchLayout != null) {
                    LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) searchLayout.getLayoutParams());
                    layoutParams.setMargins(0, plusView.getCircleBottom() + convertDpToPx(10), 0, 0);
                    searchLayout.requestLayout();
                }
            }
            TextView name = getView().findViewById(R.id.fragment_name);
            if (companion != null) {
                String companionName = companion.getDream_name();
                if (companionName != null)
                    name.setText(String.format(Locale.getDefault(), getString(R.string.add_str), companionName));
            }
            View search = getView().findViewById(R.id.search);
            if (search != null) {
                search.setOnClickListener(this);
            }
        }

    }

    /**
     * Labels the success buttons and message with the companion's name, or uses default strings
     * when the name is null. Nothing is set, listeners included, unless the companion and all
     * three views exist. When opened with a name, the add-another button reads as going back to
     * search.
     */
    private void prepareSuccessView() {
        CompanionDetailRealm companion = Companions.getOrLoad(getLifecycleActivity());
        if (getView() != null) {
            TextView addAnother = getView().findViewById(R.id.add_another_dream_button);
            TextView goToDream = getView().findViewById(R.id.go_to_dream_button);
            TextView endText = getView().findViewById(R.id.end_text_format);
            if (companion != null && addAnother != null && goToDream != null && endText != null) {
                String companionName = companion.getDream_name();
                if (companionName != null) {
                    addAnother.setText(getString(R.string.add_another_dream_format, companionName));
                    goToDream.setText(getString(R.string.go_to_dream_format, companionName));
                    endText.setText(getString(R.string.created_successfully_format, companionName));
                } else {
                    addAnother.setText(R.string.add_another_dream);
                    goToDream.setText(R.string.go_to_dream);
                    endText.setText(getString(R.string.created_successfully_format, "Thing To Do"));
                }
                if (fromSearch) {
                    addAnother.setText(R.string.go_to_search);
                }
                addAnother.setOnClickListener(this);
                goToDream.setOnClickListener(this);
            }
        }
    }

    /**
     * Resets the form while step0 fades the search layout back in. It clears the location, photos
     * and their ids, the checked-off and photo-button states, privacy, the search results and
     * query, the title, selectedPrivacy and createdDream. The name field only has its composing
     * text cleared; the next step from search writes the query into it.
     */
    private void cleanData() {
        if (getView() == null) return;
        removeLocation();
        EditText name = getView().findViewById(R.id.plus_view_name_edit_text);
        EditText desc = getView().findViewById(R.id.plus_view_desc_edit_text);

        if (name != null)
            name.clearComposingText();
        if (desc != null){
            desc.clearComposingText();
            desc.setText("");
        }
        if (photoAdapter != null) {
            photoAdapter.clean();
        }
        dreamLocation = null;
        if (photosIDs!=null)
            photosIDs.clear();
        if (addPhotoButton != null)
            addPhotoButton.setSelected(false);
        if (checkOffButton != null)
            checkOffButton.setSelected(false);
        if (privacy != null)
            privacy.resetView();
        if (searchAdapter != null)
            searchAdapter.resetList();
        lastQuery = null;
        if (searchQuery != null)
            searchQuery.getText().clear();
        // A 1 ms duration collapses the result list almost at once.
        showSearchList(false).setDuration(1).start();
        CompanionDetailRealm companion = Companions.getOrLoad(getLifecycleActivity());
        TextView title = getView().findViewById(R.id.fragment_name);
        if (companion != null) {
            String companionName = companion.getDream_name();
            if (companionName != null)
                title.setText(String.format(Locale.getDefault(), getString(R.string.add_str), companionName));
        }
        selectedPrivacy = 1;
        createdDream = 0;
    }

    private void addMarkerToMap(UniLatLng position) {
        if (locationMap != null && position != null) {
            UniMarkerOptions options = new UniMarkerOptions();
            // The marker icon comes from a resource package other than this screen's. The returned
            // marker is kept so saveLocation can read its position.
            options.position(position).icon(com.melrorel.nationalparks.R.drawable.pin_medium);
            addedMarker = locationMap.addMarker(options, null, null);
        }
    }

    private void setupMap() {
        if (locationMap != null) {
            // Zoom 15 around the companion's stored coordinates. Each tap clears the map, places a
            // new marker and reverse-geocodes the tapped point into the fields.
            locationMap.setMapZoom(Companions.getLat(), Companions.getLon(), 15);
            locationMap.setOnMapClickListener(position -> {
                if (locationMap != null) {
                    locationMap.clear(null);
                    addMarkerToMap(position);
                    setLocationPosition(position);
                }
            });
        }
    }

    /**
     * Reverse-geocodes a single result into the address fields. When there is no result, the
     * fields are left untouched. IOException is only logged. Geocoder performs a blocking lookup,
     * so it runs on a background thread and the fields are filled on the main thread.
     */
    private void setLocationPosition(UniLatLng position) {
        if (position == null) return;
        // The Geocoder is built on the calling thread, and only the lookup moves to the new
        // thread.
        Geocoder geocoder = new Geocoder(getLifecycleActivity(), Locale.getDefault());
        new Thread(() -> {
        try {

            List<Address> list = geocoder.getFromLocation(position.latitude, position.longitude, 1);
            if (list.size() > 0) {
                Address address = list.get(0);
                // The street becomes "number name" when a house number exists, for example "12"
                // and "Main St" give "12 Main St"; otherwise the thoroughfare is used alone. Views
                // are filled on the main looper, and setLocationText returns if the view is gone
                // by then.
                new Handler(Looper.getMainLooper()).post(() -> setLocationText(address.getCountryName(), address.getAdminArea(), address.getSubThoroughfare() != null ? String.format(Locale.US, "%s %s", address.getSubThoroughfare(), address.getThoroughfare()) : address.getThoroughfare(), address.getPostalCode(), address.getLocality()));
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
        }).start();
    }

    /**
     * Copies the five geocoded parts into the address inputs, passing null parts through to
     * safeSetTextInTextHolder unchanged.
     */
    private void setLocationText(String country, String state, String street, String zipCode, String city) {
        if (getView() == null) return;
        TypefacedEditText countryEdit = getView().findViewById(R.id.plus_view_country);
        TypefacedEditText stateEdit = getView().findViewById(R.id.plus_view_state_edit_text);
        TypefacedEditText streetEdit = getView().findViewById(R.id.plus_view_street);
        TypefacedEditText zipCodeEdit = getView().findViewById(R.id.plus_view_zip_code_edit_text);
        TypefacedEditText cityEdit = getView().findViewById(R.id.plus_view_city);
        safeSetTextInTextHolder(countryEdit, country);
        safeSetTextInTextHolder(stateEdit, state);
        safeSetTextInTextHolder(streetEdit, street);
        safeSetTextInTextHolder(zipCodeEdit, zipCode);
        safeSetTextInTextHolder(cityEdit, city);
    }

    /**
     * Validates and stores the typed address, then closes the panel. On failure it shakes each
     * empty field instead.
     */
    private void saveLocation() {
        if (getView() == null) return;
        TextView addedLocation = getView().findViewById(R.id.saved_location);
        TypefacedEditText countryEdit = getView().findViewById(R.id.plus_view_country);
        TypefacedEditText stateEdit = getView().findViewById(R.id.plus_view_state_edit_text);
        TypefacedEditText streetEdit = getView().findViewById(R.id.plus_view_street);
        TypefacedEditText zipCodeEdit = getView().findViewById(R.id.plus_view_zip_code_edit_text);
        TypefacedEditText cityEdit = getView().findViewById(R.id.plus_view_city);
        TypefacedTextView saveLocation = getView().findViewById(R.id.save_location);
        TypefacedTextView clearLocation = getView().findViewById(R.id.clear_location);
        UniLatLng latLng = null;
        // a location is only saved when at least one address field is filled in
        boolean add = streetEdit != null && streetEdit.length() > 0 || cityEdit != null && cityEdit.length() > 0
                || stateEdit != null && stateEdit.length() > 0 || zipCodeEdit != null && zipCodeEdit.length() > 0
                || countryEdit != null && countryEdit.length() > 0;
        // A placed marker supplies the coordinates directly. Otherwise the typed address is
        // forward-geocoded in place, and only the first match is used.
        if (addedMarker != null) {
            latLng = addedMarker.getPosition();
        } else {
            FragmentActivity mContext = getLifecycleActivity();
            Geocoder geocoder = new Geocoder(mContext);
            List<Address> address;
            double lat;
            double lng;
            try {
                // Each non-empty field except country is followed by ", ". Example: street "1
                // Elm", city "Oslo" and country "Norway" build "1 Elm, Oslo, Norway".
                address = geocoder.getFromLocationName(String.format(Locale.US, "%s%s%s%s%s", streetEdit != null && streetEdit.length() > 0 ? streetEdit.getText().toString()+", " : "", cityEdit != null && cityEdit.length() > 0 ? cityEdit.getText().toString()+", " : "", stateEdit != null && stateEdit.length() > 0 ? stateEdit.getText().toString()+", " : "", zipCodeEdit != null && zipCodeEdit.length() > 0 ? zipCodeEdit.getText().toString()+", " : "", countryEdit != null && countryEdit.length() > 0 ? countryEdit.getText().toString() : ""), 1);


                // With no match, removeLocation empties every field and add becomes false, so the
                // else branch below shakes all five inputs.
                if (address == null || address.size() <= 0) {
                    removeLocation();
                    add = false;
                } else {
                    lat = address.get(0).getLatitude();
                    lng = address.get(0).getLongitude();
                    latLng = new UniLatLng(lat, lng);
                    UniMarkerOptions options = new UniMarkerOptions();
                    options.position(latLng);
                    // The geocoded point gets a marker, but it is not stored in addedMarker. An
                    // IOException in the lookup leaves latLng null and add unchanged, so an
                    // address can be saved without coordinates.
                    locationMap.addMarker(options, null, null);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }



        // The button is relabeled as edit, and the summary uses the same comma format as the
        // geocoding query. DreamLocation keeps the raw field texts, with empty strings for missing
        // views. The clear button appears, and save drops to weight 1 to share the row with it.
        if (add) {
            View addLocation = addLocationButton;
            if (addLocation != null) {
                TextView locationButtonText = addLocation.findViewById(R.id.plus_view_location_button_text);
                if (locationButtonText != null)
                    locationButtonText.setText(getString(R.string.edit_location));
            }
            safeSetTextInTextHolder(addedLocation, String.format(Locale.US, "%s%s%s%s%s", streetEdit != null && streetEdit.length() > 0 ? streetEdit.getText().toString()+", " : "", cityEdit != null && cityEdit.length() > 0 ? cityEdit.getText().toString()+", " : "", stateEdit != null && stateEdit.length() > 0 ? stateEdit.getText().toString()+", " : "", zipCodeEdit != null && zipCodeEdit.length() > 0 ? zipCodeEdit.getText().toString()+", " : "", countryEdit != null && countryEdit.length() > 0 ? countryEdit.getText().toString() : ""));
            dreamLocation = new DreamLocation(streetEdit != null ? streetEdit.getText().toString() : "",
                    cityEdit != null ? cityEdit.getText().toString() : "",
                    stateEdit != null ? stateEdit.getText().toString() : "",
                    zipCodeEdit != null ? zipCodeEdit.getText().toString() : "",
                    countryEdit != null ? countryEdit.getText().toString() : "",
                    latLng);
            if (clearLocation != null)
                clearLocation.setVisibility(View.VISIBLE);
            if (saveLocation != null) {
                saveLocation.setText(R.string.save);
                ((LinearLayout.LayoutParams) saveLocation.getLayoutParams()).weight = 1;
                saveLocation.requestLayout();
            }
            // Flips the panel flag, which closes the panel when it was open, and animates to the
            // new state.
            locationLayoutIsShow = !locationLayoutIsShow;
            animateLocation(locationLayoutIsShow).start();
        } else {
            // Each empty input's layout shakes, pointing to the fields the user can fill so at
            // least one is non-empty.
            View country = getView().findViewById(R.id.input_location_country);
            View state = getView().findViewById(R.id.input_layout_state);
            View city = getView().findViewById(R.id.input_location_city);
            View zipCode = getView().findViewById(R.id.input_layout_zip_code);
            View street = getView().findViewById(R.id.input_location_street);
            if (cityEdit != null && cityEdit.getText().length() == 0)
                AnimationHelper.shakeAnimation(city, 10).start();
            if (streetEdit != null && streetEdit.getText().length() == 0)
                AnimationHelper.shakeAnimation(street, 10).start();
            if (countryEdit != null && countryEdit.getText().length() == 0)
                AnimationHelper.shakeAnimation(country, 10).start();
            if (stateEdit != null && stateEdit.getText().length() == 0)
                AnimationHelper.shakeAnimation(state, 10).start();
            if (zipCodeEdit != null && zipCodeEdit.getText().length() == 0)
                AnimationHelper.shakeAnimation(zipCode, 10).start();
        }
    }

    /**
     * Empties the address inputs and summary, restores the save button text and weight 2, and
     * hides clear. The map, addedMarker and dreamLocation are reset only inside the
     * addLocationButton check, together with the button's add label.
     */
    private void removeLocation() {
        if (getView() != null) {
            TextView addedLocation = getView().findViewById(R.id.saved_location);
            TypefacedEditText countryEdit = getView().findViewById(R.id.plus_view_country);
            TypefacedEditText stateEdit = getView().findViewById(R.id.plus_view_state_edit_text);
            TypefacedEditText streetEdit = getView().findViewById(R.id.plus_view_street);
            TypefacedEditText zipCodeEdit = getView().findViewById(R.id.plus_view_zip_code_edit_text);
            TypefacedEditText cityEdit = getView().findViewById(R.id.plus_view_city);
            TypefacedTextView saveLocation = getView().findViewById(R.id.save_location);
            TypefacedTextView clearLocation = getView().findViewById(R.id.clear_location);
            if (addedLocation != null)
                addedLocation.setText("");
            if (countryEdit != null)
                countryEdit.setText("");
            if (stateEdit != null)
                stateEdit.setText("");
            if (streetEdit != null)
                streetEdit.setText("");
            if (zipCodeEdit != null)
                zipCodeEdit.setText("");
            if (cityEdit != null)
                cityEdit.setText("");
            if (saveLocation != null) {
                saveLocation.setText(R.string.save_location);
                ((LinearLayout.LayoutParams) saveLocation.getLayoutParams()).weight = 2;
                saveLocation.requestLayout();
            }
            if (clearLocation != null)
                clearLocation.setVisibility(View.GONE);
        }
        if (addLocationButton != null) {
            TextView locationButtonText = addLocationButton.findViewById(R.id.plus_view_location_button_text);
            if (locationButtonText != null)
                locationButtonText.setText(getString(R.string.add_location));
            if (locationMap != null)
                locationMap.clear(null);
            addedMarker = null;
            dreamLocation = null;
        }
    }



    /**
     * Returns from the form (phase 1) or the success screen (phase 2) to search in sequence: hide
     * the add button or end buttons, collapse saved values, reverse the plus view shape, then fade
     * search in. cleanData runs when that last fade starts, after the earlier steps have finished.
     * In any other phase plusToBox stays null and the empty set starts with no effect.
     */
    private void step0() {
        if (plusView != null) {
            AnimatorSet animatorSet = new AnimatorSet();
            Animator showSearch = null;
            Animator hideAddDream = null;
            if (getView() != null) {
                showSearch = AnimationHelper.fadeOut(getView().findViewById(R.id.search_layout), true);
                showSearch.setDuration(300);

                showSearch.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        cleanData();
                        if (getView() != null && getView().findViewById(R.id.search_layout) != null) {
                            getView().findViewById(R.id.search_layout).setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                hideAddDream = hideAddDreamButton();
                Animator plusToBox = null;
                // Phase 1 is the form box and phase 2 the success shape; each has its own reverse
                // animation back to the plus.
                if (plusView.getAnimationPhase() == 1) {
                    plusToBox =
                            plusView.runBoxToPlusAnimation();
                } else if (plusView.getAnimationPhase() == 2) {
                    plusToBox =
                            plusView.runThickToPlusAnimation();
                    View endsButtonContainer = getView() != null ? getView().findViewById(R.id.ends_button_container) : null;
                    if (endsButtonContainer != null) {
                        // on the success screen the end buttons are faded out instead
                        hideAddDream = AnimationHelper.fadeOut(endsButtonContainer);
                        hideAddDream.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                endsButtonContainer.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }

                }
                if (plusToBox != null && hideAddDream != null) {
                    // When the photo buttons are showing in phase 1, they are swapped back first
                    // so the action row is restored before the form collapses.
                    if (addPhotoButton != null && addPhotoButton.isSelected() && plusView.getAnimationPhase() == 1) {
                        animatorSet.playSequentially(animateButton(false), hideAddDream, expandValued(false), plusToBox, showSearch);
                    } else {
                        animatorSet.playSequentially(hideAddDream, expandValued(false), plusToBox, showSearch);
                    }
                }
                animatorSet.start();
            }
        }
    }

    /**
     * Opens the form: fade out and hide the search layout, morph the plus into the box, then show
     * the add button and privacy controls. With no plus view the set is empty and nothing moves.
     */
    private void step1() {
        if (getView() != null) {
            AnimatorSet animatorSet = new AnimatorSet();
            View searchLayout = getView().findViewById(R.id.search_layout);
            Animator hideSearch = AnimationHelper.fadeOut(searchLayout);
            hideSearch.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    searchLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    searchLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            hideSearch.setDuration(300);

            Animator plusToBox = null;
            Animator showAddDream = showAddDreamButton();
            if (plusView != null) {
                plusToBox = plusView.runPlusToBoxAnimation();
            }
            if (plusToBox != null) {
                if (showAddDream != null)
                    animatorSet.playSequentially(hideSearch, plusToBox, showAddDream);
                else
                    animatorSet.playSequentially(hideSearch, plusToBox);
            }
            animatorSet.start();
        }
    }

    /**
     * Moves to the success screen after a successful add. The end buttons are made visible at
     * alpha 0 so their fade-in starts from invisible. Up to two steps are prepended before hiding
     * the add button, morphing to the thick shape and fading the end buttons in. A photo-button
     * swap comes first when the photo buttons are showing. The saved-values panel collapses when a
     * location or photo exists.
     */
    private void step2() {
        if (getView() != null) {
            AnimatorSet animatorSet = new AnimatorSet();
            View endButtonContainer = getView().findViewById(R.id.ends_button_container);
            if (endButtonContainer != null) {
                endButtonContainer.setAlpha(0);
                endButtonContainer.setVisibility(View.VISIBLE);
            }
            Animator showEnd = AnimationHelper.fadeOut(endButtonContainer, true);
            showEnd.setDuration(300);
            Animator hideAddDream = hideAddDreamButton();
            Animator boxToThick = null;

            if (plusView != null) {
                boxToThick = plusView.runBoxToThickAnimation();
            }
            if (addPhotoButton != null && addPhotoButton.isSelected() && (dreamLocation != null || photoAdapter.getItemCount() > 0) && boxToThick != null && hideAddDream != null) {

                animatorSet.playSequentially(animateButton(false), expandValued(false), hideAddDream, boxToThick, showEnd);
            } else if ((dreamLocation != null || photoAdapter.getItemCount() > 0) && boxToThick != null && hideAddDream != null) {

                animatorSet.playSequentially(expandValued(false), hideAddDream, boxToThick, showEnd);
            } else if (addPhotoButton != null && addPhotoButton.isSelected() && boxToThick != null && hideAddDream != null) {

                animatorSet.playSequentially(animateButton(false), hideAddDream, boxToThick, showEnd);
            } else if (boxToThick != null && hideAddDream != null) {

                animatorSet.playSequentially(hideAddDream, boxToThick, showEnd);
            }
            animatorSet.start();
        }
    }

    /**
     * Any image type may be picked, and the result returns under REQUEST_IMAGE_TAKE.
     */
    private void pickPhotoFromGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent,REQUEST_IMAGE_TAKE);
    }

    /**
     * Swaps the photo-source buttons with the location and checked-off buttons within one row.
     * With true, gallery starts one buttonWidth right and camera two; both slide to 0, scale from
     * 0.6 to 1 and fade in. Meanwhile checked-off slides to -buttonWidth and location to -2 ×
     * buttonWidth. With false, the photo buttons slide back out to the same offsets, shrink and
     * fade, and location and checked-off return to 0.
     */
    private Animator animateButton(boolean photoButtonIsSelected) {
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet transitionSet = new AnimatorSet();
        AnimatorSet fadeSet = new AnimatorSet();

        Animator hidePhotoGalleryAnimation;
        Animator showPhotoCameraAnimation;
        Animator hidePhotoCameraAnimation;
        Animator showPhotoGalleryAnimation;
        Animator photoCameraStrobe;
        Animator photoGalleryStrobe;
        Animator addLocationStrobe;
        Animator checkOffStrobe;

        if (photoButtonIsSelected) {
            photoFromGalleryButton.setTranslationX(buttonWidth);
            photoFromCameraButton.setTranslationX(buttonWidth*2);

            hidePhotoGalleryAnimation = AnimationHelper.shrinkAnimation(photoFromGalleryButton, 0.6f, 1f);
            showPhotoCameraAnimation = AnimationHelper.shrinkAnimation(photoFromCameraButton, 0.6f, 1f);
            hidePhotoCameraAnimation = ObjectAnimator.ofFloat(photoFromGalleryButton, View.ALPHA, 0, 1);
            showPhotoGalleryAnimation = ObjectAnimator.ofFloat(photoFromCameraButton, View.ALPHA, 0, 1);
            photoCameraStrobe = ObjectAnimator.ofFloat(checkOffButton, View.TRANSLATION_X, -(buttonWidth));
            photoGalleryStrobe = ObjectAnimator.ofFloat(addLocationButton, View.TRANSLATION_X, -(buttonWidth*2));
            addLocationStrobe = ObjectAnimator.ofFloat(photoFromCameraButton, View.TRANSLATION_X, 0);
            checkOffStrobe = ObjectAnimator.ofFloat(photoFromGalleryButton, View.TRANSLATION_X, 0);


            transitionSet.playTogether(photoCameraStrobe, photoGalleryStrobe, addLocationStrobe, checkOffStrobe,
                    showPhotoGalleryAnimation, showPhotoCameraAnimation);
            fadeSet.playTogether(hidePhotoCameraAnimation, hidePhotoGalleryAnimation);

        } else {
            hidePhotoGalleryAnimation = AnimationHelper.shrinkAnimation(photoFromGalleryButton, 1f, 0.6f);
            showPhotoCameraAnimation = AnimationHelper.shrinkAnimation(photoFromCameraButton, 1f, 0.6f);
            hidePhotoCameraAnimation = ObjectAnimator.ofFloat(photoFromGalleryButton, View.ALPHA, 1, 0);
            showPhotoGalleryAnimation = ObjectAnimator.ofFloat(photoFromCameraButton, View.ALPHA, 1, 0);
            photoCameraStrobe = ObjectAnimator.ofFloat(photoFromGalleryButton, View.TRANSLATION_X, buttonWidth);
            photoGalleryStrobe = ObjectAnimator.ofFloat(addLocationButton, View.TRANSLATION_X, 0);
            addLocationStrobe = ObjectAnimator.ofFloat(photoFromCameraButton, View.TRANSLATION_X, buttonWidth*2);

            checkOffStrobe = ObjectAnimator.ofFloat(checkOffButton, View.TRANSLATION_X, 0);
            transitionSet.playTogether(photoCameraStrobe, photoGalleryStrobe, addLocationStrobe,checkOffStrobe,
                    hidePhotoGalleryAnimation, hidePhotoCameraAnimation);
            fadeSet.playTogether(showPhotoGalleryAnimation, showPhotoCameraAnimation);

        }

        // Both groups run together over BUTTONS_DURATION.
        animatorSet.playTogether(transitionSet, fadeSet);
        animatorSet.setDuration(BUTTONS_DURATION);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // All four buttons are visible while they move, and the add-photo button is
                // disabled so it cannot start another swap mid-animation.
                photoFromGalleryButton.setVisibility(View.VISIBLE);
                photoFromCameraButton.setVisibility(View.VISIBLE);
                addLocationButton.setVisibility(View.VISIBLE);
                checkOffButton.setVisibility(View.VISIBLE);
                addPhotoButton.setEnabled(false);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Afterwards only the pair now in view stays visible.
                if (photoButtonIsSelected) {
                    addLocationButton.setVisibility(View.GONE);
                    checkOffButton.setVisibility(View.GONE);
                } else {
                    photoFromCameraButton.setVisibility(View.GONE);
                    photoFromGalleryButton.setVisibility(View.GONE);
                }
                addPhotoButton.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animatorSet;
    }

    /**
     * Opens or closes the location panel. The panel slides in from one screen height above while
     * the plus view rises by its height minus the add-photo button height minus 20 dp. Example:
     * 900 px and 200 px with 20 dp = 60 px give a 640 px rise. Closing runs the same movements in
     * reverse.
     */
    private Animator animateLocation(boolean showLocation) {
        AnimatorSet animatorSet = new AnimatorSet();

        AnimatorSet locationSet = new AnimatorSet();

        Animator locationTranslationAnimation;
        Animator fadeAnimation;
        Animator addDreamAnimation;
        // Built before the branch, so valuedLayoutIsShow is already set to the opposite of
        // showLocation here.
        Animator showValuedAnimation = expandValued(!showLocation);
        if (showLocation) {
            Animator hidePhotoGalleryAnimation = hideAddDreamButton();
            locationTranslationAnimation = translateYAnimation(locationLayout, -BaseActivity.screen_height, 0);
            fadeAnimation = AnimationHelper.fadeOut(locationLayout, true);

            addDreamAnimation = hidePhotoGalleryAnimation;
        } else {
            addDreamAnimation = showAddDreamButton();
            locationTranslationAnimation = translateYAnimation(locationLayout, 0, -BaseActivity.screen_height);
            fadeAnimation = AnimationHelper.fadeOut(locationLayout, false);
        }
        showValuedAnimation.setDuration(0);
        if (showLocation) {
            locationSet.playTogether(
                    translateYAnimation(plusView, 0, -(plusView.getHeight() - addPhotoButton.getHeight() - convertDpToPx(20))),
                    locationTranslationAnimation, fadeAnimation);
        } else {
            locationSet.playTogether(translateYAnimation(plusView, -(plusView.getHeight() - addPhotoButton.getHeight() - convertDpToPx(20)), 0), locationTranslationAnimation, fadeAnimation);
        }

        locationSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                locationLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (addLocationButton != null)
                    addLocationButton.setSelected(showLocation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // With a saved location or photos, the saved-values panel collapses before the panel opens
        // and expands after it closes. Without either, the flag is forced false and the panel step
        // is left out.
        if (addDreamAnimation != null)
            if (dreamLocation != null || photoAdapter != null && photoAdapter.getItemCount() != 0) {
                if (showLocation) {
                    animatorSet.playSequentially(addDreamAnimation, showValuedAnimation, locationSet);
                } else {
                    animatorSet.playSequentially(locationSet, showValuedAnimation, addDreamAnimation);
                }
            } else {
                valuedLayoutIsShow = false;
                if (showLocation) {
                    animatorSet.playSequentially(addDreamAnimation, locationSet);
                } else {
                    animatorSet.playSequentially(locationSet, addDreamAnimation);
                }
            }
        animatorSet.setDuration(LOCATION_SHOW_DURATION);
        // The add-photo and checked-off buttons are disabled for as long as the location panel is
        // open.
        if (addPhotoButton != null)
            addPhotoButton.setEnabled(!showLocation);
        if (checkOffButton != null)
            checkOffButton.setEnabled(!showLocation);
        return animatorSet;
    }


    private Animator translateYAnimation(View view, float startFrom, float endWith) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startFrom, endWith);
    }

    /**
     * Sets valuedLayoutIsShow at once and, also at once, shows the photo strip only when photos
     * exist and the location row only when a location is saved. The panel's measured height is the
     * slide distance: showing slides from -height to 0 and fades in, hiding does the reverse. It
     * becomes visible when the animation starts and gone when a hide ends. With no view or panel,
     * an empty set is returned.
     */
    private Animator expandValued(boolean show) {
        AnimatorSet animatorSet = new AnimatorSet();
        Animator hideValuedAnimation;
        valuedLayoutIsShow = show;
        if (getView() != null) {
            View valuedLayout = getView().findViewById(R.id.saved_values);
            RecyclerView photoList = getView().findViewById(R.id.photo_list);
            View location = getView().findViewById(R.id.saved_location);
            if (photoList != null && photoAdapter != null && photoAdapter.getItemCount() > 0) {
                photoList.setVisibility(View.VISIBLE);
            } else if (photoList != null) {
                photoList.setVisibility(View.GONE);
            }
            if (location != null) {
                location.setVisibility(dreamLocation != null ? View.VISIBLE : View.GONE);
            }
            if (valuedLayout != null) {
                valuedLayout.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.UNSPECIFIED));

                if (show) {
                    hideValuedAnimation = translateYAnimation(valuedLayout, -(valuedLayout.getMeasuredHeight()), 0);
                } else {
                    hideValuedAnimation = translateYAnimation(valuedLayout, 0, -(valuedLayout.getMeasuredHeight()));

                }

                hideValuedAnimation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                        if (valuedLayout.getVisibility() != View.VISIBLE && show)

                            valuedLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!show)
                            if (valuedLayout.getVisibility() == View.VISIBLE)

                                valuedLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animatorSet.playTogether(hideValuedAnimation, AnimationHelper.fadeOut(valuedLayout, show));

            }
        }


        return animatorSet;

    }

    /**
     * Fades out the add button, privacy group and privacy text together. When the add button's
     * fade ends, all three are set to gone.
     */
    private Animator hideAddDreamButton() {

        AnimatorSet animatorSet = new AnimatorSet();
        Animator hideDream = null;
        if (addDream != null) {
            hideDream = AnimationHelper.fadeOut(addDream);
            hideDream.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (addDream != null) {
                        addDream.setVisibility(View.GONE);
                    }
                    if (privacy != null) {
                        privacy.setVisibility(View.GONE);
                    }
                    if (privacyText != null) {
                        privacyText.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        animatorSet.playTogether(hideDream, hidePrivacy(), AnimationHelper.fadeOut(privacyText, false));
        return animatorSet;
    }

    /**
     * Returns null when there is no privacy view.
     */
    private Animator hidePrivacy() {
        return privacy != null ? AnimationHelper.fadeOut(privacy) : null;
    }

    /**
     * Makes the add button and privacy controls visible at start and fades them in. Afterwards,
     * the privacy view's own drawAnimation runs when its state is -1.
     */
    private Animator showAddDreamButton() {

        AnimatorSet animatorSet = new AnimatorSet();
        Animator showDream = null;
        if (addDream != null) {
            showDream = AnimationHelper.fadeOut(addDream, true);
            showDream.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (addDream != null) {
                        addDream.setVisibility(View.VISIBLE);
                    }
                    if (privacy != null) {
                        privacy.setVisibility(View.VISIBLE);
                    }
                    if (privacyText != null) {
                        privacyText.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (privacy != null && privacy.getState() == -1) {
                        privacy.drawAnimation();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        animatorSet.playTogether(showDream, AnimationHelper.fadeOut(privacy, true), AnimationHelper.fadeOut(privacyText, true));
        return animatorSet;
    }

    /**
     * Animates the result list's height from its current layout height to its measured height.
     * That height is capped at the search layout height minus the query's bottom, the search
     * button height and 30 dp. Example: 1500 - (400 + 120 + 90) caps the list at 890 px. The title
     * fades out and back in, and at the fade-out, when results exist, its text becomes a half-size
     * subtitle. The list fades in when show is true and out otherwise.
     */
    private Animator showSearchList(boolean show) {
        AnimatorSet animatorSet = new AnimatorSet();
        if (getView() == null || getView().findViewById(R.id.list) == null) return animatorSet;
        View list = getView().findViewById(R.id.list);
        View search = getView().findViewById(R.id.search);
        ValueAnimator heightTransition;
        AnimatorSet alphaSet = new AnimatorSet();
        TextView titleView = getView().findViewById(R.id.fragment_name);
        if (getView() != null && getView().findViewById(R.id.fragment_name) instanceof TextView) {
            Animator hideText = AnimationHelper.fadeOut(titleView, false);
            hideText.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (getView() != null && getView().findViewById(R.id.fragment_name) instanceof TextView) {
                        if (searchAdapter != null && searchAdapter.getCount() > 0) {
                            SpannableString subtitle = new SpannableString(getString(R.string.add_thing_to_do_text));
                            subtitle.setSpan(new RelativeSizeSpan(0.5f), 0, subtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ((TextView) getView().findViewById(R.id.fragment_name)).setText(subtitle);
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            alphaSet.playSequentially(hideText, AnimationHelper.fadeOut(titleView, true));
        }
        // The same params object is mutated on every frame, and requestLayout applies each new
        // height.
        ViewGroup.LayoutParams layoutParams = list.getLayoutParams();
        if (getView() == null) return animatorSet;
        list.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(getView().findViewById(R.id.search_layout).getHeight() - (searchQuery.getBottom() + search.getHeight() + convertDpToPx(30)), View.MeasureSpec.AT_MOST));
        heightTransition = ValueAnimator.ofInt(layoutParams.height, list.getMeasuredHeight());
        heightTransition.addUpdateListener(valueAnimator -> {

            layoutParams.height = (int) valueAnimator.getAnimatedValue();
            list.requestLayout();
        });
        animatorSet.playTogether(alphaSet, heightTransition, AnimationHelper.fadeOut(list, show));

        return animatorSet;

    }

    /**
     * Scales the longer side to exactly 1920 px and keeps the aspect ratio. Example: 4000×3000
     * becomes 1920×1440, and 3000×4000 becomes 1440×1920; smaller images are scaled up the same
     * way. Any exception returns null, and the caller then adds nothing.
     */
    private Bitmap prepareBitmap(Uri chosenImageUri) {
        try {
            if (getLifecycleActivity() != null && getLifecycleActivity().getContentResolver() != null) {
                Bitmap res = MediaStore.Images.Media.getBitmap(getLifecycleActivity().getContentResolver(), chosenImageUri);
                if (res != null) {
                    if (res.getWidth() > res.getHeight()) {

                        res = Bitmap.createScaledBitmap(res, 1920, (int) ((1.0 * res.getHeight() / (1.0 * res.getWidth())) * 1920), true);
                    } else {
                        res = Bitmap.createScaledBitmap(res, (int) ((1.0 * res.getWidth() / (1.0 * res.getHeight())) * 1920), 1920, true);
                    }
                }
                return res;
            }
        } catch (Exception e) {
        }
        return null;
    }


    private void search(String query) {

        // An empty query shakes the input and sends nothing.
        if (query == null || query.length() == 0) {
            AnimationHelper.shakeAnimation(searchQuery, 5).start();
            return;
        }


        // Results arrive in responseWSSearch, and failures in responseWSSearchError.
        new WSSearch(getLifecycleActivity(), query, this, "create.dream.screen").async(FragmentHelper.getNewProgress(this));
    }

    /**
     * Removes the photo from the adapter. When it was the last one, the saved-values panel stays
     * open only if a location is saved.
     */
    @Override
    public void itemRemoved(int position, View progressView) {
        if (photoAdapter != null) {
            photoAdapter.removeItem(position);

            if (photoAdapter.getItemCount() == 0) {
                expandValued(dreamLocation != null).start();
            }
        }
    }

    @Override
    public void itemClick(Bitmap bitmap) {
        if (bitmap != null)
            ShowPhotoDialog.newInstance(bitmap).show(getChildFragmentManager(), "photo_dialog");
    }

    /**
     * A success stores the server id under the request id, which is the photo's adapter position.
     * When the number of stored ids equals the photo count, the add request is sent with the
     * current form values. Example: two photos uploading; the first reply leaves one id against
     * two photos, and the second makes two of two and submits. A failure hides that photo's
     * progress view and shows the server's message or a default one.
     */
    @Override
    public void addPhotoResponse(boolean success, int photoId, String message, int requestID) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {

                if (success) {
                    if (photosIDs == null)
                        photosIDs = new SparseIntArray();
                    photosIDs.put(requestID, photoId);
                    if (getView() != null) {
                        UniLatLng latLng = null;
                        String address = null;
                        EditText name = getView().findViewById(R.id.plus_view_name_edit_text);
                        EditText description = getView().findViewById(R.id.plus_view_desc_edit_text);
                        if (dreamLocation != null) {
                            latLng = dreamLocation.latLng;
                            address = dreamLocation.prepareAddress();
                        }

                        if (photoAdapter != null && photoAdapter.getItemCount() == photosIDs.size()) {
                            new WSAddDream(getLifecycleActivity(), name.getText().toString(), description.getText().toString(), selectedPrivacy, checkOffButton.isSelected(), photosIDs, address, latLng, this).async(FragmentHelper.getNewProgress(this));
                        }
                    }

                } else {
                    if (photoAdapter != null && photoAdapter.getItemProgressView(requestID) != null) {
                        photoAdapter.getItemProgressView(requestID).setVisibility(View.GONE);
                    }
                    MelrorelAlertDialog errorResponse = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE);
                    errorResponse.setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message).setTitleText("").show();
                }

            });
        }
    }

    /**
     * On success, the photo and its stored id are both removed, and the saved-values panel stays
     * open only while a photo or location remains. A failure shows a generic error.
     */
    @Override
    public void responseRemove(boolean success, int position) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {

                if (photoAdapter != null && success) {
                    photoAdapter.removeItem(position);
                    if (photosIDs != null && position >= 0) {
                        photosIDs.delete(position);
                    }
                    if (photoAdapter.getItemCount() == 0 && dreamLocation == null) {
                        expandValued(false).start();
                    } else {
                        expandValued(true).start();
                    }
                } else {
                    MelrorelAlertDialog errorResponse = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE);
                    errorResponse.setContentText("Sorry... Something went wrong... Please try again later...").setTitleText("").show();
                }
            });
        }
    }

    @Override
    public void onItemChange(int view, int selected) {
        selectedPrivacy = selected + 1;
    }

    /**
     * Ignored once the view is gone. Results refresh the adapter, which is re-set on the list
     * inside an AlphaInAnimationAdapter, and the list expands over 1000 ms. An empty or null
     * result collapses any earlier results, copies the query into the name field and opens the
     * form.
     */
    @Override
    public void responseWSSearch(ArrayList<DreamEntity> response) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (getView() == null) return;
                if (response != null && response.size() > 0) {
                    ListView list = getView().findViewById(R.id.list);
                    searchAdapter.refresh(response);
                    AlphaInAnimationAdapter adapter = new AlphaInAnimationAdapter(searchAdapter);
                    adapter.setAbsListView(list);
                    list.setAdapter(adapter);
                    showSearchList(true).setDuration(1000).start();

                } else {
                    if (searchAdapter != null && searchAdapter.getCount() > 0) {
                        showSearchList(false).setDuration(500).start();
                    }
                    if (searchQuery != null && getView() != null && getView().findViewById(R.id.plus_view_name_edit_text) instanceof EditText) {
                        ((EditText) getView().findViewById(R.id.plus_view_name_edit_text)).setText(searchQuery.getText());
                    }
                    step1();
                }
            });
        }
    }

    @Override
    public void responseWSSearchError() {

        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                MelrorelAlertDialog err = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.NORMAL_TYPE);
                err.setContentText(getLifecycleActivity().getString(R.string.please_try_again_later)).setTitleText(getLifecycleActivity().getString(R.string.request_failed)).show();
            });
        }
    }

    /**
     * Success records the new id for the go-to button and moves to the success screen; failure
     * shows the server message or a default one.
     */
    @Override
    public void addDreamResponse(boolean success, String message, int dreamId) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (success) {
                    createdDream = dreamId;
                    step2();
                } else {
                    MelrorelAlertDialog err = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE);
                    err.setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message).setTitleText("").show();
                }
            });
        }
    }

    /**
     * Only rows whose tag is a DreamEntity open a detail page; other rows do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (view.getTag() instanceof DreamEntity)
            FragmentHelper.showDreamFromView(this, view);
    }

    /**
     * The map gets its location from the same getLocation used by "use my location".
     */
    @Override
    public Location requestLocation() {
        return getLocation();
    }

    /**
     * Re-centers the map and re-registers tap-to-place through setupMap.
     */
    @Override
    public void setMapSettings() {
        setupMap();
    }

    /**
     * Only a camera grant is acted on, matched case-insensitively, by retrying the camera launch.
     */
    @Override
    public void permissionGranted(String name) {
        if (name!=null){
            if (name.equalsIgnoreCase(Manifest.permission.CAMERA)){
                takePhotoFromCamera("permision");
            }
        }
    }

    /**
     * Address captured by saveLocation. The texts are the raw inputs, and latLng is null when a
     * typed address could not be geocoded.
     */
    private class DreamLocation {
        private String street;
        private String city;
        private String state;
        private String zipCode;
        private String country;
        private UniLatLng latLng;

        DreamLocation(String street, String city, String state, String zipCode, String country, UniLatLng latLng) {
            this.street = street;
            this.city = city;
            this.state = state;
            this.zipCode = zipCode;
            this.country = country;
            this.latLng = latLng;
        }

        /**
         * Same comma format as the saved-location summary. Example: street "1 Elm", empty city,
         * state and zip, country "Norway" give "1 Elm, Norway"; all fields empty give "".
         */
        private String prepareAddress() {
            return String.format(Locale.US, "%s%s%s%s%s", street != null && street.length() > 0 ? street+", " : "", city != null && city.length() > 0 ? city+", " : "", state != null && state.length() > 0 ? state+", " : "", zipCode != null && zipCode.length() > 0 ? zipCode+", " : "", country != null && country.length() > 0 ? country : "");
        }
    }
}
