/*
 * Shows one stop of a scavenger hunt with its current hint, and lets the user submit proof by
 * location, photo or text, with results reported through WSScavengerHuntsResult. createContentView
 * and operation() both branch on the same stop.getProof() string: the first decides which proof
 * widgets are visible and the second decides what a tap on the operation button does. A photo
 * proof goes through takePicture, then takePictureIntent and the camera, then onActivityResult,
 * then takePictureResult. That last step sets takenPictureFile, and a later tap sends the photo.
 * Server replies arrive in scavengerHuntsResultResponse, which scores correct text answers, shows
 * a dialog, and then either goes back or starts the next step.
 */
package com.melrorel.fragment.games;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.HtmlCompat;

import com.melrorel.component.TintableImageView;
import com.melrorel.entities.ScavengerHuntsEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.ws.WSScavengerHuntsResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

public class ScavengerHuntGameFragment extends ScavengerHuntGameBase  implements WSScavengerHuntsResult.WSScavengerHuntsResultResponse {
    /**
     * Request codes that route the permission result and the camera result through the single
     * onActivityResult switch.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 10851;
    private static final int REQUEST_PERMISION = 10856;
    /**
     * Set before the camera is launched, so the result handler knows which file the camera app
     * wrote to.
     */
    private String takenPicturePath = null;
    private Uri takenPicture = null;
    /**
     * Set only after takePictureResult has rewritten the photo successfully; whether it is null
     * decides whether operation() sends the photo or reopens the camera.
     */
    private File takenPictureFile = null;

    private TextView title;
    private TextView skipItem;
    private TextView hintName;
    private View proofPhoto;
    private TintableImageView retakePhoto;
    private TextView operation;
    private View proofText;
    private TextView introPoints;
    private TextView hintPoints;
    private TextView proofTextField;
    private TextView hintDescription;
    private TintableImageView proofPhotoThumb;
    private TintableImageView proofLocation;
    private TintableImageView proofGeoLocation;
    private View proofTextUnderline;

    /**
     * Starts at the first hint, index 0.
     */
    public static ScavengerHuntGameFragment newInstance(ScavengerHuntsEntity sh, int stepIndex) {
        return newInstance(sh, stepIndex, 0);
    }

    public static ScavengerHuntGameFragment newInstance(ScavengerHuntsEntity sh, int stepIndex, int hintIndex) {
        ScavengerHuntGameFragment fragment = new ScavengerHuntGameFragment();
        fragment.setArguments(newBundle(sh, stepIndex, hintIndex));
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scavenger_hunts_game, container, false);

        title = view.findViewById(R.id.title);
        skipItem = view.findViewById(R.id.skip_item);
        hintName = view.findViewById(R.id.hint_name);
        operation = view.findViewById(R.id.operation);
        proofText = view.findViewById(R.id.proof_text);
        hintPoints = view.findViewById(R.id.hint_points);
        proofPhoto = view.findViewById(R.id.proof_photo);
        retakePhoto = view.findViewById(R.id.retake_photo);
        introPoints = view.findViewById(R.id.intro_points);
        proofLocation = view.findViewById(R.id.proof_location);
        proofTextField = view.findViewById(R.id.proof_text_field);
        hintDescription = view.findViewById(R.id.hint_description);
        proofPhotoThumb = view.findViewById(R.id.proof_photo_thumb);
        proofGeoLocation = view.findViewById(R.id.proof_geo_location);
        proofTextUnderline = view.findViewById(R.id.proof_text_underline);

        setHuntInfo(title, introPoints);

