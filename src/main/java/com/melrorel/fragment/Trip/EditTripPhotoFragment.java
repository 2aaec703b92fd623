/*
 * Lets the user pick the default photo of an existing trip and save the change. The TripEditEntity
 * arrives in the "entity" argument, and its photos fill the list through EditTripPhotoAdapter.
 * Tapping a photo moves the check mark to that row and writes the photo's image and id into the
 * entity; nothing is sent until save. Saving, from the navbar done button or the layout's save
 * button, sends the whole entity through WSEditTrip for a logged-in user. The answer either opens
 * MyTripsListFragment or shows the server's message.
 */
package com.melrorel.fragment.Trip;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melrorel.adapters.EditTripPhotoAdapter;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.TripEditEntity;
import com.melrorel.entities.TripPhotoEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSEditTrip;

public class EditTripPhotoFragment extends BaseFragment implements AdapterView.OnItemClickListener, WSEditTrip.WSEditTripResponse {

    private TripEditEntity entity;
    private ListView photoList;
    private EditTripPhotoAdapter adapter;
    /**
     * Last tapped row, kept so its check mark can be hidden when another row is tapped; it is null
     * until the first tap.
     */
    private View selectedView = null;

    public EditTripPhotoFragment() {

    }

    @Override
    public String getTitle(Resources resources) {
        return getLifecycleActivity().getString(R.string.choose_photo);
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.edit_trip_photo, container, false);
        FragmentHelper.analytic(this,"edit.trip.photo.screen");
        Bundle args = getArguments();
        if(args != null && args.containsKey("entity")){
            this.entity = (TripEditEntity) args.getSerializable("entity");
        }
        photoList = (ListView)rootView.findViewById(R.id.photo_list);
        // The "entity" argument is needed here, since the adapter is built from its photo list.
        photoList.setAdapter(adapter = new EditTripPhotoAdapter(inflater, entity.getPhotos()));
        photoList.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The navbar done text and the layout save button both save.
        if (id == R.id.done_text || id == R.id.save) {
            TBSession session = TBSession.getInstance(getLifecycleActivity());
            if(session.isLoggedIn()){
                new WSEditTrip(getLifecycleActivity(), entity, session.getSessionId(), this).async(FragmentHelper.getNewProgress(this));
            } else {
                addPage(JoinNowFragment.newInstance());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(view.getTag() != null && view.getTag() instanceof TripPhotoEntity){
            // Hides the previous row's check before the new one is shown, so the earlier choice is
            // unmarked.
            if(selectedView != null){
                selectedView.findViewById(R.id.check).setVisibility(View.GONE);
            }
            selectedView = view;
            view.findViewById(R.id.check).setVisibility(View.VISIBLE);
            // The adapter is also told the chosen position.
            adapter.selectedPosition = position;
            TripPhotoEntity photoEntity = (TripPhotoEntity)view.getTag();
            // Only the local entity changes here; it goes to the server on save.
            entity.setDefaultPhoto(photoEntity.getImage());
            entity.setDefaultPhotoId(photoEntity.getId());
        }
    }

    @Override
    public void editTripResponse(final boolean success, final String s) {
        if(getLifecycleActivity()!=null) {
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(success){
                    // On success this page is replaced by the trips list through setPage. On
                    // failure the server message is shown with an empty title.
                    FragmentHelper.setPage(EditTripPhotoFragment.this, new MyTripsListFragment());
                } else {
                    MelrorelAlertDialog dialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE);
                    dialog.setTitleText("");
                    dialog.setContentText(s);
                    dialog.show();
                }
            }
        });
    }
    }

    /**
     * This array and getExtraTextButtonText are matched by index, so the done_text button is
     * labelled with R.string.save.
     */
    @Override
    public int[] getExtraTextButtonIds() {
        return new int[]{R.id.done_text};
    }

    @Override
    public int[] getExtraTextButtonText() {
        return new int[]{R.string.save};
    }

}
