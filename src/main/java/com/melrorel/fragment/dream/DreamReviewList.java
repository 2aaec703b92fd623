/*
 * Shows one dream's reviews in a vertical RecyclerView and lets the user translate, report, edit
 * or delete a review from buttons whose tag carries that review's model. onCreate loads the dream
 * from Realm once, and createContentView fills the adapter from its activities. onClick dispatches
 * on the clicked view's id. Translation, feedback and deletion results come back through callbacks
 * that move to the UI thread, check the activity is still attached, and then refresh the shared
 * adapter or show a dialog. dream_entity and adapter are shared between the click handler and
 * these callbacks.
 */
package com.melrorel.fragment.dream;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.DreamReviewListAdapter;
import com.melrorel.dialog.AddReview;
import com.melrorel.dialog.ChangeLanguageDialog;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.ReportFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSAddReview;
import com.melrorel.ws.WSFeedback;
import com.melrorel.ws.WSTranslate;

public class DreamReviewList extends BaseFragment implements WSFeedback.WSFeedbackResponse, WSAddReview.WSDeleteReviewResponse {

    private DreamReviewListAdapter adapter;
    private RecyclerView items;
    /**
     * Holds the review most recently sent to the report page from onClick.
     */
    private ActivitiesRealmModel detail;
    private DreamEntity dream_entity;

    @Override
    public String getTitle(Resources resources) {
        return getLifecycleActivity().getResources().getString(R.string.reviews);
    }

    /**
     * Only the dream id is stored; onCreate reloads the dream from Realm under "dream_entity_id".
     */
    public static DreamReviewList newInstance(DreamEntity mDream) {
        Bundle args = new Bundle();

        args.putInt("dream_entity_id", mDream.getId());

        DreamReviewList fragment = new DreamReviewList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            int id = getArguments().getInt("dream_entity_id");

            // dream_entity stays null when no arguments are set or the id is unknown.
            dream_entity = RealmManager.getSingleObject(id, DreamEntity.class);
        }

    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mContent = inflater.inflate(R.layout.review_list, null);

        FragmentHelper.analytic(this, "dream.reviews.screen");

        // The adapter is built with the context and this fragment, and refresh is called only when
        // the dream exists and has at least one activity.
        adapter = new DreamReviewListAdapter(getContext(), this);
        items = (RecyclerView) mContent.findViewById(R.id.items);
        LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        items.setLayoutManager(layout);
        items.setAdapter(adapter);

        if (dream_entity != null && dream_entity.getActivities() != null && dream_entity.getActivities().size() > 0)
            adapter.refresh(dream_entity.getActivities());

