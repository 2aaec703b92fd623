/*
 * Runs a report screen where the user flags one of three kinds of content (a photo, a
 * photo-or-video item or an activity) and sends the chosen reason through WSFeedback. A factory
 * puts the item's id in the arguments, onCreate loads that item from Realm, and onViewCreated
 * fills the header, hides reasons that do not fit the item kind, shrinks the free-text box and
 * plays an entry animation. The radio group, and the labels beside it, set the shared reason
 * field; only Other enables and enlarges the text box. Send shakes the form until a reason is
 * chosen, and for Other until some text is typed. responseWSFeedback then shows a result dialog
 * whose confirm button leaves the screen.
 */
package com.melrorel.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.activity.BaseActivity;
import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.config.Config;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.entities.realm.PhotoRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RESOURCE_RESIZE;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSFeedback;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The radio group, the text box and the click handler all share the reason field. The click
 * handler serves the Send and Cancel buttons and the reason labels.
 */
public class ReportFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, WSFeedback.WSFeedbackResponse, TextWatcher {
    /**
     * Each factory stores exactly one of the three id keys, so normally only one of these three
     * items is non-null. prepareView and onClick choose their behaviour by which one is set.
     */
    private PhotoRealmModel itemPhoto;
    private PhotoOrVideoRealmModel itemPhotoOrVideo;
    private ActivitiesRealmModel itemActivitie;
    /**
     * URL shown as the header image for activities, which have no image field of their own here.
     */
    private String image;
    private String dreamName;
    /**
     * Stays null until a radio button is checked, and Send refuses to submit while it is null.
     */
    private REASON_TYPE reason;

    /**
     * Length in milliseconds of every entry animation: the fades and the slide-ins.
     */
    private final static long START_DURATION = 2000;
    /**
     * Length in milliseconds of each half-swing of the shake used to flag missing input.
     */
    private final static long SHAKE_DURATION = 50;

    private ResourceImageView photo;
    private TextView name;
    private TextView creatorName;
    private EditText yourReason;
    private RadioGroup radioGroup;
    private View alpha;
    private View lineTop;
    private View lineBottom;
    private View lineLeft;
    private View lineRight;
    private TextView question;
    private LinearLayout textGroup;

    /**
     * The text box content saved by onTextChanged while it fit in fewer than four lines;
     * afterTextChanged puts it back when an edit overflows.
     */
    private String text;
    /**
     * Start index of the edit recorded with the saved text, used to place the cursor after a
     * rollback.
     */
    private int beforeCursorPosition;

    /**
     * Each constant carries the numeric code passed to WSFeedback as the report reason. The video
     * constants are used only for photo-or-video items whose type is "video".
     */
    public enum REASON_TYPE {
        WrongLocation(1),
        IndecentPhoto(2),
        PhotoBadQuality(3),
        IndecentText(4),
        IncorrectInformation(5),
        Other(6),
        IndecentVideo(7),
        VideoBadQuality(8);

        private int value;

