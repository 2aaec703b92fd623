/*
 * Shows one review, an activity record of a dream, in a RecyclerView and offers a floating menu
 * whose entries depend on login and authorship. newInstance stores both ids as arguments, and
 * createContentView reads them, loads the DreamEntity and the ActivitiesRealmModel through
 * RealmManager and hands the activity to ReviewDetailViewAdapter. Removing a review goes through a
 * confirmation dialog, a WSAddReview delete request and deleteReviewResponse, which prunes the
 * signed-in user's activities from the dream in memory and then returns to the previous screen.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.ReviewDetailViewAdapter;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.profile.NewProfileFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSAddReview;

public class ReviewDetail extends BaseFragment implements View.OnClickListener, WSAddReview.WSDeleteReviewResponse {

    private RecyclerView recyclerView;
    private ReviewDetailViewAdapter adapter;
    private DreamEntity dreamEntity;
    private ActivitiesRealmModel activitiesRealmModel;
    private int dreamId;
    private View.OnClickListener singleItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };

    private View.OnClickListener seeAllClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };

    /**
     * The keys activity_id and dream_id must match the ones read back in createContentView.
     */
    public static ReviewDetail newInstance(int activityId, int dreamEntityId) {
        ReviewDetail reviewDetail = new ReviewDetail();
        Bundle bundle = new Bundle();
        bundle.putInt("activity_id", activityId);
        bundle.putInt("dream_id", dreamEntityId);
        reviewDetail.setArguments(bundle);
        return reviewDetail;
    }

    @Override
    public String getTitle(Resources res) {
        return "Review";
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.review_detail, container, false);

        // Ids are read back under the keys newInstance wrote and resolved to the dream and the
        // activity through RealmManager.
        if (getArguments() != null){
            int activityId = getArguments().getInt("activity_id");
            dreamId = getArguments().getInt("dream_id");

            dreamEntity = RealmManager.getSingleObject(dreamId, DreamEntity.class);
            activitiesRealmModel = RealmManager.getSingleObject(activityId, ActivitiesRealmModel.class);
        }

        recyclerView = view.findViewById(R.id.recycler);
        // A vertical, non-reversed list that the adapter fills from the activity record and the
        // two click listeners.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new ReviewDetailViewAdapter(activitiesRealmModel, getContext(), this, getLifecycleActivity(), singleItemClickListener, seeAllClickListener));

        // Own reviews can also be edited or removed
        if (TBSession.getInstance(getContext()).isLoggedIn() &&
                activitiesRealmModel.getUser_id() == TBSession.getInstance(getContext()).getUserId()) {
            // The review's author gets all six entries, including edit and remove.
            prepareFabMenu(new int[]{R.id.fab_menu_id, R.id.fab_home_id, R.id.fab_my_profile_id, R.id.fab_report_it, R.id.fab_edit, R.id.fab_remove});
        } else if (TBSession.getInstance(getContext()).isLoggedIn()) {
            // Other signed-in users get menu, home, profile and report, but no edit or remove.
            prepareFabMenu(new int[]{R.id.fab_menu_id, R.id.fab_home_id, R.id.fab_my_profile_id, R.id.fab_report_it});
        } else {
            // Guests get no profile entry.
            prepareFabMenu(new int[]{R.id.fab_menu_id, R.id.fab_home_id, R.id.fab_report_it});
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        LLog.INSTANCE.e("click", "click");

        // Matches a view whose Integer tag equals the report id, whatever its own view id; the
        // switch below then acts on the view id.
        if (view.getTag() instanceof Integer && (int) view.getTag() == R.id.fab_report_it){
            FragmentHelper.addPage(this, ReportFragment.newInstance(activitiesRealmModel, null, ""));
        }

        switch (view.getId()){
            case R.id.fab_report_it:{
                FragmentHelper.addPage(this, ReportFragment.newInstance(activitiesRealmModel, null, ""));
                break;
            }
            case R.id.fab_home_id:{
                FragmentHelper.goToHomeScreen(getLifecycleActivity());
                break;
            }
            case R.id.fab_my_profile_id:{
                // The profile entry opens the profile for signed-in users and the join screen
                // otherwise.
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    addPage(NewProfileFragment.newInstance());
                } else {
                    addPage(JoinNowFragment.newInstance());
                }
                break;
            }
            case R.id.fab_remove:{
                // Deletion starts only from the dialog's confirm button; cancel closes it without
                // any request.
                MelrorelAlertDialog melrorelAlertDialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE);
                melrorelAlertDialog.setContentText(getLifecycleActivity().getString(R.string.remove_review))
                        .setTitleText(getLifecycleActivity().getString(R.string.remov_review_header))
                        .setConfirmText(getLifecycleActivity().getString(R.string.remove))
                        .setCancelText(getLifecycleActivity().getString(R.string.cancel_btn))
                        .setConfirmClickListener(sweetAlertDialog -> {
                                    // The delete request is keyed by the dream's id and reports
                                    // back to this fragment in deleteReviewResponse; the dialog is
                                    // closed right after the request starts.
                                    WSAddReview wsDeleteReview = new WSAddReview(getContext(), dreamEntity.getId(), this);
                                    wsDeleteReview.async(FragmentHelper.getNewProgress(this));
                                    sweetAlertDialog.cancel();
                                }
                        ).show();
                break;
            }
        }
    }

    @Override
    public void deleteReviewResponse(boolean success, String message) {
        // The result is posted to the UI thread, and skipped when no activity is attached.
        if (getLifecycleActivity() != null){
            getLifecycleActivity().runOnUiThread(()->{
                // On failure the screen stays as it is and shows no message.
                if (!success) {
                    return;
                }
                // Removes from the dream's activity list in memory the entries whose user id
                // matches the signed-in user's, so the dream no longer lists that user's review.
                for (int i = 0; i < dreamEntity.getActivities().size(); i++){
                    if (TBSession.getInstance(getLifecycleActivity()).getUserId() == dreamEntity.getActivities().get(i).getUser_id()){
                        dreamEntity.getActivities().remove(i);
                    }
                }

                // Returns to the previous screen once the delete succeeded.
                goBack();
            });
        }
    }
}
