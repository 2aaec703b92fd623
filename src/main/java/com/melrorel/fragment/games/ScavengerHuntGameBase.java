/*
 * Base fragment for one page of a scavenger hunt game. onCreate reads the hunt, stop position,
 * hint index, points, user result and one-step flag from the arguments, then resolves the current
 * stop and hint and totals the maximum points. Completed stops are tracked in a map keyed by stop
 * id, and nextStepPosition uses it to find the next stop still to play. The start and next methods
 * copy the state into a new bundle and open a ScavengerHuntGameFragment through addPage. The
 * generateInfo variants build a result for the current stop and hint, and the other helpers read
 * fields set in onCreate, so they expect it to have run first.
 */
package com.melrorel.fragment.games;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.melrorel.entities.ScavengerHuntUserResult;
import com.melrorel.entities.ScavengerHuntsEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.ws.WSScavengerHuntsResult;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public abstract class ScavengerHuntGameBase extends BaseFragment {
    protected   ScavengerHuntsEntity entity;
    /**
     * A position of -1 means no stop is chosen, and onCreate then leaves stop null. When there is
     * no "hint" key, hint_pos stays 0, which selects the first hint.
     */
    protected   int position = -1,points,hint_pos,hint_count;
    protected   ScavengerHuntsEntity.StopEntity stop;
    protected   ScavengerHuntsEntity.HintEntity hint;
    protected   ScavengerHuntUserResult result;
    /**
     * This map is built only when the arguments hold a "result" key. Otherwise it stays null, and
     * every stop then counts as not completed.
     */
    protected   SparseArray<ScavengerHuntUserResult.StepResult> result_map;
    protected   boolean one_step;

    protected   int max_points = 0;
    /**
     * Opening bundle with no result or points, so the page that receives it starts with a null
     * result_map and 0 points.
     */
    protected static Bundle newBundle(ScavengerHuntsEntity entity, int pos, int hint)
    {
        Bundle b = new Bundle();
        b.putInt("hint",hint);
        b.putInt("position",pos);
        b.putSerializable("entity",entity);
        return b;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        if (b!=null) {
            if (getArguments().containsKey("entity"))
                entity = (ScavengerHuntsEntity) getArguments().getSerializable("entity");
            if (getArguments().containsKey("position"))
                position = getArguments().getInt("position");
            if (getArguments().containsKey("points"))
                points = getArguments().getInt("points");
            if (getArguments().containsKey("hint"))
                hint_pos = getArguments().getInt("hint");
            if (getArguments().containsKey("result")) {
                result = (ScavengerHuntUserResult) getArguments().getSerializable("result");
                result_map = new SparseArray<>();
                if (result!=null && result.getStop_results()!=null) {
                    // If two step results share a stop id, the later one replaces the earlier in
                    // the map.
                    for (ScavengerHuntUserResult.StepResult r : result.getStop_results()) {
                        result_map.put(r.getScavenger_hunt_stop_id(), r);
                    }
                }
            }
            one_step = getArguments().getBoolean("one_step",false);
        }
        // Each check leaves stop or hint null when its index is out of range. For example, with 3
        // stops and position 3, stop stays null and hint_count stays 0.
        if (entity != null && entity.getStops() != null) {
            if (position >=0) {
                if (entity.getStops().size() > position) {
                    stop = entity.getStops().get(position);
                    if (stop != null) {
                        hint_count = (stop.getHints() != null?stop.getHints().size():0);
                        if (hint_pos >= 0) {
                            if (stop.getHints() != null) {
                                if (hint_pos < stop.getHints().size()) {
                                    hint = stop.getHints().get(hint_pos);
                                }
                            }
                        }
                    }
                }
            }
        }
        calcMaxPoints();
    }

    /**
     * Only the first hint of each stop adds to the total, and stops without hints add nothing. For
     * example, first hints worth 10 and 5 give max_points 15.
     */
    protected void calcMaxPoints()
    {
        max_points = 0;
        if (entity != null && entity.getStops() != null) {
            for (ScavengerHuntsEntity.StopEntity stop : entity.getStops()) {
                if (stop.getHints() != null) {
                    if (stop.getHints().size() > 0) {
                        max_points = max_points + stop.getHints().get(0).getPoints();
                    }
                }
            }
        }
    }

    /**
     * Copies the full current state, so a new page built from it shows the same stop and hint.
     */
    protected Bundle getBundle(){
        Bundle b = new Bundle();
        b.putInt("hint",hint_pos);
        b.putSerializable("result",result);
        b.putInt("points",points);
        b.putInt("position",position);
        b.putBoolean("one_step",one_step);
        b.putSerializable("entity",entity);
        return b;
    }

    /**
     * Same as getBundle but one hint further on. Call hasNextHint first, as nextHint does.
     */
    protected Bundle getBundleForNextHint(){
        Bundle b = new Bundle();
        b.putInt("hint",hint_pos + 1);
        b.putSerializable("result",result);
        b.putInt("points",points);
        b.putInt("position",position);
        b.putBoolean("one_step",one_step);
        b.putSerializable("entity",entity);
        return b;
    }

    /**
     * The hint index comes from the value stored for that stop by setSkippedHunt. Any exception,
     * such as p out of range or null stops, falls back to hint 0.
     */
    protected Bundle getBundleForNextItem(int p){
        Bundle b = new Bundle();
        try {
            b.putInt("hint", ScavengerHuntHelper.getSkippedHunt(entity.getStops().get(p).getId()));
        }catch (Exception e)
        {
            b.putInt("hint",0);
        }
        b.putInt("position",p);
        b.putBoolean("one_step",one_step);
        b.putSerializable("result",result);
        b.putSerializable("entity",entity);
        b.putInt("points",points);
        return b;
    }
    /**
     * Carries the stop object itself instead of a position or the one_step flag.
     */
    protected Bundle getBundleForResult(ScavengerHuntsEntity.StopEntity stop){
        Bundle b = new Bundle();
        try {
            b.putInt("hint", ScavengerHuntHelper.getSkippedHunt(stop.getId()));
        }catch (Exception e)
        {
            b.putInt("hint",0);
        }
        b.putSerializable("result",result);
        b.putSerializable("entity",entity);
        b.putSerializable("stop",stop);
        b.putInt("points",points);
        return b;
    }

    /**
     * Formats "points/max_points", for example "7/15". Without a result it shows 0 even if points
     * was passed in.
     */
    protected  String getPoints(){
        if (result !=null) {
            return String.format(Locale.getDefault(),"%d/%d",points,max_points);
        }
        return String.format(Locale.getDefault(),"%d/%d",0,max_points);
    }

    protected void setHuntInfo(TextView tv_hunt,TextView tv_points)
    {
        if (entity != null){
            tv_hunt.setText(entity.getName());
            tv_points.setText(getPoints());

        }
    }
    /**
     * Returns true only when the stop has a hint after the current one. It reads stop without a
     * null check, so stop must be set whenever hint_pos >= 0.
     */
    protected boolean hasNextHint()
    {
        if (hint_pos>=0){
            if (stop.getHints() != null) {
                if (hint_pos + 1 < stop.getHints().size()) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Searches only after the current position, so an unfinished stop before it does not count.
     * With position -1 the search starts at 0.
     */
    protected boolean hasNextItem()
    {
        boolean has_next = false;
        if (entity != null && entity.getStops() != null) {
            int nex = nextStepPosition(position + 1);
            Log.e("hasNextItem", "position " + position + "   next " + nex + "   " + getClass().getName());
            if (nex >= 0) {
                has_next = true;
            }
        }
        return has_next;
    }
    protected  boolean isStarted(){
        return result != null &&
                result.getStop_results() != null &&
                result.getStop_results().size() > 0;
    }

    /**
     * Returns true when no stop remains to play. With a null entity or stop list it is true, and
     * with a null result_map and at least one stop it is false.
     */
    protected boolean isFinished()
    {
        return nextStepPosition(0) < 0;
    }
    /**
     * A verified result is never pending. Otherwise it is pending when any step result is still
     * waiting.
     */
    protected boolean isPending(){
        if (result != null) {
            if (!result.isVerified()) {
                if (result.getStop_results() != null) {
                    for (ScavengerHuntUserResult.StepResult res : result.getStop_results()) {
                        if (res.isWaiting()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    /**
     * A stop counts as completed as soon as the result holds any step result for its id, even one
     * still waiting.
     */
    private boolean isStepCompleted(int id)
    {
        boolean completed = false;
        if (result_map != null) {
            int idx = result_map.indexOfKey(id);
            if (idx >= 0)
                return true;
            return false;
        }
        return completed;
    }
    /**
     * Returns the index of the first stop from start onward with no step result, or -1. For
     * example, with stop ids [4,7,9] and results for 4 and 9, nextStepPosition(0) gives 1 and
     * nextStepPosition(2) gives -1.
     */
    protected int nextStepPosition(int start)
    {
        if (entity != null && entity.getStops() != null) {
            for (int i = start; i < entity.getStops().size(); i++) {
                if (!isStepCompleted(entity.getStops().get(i).getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Saves the new hint index for this stop before opening the page, so a later
     * getBundleForNextItem for the same stop resumes at that hint. Nothing happens when the
     * fragment has no activity.
     */
    protected void nextHint()
    {
        if (hasNextHint())
        {
            if (getLifecycleActivity() == null)
                return;
            getLifecycleActivity().runOnUiThread(() -> {
                ScavengerHuntHelper.setSkippedHunt(stop.getId(), hint_pos + 1);
                ScavengerHuntGameFragment gf = new ScavengerHuntGameFragment();
                gf.setArguments(getBundleForNextHint());
                addPage(gf);
            });
        }
    }

    protected void startFirstItem()
    {
        if (getLifecycleActivity() == null)
            return;
        // The position is computed inside the UI-thread task, and when every stop is completed the
        // page goes back instead of opening a new one.
        getLifecycleActivity().runOnUiThread(() -> {
            int pos = nextStepPosition(0);
            if (pos < 0){
                goBack();
                return;
            }
            ScavengerHuntGameFragment gf = new ScavengerHuntGameFragment();
            gf.setArguments(getBundleForNextItem(pos));
            addPage(gf);
        });

    }
    protected void startNextStep()
    {
        if (getLifecycleActivity() == null)
            return;
        getLifecycleActivity().runOnUiThread(() -> {
            // Stops before the current position are not searched, so if only earlier stops are
            // unfinished, this goes back.
            int pos = nextStepPosition(position + 1);
            if (pos < 0){
                goBack();
                return;
            }
            ScavengerHuntGameFragment gf = new ScavengerHuntGameFragment();
            gf.setArguments(getBundleForNextItem(pos));
            addPage(gf);
        });

    }
    /**
     * Finds the stop by id, not by position, and opens it in one-step mode. If no stop has that
     * id, nothing is opened.
     */
    protected void showStep(int id)
    {
        if (entity != null && entity.getStops() != null) {
            for (int i = 0; i < entity.getStops().size(); i++) {
                if (entity.getStops().get(i).getId() == id) {
                    ScavengerHuntGameFragment gf = new ScavengerHuntGameFragment();
                    Bundle b = getBundleForNextItem(i);
                    b.putInt("position", i);
                    b.putBoolean("one_step", true);
                    // set one step
                    gf.setArguments(b);
                    addPage(gf);
                    return;
                }
            }
        }
    }

    /**
     * The stop or hint id is 0 when it was not resolved in onCreate. isFinished checks the step
     * results received with this page's arguments, so the end date is set only when those already
     * cover every stop.
     */
    protected WSScavengerHuntsResult.ResultInfo generateInfo() {
        WSScavengerHuntsResult.ResultInfo info = ScavengerHuntHelper.generateInfo(entity.getId());
        info.scavenger_hunt_stop_id = stop != null? stop.getId():0;
        info.scavenger_hunt_hint_id = hint != null? hint.getId():0;
        info.text_proof = " ";
        info.location_proof = false;
        if (isFinished())
        {
            info.scavenger_hunt_end_date = Calendar.getInstance().getTimeInMillis();
        }
        return info;
    }
    protected WSScavengerHuntsResult.ResultInfo generateInfo(String text) {
        WSScavengerHuntsResult.ResultInfo info = ScavengerHuntHelper.generateInfo(entity.getId());
        info.scavenger_hunt_stop_id = stop != null? stop.getId():0;
        info.scavenger_hunt_hint_id = hint != null? hint.getId():0;
        // Unlike the no-argument variant, location_proof is left as
        // ScavengerHuntHelper.generateInfo set it.
        info.text_proof = text;
        if (isFinished())
        {
            info.scavenger_hunt_end_date = Calendar.getInstance().getTimeInMillis();
        }
        return info;
    }
    protected WSScavengerHuntsResult.ResultInfo generateInfo(File photo) {
        WSScavengerHuntsResult.ResultInfo info = ScavengerHuntHelper.generateInfo(entity.getId());
        info.scavenger_hunt_stop_id = stop != null? stop.getId():0;
        info.scavenger_hunt_hint_id = hint != null? hint.getId():0;
        // Only the photo proof is set here. The text and location fields keep the values from
        // ScavengerHuntHelper.generateInfo.
        info.photo_proof  = photo;
        if (isFinished())
        {
            info.scavenger_hunt_end_date = Calendar.getInstance().getTimeInMillis();
        }
        return info;
    }

    protected WSScavengerHuntsResult.ResultInfo generateInfo(boolean location) {
        WSScavengerHuntsResult.ResultInfo info = ScavengerHuntHelper.generateInfo(entity.getId());
        info.scavenger_hunt_stop_id = stop != null? stop.getId():0;
        info.scavenger_hunt_hint_id = hint != null? hint.getId():0;
        // Only the location proof is set, and text_proof is left as the helper returned it.
        info.location_proof = location;
        if (isFinished())
        {
            info.scavenger_hunt_end_date = Calendar.getInstance().getTimeInMillis();
        }
        return info;
    }

    protected void showGlobalDialog(int type,String error,View.OnClickListener listener){

    }
}
