/*
 * Third page of the add flow: photos are added through the AddPhoto dialog and shown in a
 * horizontal list. On next, each photo that has no recorded server id is uploaded with WSAddPhoto.
 * Replies reach addPhotoResponse, which stores each id by list index, and once every photo has an
 * id the ids go onto the DreamLocation and setPage opens AddDreamPrivacyPolicyFragment. arrayList
 * and photosIDs share the same indexes, and the remove listener keeps them aligned.
 */
package com.melrorel.fragment.adddream;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.addphotolistpackages.AddPhotoListAdapter;
import com.melrorel.dialog.AddPhoto;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamLocation;
import com.melrorel.entities.SparseIntArrayParcelable;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.ws.WSAddPhoto;
import com.melrorel.ws.WSBaseNew;

import java.util.ArrayList;

public class AddDreamPhotosFragment extends BaseFragment implements WSAddPhoto.WSAddPhotoWithoutDreamResponse {

    /**
     * Bitmaps in the order they were added; a photo's position here is its key in photosIDs and
     * the index sent with its upload.
     */
    private ArrayList<Bitmap> arrayList;
    private RecyclerView recyclerView;
    private AddPhotoListAdapter adapter;
    private AddPhoto imageListener;
    /**
     * Maps a list index to the id returned for that photo. SparseIntArray.get returns 0 for a
     * missing key, so 0 is read as not uploaded.
     */
    private SparseIntArray photosIDs;
    private Uri lastTakenPhotoUri;
    private DreamLocation dreamLocation;

    public static AddDreamPhotosFragment newInstance(DreamLocation dreamLocation) {
        Bundle args = new Bundle();
        args.putParcelable("dream_data", dreamLocation);

        AddDreamPhotosFragment fragment = new AddDreamPhotosFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_dream_photo, container, false);
        view.findViewById(R.id.next_button).setOnClickListener(this);

        recyclerView = view.findViewById(R.id.photos_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Both listeners are fields with initialisers, so they already exist when the adapter is
        // built here.
        adapter = new AddPhotoListAdapter(getContext(), addPhotoButton, removeButtonOnClick);
        recyclerView.setAdapter(adapter);

        if(getArguments() != null){
            dreamLocation = getArguments().getParcelable("dream_data");
            LLog.INSTANCE.e("dreamlo", dreamLocation.toString());
        }
        return view;
    }

    @Override
    public String getTitle(Resources res) {
        return "Add Thing To Do";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.next_button:
                if (arrayList != null && arrayList.size() > 0) {
                    // The array has one slot per photo; slots for photos that already have an id
                    // stay null. For example, with three photos and ids at 0 and 2, only index 1
                    // gets a request.
                    WSBaseNew[] addPhotoArray = new WSBaseNew[arrayList.size()];
                    for (int i = 0; i < arrayList.size(); i++) {
                        Bitmap bitmap = arrayList.get(i);
                        if (photosIDs != null && photosIDs.get(i) != 0) {
                            continue;
                        }
                        // The index travels with the request and comes back in addPhotoResponse,
                        // which is how the reply is matched to its photo.
                        addPhotoArray[i] = new WSAddPhoto(getLifecycleActivity(), "", bitmap, i, this);
                    }
                    boolean sent = false;
                    for (WSBaseNew ws : addPhotoArray) {
                        // Photos uploaded earlier have no request
                        if (ws != null) {
                            ws.async(FragmentHelper.getNewProgress(this));
                            sent = true;
                        }
                    }
                    // When every photo already has an id, no reply will arrive to move the flow
                    // on, so navigation happens right here.
                    if (!sent) {
                        dreamLocation.setPhotosIDs(new SparseIntArrayParcelable(photosIDs));
                        setPage(AddDreamPrivacyPolicyFragment.newInstance(dreamLocation));
                    }
                } else {
                 // With no photos the flow goes straight to the privacy page without uploading
                 // anything.
                 setPage(AddDreamPrivacyPolicyFragment.newInstance(dreamLocation));
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3385 is the gallery pick and 3386 is the camera shot. Both require RESULT_OK;
        // anything else is passed to the superclass.
        if (requestCode == 3385 && resultCode == Activity.RESULT_OK) {
            if (data == null)
                return;
            // The picked image's Uri is passed to the dialog that started the pick, which then
            // delivers the bitmap through its callback.
            Uri contentURI = data.getData();
            if (imageListener != null)
                imageListener.onPhotoPicked(contentURI);
        } else if (requestCode == 3386 && resultCode == Activity.RESULT_OK) {
            if (imageListener != null)
                imageListener.onPhotoTaken();
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Each tap creates a new AddPhoto and keeps it in imageListener, so onActivityResult can send
     * gallery and camera results to that dialog. Its callback appends the bitmap and adds it to
     * the adapter.
     */
    private View.OnClickListener addPhotoButton = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            imageListener = new AddPhoto(getLifecycleActivity(), AddDreamPhotosFragment.this, null
                    , (bitmap, uri, item) -> {
                        if (arrayList == null)
                            arrayList = new ArrayList<>();
                        arrayList.add(bitmap);
                        if (adapter != null)
                            adapter.refresh(bitmap);
                        lastTakenPhotoUri = null;
                    }, true);
            imageListener.show();
        }
    };

    /**
     * The clicked view's tag holds the photo index, which is removed from both the list and the
     * adapter. photosIDs is then rebuilt: lower keys stay, the removed key is dropped, and higher
     * keys move down by one. For example, {0:11, 2:33} with index 1 removed becomes {0:11, 1:33}.
     */
    private View.OnClickListener removeButtonOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                int indexToRemove = (int) v.getTag();
                arrayList.remove(indexToRemove);
                adapter.remove(indexToRemove);
                if (photosIDs != null) {
                    SparseIntArray shifted = new SparseIntArray();
                    for (int k = 0; k < photosIDs.size(); k++) {
                        int key = photosIDs.keyAt(k);
                        if (key < indexToRemove)
                            shifted.put(key, photosIDs.valueAt(k));
                        else if (key > indexToRemove)
                            shifted.put(key - 1, photosIDs.valueAt(k));
                    }
                    photosIDs = shifted;
                }
            }
        }
    };


    /**
     * Switches to the UI thread before touching state or views. A success records the id, and
     * navigation happens only while the view exists and the id count equals the photo count. A
     * failure shows the error report, or a default text when there is none, and does not navigate.
     */
    @Override
    public void addPhotoResponse(boolean success, int id, String errorReport, int index) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (success) {
                    if (photosIDs == null)
                        photosIDs = new SparseIntArray();
                    photosIDs.put(index, id);
                    if (getView() != null) {
                        if (arrayList != null && arrayList.size() == photosIDs.size()) {
                            dreamLocation.setPhotosIDs(new SparseIntArrayParcelable(photosIDs));
                            setPage(AddDreamPrivacyPolicyFragment.newInstance(dreamLocation));
                        }
                    }

                } else {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                            .setContentText(errorReport != null ? errorReport
                                    : "Sorry... Something went wrong... Please try again later...")
                            .setTitleText("")
                            .show();
                }
            });
        }
    }
}