        if (stop != null) {
            // Exactly one of the four proof views is made visible. A proof string outside these
            // four cases leaves the visibility set by the layout and leaves the operation label
            // unchanged.
            switch (stop.getProof()) {
                case "location":
                    proofGeoLocation.setVisibility(View.GONE);
                    proofLocation.setVisibility(View.VISIBLE);
                    proofPhoto.setVisibility(View.GONE);
                    proofText.setVisibility(View.GONE);
                    operation.setText(R.string.im_next_to_the_item);
                    break;
                case "photo":
                    proofGeoLocation.setVisibility(View.GONE);
                    proofLocation.setVisibility(View.GONE);
                    proofPhoto.setVisibility(View.VISIBLE);
                    proofText.setVisibility(View.GONE);
                    operation.setText(R.string.take_proof_photo);
                    break;
                case "text":
                    proofGeoLocation.setVisibility(View.GONE);
                    proofLocation.setVisibility(View.GONE);
                    proofPhoto.setVisibility(View.GONE);
                    proofText.setVisibility(View.VISIBLE);
                    operation.setText(R.string.send_text_proof);
                    break;
                case "geo_location":
                    proofGeoLocation.setVisibility(View.VISIBLE);
                    proofLocation.setVisibility(View.GONE);
                    proofPhoto.setVisibility(View.GONE);
                    proofText.setVisibility(View.GONE);
                    operation.setText(R.string.im_next_to_the_item);
                    break;
            }


            if (hint != null) {
                // The "hint N of M" label appears only when the stop has at least two hints. For
                // example, hint_pos 0 with hint_count 3 builds the hint string, 1, the "of" string
                // and 3, because the position is shown counting from one.
                if (stop == null || stop.getHints().size() < 2) {
                    hintName.setText("");
                } else {
                    hintName.setText(String.format(Locale.getDefault(), "%s %d %s %d", getString(R.string.hint), hint_pos + 1, getString(R.string.of), hint_count));
                }
                hintPoints.setText(String.format(Locale.getDefault(), "%d %s", hint.getPoints(), getString(R.string.points)));

                // Hint descriptions are rendered as HTML, so markup in the description is shown as
                // styled text.
                hintDescription.setText(HtmlCompat.fromHtml(hint.getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }

        }

        // The skip button first moves through the remaining hints. On the last hint it skips the
        // whole stop, unless this fragment covers a single step, in which case the button is
        // hidden.
        if (hasNextHint()) {
            skipItem.setText(R.string.skip_hint);
            skipItem.setOnClickListener(v -> nextHint());
        } else {
            if (one_step) {
                skipItem.setVisibility(View.GONE);
            } else {
                skipItem.setText(R.string.skip_stop);
                skipItem.setOnClickListener(v -> sendIncorrectAndNextStep());
            }
        }

        operation.setOnClickListener(v -> operation());

        proofPhotoThumb.setOnClickListener(v -> takePicture());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back target is set again on both resume and refresh, so the intro screen stays the
        // back destination after either path.
        setBackClass(ScavengerHuntIntroFragment.class);
    }

    @Override
    public void refresh() {
        super.refresh();
        setBackClass(ScavengerHuntIntroFragment.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_PERMISION:
                // The permission is checked again here instead of trusting resultCode, and the
                // camera opens only if access is now granted.
                if (ContextCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    takePictureIntent();
                }
                break;
            case REQUEST_IMAGE_CAPTURE:
                // A cancelled capture leaves the earlier thumbnail and takenPictureFile as they
                // were.
                if (resultCode == Activity.RESULT_OK) {
                    takePictureResult(data);
                }
        }
    }

    @Override
    public void scavengerHuntsResultResponse(boolean success, boolean correct, boolean is_final_stop) {
        // When success is false nothing happens: no points are added, no dialog is shown and no
        // navigation occurs, so the user stays on this stop.
        if (success) {
            // Points are added only for correct text proofs. Photo proofs show a pending dialog,
            // and location proofs are handled by ScavengerHuntLocationResult.
            if ("text".contentEquals(stop.getProof())) {
                if (correct) {
                    points += hint.getPoints();
                }
            }
            // The dialog is posted to the UI thread and is skipped if the fragment has no
            // activity. The navigation below runs either way.
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().runOnUiThread(() -> {
                    switch (stop.getProof()) {
                        case "photo":
                            showGlobalDialog(R.color.color_pending, getString(R.string.pending_verification).toUpperCase(), null);
                            break;
                        case "text":
                            if (correct) {
                                showGlobalDialog(R.color.color_correct, getString(R.string.you_got_it).toUpperCase(), null);
                            } else {
                                showGlobalDialog(R.color.color_wrong, getString(R.string.incorrect_i).toUpperCase(), null);
                            }
                            break;
                    }
                });
            }
            if (one_step) {
                goBack();
            } else {
                startNextStep();
            }
        }
    }

