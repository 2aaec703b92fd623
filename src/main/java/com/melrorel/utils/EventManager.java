/*
 * Decides when to show the app rating dialog or the unreviewed dreams pop-up, using use counts,
 * timestamps and flags kept in one SharedPreferences file. A single instance, from getInstance,
 * holds a weak reference to the current Activity. Constructing it counts an app use and seeds the
 * first prompt times. performValidCheck stores the type that validateBlock reads, checks the
 * conditions, and shows the matching UI. The postpone, done and never methods record the user's
 * answer so later checks come out differently.
 */
package com.melrorel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.melrorel.activity.MainActivity;
import com.melrorel.dialog.AppFeedbackDialog;
import com.melrorel.dialog.AppRatingDialog;
import com.melrorel.entities.DreamEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class EventManager {

    public static final String kAppRatingUsesCountKey = "app_rating_uses_count";
    public static final String kAppRatingLastReviewedVersionKey = "app_rating_last_reviewed_version";
    public static final String kAppRatingNextPromptTimestampKey = "app_rating_next_prompt_timestamp";
    public static final String kAppRatingIsPostponedKey = "app_rating_is_postponed";

    public static final String kUnreviewedDontAskAboutReviewKey = "unreviewed_dont_ask_about_review";
    public static final String kUnreviewedNextPromptTimestampKey = "unreviewed_next_prompt_timestamp";
    /**
     * Seven days in milliseconds, 604,800,000, which fits in an int.
     */
    public static final int kUnreviewedNextPromptTimestamp = 1000 * 60 * 60 * 24 * 7;

    public static final int APP_RATING_TYPE = 0;
    public static final int REVIEW_DREAMS_TYPE = 1;

    /**
     * Four days in milliseconds, 345,600,000.
     */
    public static int kAppRatingDaysUntilPrompt = 1000 * 60 * 60 * 24 * 4;
    /**
     * Sixty days is 5,184,000,000 ms, above the int maximum, so the cast makes the multiplication
     * run in long.
     */
    public static long kAppRatingPostponeDaysUntilPrompt = (long) 1000 * 60 * 60 * 24 * 60;
    public static int kAppRatingUsesCountUntilPrompt = 5;

    /**
     * Lets lint limit performValidCheck's argument to the two type constants; it is kept only in
     * source.
     */
    @IntDef ({APP_RATING_TYPE, REVIEW_DREAMS_TYPE})
    @Retention (RetentionPolicy.SOURCE)
    @interface EventType {
    }

    private int type;
    /**
     * Set with addDreams before a REVIEW_DREAMS_TYPE check, because that path passes it to the
     * pop-up.
     */
    private ArrayList<DreamEntity> dreamEntities;

    public EventManager addDreams(ArrayList<DreamEntity> dreamEntities) {
        this.dreamEntities = dreamEntities;
        return this;
    }

    private static EventManager instance;
    private WeakReference<Activity> context;

    /**
     * Only the first call constructs, and so counts a use. Later calls replace the Activity only
     * when the old reference is gone, so a still-live earlier Activity is kept.
     */
    public static synchronized EventManager getInstance(Activity context) {
        if (instance == null) {
            instance = new EventManager(context);
        }
        if (instance.context==null || instance.context.get()==null){
            instance.context = new WeakReference<>(context);
        }
        return instance;
    }

    /**
     * Each direct construction with a non-null Activity also counts a use and may seed timestamps.
     */
    public EventManager(Activity context) {
        this.context = new WeakReference<>(context);
        if (context!=null){
            createAppRatingEvent(context);
            createUnreviewedDreamsEvent(context);
        }
    }


    public EventManager setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Reads the type field, so setType or performValidCheck must run first. Rating needs all four:
     * the pending flag (default true), a passed timestamp, at least 5 uses, and a stored version
     * other than "6.0". Dreams needs a login, no opt-out and a passed timestamp. Any other type
     * gives false.
     */
    public boolean validateBlock(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        boolean shouldPrompt = false;
        long currentTime = System.currentTimeMillis();
        if (type == APP_RATING_TYPE) {
            int uses = sharedPreferences.getInt(kAppRatingUsesCountKey, 0);
            long nextPromptTimestamp = sharedPreferences.getLong(kAppRatingNextPromptTimestampKey, 0);
            String lastReviewedVersion = sharedPreferences.getString(kAppRatingLastReviewedVersionKey, "not ");
            boolean showIsPostponed = sharedPreferences.getBoolean(kAppRatingIsPostponedKey, true);
            boolean kAppRatingUsesCountUntilPrompt_b = uses >= kAppRatingUsesCountUntilPrompt;
            boolean is_reminder_timestamp_passed_b = currentTime > nextPromptTimestamp;
            // doneAppRating stores "6.0", so after a rating this test stays false.
            boolean kAppRatingLast_b = !lastReviewedVersion.equals("6.0");

            if (showIsPostponed && is_reminder_timestamp_passed_b && kAppRatingUsesCountUntilPrompt_b && kAppRatingLast_b) {
                return true;
            }

        }
        if (type == REVIEW_DREAMS_TYPE) {
            boolean isLogged_b = TBSession.getInstance(context).isLoggedIn();
            boolean dontAskAboutReview_b = sharedPreferences.getBoolean(kUnreviewedDontAskAboutReviewKey, false);
            LLog.INSTANCE.e("time", "" + sharedPreferences.getLong(kUnreviewedNextPromptTimestampKey, 0));
            boolean is_reminder_timestamp_passed_b = currentTime > sharedPreferences.getLong(kUnreviewedNextPromptTimestampKey, 0);
            if (isLogged_b && !dontAskAboutReview_b && is_reminder_timestamp_passed_b) {
                shouldPrompt = true;
            }
        }


        return shouldPrompt;
    }

    /**
     * Defers the rating prompt 60 days and resets the use count before opening the feedback
     * dialog.
     */
    public void postponeAppRating() {
        if (context.get() != null) {
            savePostponeReview();
            new AppFeedbackDialog(context.get(), context.get()).show();
        }
    }

    /**
     * Clearing the pending flag stops createAppRatingEvent from counting uses and makes
     * validateBlock fail for rating.
     */
    public void doneAppRating() {
        if (context.get() != null) {
            context.get().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE).edit()
                    .putBoolean(kAppRatingIsPostponedKey, false)
                    .putString(kAppRatingLastReviewedVersionKey, "6.0")
                    .apply();
        }
    }

    /**
     * Dereferences the Activity without a check, so callers check it first. The next rating prompt
     * then needs both 60 days and 5 more uses.
     */
    private void savePostponeReview() {
        SharedPreferences sharedPreferences = context.get().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        long currentTime = System.currentTimeMillis();
        LLog.INSTANCE.e("savePostponeReview", "" + (kAppRatingPostponeDaysUntilPrompt + currentTime));
        sharedPreferences.edit().putBoolean(kAppRatingIsPostponedKey, true)
                .putInt(kAppRatingUsesCountKey, 0)
                .putLong(kAppRatingNextPromptTimestampKey, kAppRatingPostponeDaysUntilPrompt + currentTime).apply();
    }

    /**
     * The use count grows only while the pending flag is true. The first timestamp is written only
     * when none exists, so it is set 4 days after the first run. commit writes synchronously.
     */
    public void createAppRatingEvent(@NonNull Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        // Defaults to true: uses are counted while the rating is pending (not yet rated).
        boolean isPostponed = sharedPreferences.getBoolean(kAppRatingIsPostponedKey, true);
        boolean needToCommit = false;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        long currentTime = 0;
        if (isPostponed) {
            int uses = sharedPreferences.getInt(kAppRatingUsesCountKey, 0);
            LLog.INSTANCE.e("createAppRatingEventPos", "" + uses);
            editor.putInt(kAppRatingUsesCountKey, uses + 1);
            needToCommit = true;
        }
        if (!sharedPreferences.contains(kAppRatingNextPromptTimestampKey)) {
            currentTime = System.currentTimeMillis();
            LLog.INSTANCE.e("createAppRatingEvent", "" + (kAppRatingDaysUntilPrompt + currentTime));
            editor.putLong(kAppRatingNextPromptTimestampKey, kAppRatingDaysUntilPrompt + currentTime);
            needToCommit = true;
        }
        if (needToCommit) {
            editor.commit();
        }

    }

    /**
     * The rating branch defers the next prompt 60 days before showing the dialog, so dismissing
     * the dialog without choosing still counts as postponed. Exceptions from showing the UI are
     * swallowed.
     */
    public void performValidCheck(@EventType int type) {
        this.type = type;
        if (context != null && context.get() != null && validateBlock(context.get())) {
            try {
                switch (type) {
                    case APP_RATING_TYPE:
                        if (context.get() != null) {
                            savePostponeReview();
                            new AppRatingDialog(context.get(), context.get()).show();
                        }
                        break;
                    case REVIEW_DREAMS_TYPE:
                        // Outside MainActivity nothing is shown and no stored state changes.
                        if (context.get() instanceof MainActivity) {
                            ((MainActivity) context.get()).showReviewedDreamsSmallPopUp(dreamEntities);
                        }
                        break;
                }
            } catch (Exception ignore) {

            }

        }
    }

    /**
     * The timestamp is seeded only once, so the dreams pop-up cannot appear in the first 7 days.
     */
    public void createUnreviewedDreamsEvent(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (!sharedPreferences.contains(kUnreviewedNextPromptTimestampKey)) {
            long currentTime = System.currentTimeMillis();
            LLog.INSTANCE.e("createUnreviewed", "" + (currentTime + kUnreviewedNextPromptTimestamp));
            editor.putLong(kUnreviewedNextPromptTimestampKey, currentTime + kUnreviewedNextPromptTimestamp).commit();
        }
    }

    /**
     * Moves the next dreams prompt to 7 days from now.
     */
    public void postponeReviewDream() {
        if (context.get() != null) {
            SharedPreferences sharedPreferences = context.get().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
            long currentTime = System.currentTimeMillis();
            LLog.INSTANCE.e("postponeReviewDream", "" + (currentTime + kUnreviewedNextPromptTimestamp));
            sharedPreferences.edit().putLong(kUnreviewedNextPromptTimestampKey, currentTime + kUnreviewedNextPromptTimestamp)
                    .apply();
        }
    }

    /**
     * This opt-out is permanent, since no code shown clears the flag.
     */
    public void neverShowReviewDreams() {
        if (context.get() != null) {
            context.get().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE).edit()
                    .putBoolean(kUnreviewedDontAskAboutReviewKey, true)
                    .apply();
        }
    }
}
