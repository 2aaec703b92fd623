/*
 * Requests trivia sets from the v2 api in one of three modes: the full list, one set by id, or
 * posting a set's answers. The constructor that is used fills one listener field and either id or
 * postJson. deserializeResponse branches on those same fields to decide how to read jsonResponse.
 * A posted answer yields points and total points, a positive id yields one detail entity, and
 * anything else is read as a list under "objects".
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.config.Config;
import com.melrorel.entities.TriviaDetailEntity;
import com.melrorel.fragment.games.ScavengerHuntHelper;
import com.melrorel.utils.DeviceUuidFactory;
import com.melrorel.utils.LLog;
import com.melrorel.utils.TBSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSTriviaSet extends WSBaseNew {

    // Response listener
    private WSTriviaListListener l_listener;
    /**
     * Each constructor fills only one of the three listeners, so the other two stay null and their
     * callbacks are skipped.
     */
    private WSTriviaSetListener d_listener;
    private WSTriviaSetResultListener r_listener;

    /**
     * Stays -1 for the list request and 0 for the answer post, so only a detail request with a
     * positive id takes the detail branch in deserializeResponse.
     */
    private long id;

    public interface WSTriviaListListener {
        void triviaListResponse(ArrayList<TriviaDetailEntity> details);
    }

    public interface WSTriviaSetListener {
        void triviaDetailResponse(TriviaDetailEntity detail);
    }

    public interface WSTriviaSetResultListener {
        void triviaDetailResponse(int score, int newScore);
    }

    public WSTriviaSet(Context context, WSTriviaListListener listener) {
        super(context, "triviaset", getCompainAndGroup(), "api", "v2");
        l_listener = listener;
        id = -1;
    }

    public WSTriviaSet(Context context, long id, WSTriviaSetListener listener) {
        // A positive id both adds the id segment and, stored below, selects the single-detail
        // branch of deserializeResponse; id 12 gives "triviaset/12/".
        super(context, "triviaset/" + (id > 0 ? id + "/" : ""), getCompainAndGroup(), "api", "v2");
        d_listener = listener;
        this.id = id;
    }

    public WSTriviaSet(Context context, long id, long group_id, WSTriviaSetListener listener) {
        // As in the two-argument form, the id is followed by a slash, so id 7 gives
        // "triviaset/7/". A group_id of 0 or less adds no "&item=" parameter.
        super(context, "triviaset/" + (id > 0 ? id + "/" : ""), getCompainAndGroup() + (group_id > 0  ? "&item=" + group_id : ""), "api", "v2");
        d_listener = listener;
        this.id = id;
    }

    public WSTriviaSet(Context context, JSONObject answerPost, WSTriviaSetResultListener listener) {
        super(context, "triviaset/", getCompainAndGroup(), "api", "v2");
        r_listener = listener;

        if (answerPost != null) {
            try {
                // Copies only the all_answers and triviaset_id keys from the caller's object, so
                // any other keys the caller added are left out of the body.
                postJson = new JSONObject(answerPost, new String[]{
                        "all_answers", "triviaset_id"
                });

                // The user block pairs the companion app value with this device's id and the
                // current session id.
                JSONObject user = new JSONObject();
                user.put("app", Config.wsCompanion);
                user.put("device_id", DeviceUuidFactory.getDeviceUuid(context));
                user.put("session_id", TBSession.getInstance(context).getSessionId());
                postJson.put("user", user);

                String username = ScavengerHuntHelper.getUserName(context);
                // username is added only when non-empty, so an empty name leaves the key out
                // entirely.
                if (username.length() > 0) {
                    postJson.put("username", username);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while building the body sets postJson back to null, so no partial
                // body is kept and the reply is no longer read as an answer result.
                postJson = null;
            }

        }
    }

    @Override
    protected void deserializeResponse() {
        LLog.INSTANCE.d("WSTriviaSet", responseCode + "");
        LLog.INSTANCE.d("WSTriviaSet", String.valueOf(responseString));
        if (jsonResponse == null) return;

        // postJson is checked first because the answer constructor leaves id at 0, which would
        // otherwise fall through to the list branch.
        if (postJson != null) {
            try {
                // optInt yields 0 when a key is missing, so an absent points or total_points field
                // reports 0 instead of failing.
                int score = jsonResponse.optInt("points");
                int newScore = jsonResponse.optInt("total_points");

                if (r_listener != null) {
                    r_listener.triviaDetailResponse(score, newScore);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id > 0) {
            if (d_listener != null) {
                d_listener.triviaDetailResponse(new TriviaDetailEntity(jsonResponse, mContext));
            }
        } else {
            try {
                ArrayList<TriviaDetailEntity> triviaList = new ArrayList<>();

                JSONArray jsonArray = jsonResponse.optJSONArray("objects");

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each entry has its own try, so a malformed element is skipped and the rest
                    // still reach the listener.
                    try {
                        TriviaDetailEntity entity = new TriviaDetailEntity(jsonArray.getJSONObject(i), mContext);
                        triviaList.add(entity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (l_listener != null) {
                    l_listener.triviaListResponse(triviaList);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void deserializeError() {
        // Errors send null to the detail and list listeners; the answer-result listener gets no
        // callback.
        if (d_listener != null) {
            d_listener.triviaDetailResponse(null);
        }

        if (l_listener != null) {
            l_listener.triviaListResponse(null);
        }
    }


}