        REASON_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Stores only the photo's id and the dream name, not the object itself, so onCreate must
     * reload the photo from Realm.
     */
    public static ReportFragment newInstance(PhotoRealmModel photo, String dreamName) {
        Bundle args = new Bundle();
        args.putInt("photos_entity_id", photo.getId());
        args.putString("dream_name", dreamName);
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ReportFragment newInstance(PhotoOrVideoRealmModel photo, String dreamName) {
        Bundle args = new Bundle();
        args.putInt("photos_or_video_entity_id", photo.getId());
        args.putString("dream_name", dreamName);
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Besides the activity id, stores the image URL to show in the header, since the activity is
     * displayed with an image from outside it.
     */
    public static ReportFragment newInstance(ActivitiesRealmModel item, String image, String dreamName) {
        Bundle args = new Bundle();
        args.putInt("activity_entity_id", item.getId());
        args.putString("dream_name", dreamName);
        args.putString("image_entity", image);
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Resources resources) {
        return getString(R.string.t_report);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("photos_entity_id")) {
                itemPhoto = RealmManager.getSingleObject(getArguments().getInt("photos_entity_id"), PhotoRealmModel.class);
            }
            if (getArguments().containsKey("activity_entity_id")) {
                itemActivitie = RealmManager.getSingleObject(getArguments().getInt("activity_entity_id"), ActivitiesRealmModel.class);
            }
            if (getArguments().containsKey("image_entity")) {
                image = getArguments().getString("image_entity");
            }
            if (getArguments().containsKey("photos_or_video_entity_id")) {
                itemPhotoOrVideo = RealmManager.getSingleObject(getArguments().getInt("photos_or_video_entity_id"), PhotoOrVideoRealmModel.class);
            }
            if (getArguments().containsKey("dream_name")) {
                dreamName = getArguments().getString("dream_name");
            }
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_fragment, container, false);
        // When the root is a LinearLayout attached to a container, sets its minimum height to the
        // screen height less 75 dp, which leaves room for content above it.
        if (view.findViewById(R.id.container) instanceof LinearLayout && container != null) {
            view.findViewById(R.id.container).setMinimumHeight(BaseActivity.screen_height - calculateDpi(75));
        }
        FragmentHelper.analytic(this, "report.screen");
        name = (TextView) view.findViewById(R.id.photo_name);
        photo = (ResourceImageView) view.findViewById(R.id.report_photo);
        photo.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
        creatorName = (TextView) view.findViewById(R.id.creator_name);
        yourReason = (EditText) view.findViewById(R.id.your_reason_text);
        radioGroup = (RadioGroup) view.findViewById(R.id.report_radio_group);
        alpha = view.findViewById(R.id.alpha);
        lineBottom = view.findViewById(R.id.line_from_bottom);
        lineLeft = view.findViewById(R.id.line_from_left);
        lineRight = view.findViewById(R.id.line_from_right);
        lineTop = view.findViewById(R.id.line_from_up);
        question = (TextView) view.findViewById(R.id.question);
        textGroup = (LinearLayout) view.findViewById(R.id.text_group);
        textGroup.findViewById(R.id.incorrect_information_text).setOnClickListener(this);
        textGroup.findViewById(R.id.indecent_photo_text).setOnClickListener(this);
        textGroup.findViewById(R.id.indecent_text_text).setOnClickListener(this);
        textGroup.findViewById(R.id.wrong_location_text).setOnClickListener(this);
        textGroup.findViewById(R.id.photo_bad_quality_text).setOnClickListener(this);
        textGroup.findViewById(R.id.other_text).setOnClickListener(this);
        if (radioGroup != null) {
            radioGroup.setOnCheckedChangeListener(this);
        }
        View cancel = view.findViewById(R.id.cancel);
        View send = view.findViewById(R.id.send);
        // A stored branding record, when present, overrides the default button colour from
        // resources.
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if (cancel != null) {
            cancel.setOnClickListener(this);
            Drawable background = cancel.getBackground();
            if (background != null) {
                // The stored main colour is prefixed with '#', so it must be a bare hex code such
                // as "1E88E5"; anything else makes Color.parseColor throw
                // IllegalArgumentException.
                if (brandingCompanion != null)
                    background.setColorFilter(Color.parseColor("#" + brandingCompanion.getMain_color()), PorterDuff.Mode.SRC_ATOP);
                else
                    background.setColorFilter(ContextCompat.getColor(getLifecycleActivity(), R.color.first_color), PorterDuff.Mode.SRC_ATOP);
            }
        }
        if (send != null) {
            send.setOnClickListener(this);
            Drawable background = send.getBackground();
            if (background != null) {
                if (brandingCompanion != null)
                    background.setColorFilter(Color.parseColor("#" + brandingCompanion.getMain_color()), PorterDuff.Mode.SRC_ATOP);
                else
                    background.setColorFilter(ContextCompat.getColor(getLifecycleActivity(), R.color.first_color), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepareView();
        enableOther(false);
        startAnimation();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.wrong_location:
                reason = REASON_TYPE.WrongLocation;
                enableOther(false);
                break;
            case R.id.indecent_photo:
                // Uses an exact, case-sensitive match on "video" to choose the video code. For
                // example, a photo-or-video item of type "video" reports IndecentVideo (7) instead
                // of IndecentPhoto (2).
                if (itemPhotoOrVideo != null) {
                    if (itemPhotoOrVideo.getType().equals("video"))
                        reason = REASON_TYPE.IndecentVideo;
                    else
                        reason = REASON_TYPE.IndecentPhoto;
                } else
                    reason = REASON_TYPE.IndecentPhoto;

                LLog.INSTANCE.e("reason", reason.getValue() + " a");
                enableOther(false);
                break;
            case R.id.photo_bad_quality:
                if (itemPhotoOrVideo != null) {
                    if (itemPhotoOrVideo.getType().equals("video"))
                        reason = REASON_TYPE.VideoBadQuality;
                    else
                        reason = REASON_TYPE.PhotoBadQuality;
                } else
                    reason = REASON_TYPE.PhotoBadQuality;

                LLog.INSTANCE.e("reason", reason.getValue() + " a");
                enableOther(false);
                break;
            case R.id.indecent_text:
                reason = REASON_TYPE.IndecentText;
                enableOther(false);
                break;
            case R.id.incorrect_information:
                reason = REASON_TYPE.IncorrectInformation;
                enableOther(false);
                break;
            case R.id.other:
                reason = REASON_TYPE.Other;
                enableOther(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                if (reason == null) {
                    noSelectedReason();
                } else if (reason == REASON_TYPE.Other && (yourReason == null || yourReason.getText() == null || yourReason.getText().length() == 0)) {
                    shakeAnimation(yourReason);
                } else {
                    if (itemPhoto != null) {
                        WSFeedback wsFeedback = new WSFeedback(getLifecycleActivity(), this, dreamName, itemPhoto, reason != null ? reason.getValue() : -1, yourReason.getText().toString(), "image", "");
                        wsFeedback.async(FragmentHelper.getNewProgress(this));
                    }
                    if (itemPhotoOrVideo != null) {
                        WSFeedback wsFeedback = new WSFeedback(getLifecycleActivity(), this, dreamName, itemPhotoOrVideo, reason != null ? reason.getValue() : -1, yourReason.getText().toString(), "image", "");
                        wsFeedback.async(FragmentHelper.getNewProgress(this));
                    }
                    // An activity is sent as a "comment" when its type is "review" and as a "note"
                    // when its type is "note", ignoring case. An activity of any other type sends
                    // nothing.
                    if (itemActivitie != null && "review".equalsIgnoreCase(itemActivitie.getType())) {
                        WSFeedback wsFeedback = new WSFeedback(getLifecycleActivity(), this, dreamName, itemActivitie, reason != null ? reason.getValue() : -1, yourReason.getText().toString(), "comment", "");
                        wsFeedback.async(FragmentHelper.getNewProgress(this));
                    }
                    if (itemActivitie != null && "note".equalsIgnoreCase(itemActivitie.getType())) {
                        WSFeedback wsFeedback = new WSFeedback(getLifecycleActivity(), this, dreamName, itemActivitie, reason != null ? reason.getValue() : -1, yourReason.getText().toString(), "note", "");
                        wsFeedback.async(FragmentHelper.getNewProgress(this));
                    }
                }
                break;
            case R.id.cancel:
                FragmentHelper.goBack(this);
                break;
            case R.id.wrong_location_text:
                // Checking the button through the group fires onCheckedChanged, so tapping a label
                // has the same effect as tapping its radio button.
                if (radioGroup != null && radioGroup.findViewById(R.id.wrong_location) instanceof RadioButton) {
                    ((RadioButton) radioGroup.findViewById(R.id.wrong_location)).setChecked(true);
                }
                break;
            case R.id.indecent_photo_text:
                if (radioGroup != null && radioGroup.findViewById(R.id.indecent_photo) instanceof RadioButton) {
                    ((RadioButton) radioGroup.findViewById(R.id.indecent_photo)).setChecked(true);
                }
                break;
            case R.id.photo_bad_quality_text:
                if (radioGroup != null && radioGroup.findViewById(R.id.photo_bad_quality) instanceof RadioButton) {
                    ((RadioButton) radioGroup.findViewById(R.id.photo_bad_quality)).setChecked(true);
                }
                break;
            case R.id.indecent_text_text:
                if (radioGroup != null && radioGroup.findViewById(R.id.indecent_text) instanceof RadioButton) {
                    ((RadioButton) radioGroup.findViewById(R.id.indecent_text)).setChecked(true);
                }
                break;
            case R.id.incorrect_information_text:
                if (radioGroup != null && radioGroup.findViewById(R.id.incorrect_information) instanceof RadioButton) {
                    ((RadioButton) radioGroup.findViewById(R.id.incorrect_information)).setChecked(true);
                }
                break;
            case R.id.other_text:
                if (radioGroup != null && radioGroup.findViewById(R.id.other) instanceof RadioButton) {
                    ((RadioButton) radioGroup.findViewById(R.id.other)).setChecked(true);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (yourReason.getLayout() != null && yourReason.getLayout().getLineCount() < 4) {

            text = s.toString();
            beforeCursorPosition = start;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removes the watcher first, because the setText below would otherwise fire these
        // callbacks again and run this method recursively.
        yourReason.removeTextChangedListener(this);

        // keep the reason text within three lines by restoring the last fitting text
        if (yourReason.getLayout() != null && yourReason.getLayout().getLineCount() > 3) {
            yourReason.setText(text);

            // Puts the cursor back where the rejected edit started. For example, typing at index
            // 40 that makes a fourth line restores the saved text with the cursor at 40.
            yourReason.setSelection(beforeCursorPosition);
        }

        // Re-adds the watcher so that later edits are checked again.
        yourReason.addTextChangedListener(this);
    }

    /**
     * Turning the box on grows it to 70 dp. Turning it off first clears any text, then shrinks it
     * to 37 dp. This is why every reason except Other submits an empty string.
     */
    private void enableOther(boolean enabled) {
        if (enabled)
            expandAnimation(yourReason, calculateDpi(70));
        else {
            yourReason.setText("");
            expandAnimation(yourReason, calculateDpi(37));
        }
        yourReason.setEnabled(enabled);
    }

    /**
     * Animates the view's layout height from its current pixel height to the target over 100 ms.
     * It writes new layout params on each frame so the parent re-lays it out. The target is
     * already in pixels, so callers pass calculateDpi results.
     */
    private void expandAnimation(View view, int dpi) {
        ValueAnimator anim = ValueAnimator.ofInt(view.getHeight(), dpi);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = val;
                view.setLayoutParams(layoutParams);
            }
        });
        anim.setDuration(100);
        anim.start();
    }

    /**
     * The header text and the overlay fade in. Each border line starts one full screen height or
     * width off screen on its own side and slides back to its place, all over START_DURATION.
     */
    private void startAnimation() {
        if (name != null)
            alphaAnimation(name);
        if (alpha != null)
            alphaAnimation(alpha);
        if (lineTop != null)
            translateYAnimation(lineTop, -BaseActivity.screen_height);
        if (lineBottom != null)
            translateYAnimation(lineBottom, BaseActivity.screen_height);
        if (lineRight != null)
            translateXAnimation(lineRight, BaseActivity.screen_width);
        if (lineLeft != null)
            translateXAnimation(lineLeft, -BaseActivity.screen_width);
    }

    /**
     * Shakes every visible radio button to point the user at the choices. Buttons that prepareView
     * set to GONE are skipped, so only reasons that apply to this item move.
     */
    private void noSelectedReason() {
        if (radioGroup != null && radioGroup.getChildCount() > 0) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                View rb;
                if ((rb = radioGroup.getChildAt(i)) != null && rb.getVisibility() == View.VISIBLE)
                    shakeAnimation(rb);
            }
        }
    }

    private void shakeAnimation(View view) {
        // Swings between 0 and 5 dp. A repeat count of 11 with REVERSE gives 12 runs of 50 ms (600
        // ms in all). The twelfth run plays in reverse, so the view ends back at 0.
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, calculateDpi(5));
        animation.setRepeatMode(ValueAnimator.REVERSE);
        animation.setRepeatCount(11);
        animation.setDuration(SHAKE_DURATION);
        animation.start();
    }