    void sendIncorrectAndNextStep() {
        // Skipping a stop sends result info with no proof attached and calls startNextStep
        // whatever the success and correct flags are.
        new WSScavengerHuntsResult(getLifecycleActivity(), generateInfo(), (success, correct, isFinalStop) -> {
           startNextStep();
        }).async(FragmentHelper.getNewProgress(this));
    }

    void operation() {
        switch (stop.getProof()) {
            case "location":
            case "geo_location":
                addPage(ScavengerHuntLocationResult.newInstance(getBundle()));
                break;
            case "photo":
                // The first tap captures a photo and the next tap sends it, because
                // takenPictureFile is set only after a full-size capture has been saved.
                if (takenPictureFile != null) {
                    sendPicture();
                } else {
                    takePicture();
                }
                break;
            case "text":
                sendText();
                break;
        }
    }

    void sendText() {
        // Empty input is never sent; the underline shakes instead.
        if (proofTextField.getText().length() > 0) {
            new WSScavengerHuntsResult(getLifecycleActivity(), generateInfo(proofTextField.getText().toString()), this)
                    .async(FragmentHelper.getNewProgress(this));
        } else {
            // The shake moves 10dp to each side. At density 2.0 that is ±20px, and 50ms per pass
            // repeated 10 times in reverse gives 11 passes, about 550ms.
            float dp = getResources().getDisplayMetrics().density * 10f;
            TranslateAnimation translateAnimation = new TranslateAnimation(-dp, dp, 0, 0);
            translateAnimation.setDuration(50);
            translateAnimation.setRepeatMode(Animation.REVERSE);
            translateAnimation.setRepeatCount(10);

            proofTextUnderline.startAnimation(translateAnimation);
        }
    }

    void sendPicture() {
        new WSScavengerHuntsResult(getLifecycleActivity(), generateInfo(takenPictureFile), this)
                .async(FragmentHelper.getNewProgress(this));
    }

