/*
 * Shows a full-screen blurred dialog in which the user takes a camera photo or picks a gallery
 * image, previews it and edits a caption, then hands the bitmap, caption and a privacy value to a
 * listener. The camera and gallery intents are started through the owning fragment. Their results
 * come back to this dialog through the ImageListener callbacks onPhotoTaken and onPhotoPicked,
 * which each constructor registers when the fragment is a NewDreamFragment. Those callbacks fill
 * photoBitmap and switch the layout with showImage, while the delete button clears it with
 * hideImage. The add button passes the result to whichever listener the constructor supplied, and
 * then dismisses the dialog.
 */
package com.melrorel.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.melrorel.activity.MainActivity;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.fragment.ImageListener;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.BlurBuilder;
import com.melrorel.utils.IO;
import com.melrorel.utils.LLog;
import com.melrorel.utils.PermissionGranted;
import com.melrorel.utils.RealmManager;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class AddPhoto extends Dialog implements View.OnClickListener, ChoosePhotoDialog.ChooseDialogListener, ImageListener, PermissionGranted {

    private EditText caption;
    /**
     * Content URI of the camera output file or the picked image; onPhotoTaken reads it back, and
     * AddBackgroundListener receives it.
     */
    private Uri takenPicture = null;
    private View takePhotoButton, chosePhotoButton, deletePhotoButton;
    private TextView noPhotoLayout;
    private ImageView photo;
    /**
     * Scaled preview image; null means no photo is chosen, which keeps the add button from
     * submitting.
     */
    private Bitmap photoBitmap = null;
    private String dreamName;


    /**
     * Each constructor sets only one of these two listeners and leaves the other null.
     */
    private AddPhotoDismissListener addPhotoDismissListener = null;
    private AddBackgroundListener addBGPhotoDismissListener = null;

    /**
     * When true the caption view is hidden and the add button accepts an empty caption.
     */
    private boolean hideCaption = false;

    private Fragment fragment;

    /**
     * Photo-listener form with the caption left visible.
     */
    public AddPhoto(Context context, Fragment fragment, String dreamName, AddPhotoDismissListener addPhotoDismissListener){
        super(context, R.style.Theme_BlurredPopUp);
        this.fragment = fragment;
        this.addPhotoDismissListener = addPhotoDismissListener;
        this.dreamName = dreamName;
        if(fragment instanceof NewDreamFragment){
            ((NewDreamFragment) fragment).setImageInterface(this);
        }
    }

    /**
     * Background-listener form; hide controls whether the caption is shown.
     */
    public AddPhoto(Context context, Fragment fragment, String dreamName, AddBackgroundListener addBGPhotoDismissListener, boolean hide){
        super(context, R.style.Theme_BlurredPopUp);
        this.fragment = fragment;
        this.addBGPhotoDismissListener = addBGPhotoDismissListener;
        this.dreamName = dreamName;
        this.hideCaption = hide;
        if(fragment instanceof NewDreamFragment){
            ((NewDreamFragment) fragment).setImageInterface(this);
        }
    }

    /**
     * Same as the first constructor, except that noCaption can hide the caption.
     */
    public AddPhoto(Context context, Fragment fragment, String dreamName, AddPhotoDismissListener addPhotoDismissListener, boolean noCaption){
        super(context,  R.style.Theme_BlurredPopUp);
        this.fragment = fragment;
        this.addPhotoDismissListener = addPhotoDismissListener;
        this.dreamName = dreamName;
        if(fragment instanceof NewDreamFragment){
            ((NewDreamFragment) fragment).setImageInterface(this);
        }
        this.hideCaption = noCaption;
    }

    @Override
    public void permissionGranted(String permission) {
        // Retries takePhoto once the camera permission that takePhoto requested with code 103 is
        // granted, and ignores any other permission.
        if(permission.equalsIgnoreCase(Manifest.permission.CAMERA)) {
            takePhoto();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_photo_dialog_new);
        // Without a fragment there is no activity to snapshot, so the blurred background is
        // skipped.
        if(fragment != null){
            Bitmap blur = BlurBuilder.blur(fragment.getActivity());
            findViewById(R.id.dialog_bg).setBackground(new BitmapDrawable(getContext().getResources(), blur));
        }
        // Match-parent width and height make the dialog cover the whole screen, and 0.65 dims
        // whatever lies behind it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount=0.65f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        findViewById(R.id.close).setOnClickListener(this);
        noPhotoLayout = findViewById(R.id.no_photo_layout);
        takePhotoButton = findViewById(R.id.photo_from_camera_button);
        chosePhotoButton = findViewById(R.id.photo_from_gallery_button);
        deletePhotoButton = findViewById(R.id.delete_photo);
        noPhotoLayout.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        chosePhotoButton.setOnClickListener(this);
        deletePhotoButton.setOnClickListener(this);
        photo = findViewById(R.id.photo);
        photo.setOnClickListener(this);
        caption = findViewById(R.id.caption);
        if(this.hideCaption) {
            caption.setVisibility(View.GONE);
        }
        // Prefills the caption as @name; for example dreamName "Paris" gives "@Paris", and
        // Locale.US keeps the formatting independent of the device locale.
        if(dreamName != null)  {
            caption.setText(String.format(Locale.US,"@%s", dreamName));
        }
        findViewById(R.id.add_photo).setOnClickListener(this);

        View line = findViewById(R.id.line);
        if(line != null) {
            Drawable bgLine = line.getBackground();

            // Tints the divider with the stored branding contrast colour when one exists,
            // otherwise with the contrast colour resource. The stored value must be hex digits
            // without '#', because the code prepends one and parseColor throws
            // IllegalArgumentException on a malformed string.
            BrandingCompanion brandingColors = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
            if (bgLine != null) {
                if (brandingColors != null) {
                    bgLine.setColorFilter(Color.parseColor("#" + brandingColors.getContrast_color()), PorterDuff.Mode.SRC_ATOP);
                } else {
                    bgLine.setColorFilter(ContextCompat.getColor(getContext(), R.color.contrast), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close:
                dismiss();
                break;
            case R.id.photo_from_camera_button:
                // Both image sources need the fragment's activity, because the permission request
                // and the activity launch go through it.
                if(fragment != null && fragment.getActivity() != null){
                    takePhoto();
                }
                break;
            case R.id.photo_from_gallery_button:
                if(fragment != null && fragment.getActivity() != null){
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // Request code 3385 marks gallery picks, and 3386 in takePhoto marks camera
                    // captures.
                    fragment.startActivityForResult(intent, 3385);
                }
                break;
            case R.id.delete_photo:
                // Clearing photoBitmap keeps the add button from submitting the removed image,
                // while takenPicture keeps its last value.
                photoBitmap = null;
                hideImage();
                break;
            case R.id.add_photo:
                LLog.INSTANCE.e("click", "click");
                // Submits only when a photo is present and either the caption is hidden or its
                // text is non-empty; otherwise the click does nothing and the dialog stays open.
                if(photoBitmap != null && caption.getText() != null && (hideCaption || (caption.getText().toString() != null && !caption.getText().toString().equals("")))) {
                    SharedPreferences sPref = getContext().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
                    // The stored privacy value is shifted by one, so a missing preference (0)
                    // yields 1 and a stored 2 yields 3.
                    int privacy = sPref.getInt("seteDefPrivacy", 0) + 1;
                    if(addPhotoDismissListener != null) {
                        addPhotoDismissListener.onAddPhotoDismiss(photoBitmap, caption.getText().toString(), privacy);
                    } else if(addBGPhotoDismissListener != null) {
                        addBGPhotoDismissListener.onBgPhoto(photoBitmap, caption.getText().toString(), privacy, takenPicture);
                    }
                    dismiss();
                }
                break;
        }
    }

    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without camera permission, the request goes to MainActivity with code 103 and this
        // dialog as the callback, and the method returns; permissionGranted re-enters takePhoto
        // once the permission is granted. The cast requires the fragment's activity to be a
        // MainActivity.
        if(fragment != null && fragment.getActivity() != null && ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            ((MainActivity)fragment.getActivity()).callPermission(Manifest.permission.CAMERA, 103, this);
            return;
        }
        // Proceeds only if some installed app can handle the capture intent; otherwise the tap
        // does nothing.
        if(getContext().getPackageManager() != null && takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            try {
                // The camera writes into a new temp file named photo<millis>…jpg under the
                // featured directory. The file is exposed through the FileProvider authority so
                // the camera app can write to it, and its URI is kept for onPhotoTaken.
                File dir = IO.createDir(getContext(), "featured", null);
                File file = File.createTempFile(String.format(Locale.US, "photo%d", System.currentTimeMillis()), ".jpg", dir);
                takenPicture = FileProvider.getUriForFile(getContext(), "com.melrorel.mobile.provider", file);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, takenPicture);
                fragment.startActivityForResult(takePictureIntent, 3386);
            } catch (IOException e) {
                LLog.INSTANCE.e("photo exc", e.toString());
            }
        }
    }

    @Override
    public void onButtonClick(ChoosePhotoDialog.BUTTON buttonID) {
        switch (buttonID){
            default:
                break;
        }
    }

    /**
     * Receives the scaled bitmap, the caption text and the privacy value computed in onClick.
     */
    public interface AddPhotoDismissListener{
        void onAddPhotoDismiss(Bitmap photo, String caption, int privacy);
    }

    /**
     * Same data as AddPhotoDismissListener, plus the source URI, which is either the camera file
     * or the gallery pick.
     */
    public interface AddBackgroundListener{
        void onBgPhoto(Bitmap photo, String caption, int privacy, Uri photoUri);
    }


    @Override
    public void onPhotoTaken() {
        // Reads the file the camera wrote to takenPicture, and does nothing if takePhoto never set
        // it.
        if(takenPicture != null) {
            try {
                // Any read or scaling failure is swallowed by the empty catch, leaving the
                // previous preview unchanged.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), takenPicture);
                if (bitmap != null) {
                    // scale so that the longer side is 1920 px
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        // Example: a 4000x3000 photo becomes 1920x1440, since 3000/4000*1920 =
                        // 1440, and a 3000x4000 portrait becomes 1440x1920. Smaller images are
                        // enlarged the same way.
                        bitmap = Bitmap.createScaledBitmap(bitmap, 1920, (int) ((double) bitmap.getHeight() / (double) bitmap.getWidth() * 1.0 * 1920.0), true);
                    } else {
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int) ((double) bitmap.getWidth() / (double) bitmap.getHeight() * 1.0 * 1920.0), 1920, true);
                    }
                    photoBitmap = bitmap;
                    photo.setImageBitmap(bitmap);
                    photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    showImage();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onPhotoPicked(Uri picked) {
        if(picked != null) {
            // The picked URI replaces any camera URI, so AddBackgroundListener receives the
            // gallery source.
            takenPicture = picked;
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), picked);
                if (bitmap != null) {
                    // scale so that the longer side is 1920 px
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, 1920, (int) ((double) bitmap.getHeight() / (double) bitmap.getWidth() * 1.0 * 1920.0), true);
                    } else {
                        // A square image takes this branch and becomes 1920x1920.
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int) ((double) bitmap.getWidth() / (double) bitmap.getHeight() * 1.0 * 1920.0), 1920, true);
                    }
                    photoBitmap = bitmap;
                    photo.setImageBitmap(bitmap);
                    photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    showImage();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Preview mode shows the photo and the delete button and hides both source buttons and the
     * placeholder. The null checks guard calls made before onCreate has looked up the views.
     */
    private void showImage(){
        if(photo != null) {
            photo.setVisibility(View.VISIBLE);
        }
        if(deletePhotoButton != null) {
            deletePhotoButton.setVisibility(View.VISIBLE);
        }
        if(takePhotoButton != null) {
            takePhotoButton.setVisibility(View.GONE);
        }
        if(chosePhotoButton != null) {
            chosePhotoButton.setVisibility(View.GONE);
        }
        if(noPhotoLayout != null) {
            noPhotoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Exact inverse of showImage, restoring the state in which the user chooses a photo.
     */
    private void hideImage(){
        if(photo != null) {
            photo.setVisibility(View.GONE);
        }
        if(deletePhotoButton != null) {
            deletePhotoButton.setVisibility(View.GONE);
        }
        if(takePhotoButton != null) {
            takePhotoButton.setVisibility(View.VISIBLE);
        }
        if(chosePhotoButton != null) {
            chosePhotoButton.setVisibility(View.VISIBLE);
        }
        if(noPhotoLayout != null) {
            noPhotoLayout.setVisibility(View.VISIBLE);
        }
    }
}
