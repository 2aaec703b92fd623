/*
 * Shows the trivia sets returned by a web-service request as a scrolling list. Tapping a row runs
 * checks in a fixed order before the set's detail is requested: login first, then a stored player
 * name, then the set's password if it has one. Service replies arrive through the listener
 * methods, which post their work to the UI thread. A detail reply opens a personality-test page or
 * a regular trivia page, and records the set's total points before opening the regular page. The
 * adapter field is assigned in createContentView, ahead of the list request started in
 * onViewCreated.
 */
package com.melrorel.fragment.games;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.dialog.GamePassword;
import com.melrorel.dialog.LoginRequiredDialog;
import com.melrorel.entities.TriviaDetailEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSTriviaSet;

import java.util.ArrayList;

public class TriviaListFragment extends BaseFragment implements WSTriviaSet.WSTriviaListListener, WSTriviaSet.WSTriviaSetListener, ScavengerHuntName.DialogResult {

    @Override
    public String getTitle(Resources resources) {
        return resources.getString(R.string.trivia);
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  layoutInflater.inflate(R.layout.fragment_trivia_list, container, false);

        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        // Assigned here so the field is set before onViewCreated starts the request whose reply
        // triviaListResponse passes to adapter.refresh.
        list.setAdapter(adapter = new ScavengerHuntsAdapter());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Unlike the detail requests in getDetail, this request passes no set id.
        new WSTriviaSet(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
    }

    /**
     * Each branch ends in one of four ways: a detail request, a dialog, the join page, or nothing
     * if a dialog is declined.
     */
    void getDetail(final TriviaDetailEntity item) {
        if(TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {

            // A null or zero-length stored name both count as missing.
            if(ScavengerHuntHelper.getUserName(getContext()) == null || ScavengerHuntHelper.getUserName(getContext()).length() == 0) {

                new ScavengerHuntName(getLifecycleActivity(), new ScavengerHuntName.DialogResult() {
                    @Override
                    public void dialogResult(String name) {
                        // Re-enters getDetail with the same item, so login and the name are
                        // checked again instead of assuming the dialog stored a name.
                        getDetail(item);
                    }
                }).show();
            } else {
                // Only a non-empty set password leads to the password check; null and "" go
                // straight to the request.
                if (item.getPassword() != null && item.getPassword().length() > 0) {


                    String password = ScavengerHuntHelper.getTriviaPassword(item.getId());

                    // The stored password must match the set's current password exactly. For
                    // example, if "abc" is stored and the set's password is now "abd", the
                    // password dialog is shown again.
                    if (password == null || (!item.getPassword().contentEquals(password))) {
                        new GamePassword(getLifecycleActivity(), item.getPassword(), (result, enteredPassword) -> {
                            if (result) {
                                // The password is stored and the detail requested only when the
                                // dialog reports success; any other result does nothing.
                                ScavengerHuntHelper.setTriviaPassword(item.getId(), enteredPassword);
                                new WSTriviaSet(getLifecycleActivity(), item.getId(), this).async(FragmentHelper.getNewProgress(this));
                            }
                        }).show();
                    } else {
                        new WSTriviaSet(getLifecycleActivity(), item.getId(), this).async(FragmentHelper.getNewProgress(this));
                    }
                } else {
                    new WSTriviaSet(getLifecycleActivity(), item.getId(), this).async(FragmentHelper.getNewProgress(this));
                }
            }
        } else
            new LoginRequiredDialog(getLifecycleActivity(), result -> {
                if (result)
                    addPage(JoinNowFragment.newInstance());
            }).show();
    }


    ScavengerHuntsAdapter adapter;
    @Override
    public void triviaListResponse(ArrayList<TriviaDetailEntity> itemArrayList) {
        // A reply that arrives after the fragment has lost its activity is dropped.
        if(getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> adapter.refresh(itemArrayList));
    }

    @Override
    public void triviaDetailResponse(TriviaDetailEntity item) {
        if(getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {
                // Any type other than "personality-test", including unknown ones, opens the
                // regular trivia page.
                switch (item.getType()) {
                    case "personality-test":
                        addPage(PersonalityTestBaseFragment.newInstance(item));
                        break;
                    default:
                        // The set's total points are stored under its id before its page opens.
                        new TriviaHistory(getLifecycleActivity()).setTotalPoints(item.getId(), item.getTotal_points());
                        addPage(TriviaDetailFragment.newInstance(item));
                    }
            });
    }

    @Override
    public void dialogResult(String str) {

    }

    /**
     * Holds the list it is given by reference, and redraws every row on each refresh.
     */
    class ScavengerHuntsAdapter extends RecyclerView.Adapter<ScavengerHuntsAdapter.ViewHolder> {

        private ArrayList<TriviaDetailEntity> tab;

        public void refresh(ArrayList<TriviaDetailEntity> tab) {
            this.tab = tab;
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Before the first refresh the list is null, which counts as zero rows.
            return this.tab != null ? this.tab.size() : 0;
        }

        @Override
        public ScavengerHuntsAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return new ScavengerHuntsAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.trivia_row, parent, false));
        }

        @Override
        public void onBindViewHolder(ScavengerHuntsAdapter.ViewHolder viewHolder, int i) {
            viewHolder.bind(this.tab.get(i));
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private TypefacedTextView title;
            private ResourceImageView bgImage;

            ViewHolder(View itemView) {
                super(itemView);
                this.title = itemView.findViewById(com.facebook.R.id.title);
                this.bgImage = itemView.findViewById(R.id.bg_image);
                // The click reads the item from the row's tag, so a recycled holder always acts on
                // whatever bind last stored there.
                itemView.setOnClickListener(v -> {
                    if (v.getTag() != null && v.getTag() instanceof TriviaDetailEntity) {
                        getDetail(((TriviaDetailEntity) v.getTag()));
                    }
                });
            }

            void bind(TriviaDetailEntity item) {

                title.setText(item.getName());

                // Without an intro image the row gets a transparent drawable, so a recycled row
                // drops the previous row's picture.
                if (item.getIntroImage() != null) {
                    bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    bgImage.setImageUrl(item.getIntroImage());
                } else {
                    bgImage.setImageResource(R.drawable.transparent);
                }

                itemView.setTag(item);
            }
        }
    }
}