        return mContent;
    }


    @Override
    public void onClick(View v) {

        // The language button is handled only when its tag is a review model and the view is a
        // TextView. Picking a language in the dialog stores it on the review. If a translation
        // already exists for it, the list is simply redrawn; otherwise a translation request is
        // started.
        if(v.getId() == R.id.language && v.getTag() instanceof ActivitiesRealmModel && v instanceof TextView){

            final ActivitiesRealmModel activitieEntity = (ActivitiesRealmModel) v.getTag();

            ChangeLanguageDialog.newInstance(new ChangeLanguageDialog.OnButtonClickListener() {
                @Override
                public void OnTranslateClick(LANGUAGE_TO_TRANSLATE lang) {
                    activitieEntity.setSelectedLanguage(lang, getContext());

                    if (activitieEntity.getTranslation() != null)
                        adapter.notifyDataSetChanged();

                    else {
                        //start translate
                        new WSTranslate(getLifecycleActivity(), activitieEntity.getSelectedLanguage(),
                                new WSTranslate.TranslateResponse() {
                                    @Override
                                    public void responseTranslate(final String translated_text) {
                                        // The result is applied on the UI thread and only while an
                                        // activity is attached. A null text skips storing the
                                        // translation but still redraws the list.
                                        if (getLifecycleActivity() != null)
                                            getLifecycleActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (translated_text != null) {
                                                        activitieEntity.addTranslations(translated_text, getContext());
                                                        activitieEntity.setTranslated(true, getContext());
                                                    }
                                                    if (adapter != null)
                                                        adapter.notifyDataSetChanged();
                                                }
                                            });
                                    }

                                    @Override
                                    public void responseError() {

                                        // Errors show a generic alert on the UI thread, again only
                                        // while an activity is attached.
                                        if (getLifecycleActivity() != null)
                                            getLifecycleActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                                                            .setContentText("Sorry... Something went wrong... Please try again later...")
                                                            .setTitleText("")
                                                            .show();
                                                }
                                            });
                                    }
                                }, activitieEntity.getComment()).

                                async(FragmentHelper.getNewProgress(DreamReviewList.this));

                    }
                }

                // These Parcelable methods belong to the dialog listener; describeContents reports
                // no special contents and writeToParcel writes no fields.
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {

                }
            }).

                    show(getChildFragmentManager(), "Language_Dialog");
        }

        // Opens the report page with the review plus the dream's image and name; this branch reads
        // dream_entity without a null check, so it expects the dream to have loaded.
        if (v.getId() == R.id.report && v.getTag() instanceof ActivitiesRealmModel) {
            detail = (ActivitiesRealmModel) v.getTag();
            FragmentHelper.addPage(this, ReportFragment.newInstance(detail, dream_entity.getImage(getContext()), dream_entity.getName()));
        }

        // Edit opens the AddReview dialog with this fragment and the dream, prefilled with the
        // tapped review's rating and comment.
        if(v.getId() == R.id.edit && v.getTag() instanceof ActivitiesRealmModel){

            ActivitiesRealmModel e = (ActivitiesRealmModel) v.getTag();

            AddReview r = new AddReview(getLifecycleActivity(), this, dream_entity, e.getRating(), e.getComment());
            r.show();
        }

        // Delete first asks for confirmation; cancelling does nothing.
        if (v.getId() == R.id.delete && v.getTag() instanceof ActivitiesRealmModel){

            new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                    .setContentText(getLifecycleActivity().getResources().getString(R.string.remove_review))
                    .setTitleText(getLifecycleActivity().getResources().getString(R.string.remov_review_header))
                    .setConfirmText(getLifecycleActivity().getResources().getString(R.string.remove))
                    .setCancelText(getLifecycleActivity().getResources().getString(R.string.cancel_btn))
                    .setConfirmClickListener(dialog -> {
                        // Only the confirm button sends the delete request for the dream id. This
                        // fragment is passed as the delete callback, so the result arrives in
                        // deleteReviewResponse, and the dialog is then closed.
                        new WSAddReview(getContext(), dream_entity.getId(), this).async(FragmentHelper.getNewProgress(this));
                        dialog.cancel();
                    }).show();
        }



    }

    @Override
    public void responseWSFeedback(final boolean success, final String string) {

        // On the UI thread the progress view is hidden first, then a success alert or an error
        // alert is shown; a null error string falls back to the generic message.
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    FragmentHelper.getProgressGone(DreamReviewList.this);

                    if (success)
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.SUCCESS_TYPE)
                                .setTitleText("")
                                .setContentText(getLifecycleActivity().getResources().getString(R.string.raport_sended))
                                .show();
                    else
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                                .setTitleText("")
                                .setContentText(string == null ? "Sorry... Something went wrong... Please try again later..." : string)
                                .show();

                }
            });

    }

    @Override
    public void deleteReviewResponse(boolean success, String string) {


        if(getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A failed delete leaves the list unchanged. On success, reviews whose user id
                    // matches the session user are removed from the dream's activities. The
                    // request carried only the dream id, so the user id is what identifies the
                    // deleted review. The adapter is redrawn afterwards.
                    if (!success)
                        return;

                    for(int i = 0;i < dream_entity.getActivities().size();i++){

                        // Compares the session user id with each review's user id.
                        if(TBSession.getInstance(getLifecycleActivity()).getUserId() == dream_entity.getActivities().get(i).getUser_id()){
                                dream_entity.getActivities().remove(i);
                        }
                    }

                    adapter.notifyDataSetChanged();

                }
            });

    }

    @Override
    public boolean showMenuButton() {
        return false;
    }
}
