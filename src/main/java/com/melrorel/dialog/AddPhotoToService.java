/*
 * Lets the user attach one photo, either taken with the camera or picked from a gallery, and hands
 * it back with the caption and a privacy level. Tapping the empty placeholder or the preview opens
 * ChoosePhotoDialog. Its choice launches the camera, after a camera permission check through
 * MainActivity, or a content picker. Both are started from the hosting fragment. onPhotoTaken and
 * onPhotoPicked are the ImageListener entry points for the results; each loads the image, scales
 * its longer side to 800 pixels and shows it. Add photo passes the scaled bitmap to
 * AddPhotoDismissListener and closes the dialog, but does nothing until a bitmap exists.
 */
package com.melrorel.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.melrorel.activity.MainActivity;
import com.melrorel.fragment.ImageListener;
import com.melrorel.fragment.ServiceFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.IO;
import com.melrorel.utils.LLog;
import com.melrorel.utils.PermissionGranted;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class AddPhotoToService extends Dialog implements View.OnClickListener,
        ChoosePhotoDialog.ChooseDialogListener, ImageListener, PermissionGranted {

    private Fragment fragment;

    /**
     * Content URI of the file the camera app writes into. takePhoto sets it and onPhotoTaken reads
     * it, returning early while it is still null.
     */
    private Uri takenPicture = null;

    /**
     * Scaled image shown in the preview. It stays null until a photo loads, and add_photo clicks
     * are ignored while it is null.
     */
    private Bitmap photoBitmap = null;

    private String caption;

    private ImageView photo;

    private TextView noPhotoLayout;

    private AddPhotoDismissListener addPhotoDismissListener = null;

    public AddPhotoToService(Context context,
                             Fragment fragment,
                             String caption,
                             AddPhotoDismissListener addPhotoDismissListener) {
        super(context, R.style.InfoDialog);

        this.fragment = fragment;

        this.addPhotoDismissListener = addPhotoDismissListener;

        this.caption = caption;

        // Registers this dialog as the fragment's ImageListener. If fragment is not a
        // ServiceFragment or is null, the exception is swallowed and the dialog still opens, but
        // it is not registered this way.
        try {
            ((ServiceFragment) fragment).setImageInterface(this);
        } catch (Exception e) {

        }
    }

    public interface AddPhotoDismissListener {
        void onAddPhotoDismiss(Bitmap bitmap, String caption, int privacy);
    }

    /**
     * Reached after the camera permission request made in takePhoto. Only a granted CAMERA
     * permission (compared ignoring case) retries takePhoto.
     */
    @Override
    public void permissionGranted(String permission) {
        if (permission.equalsIgnoreCase(Manifest.permission.CAMERA)) {
            takePhoto();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_photo_to_service);

        // A transparent window background lets the layout draw its own shape, and the width is
        // stretched to the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        // Back and outside touches do not close the dialog, so it only closes through close or a
        // successful add.
        setCancelable(false);

        findViewById(R.id.close).setOnClickListener(this);

        noPhotoLayout = findViewById(R.id.no_photo_layout);
        noPhotoLayout.setOnClickListener(this);

        // Below KitKat, the camera icon under the placeholder text is tinted in code with
        // fifth_color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            noPhotoLayout.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    ColorGraphicHelper.getItemWithColor(getContext(),
                            com.melrorel.nationalparks.R.drawable.np_camera, R.color.fifth_color));
        }

        photo = findViewById(R.id.photo);
        photo.setOnClickListener(this);

        findViewById(R.id.add_photo).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.add_photo:
                if (photoBitmap != null) {
                    // The stored default privacy is shifted up by one. A stored 0, or a missing
                    // key, gives 1; a stored 2 gives 3.
                    int privInt = getContext().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE)
                            .getInt("seteDefPrivacy", 0) + 1;

                    if(addPhotoDismissListener != null) {
                        addPhotoDismissListener.onAddPhotoDismiss(photoBitmap, caption, privInt);
                    }
                    dismiss();
                }

                break;
            case R.id.no_photo_layout:
            case R.id.photo:
                // The preview opens the chooser too, so an already chosen photo can be replaced.
                ChoosePhotoDialog choosePhotoDialog =
                        new ChoosePhotoDialog(getContext(),
                                this);
                choosePhotoDialog.show();

                break;
        }
    }

    @Override
    public void onButtonClick(ChoosePhotoDialog.BUTTON id) {
        switch (id) {
            case TAKE_A_PHOTO:
                // Both choices need an attached fragment, because the activities are started
                // through it and it receives their results.
                if (fragment != null && fragment.getActivity() != null)
                    takePhoto();
                break;
            case PICK_A_PHOTO:
                if (fragment != null && fragment.getActivity() != null) {
                    Intent pickPhoto = new Intent(Intent.ACTION_GET_CONTENT);
                    pickPhoto.setType("image/*");
                    // Gallery results come back to the fragment under request code 3385; the
                    // camera uses 3386.
                    fragment.startActivityForResult(pickPhoto, 3385);
                }

                break;
        }
    }

    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (fragment != null && fragment.getActivity() != null) {
            // Without camera permission, MainActivity is asked to request it under code 103 with
            // this dialog as the callback. permissionGranted then calls takePhoto again.
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ((MainActivity) fragment.getActivity()).
                        callPermission(Manifest.permission.CAMERA,
                                103, this);

                return;
            }
        }
        // Ensure that there's a camera activity to handle the intent
        if (getContext().getPackageManager() != null
                && takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // File.createTempFile adds a unique number between the prefix and suffix, giving a
                // name such as photo<millis><digits>.jpg in the "featured" directory.
                File photoDir = IO.createDir(getContext(), "featured", null);
                photoFile = File.createTempFile(String.format(Locale.US, "photo%d",
                        System.currentTimeMillis()), ".jpg",
                        photoDir);

            } catch (IOException ex) {
                // On failure photoFile stays null, so the camera is not launched.
                LLog.INSTANCE.e("photo exc",ex.toString());
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared in the manifest. The URI lets
                // the camera app write into this app's file, and it is kept for onPhotoTaken.
                takenPicture = FileProvider.getUriForFile(getContext(),
                        "com.melrorel.mobile.provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, takenPicture);
                fragment.startActivityForResult(takePictureIntent, 3386);
            }
        }
    }

    //when return from camera
    @Override
    public void onPhotoTaken() {

        // No camera launch has prepared a file yet, so there is nothing to load.
        if (takenPicture == null) {
            return;
        }

        try {
            Bitmap tempBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), takenPicture);

            if (tempBitmap != null) {
                Bitmap bTmp;
                // The longer side becomes 800 and the other side keeps the aspect ratio, truncated
                // to an int. For example, 4000x3000 gives 800x600, 3000x4000 gives 600x800 and a
                // square gives 800x800. Smaller images are enlarged, so 400x300 gives 800x600.
                if (tempBitmap.getWidth() > tempBitmap.getHeight()) {
                    bTmp = Bitmap.createScaledBitmap(tempBitmap, 800,
                            (int) (((double) tempBitmap.getHeight()) / ((double) tempBitmap.getWidth()) * 1.0 * 800),
                            true);
                } else {
                    bTmp = Bitmap.createScaledBitmap(tempBitmap, (int) (((double) tempBitmap.getWidth()) / ((double) tempBitmap.getHeight()) * 1.0 * 800),
                            800,
                            true);
                }

                // Only a successfully decoded and scaled image replaces the stored bitmap. Any
                // exception leaves the previous photo and view state as they were.
                photoBitmap = bTmp;

                photo.setImageBitmap(photoBitmap);
                photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                photo.setVisibility(View.VISIBLE);

                // The placeholder is hidden so that only the preview takes its place.
                noPhotoLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    //when return from gallery
    @Override
    public void onPhotoPicked(Uri uri) {
        // A null URI, as when nothing was picked, is ignored. The scaling below matches
        // onPhotoTaken: the longer side becomes 800.
        if (uri == null) {
            return;
        }

        try {
            Bitmap tempBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);

            if (tempBitmap != null) {
                Bitmap bTmp;
                if (tempBitmap.getWidth() > tempBitmap.getHeight()) {
                    bTmp = Bitmap.createScaledBitmap(tempBitmap, 800,
                            (int) (((double) tempBitmap.getHeight()) / ((double) tempBitmap.getWidth()) * 1.0 * 800),
                            true);
                } else {
                    bTmp = Bitmap.createScaledBitmap(tempBitmap, (int) (((double) tempBitmap.getWidth()) / ((double) tempBitmap.getHeight()) * 1.0 * 800),
                            800,
                            true);
                }

                photoBitmap = bTmp;

                photo.setImageBitmap(photoBitmap);
                photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                photo.setVisibility(View.VISIBLE);

                noPhotoLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }


}
