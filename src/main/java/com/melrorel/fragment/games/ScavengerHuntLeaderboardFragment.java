/*
 * Shows the leaderboard for the hunt held in the base class's entity: the hunt title, the user's
 * points and a ranked list of players. The list is requested when the view is created and again on
 * each refresh. Each response replaces the adapter's rows on the UI thread and searches them for
 * the row belonging to this device and to this hunt's saved uuid, which sets the user's rank text.
 * entity must already be set when createContentView runs, because the title and uuid are read from
 * it there.
 */
package com.melrorel.fragment.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.ScavengerHuntsLeaderboardEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.DeviceUuidFactory;
import com.melrorel.ws.WSScavengerHuntsLeaderboard;

import java.util.ArrayList;

public class ScavengerHuntLeaderboardFragment extends ScavengerHuntGameBase implements WSScavengerHuntsLeaderboard.ScavengerHuntsLeaderboardResponse {


    private TextView introTitle;
    private RecyclerView leaderboard;
    private TextView resultPoints;
    private TextView resultRank;
    private String device_id;
    private String uuid;

    private LeaderboardAdapter adapter;

    public ScavengerHuntLeaderboardFragment() {

    }

    /**
     * The bundle becomes the arguments unchanged; the intro page passes the one from getBundle().
     */
    public static ScavengerHuntLeaderboardFragment newInstance(Bundle bundle) {
        ScavengerHuntLeaderboardFragment fragment = new ScavengerHuntLeaderboardFragment();

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scavenger_leaderboard_intro, container, false);

        leaderboard = rootView.findViewById(R.id.leaderboard);
        introTitle = rootView.findViewById(R.id.intro_title);
        resultPoints = rootView.findViewById(R.id.result_points);
        resultRank = rootView.findViewById(R.id.result_rank);
        // device_id and uuid together pick out this user's row in each response.
        device_id = DeviceUuidFactory.getDeviceUuid(getLifecycleActivity());


        introTitle.setText(entity.getName());

        uuid = ScavengerHuntHelper.getUUID(entity.getId());

        leaderboard.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        leaderboard.setAdapter(adapter = new LeaderboardAdapter());

        // Points come from the base class state, not from the leaderboard response.
        resultPoints.setText(getPoints());

        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new WSScavengerHuntsLeaderboard(getLifecycleActivity(), entity.getId(), this).async(FragmentHelper.getNewProgress(this));
    }

    @Override
    public void refresh() {
        super.refresh();
        new WSScavengerHuntsLeaderboard(getLifecycleActivity(), entity.getId(), this).async(FragmentHelper.getNewProgress(this));
    }

    /**
     * Hides a child view by id and does nothing when no view with that id is found under rootView.
     */
    void hide(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void scavengerHuntsLeaderboardResponse(ArrayList<ScavengerHuntsLeaderboardEntity> tab) {
        // A null list or a detached fragment leaves the current rows and rank text unchanged.
        if (tab == null || getLifecycleActivity() == null) {
            return;
        }
        getLifecycleActivity().runOnUiThread(() -> {
                adapter.refresh(tab);
                for (int i = 0; i < tab.size(); i++) {
                    ScavengerHuntsLeaderboardEntity item = tab.get(i);
                    // The first row that matches this device and, ignoring case, the saved uuid
                    // sets the rank; an empty uuid never matches. Example: a match at index 2
                    // shows rank #3. With no match, the previous rank text stays.
                    if (device_id.contentEquals(item.getDevice_id()) && uuid != null && uuid.length() > 0 && uuid.equalsIgnoreCase(item.getUuid())) {
                        resultRank.setText("Your current rank IS #" + (i + 1));
                        break;
                    }
                }
        });
    }

    class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView position;
            TextView points;
            TextView steps;
            TextView name;

            ViewHolder(View view) {
                super(view);
                position = view.findViewById(R.id.position);
                points = view.findViewById(R.id.points);
                steps = view.findViewById(R.id.steps);
                name = view.findViewById(R.id.name);
            }

            void bind(int pos, ScavengerHuntsLeaderboardEntity item) {
                position.setText(String.valueOf(pos));
                name.setText(item.getUsername());
                points.setText(String.valueOf(item.getPoints()));
                steps.setText(item.getStops());
                // Unverified rows are grey whichever device they belong to; the device match only
                // colors verified rows.
                if (!item.isIs_verified()) {
                    name.setTextColor(c_to_verify);
                } else if (device_id.contentEquals(item.getDevice_id())) {
                    name.setTextColor(c_my);
                } else {
                    name.setTextColor(c_activ);
                }
            }

        }

        private ArrayList<ScavengerHuntsLeaderboardEntity> tab = new ArrayList<>();
        /**
         * Colors are read from the activity when the adapter is built in createContentView, so the
         * fragment must be attached at that point.
         */
        private int c_activ = ContextCompat.getColor(getLifecycleActivity(), R.color.black);
        private int c_my = ContextCompat.getColor(getLifecycleActivity(), R.color.black);
        private int c_to_verify = ContextCompat.getColor(getLifecycleActivity(), R.color.light_grey);

        public LeaderboardAdapter() {
        }

        public void refresh(ArrayList<ScavengerHuntsLeaderboardEntity> tab) {
            this.tab = tab;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return tab != null ? tab.size() : 0;
        }

        @NonNull
        @Override
        public LeaderboardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.scavenger_hunt_leaderboard_row, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull LeaderboardAdapter.ViewHolder holder, int position) {
            // Ranks are 1-based, so the row at position 0 shows 1.
            holder.bind(position + 1, tab.get(position));
        }
    }

}