    private void alphaAnimation(View view) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1);
        animation.setDuration(START_DURATION);
        animation.start();
    }

    private void translateYAnimation(View view, int dpi) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, dpi, 0);
        animation.setDuration(START_DURATION);
        animation.start();
    }

    private void translateXAnimation(View view, int dpi) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, dpi, 0);
        animation.setDuration(START_DURATION);
        animation.start();
    }

    /**
     * Converts dp to whole pixels, rounding half up, and falls back to a density of 1 if no
     * display metrics are available. For example, 37 dp at density 2.75 gives 101.75 + 0.5 =
     * 102.25, which becomes 102 px.
     */
    private int calculateDpi(int dpi) {
        float px = 1;
        if (getResources() != null && getResources().getDisplayMetrics() != null)
            px = getResources().getDisplayMetrics().density;
        return (int) ((dpi * px) + 0.5f);
    }

    private void prepareViewFromPhoto() {
        if (itemPhoto != null) {
            if (name != null && itemPhoto.getCaption() != null)
                name.setText(itemPhoto.getCaption());
            if (photo != null && itemPhoto.getFeature() != null)
                photo.setImageUrl(itemPhoto.getFeature());
            if (creatorName != null && itemPhoto.getAuthor_name() != null)
                creatorName.setText(itemPhoto.getAuthor_name());
            // The photo kind is passed as the format argument of the question string.
            if (question != null)
                question.setText(getString(R.string.report_photo_text, "photo"));
        }
    }

    private void prepareViewFromPhotoVideo() {
        if (itemPhotoOrVideo != null) {
            if (name != null && itemPhotoOrVideo.getCaption() != null)
                name.setText(itemPhotoOrVideo.getCaption());
            if (photo != null && itemPhotoOrVideo.getFeatureUrl() != null)
                photo.setImageUrl(itemPhotoOrVideo.getFeatureUrl());
            if (creatorName != null && itemPhotoOrVideo.getAuthor_name() != null)
                creatorName.setText(itemPhotoOrVideo.getAuthor_name());
            // Passes the item's own type string into the question, so the wording follows whatever
            // type the item has.
            if (question != null)
                question.setText(getString(R.string.report_photo_text, itemPhotoOrVideo.getType()));
            // For videos, the photo-worded labels are renamed, and this check ignores case.
            // onCheckedChanged matches "video" exactly, so a type written with other casing gets
            // video labels but still sends the photo reason codes.
            if (itemPhotoOrVideo.getType().equalsIgnoreCase("video")) {
                ((TypefacedTextView) textGroup.findViewById(R.id.indecent_photo_text)).setText(R.string.indecent_video);
                ((TypefacedTextView) textGroup.findViewById(R.id.photo_bad_quality_text)).setText(R.string.vide_bq);
            }
        }
    }

    /**
     * Fills the header for an activity: its comment as the title, the external image, the author
     * with the date below, and a question worded for the activity type.
     */
    private void prepareViewFromActivity() {
        if (itemActivitie != null) {
            if (name != null && itemActivitie.getComment() != null)
                name.setText(itemActivitie.getComment());
            if (photo != null && image != null) {
                photo.setImageUrl(image);
            }
            if (creatorName != null && itemActivitie.getAuthor() != null) {
                String creator = itemActivitie.getAuthor();
                // The date uses a fixed US-locale "MMM dd, yyyy" pattern, so month names do not
                // change with the device language.
                String dateStr = new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(itemActivitie.getData());
                SpannableString spannableBuilder = new SpannableString(creator + "\n" + dateStr);
                // Both spans run from the end of the author name to the end of the string. They
                // colour the newline and the date while leaving the author name plain.
                spannableBuilder.setSpan(new BackgroundColorSpan(ContextCompat.getColor(getLifecycleActivity(), R.color.report_photo_header_text)), creator.length(), spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getLifecycleActivity(), R.color.report_photo_text)), creator.length(), spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                creatorName.setText(spannableBuilder);
            }
            // The note type is worded as "tip" in the question; any other type is inserted as it
            // is.
            if (question != null && "note".equalsIgnoreCase(itemActivitie.getType())) {
                question.setText(getString(R.string.report_photo_text, "tip"));
            } else if (question != null)
                question.setText(getString(R.string.report_photo_text, itemActivitie.getType()));
        }
    }

    /**
     * Only the first non-null item, checked in the order photo, activity, photo-or-video, picks
     * the layout. Each branch hides the reasons that do not fit that kind, for both the radio
     * button and its label.
     */
    private void prepareView() {
        if (itemPhoto != null) {
            prepareViewFromPhoto();
            if (radioGroup != null && radioGroup.findViewById(R.id.incorrect_information) != null)
                radioGroup.findViewById(R.id.incorrect_information).setVisibility(View.GONE);
            if (textGroup != null && textGroup.findViewById(R.id.incorrect_information_text) != null)
                textGroup.findViewById(R.id.incorrect_information_text).setVisibility(View.GONE);
            if (radioGroup != null && radioGroup.findViewById(R.id.indecent_text) != null)
                radioGroup.findViewById(R.id.indecent_text).setVisibility(View.GONE);
            if (textGroup != null && textGroup.findViewById(R.id.indecent_text_text) != null)
                textGroup.findViewById(R.id.indecent_text_text).setVisibility(View.GONE);
        } else if (itemActivitie != null) {
            if (radioGroup != null && radioGroup.findViewById(R.id.indecent_photo) != null)
                radioGroup.findViewById(R.id.indecent_photo).setVisibility(View.GONE);
            if (textGroup != null && textGroup.findViewById(R.id.indecent_photo_text) != null)
                textGroup.findViewById(R.id.indecent_photo_text).setVisibility(View.GONE);
            if (radioGroup != null && radioGroup.findViewById(R.id.photo_bad_quality) != null)
                radioGroup.findViewById(R.id.photo_bad_quality).setVisibility(View.GONE);
            if (textGroup != null && textGroup.findViewById(R.id.photo_bad_quality_text) != null)
                textGroup.findViewById(R.id.photo_bad_quality_text).setVisibility(View.GONE);
            if (radioGroup != null && radioGroup.findViewById(R.id.wrong_location) != null)
                radioGroup.findViewById(R.id.wrong_location).setVisibility(View.GONE);
            if (textGroup != null && textGroup.findViewById(R.id.wrong_location_text) != null)
                textGroup.findViewById(R.id.wrong_location_text).setVisibility(View.GONE);
            prepareViewFromActivity();
        } else if (itemPhotoOrVideo != null) {
            prepareViewFromPhotoVideo();
            if (radioGroup != null && radioGroup.findViewById(R.id.incorrect_information) != null)
                radioGroup.findViewById(R.id.incorrect_information).setVisibility(View.GONE);
            if (textGroup != null && textGroup.findViewById(R.id.incorrect_information_text) != null)
                textGroup.findViewById(R.id.incorrect_information_text).setVisibility(View.GONE);
            if (radioGroup != null && radioGroup.findViewById(R.id.indecent_text) != null)
                radioGroup.findViewById(R.id.indecent_text).setVisibility(View.GONE);
            if (textGroup != null && textGroup.findViewById(R.id.indecent_text_text) != null)
                textGroup.findViewById(R.id.indecent_text_text).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean showMenuButton() {
        return false;
    }

    @Override
    public void responseWSFeedback(final boolean isSended, final String message) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isSended) {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.SUCCESS_TYPE)
                                .setTitleText("")
                                .setContentText(getString(R.string.raport_sended))
                                .setConfirmClickListener(sweetAlertDialog -> {
                                    FragmentHelper.goBack(ReportFragment.this);
                                    sweetAlertDialog.dismissWithAnimation();
                                })
                                .show();
                    } else {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                                .setTitleText("")
                                .setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message)
                                .setConfirmClickListener(sweetAlertDialog -> {
                                    FragmentHelper.goBack(ReportFragment.this);
                                    sweetAlertDialog.dismissWithAnimation();
                                })
                                .show();
                    }
                }
            });
        }
    }
}
