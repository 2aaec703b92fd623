/*
 * Collects a feedback message with a category chosen by radio button, an optional contact email
 * and an optional photo. It sends them through WSFeedback together with a bandwidth figure
 * measured when the fragment is created. A positive "dream_id" argument switches the screen to
 * suggestions about one stored DreamEntity: it uses a second radio group and a second category
 * code table, and the id is sent with the request. Photos come from an AddPhoto dialog, either by
 * picking through ACTION_GET_CONTENT or by the camera app writing to a FileProvider URI. Results
 * return to onActivityResult and are handed back to that dialog, whose callback calls setPhoto.
 * The send button, photo icon and photo label share onClick, and responseWSFeedback resets the
 * form on success.
 */
package com.melrorel.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.melrorel.activity.MainActivity;
import com.melrorel.component.RadioGroupWithBouncingCircle;
import com.melrorel.config.Config;
import com.melrorel.config.Service;
import com.melrorel.config.Target;
import com.melrorel.dialog.AddPhoto;
import com.melrorel.dialog.ChoosePhotoDialog;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.IO;
import com.melrorel.utils.LLog;
import com.melrorel.utils.PermissionGranted;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.SetBandwidthInterface;
import com.melrorel.utils.SpeedTestAsync;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSFeedback;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class FeedbackFragment extends BaseFragment implements WSFeedback.WSFeedbackResponse,
        ChoosePhotoDialog.ChooseDialogListener, PermissionGranted, SetBandwidthInterface{

    private EditText title;
    private EditText message;
    private EditText mailEdit;
    private Button BSend;
    private RadioGroupWithBouncingCircle radioGroup;
    private TextView version;
    private TextView photoText;
    /**
     * Category codes indexed by the checked radio button's numeric tag in the general feedback
     * group. pref_dream plays the same role for the dream group, so the tags in both groups must
     * stay within 0 to 3.
     */
    private String[] pref = {"I","P","Q","PR"};
    private String[] pref_dream = {"S","M","Q","P"};
    /**
     * Zero when the argument is absent, which selects general feedback. Only values above zero
     * load a DreamEntity.
     */
    private int dreamId;

    /**
     * Current photo dialog, kept so activity results can be routed back to it. It is null until
     * the user first taps a photo control.
     */
    private AddPhoto imageListener;
    /**
     * Photo to attach; null means none. It also acts as the toggle that makes the next photo tap
     * remove a photo rather than add one.
     */
    private Bitmap photoBitmap;
    private Uri takenPicture;
    /**
     * Set by the speed test callback. It stays null if the user sends before the test reports, and
     * is passed on unchanged either way.
     */
    private String mBandwidth;

    /**
     * Stores the id under "dream_id", the key onCreate reads. Passing zero or a negative id gives
     * the general feedback screen.
     */
    public static FeedbackFragment newInstance(int dreamId) {

        Bundle args = new Bundle();
        args.putInt("dream_id", dreamId);
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String getTitle(Resources res) {
        return this.getLifecycleActivity().getString(R.string.menu_feedback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The speed test downloads to a temporary file in internal storage. It starts here, before
        // the view exists, so its result can arrive while the user is still typing.
        String filesDir = getContext().getFilesDir().getPath();
        String tmpFilePath = filesDir + "/tmp_file";
        String speedTestUrl = Service.buildURL("speed_test", "compapi", "1.0");

        // invoke the async task to do the speed test
        SpeedTestAsync speedTestAsync = new SpeedTestAsync(this, getContext());
        speedTestAsync.execute(speedTestUrl, tmpFilePath);

        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            dreamId = getArguments().getInt("dream_id");
        }
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.feedback, null);
        // Branding lookup used for the three tints below. It may be null, in which case the
        // R.color.feedback_image default is used.
        CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code", Config.wsCompanion,
                CompanionDetailRealm.class);
        BSend =  (Button)rootView.findViewById(R.id.fed_button);
        BSend.setOnClickListener(this);
        if (Target.isNewZealand()) {
            ColorGraphicHelper.tintViewBgInNZWhite(BSend);
            BSend.setTextColor(Color.BLACK);
        } else {
            Drawable feedBackBg = BSend.getBackground();
            if (feedBackBg != null) {
                if (companionDetailRealm != null
                        && companionDetailRealm.getBranding() != null
                        && companionDetailRealm.getBranding().getMain_color() != null
                        && companionDetailRealm.getBranding().getMain_color().length() > 0) {
                    // The stored main color is kept without a leading '#', so "1A6B3C" becomes
                    // "#1A6B3C". Color.parseColor throws IllegalArgumentException for any string
                    // that is not a valid color.
                    feedBackBg.setColorFilter(Color.parseColor("#" + companionDetailRealm.getBranding().getMain_color()),
                            PorterDuff.Mode.SRC_ATOP);
                } else {
                    feedBackBg.setColorFilter(ContextCompat.getColor(getLifecycleActivity(),
                            R.color.feedback_image), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
        title = (EditText)rootView.findViewById(R.id.fed_edit_title);
        message = (EditText)rootView.findViewById(R.id.fed_edit_message);
        version = (TextView)rootView.findViewById(R.id.version);
        mailEdit = (EditText)rootView.findViewById(R.id.fed_edit_mail);
        // Prefills the email from the session username when one is set; the user can still edit it
        // before sending.
        if(TBSession.getInstance(getContext()).getUsername()!=null && TBSession.getInstance(getContext()).getUsername().length()>0){
            mailEdit.setText(TBSession.getInstance(getContext()).getUsername());
        }
        FragmentHelper.analytic(this, "feedback.screen");
        // Dream mode hides the general group and its swipe label and shows the dream ones.
        // radioGroup must point at whichever group is visible, because onClick reads the checked
        // button from it.
        if(dreamId>0){
            DreamEntity entity = RealmManager.getSingleObject(dreamId, DreamEntity.class);

            TextView firstLineLabel = rootView.findViewById(R.id.label_first_line);
            TextView secondLineLabel = rootView.findViewById(R.id.label_second_line);
            firstLineLabel.setText(getText(R.string.improve_listing));
            // If the stored dream is gone, the second label keeps its layout text.
            if(entity!=null)
                secondLineLabel.setText(getText(R.string.send_us_suggestion)+" "+entity.getName());

            rootView.findViewById(R.id.feedback).setVisibility(View.GONE);
            rootView.findViewById(R.id.label_for_swipe).setVisibility(View.GONE);
            rootView.findViewById(R.id.label_for_swipe_dream).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.feedback_for_dream).setVisibility(View.VISIBLE);
            radioGroup = rootView.findViewById(R.id.feedback_for_dream);

        } else {
            rootView.findViewById(R.id.feedback).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.label_for_swipe).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.label_for_swipe_dream).setVisibility(View.GONE);
            rootView.findViewById(R.id.feedback_for_dream).setVisibility(View.GONE);
            radioGroup = rootView.findViewById(R.id.feedback);
        }

        if(Target.isNewZealand()){
            ColorGraphicHelper.tintViewBgInNZWhite(radioGroup);
        }else {
            Drawable bgDrawable = radioGroup.getBackground();
            if (bgDrawable != null) {
                if (companionDetailRealm != null
                        && companionDetailRealm.getBranding() != null
                        && companionDetailRealm.getBranding().getMain_color() != null
                        && companionDetailRealm.getBranding().getMain_color().length() > 0) {
                    bgDrawable.setColorFilter(Color.parseColor("#" + companionDetailRealm.getBranding().getMain_color()),
                            PorterDuff.Mode.SRC_ATOP);
                } else {
                    bgDrawable.setColorFilter(ContextCompat.getColor(getLifecycleActivity(),
                            R.color.feedback_image), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
        // The first child must be a RadioButton. Checking it by default ensures
        // getCheckedRadioButtonId in onClick always finds a selection.
        RadioButton initialSelected = (RadioButton) radioGroup.getChildAt(0);
        AppCompatImageView add_image = rootView.findViewById(R.id.add_image);
        if (add_image != null) {
            add_image.setOnClickListener(this);
            if (Target.isNewZealand()) {
                add_image.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            } else if (companionDetailRealm != null
                    && companionDetailRealm.getBranding() != null
                    && companionDetailRealm.getBranding().getMain_color() != null
                    && companionDetailRealm.getBranding().getMain_color().length() > 0) {
                add_image.setColorFilter(Color.parseColor("#" + companionDetailRealm.getBranding().getMain_color()),
                        PorterDuff.Mode.SRC_ATOP);
            } else {
                add_image.setColorFilter(ContextCompat.getColor(getLifecycleActivity(),
                        R.color.feedback_image), PorterDuff.Mode.SRC_ATOP);
            }
        }
        radioGroup.check(initialSelected.getId());
        // Moves the group's indicator to the checked button, so it must follow the check call.
        radioGroup.moveCircle();
        version.setVisibility(View.GONE);
        photoText = rootView.findViewById(R.id.add_image_text);
        if (photoText != null) {
            photoText.setOnClickListener(this);
        }

        return rootView;
    }

    /**
     * Codes 3385 and 3386 match the pick and capture requests started in onButtonClick and
     * takePhoto. Any other code, or a result other than RESULT_OK, goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3385 && resultCode == Activity.RESULT_OK) {

            if (data==null)return;
            Uri image = data.getData();
            if (imageListener!=null)
                imageListener.onPhotoPicked(image);
        } else if (requestCode == 3386 && resultCode == Activity.RESULT_OK) {
            if (imageListener!=null)
                imageListener.onPhotoTaken();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }


    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fed_button:
                // Title and message are required; email and photo are optional.
                if(title.getText().toString().equals("") || message.getText().toString().equals("")){
                    MelrorelAlertDialog melrorelAlertDialog = new MelrorelAlertDialog(getLifecycleActivity(),MelrorelAlertDialog.ERROR_TYPE)
                            .setTitleText("").setContentText(getLifecycleActivity().getString(R.string.all_fields));
                    melrorelAlertDialog.show();
                } else {
                    RadioButton radioButton = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                    // The tag must hold a decimal index: tag "2" selects pref[2] or pref_dream[2].
                    // A non-numeric tag throws NumberFormatException.
                    int index = Integer.parseInt((String)radioButton.getTag());
                    LLog.INSTANCE.e("i", "" + index);
                    // The dream request adds the dream id. Both requests carry the same title,
                    // message, session id, photo, email and bandwidth.
                    if(dreamId>0){
                        new WSFeedback(getLifecycleActivity(), this,title.getText().toString(),
                                message.getText().toString(), pref_dream[index],
                                TBSession.getInstance(getLifecycleActivity()).getSessionId(), photoBitmap,mailEdit.getText().toString(),dreamId, mBandwidth).async(FragmentHelper.getNewProgress(this));
                    } else {
                        new WSFeedback(getLifecycleActivity(), this,title.getText().toString(),
                                message.getText().toString(), pref[index],
                                TBSession.getInstance(getLifecycleActivity()).getSessionId(), photoBitmap,mailEdit.getText().toString(),mBandwidth).async(FragmentHelper.getNewProgress(this));
                    }
                }
                break;
            case R.id.add_image_text:
            case R.id.add_image:
                // When a photo is attached, the same tap removes it. Otherwise a new AddPhoto
                // dialog is created, and its callback passes the chosen bitmap to setPhoto.
                if (photoBitmap != null) {

                    deletePhoto();

                } else {
                    imageListener = new AddPhoto(getLifecycleActivity(), this, null, (bitmap, pos, x) -> setPhoto(bitmap), true);
                    imageListener.show();
                }
                break;
        }

    }

    /**
     * Clears the attached photo and restores the camera icon, its tint and the add prompt. The
     * bitmap is cleared even when the fragment has no view; only the view updates are skipped.
     */
    private void deletePhoto() {
        photoBitmap = null;
        AppCompatImageView add_image;
        if(this.getView() != null) {
            add_image = this.getView().findViewById(R.id.add_image);
            if (add_image != null) {
                add_image.setImageResource(com.melrorel.nationalparks.R.drawable.np_camera);
                if (Target.isNewZealand()) {
                    add_image.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                } else {
                    add_image.setColorFilter(ContextCompat.getColor(getLifecycleActivity(),
                            R.color.first_color), PorterDuff.Mode.SRC_ATOP);
                }
                if (photoText != null) {
                    photoText.setText(R.string.tap_icon_to_add_image);
                }
            }
        }
    }

    private void setPhoto(Bitmap bitmap) {
        this.photoBitmap = bitmap;
        AppCompatImageView add_image;
        // The bitmap was stored before this check, so a photo chosen while the view is gone is
        // still sent even though it is not shown.
        if(this.getView() == null || (add_image = this.getView().findViewById(R.id.add_image)) == null)
            return;
        add_image.setImageBitmap(photoBitmap);
        // Removes the tint that was applied to the camera icon, so the photo shows in its real
        // colors.
        add_image.setColorFilter(null);
        add_image.clearColorFilter();
        if (photoText != null) {
            photoText.setText(R.string.photo_added_remove);
        }
    }

    /**
     * Only success produces a dialog; on failure the form is left as it is. On success the title,
     * message and photo are cleared while the email stays.
     */
    @Override
    public void responseWSFeedback(boolean success, String response) {
        if(getLifecycleActivity()!=null)
            getLifecycleActivity().runOnUiThread(()-> {
                if(success) {
                    new MelrorelAlertDialog(getLifecycleActivity(),MelrorelAlertDialog.SUCCESS_TYPE)
                            .setTitleText("").setContentText(getLifecycleActivity().getString(R.string.thanks_feedback)).show();
                    title.setText("");
                    message.setText("");
                    photoBitmap = null;
                    AppCompatImageView add_image;
                    if (this.getView() != null && (add_image = this.getView().findViewById(R.id.add_image)) != null) {
                        add_image.setImageResource(com.melrorel.nationalparks.R.drawable.np_camera);
                        add_image.setColorFilter(ColorGraphicHelper.getMainColor(getLifecycleActivity()), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            });
    }

    @Override
    public void onButtonClick(ChoosePhotoDialog.BUTTON button) {
        Intent intent;
        switch (button) {
            // Request code 3385 routes the picked image back through onActivityResult.
            case PICK_A_PHOTO:
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, 3385);
                break;
            case TAKE_A_PHOTO:
                takePhoto();
                break;
            case DELETE:
                deletePhoto();
                break;
        }
    }



    /**
     * Without camera permission, the request goes through MainActivity, so the host must be one.
     * permissionGranted re-enters this method once permission is given.
     */
    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (getLifecycleActivity() != null
                && ContextCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.CAMERA  ) != PackageManager.PERMISSION_GRANTED) {
            ((MainActivity) getLifecycleActivity()).callPermission(Manifest.permission.CAMERA, 103, this);
            return;
        }
        if (getContext() == null || getContext().getPackageManager() == null) {
            return;
        }
        // resolveActivity returns null when no installed app can handle the capture intent, and
        // then nothing happens.
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                File storageDir = IO.createDir(getContext(), "featured", null);
                // createTempFile adds its own random characters after the prefix, so names stay
                // unique even for two captures in the same millisecond.
                photoFile = File.createTempFile(
                        String.format(Locale.US, "photo%d", System.currentTimeMillis()),  /* prefix */
                        ".jpg",         /* suffix */
                        storageDir      /* directory */
                );
            } catch (IOException ex) {
                // Error occurred while creating the File
                LLog.INSTANCE.e("photo exc", ex.toString());
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws IllegalArgumentException.
                takenPicture = FileProvider.getUriForFile(getContext(),
                        "com.melrorel.mobile.provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, takenPicture);
                startActivityForResult(takePictureIntent, 3386);
            }
        }
    }

    /**
     * Only the camera permission triggers a retry of the capture.
     */
    @Override
    public void permissionGranted(String permission) {
        if (permission.equalsIgnoreCase(Manifest.permission.CAMERA))
            takePhoto();
    }

    @Override
    public void setBandwidth(String bandwidth) {
        mBandwidth = bandwidth;

    }
}
