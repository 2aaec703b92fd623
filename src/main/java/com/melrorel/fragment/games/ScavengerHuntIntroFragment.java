/*
 * Shows the intro page of one scavenger hunt: the hunt passed in as a serialized argument fills
 * the title, intro text and image, and two server requests started once the view exists load the
 * hunt's stops and this user's per-stop results. Each response stores its data in state shared
 * with ScavengerHuntGameBase (entity, result, result_map, points) and then, on the UI thread,
 * redraws the chest view and splits the stops into a remaining list and a completed list. The two
 * responses can arrive in either order, so each redraw step returns early or draws partial state
 * until both are present. Taps on the start button or on a remaining stop go through startHunt,
 * which checks login and then opens the first stop or a chosen one; taps on a completed stop open
 * that stop's result page.
 */
package com.melrorel.fragment.games;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.dialog.LoginRequiredDialog;
import com.melrorel.entities.ScavengerHuntUserResult;
import com.melrorel.entities.ScavengerHuntsEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.DeviceUuidFactory;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSScavengerHunts;
import com.melrorel.ws.WSScavengerHuntsUserResult;

import java.util.ArrayList;
import java.util.Locale;

public class ScavengerHuntIntroFragment extends ScavengerHuntGameBase implements
        View.OnClickListener,
        WSScavengerHunts.ScavengerHuntResponse,
        WSScavengerHuntsUserResult.WSScavengerHuntsUserResultResponse {

    private ResourceImageView image;
    public TypefacedTextView startHunt;
    public TypefacedTextView introTitle;
    public TypefacedTextView introPoints;
    public TypefacedTextView showLeaderboard;
    public TypefacedTextView introIntro;
    public RecyclerView remaining;
    public RecyclerView completed;

    private StepListAdapter remaining_adapter;

    private StepListAdapter completed_adapter;

    private ScavengerHuntsEntity item;

    private String uuid;
    private String device_id;
    private int id;
    /**
     * Set by showBoxes the first time the results are seen as pending, or as verified and
     * finished; nothing in this class resets them, so each stays true for the life of the
     * instance.
     */
    private boolean verify_showed = false;
    private boolean end_showed = false;
    /**
     * Mirrors the enabled state chosen by dates(); onClick reads it so a tap on a remaining stop
     * cannot start the hunt outside its date window.
     */
    private boolean can_start = true;
    private int list_type = 0;
    public ScavengerHuntChestView chestView;


    public ScavengerHuntIntroFragment(){

    }

    /**
     * Puts the hunt in the arguments under "item" so it is kept when the fragment is recreated;
     * createContentView reads it back from the same key.
     */
    public static ScavengerHuntIntroFragment newInstance(ScavengerHuntsEntity item) {
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        ScavengerHuntIntroFragment fragment = new ScavengerHuntIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scavenger_hunts_intro, container, false);
        image = rootView.findViewById(com.facebook.R.id.image);
        chestView = rootView.findViewById(R.id.chest_view);
        startHunt = rootView.findViewById(R.id.start_hunt);
        introTitle = rootView.findViewById(R.id.intro_title);
        introPoints = rootView.findViewById(R.id.intro_points);
        introIntro = rootView.findViewById(R.id.intro_intro);
        showLeaderboard = rootView.findViewById(R.id.show_leaderboard);


        remaining = rootView.findViewById(R.id.remaining);
        completed = rootView.findViewById(R.id.completed);

        device_id = DeviceUuidFactory.getDeviceUuid(getLifecycleActivity());


        if (getArguments() != null && getArguments().containsKey("item")) {
            item = (ScavengerHuntsEntity) getArguments().getSerializable("item");

            introTitle.setText(item.getName());

            // The intro is stored as HTML and rendered with legacy-mode spans rather than shown as
            // raw markup.
            introIntro.setText(HtmlCompat.fromHtml(item.getIntro(), HtmlCompat.FROM_HTML_MODE_LEGACY));

            // A hunt without an image gets the transparent drawable, so nothing is left over in
            // the image view.
            if(item.getImage()!= null) {
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageUrl(item.getImage());
            } else {
                image.setImageResource(R.drawable.transparent);
            }

            // The id keys both server requests and the refresh request; with no "item" argument it
            // stays 0.
            id = item.getId();
            uuid = ScavengerHuntHelper.getUUID(id);
        }


        // -1 is at or below 0, which startHunt treats as starting from the first stop rather than
        // from a specific one.
        startHunt.setOnClickListener(v -> startHunt(-1));


        showLeaderboard.setVisibility(item.hasLeaderboard() ? View.VISIBLE : View.GONE);
        showLeaderboard.setOnClickListener(v -> addPage(ScavengerHuntLeaderboardFragment.newInstance(getBundle())));

        // Starts empty; refreshChestView resizes it to the stop count once the hunt's stops
        // arrive.
        chestView.setCount(0);

        remaining.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Remaining stops are wired to onClick, which starts that stop, and completed stops to
        // onResult, which opens its result, so the list a stop lands in decides what a tap does.
        remaining.setAdapter(remaining_adapter = new StepListAdapter(this::onClick));
        completed.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.HORIZONTAL, false));
        completed.setAdapter(completed_adapter = new StepListAdapter(this::onResult));

        // The same color tints the start button and colors the leaderboard and points text; each
        // adapter reads it again for its row icons.
        int color = getFirstColor();

        ViewCompat.setBackgroundTintList(startHunt, ColorStateList.valueOf(color));

        showLeaderboard.setTextColor(color);
        introPoints.setTextColor(color);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // dates() also runs from both response callbacks, so the start button is refreshed again
        // once data arrives.
        if (entity != null)
            dates();

        // Both requests are started here without waiting on each other; their results come back
        // through scavengerHuntResponse and scavengerHuntsUserResultResponse in no fixed order.
        new WSScavengerHunts(getLifecycleActivity(), id, this).async(FragmentHelper.getNewProgress(this));
        new WSScavengerHuntsUserResult(getLifecycleActivity(), id, this).async(FragmentHelper.getNewProgress(this));
    }

    @Override
    public void onClick(View view) {
        // Only stop rows whose tag is a StopEntity start a step, and only while can_start allows
        // it; the tag is set in ViewHolder.bind.
        if(view.getId() == R.id.scavenger_hunt_step_row && can_start) {
            if(view.getTag() != null && view.getTag() instanceof ScavengerHuntsEntity.StopEntity) {
                if(can_start) {
                    startHunt(((ScavengerHuntsEntity.StopEntity) view.getTag()).getId());
                }
            }
        }
    }

    /**
     * Click handler for the completed list: it opens the tapped stop's result page with no date
     * check, so results stay reachable after the hunt ends.
     */
    public void onResult(View view) {
        if(view.getId() == R.id.scavenger_hunt_step_row) {
            if(view.getTag() != null && view.getTag() instanceof ScavengerHuntsEntity.StopEntity) {
                addPage(ScavengerHuntStepResultFragment.newInstance(getBundleForResult(((ScavengerHuntsEntity.StopEntity) view.getTag()))));
            }
        }

    }


    @Override
    public void scavengerHuntResponse(ScavengerHuntsEntity entity) {
        this.entity = entity;
        calcMaxPoints();

        // A detached fragment has no activity, so the redraw is dropped, but the stored entity is
        // still used by later redraws such as the one in onResume.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                    refreshChestView();
                    showBoxes();
                    dates();
            });
        }
    }


    @Override
    public void scavengerHuntsUserResultResponse(ScavengerHuntUserResult result) {
        this.result = result;
        // The map is rebuilt from scratch on every response and keyed by stop id, so stops missing
        // from a new result drop back to type 0. For example, results for stops 12 and 15 give a
        // map with two keys, and every other stop counts as not answered.
        result_map = new SparseArray<>();
        if(this.result != null) {
            // Points are replaced only when a result exists; a null result clears the map but
            // keeps the previous points.
            points = this.result.getAllPoints();
            if(this.result.getStop_results() != null) {
                for (ScavengerHuntUserResult.StepResult s_result : this.result.getStop_results()) {
                    result_map.put(s_result.getScavenger_hunt_stop_id(), s_result);
                }
            }
        }

        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                    refreshChestView();
                    showBoxes();
                    dates();
            });
        }
    }

    void showBoxes(){
        if(this.result == null || entity == null)
            return;

        if(!verify_showed && isPending()){
            verify_showed = true;
        } else if(result.isVerified() && !end_showed && isFinished()){
            end_showed = true;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the data already held, with no request, so the lists match the current
        // result_map whenever the page comes back to the front.
        refreshChestView();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Only the user's results are fetched again, with no progress indicator; the hunt's stops
        // from the first request are kept.
        new WSScavengerHuntsUserResult(getLifecycleActivity(), id, this).async();
    }

    void dates(){
        // The date window comes from the argument hunt item, not from the server entity, so it
        // reflects the dates passed to newInstance.
        ScavengerHuntsEntity.DateEntity currentDate = item.getCurrentDate();
        if(currentDate != null) {
            long diff_start = currentDate.getStart_date() - System.currentTimeMillis();

            // The end check runs first, so a hunt whose end date has passed shows as finished even
            // if its start also lies in the future. Example: a start in 2 hours with an end
            // tomorrow gives diff_start = 7,200,000 ms, which takes the second branch and shows
            // the countdown text.
            if (currentDate.getEnd_date() < System.currentTimeMillis()) {
                startHunt.setText(String.format(Locale.getDefault(), "%s\n(%s)", getString(R.string.start_hunt), getString(R.string.finished)));
                startHunt.setEnabled(false);
                startHunt.setAlpha(0.7f);
                can_start = false;
            } else if (diff_start > 0) {
                startHunt.setText(String.format(Locale.getDefault(), "%s\nYou can start in %s", getString(R.string.start_hunt), ScavengerHuntHelper.diffMsToTimeText(diff_start)));
                startHunt.setEnabled(false);
                startHunt.setAlpha(0.7f);
                can_start = false;
            } else {
                startHunt.setText(R.string.start_hunt);
                startHunt.setEnabled(true);
                startHunt.setAlpha(1.0f);
                can_start = true;
            }

        }
        // The points text is updated even when the hunt has no current date.
        introPoints.setText(getPoints());
    }

    // 0 = no result yet, 1 = waiting for verification, 2 = correct, 3 = wrong
    int getResultType(int step_id){
        // indexOfKey guards the lookup, so a stop without a result returns 0 instead of reading a
        // missing entry.
        if(result_map != null && (result_map.indexOfKey(step_id)>=0)){
            ScavengerHuntUserResult.StepResult step = result_map.get(step_id);

            if(step.isWaiting()){
                return 1;
            } else if(step.isAnswerCorrect()){
                return 2;
            } else {
                return 3;
            }
        } else{
            return 0;
        }
    }



    void refreshChestView(){
        if(entity != null && entity.getStops() != null){
            ArrayList<ScavengerHuntsEntity.StopEntity> remaining = new ArrayList<>();
            ArrayList<ScavengerHuntsEntity.StopEntity> completed = new ArrayList<>();

            // Chest positions follow the order of entity.getStops(), so chest slot i always
            // matches stop i.
            chestView.setCount(entity.getStops().size());

            for(int position=0; position<entity.getStops().size(); position++) {
                ScavengerHuntsEntity.StopEntity stop = entity.getStops().get(position);
                int type = getResultType(stop.getId());

                chestView.setType(position, type);

                // Any result, including pending and wrong ones, counts as completed. Example:
                // three stops where one is correct and one is pending give a chest of 3 slots, two
                // completed rows and one remaining row.
                if(type>0){
                    completed.add(stop);
                } else{
                    remaining.add(stop);
                }
            }


            remaining_adapter.refresh(remaining);
            completed_adapter.refresh(completed);
        }
    }

    /**
     * Renders one horizontal list of stops; each row's icon, status mask and points come from the
     * stop and from result_map at bind time, and the click listener passed in decides what a tap
     * on a row does.
     */
    class StepListAdapter extends RecyclerView.Adapter<StepListAdapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView icon;
            private ImageView mask;
            private TextView name;
            private TextView points_view;

            ViewHolder(View view) {
                super(view);
                icon = view.findViewById(com.facebook.R.id.icon);
                mask = view.findViewById(R.id.mask);
                name = view.findViewById(R.id.name);
                points_view = view.findViewById(R.id.points);

                // color is this adapter's field, set from getFirstColor in its constructor, so
                // both row images carry the hunt's tint.
                ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(color));
                ImageViewCompat.setImageTintList(mask, ColorStateList.valueOf(color));
                showLeaderboard.setTextColor(color);
            }

            void bind(ScavengerHuntsEntity.StopEntity item, int type, int points) {

                // Only the four listed proof kinds set an icon; any other value leaves the icon
                // view as it was.
                switch (item.getProof()) {
                    case "photo":
                        icon.setImageResource(com.melrorel.nationalparks.R.drawable.add_photo_icon);
                        break;
                    case "text":
                        icon.setImageResource(com.melrorel.nationalparks.R.drawable.scav_text);
                        break;
                    case "geo_location":
                        icon.setImageResource(com.melrorel.nationalparks.R.drawable.check_location_icon);
                        break;
                    case "location":
                        icon.setImageResource(com.melrorel.nationalparks.R.drawable.scav_location);
                        break;
                }

                // The mask shows the status code computed in onBindViewHolder, with a separate
                // drawable pair for 3, 2 and 1; code 0 hides the mask but keeps its layout space.
                switch(type){
                    case 3:
                        mask.setVisibility(View.VISIBLE);
                        mask.setImageResource(com.melrorel.nationalparks.R.drawable.scav_x);
                        mask.setBackgroundResource(com.melrorel.nationalparks.R.drawable.scav_xoutline);
                        break;
                    case 2:
                        mask.setVisibility(View.VISIBLE);
                        mask.setImageResource(com.melrorel.nationalparks.R.drawable.scav_tick);
                        mask.setBackgroundResource(com.melrorel.nationalparks.R.drawable.scav_outlinetick);
                        break;

                    case 1:
                        mask.setVisibility(View.VISIBLE);
                        mask.setImageResource(com.melrorel.nationalparks.R.drawable.scav_hg);
                        mask.setBackgroundResource(com.melrorel.nationalparks.R.drawable.scav_hgoutline);
                        break;
                    default:
                        mask.setVisibility(View.INVISIBLE);
                    break;
                }

                // The saved skip level picks which hint names the row. Example: with three hints
                // and skip level 1, the row shows the name and points of hint 1; with skip level
                // 3, or with no hints, both texts are blank.
                int skip_level = ScavengerHuntHelper.getSkippedHunt(item.getId());
                if(item.getHints() == null || skip_level >= item.getHints().size()) {
                    points_view.setText("");
                    name.setText("");
                } else {
                    ScavengerHuntsEntity.HintEntity hint = item.getHints().get(skip_level);
                    name.setText(hint.getName());

                    // A correct stop shows the points actually awarded, a wrong one 0, a pending
                    // one the pending label, and an unanswered one the current hint's points.
                    switch(type){
                        case 3:
                            points_view.setText(String.format("0 pts"));
                            break;
                        case 2:
                            points_view.setText(String.format("%d pts", points));
                            break;
                        case 1:
                            points_view.setText(R.string.pending);
                            break;
                        default:
                            points_view.setText(String.format("%d pts", hint.getPoints()));
                            break;
                    }


                }
                // The tag carries the stop, so onClick and onResult can read it back from the
                // tapped view.
                if(onClickListener != null)
                    itemView.setOnClickListener(onClickListener);
                itemView.setTag(item);
            }

        }

        private ArrayList<ScavengerHuntsEntity.StopEntity> tab = new ArrayList<>();
        private View.OnClickListener onClickListener;
        private int color;

        public StepListAdapter(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            this.color = getFirstColor();
        }

        /**
         * The list passed in is stored rather than copied, and every row is redrawn.
         */
        public void refresh(ArrayList<ScavengerHuntsEntity.StopEntity> tab) {
            this.tab = tab;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return tab != null ? tab.size() : 0;
        }

        @NonNull
        @Override
        public StepListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StepListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.scavenger_hunt_step_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull StepListAdapter.ViewHolder holder, int position) {
            ScavengerHuntsEntity.StopEntity item = tab.get(position);
            int type = 0;
            int points = 0;


            // Same classification as getResultType, but it also takes the awarded points for
            // correct answers, which bind shows instead of the hint points.
            if(result_map != null && (result_map.indexOfKey(item.getId())>=0)){
                ScavengerHuntUserResult.StepResult step = result_map.get(item.getId());

                if(step.isWaiting()){
                    type = 1;
                } else if(step.isAnswerCorrect()){
                    type = 2;
                    points = step.getPoints();
                } else {
                    type = 3;
                }
            }
            holder.bind(item, type, points);
        }
    }

    void startHunt(int step_id){
        // Logged-out users get a login dialog instead; agreeing opens the join page, and the hunt
        // is not started.
        if(!TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
            new LoginRequiredDialog(getLifecycleActivity(), joined -> {
                if(joined) {
                    addPage(JoinNowFragment.newInstance());
                }
            }).show();
        } else {
            // This reads the server entity, so a tap that comes before scavengerHuntResponse
            // arrives has no entity to read and is ignored.
            if (entity == null)
                return;
            // The hunt is marked as started through ScavengerHuntHelper before either step page
            // opens.
            ScavengerHuntHelper.startHunt(entity.getId());

            // Ids at or below 0 start from the first stop; the start button passes -1.
            if(step_id <=0 ){
                startFirstItem();
            } else{
                showStep(step_id);
            }
        }
    }



}