    private void takePicture() {
        // Before Android M, camera access is granted at install time, so the camera intent is
        // launched without a runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISION);
            } else {
                takePictureIntent();
            }
        } else {
            takePictureIntent();
        }
    }

    // Tries several storage locations in turn until a writable temp image file is created.
    private File getFilePath() {
        // Each attempt that fails, either by throwing or by producing a file that cannot be
        // written, falls through to the next location.
        try {
            File storageDir = new File(this.getLifecycleActivity().getFilesDir(), "images");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }

            // createTempFile adds a unique part to the "default_image" prefix, so earlier captures
            // are not overwritten.
            File image = File.createTempFile("default_image", ".jpg", storageDir);
            if (image.canWrite()) {
                return image;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            File storageDir = new File(this.getLifecycleActivity().getExternalCacheDir(), "images");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }

            File image = File.createTempFile("default_image", ".jpg", storageDir);
            if (image.canWrite()) {
                return image;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // This builds a fixed external path from the package name and creates both the files
            // and images levels if they are missing.
            File storageDir = new File("/sdcard/Android/data");
            storageDir = new File(storageDir, this.getLifecycleActivity().getPackageName());
            storageDir = new File(storageDir, "files");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }

            storageDir = new File(storageDir, "images");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }

            File image = File.createTempFile("default_image", ".jpg", storageDir);
            if (image.canWrite()) {
                return image;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            File image = File.createTempFile("default_image", ".jpg",
                    this.getLifecycleActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            if (image.canWrite()) {
                return image;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null is returned only when all four locations fail.
        return null;
    }

    private void takePictureIntent() {
        Intent captureImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Nothing happens if no installed activity handles image capture.
        if (captureImageIntent.resolveActivity(this.getLifecycleActivity().getPackageManager()) != null) {
            try {
                File tempFile = getFilePath();

                // Without a writable temp file the intent is launched with no EXTRA_OUTPUT. The
                // camera then returns only a thumbnail in the "data" extra, which
                // takePictureResult shows without saving.
                if (tempFile != null && tempFile.canWrite()) {
                    takenPicturePath = tempFile.getAbsolutePath();
                    // The authority has to match the FileProvider entry declared for the app,
                    // otherwise getUriForFile throws and the catch below skips the launch.
                    takenPicture = FileProvider.getUriForFile(this.getLifecycleActivity(), this.getLifecycleActivity().getPackageName() + ".provider", tempFile);

                    List<ResolveInfo> resInfoList = this.getLifecycleActivity().getPackageManager().queryIntentActivities(captureImageIntent,
                            PackageManager.MATCH_DEFAULT_ONLY);
                    // Write and read access is granted to every activity that can handle the
                    // capture, so whichever camera app the user chooses can write the file.
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        this.getLifecycleActivity().grantUriPermission(packageName, takenPicture,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                    captureImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, takenPicture);
                }

                startActivityForResult(captureImageIntent, REQUEST_IMAGE_CAPTURE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void takePictureResult(Intent data) {
        if (data != null) {
            Bundle extras = data.getExtras();

            // The thumbnail from the "data" extra is used only if the output file is missing or
            // empty. In that case takenPictureFile is not set, so the next operation tap opens
            // the camera again rather than sending.
            if (extras != null && extras.containsKey("data")
                    && (takenPicturePath == null || new File(takenPicturePath).length() == 0)) {
                Bitmap imageBitmap = (Bitmap) extras.get("data");
                proofPhotoThumb.setImageBitmap(imageBitmap);
                retakePhoto.setVisibility(View.GONE);

                Log.e("takePictureResult", imageBitmap.getWidth() + "x" + imageBitmap.getHeight());

                operation.setText(R.string.send_photo_proof);
                return;
            }
        }

        // With no recorded output path there is no file to process.
        if (takenPicturePath == null) {
            return;
        }
        File file = new File(takenPicturePath);
        if (file.exists()) {
            Bitmap bitmap;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // A bounds-only decode reads the image size without loading its pixels.
            BitmapFactory.decodeFile(takenPicturePath, options);

            int width = options.outWidth;
            int height = options.outHeight;

            // Integer division by 1000 sets the sample size. A 4000x3000 photo gives max(4, 3) =
            // 4, so it is decoded at about 1000x750. Images under 1000px on both sides give 0,
            // which the decoder treats as 1.
            int size = Math.max(width / 1000, height / 1000);
            options.inJustDecodeBounds = false;
            options.inSampleSize = size;
            options.inPurgeable = true;
            bitmap = BitmapFactory.decodeFile(takenPicturePath, options);

            try {
                ExifInterface ei = new ExifInterface(takenPicturePath);
                // Only the three pure rotation values change rotate; every other EXIF orientation
                // keeps the bitmap as decoded.
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                int rotate = 0;
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                }

                if (rotate != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotate);
                    // If reading EXIF or rotating fails, the catch below keeps the unrotated
                    // bitmap.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The original capture is replaced by the downscaled, rotated JPEG at quality 90,
                // and this smaller file is what sendPicture uploads.
                takenPictureFile = new File(takenPicturePath);
                OutputStream fOut = new FileOutputStream(takenPictureFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
                fOut.flush();
                fOut.close();
            } catch (Exception e) {
                e.printStackTrace();

                // Clearing the file on a write failure makes the next operation tap reopen the
                // camera instead of sending a broken file.
                takenPictureFile = null;
                return;
            }

            Log.e("takePictureResult", bitmap.getWidth() + "x" + bitmap.getHeight());
            proofPhotoThumb.setImageBitmap(bitmap);
            retakePhoto.setVisibility(View.GONE);

            operation.setText(R.string.send_photo_proof);
        }
    }
}
