/*
 * Builds a screen for writing a message about one service, optionally with a photo and the user's
 * location, and sends it through WSSendMail. The service arrives as a serializable argument read
 * in onCreate, and the fragment handles every click itself in onClick by view id. Tapping the
 * image or its caption opens the AddPhoto dialog when no photo is attached, or removes the
 * attached one. The dialog reports the chosen bitmap back through onAddPhotoDismiss, and gallery
 * or camera results that reach onActivityResult are passed on to that dialog through
 * imageListener. WSSendMail then calls wsSendMailRequest or wsSendMailErr, and each one shows an
 * alert and leaves the screen.
 */
package com.melrorel.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.melrorel.dialog.AddPhoto;
import com.melrorel.entities.ServiceEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.AnimationHelper;
import com.melrorel.ws.WSSendMail;

public class SendMailFragment extends BaseFragment implements WSSendMail.wsSendMail, AddPhoto.AddPhotoDismissListener {
    /**
     * Argument key written by newInstance and read by onCreate; if the two ever differ, entit
     * stays null.
     */
    private static final String KEY_SERVICE_ENTITY = "SERVICE_ENTITY";
    private EditText mailtext;
    /**
     * Service the message is about: its id goes to WSSendMail and its name to the AddPhoto dialog.
     * It is set only in onCreate.
     */
    private ServiceEntity entit;
    /**
     * Attached photo, or null when none is attached. Its null state decides whether a tap on the
     * image opens the dialog or clears the photo.
     */
    private Bitmap photo = null;
    private ImageView image;
    private CheckBox sendMyLocation;
    private TextView imageText;
    /**
     * Holds the open AddPhoto dialog and is cleared when the photo is removed. onActivityResult
     * forwards results only while it is non-null.
     */
    private ImageListener imageListener;

    /**
     * The service travels in the arguments bundle, which the framework restores when it re-creates
     * the fragment.
     */
    public static SendMailFragment newInstance(ServiceEntity serviceEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SERVICE_ENTITY, serviceEntity);
        SendMailFragment sendMailFragment = new SendMailFragment();
        sendMailFragment.setArguments(bundle);
        return sendMailFragment;
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    public String getTitle(Resources res) {
        return getString(R.string.req);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the key, entit stays null.
        if (getArguments() != null && getArguments().containsKey(KEY_SERVICE_ENTITY)) {
            entit = (ServiceEntity) getArguments().getSerializable(KEY_SERVICE_ENTITY);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.send_mail_dialog, container, false);
        FragmentHelper.analytic(this, "service.details.screen");
        View send = view.findViewById(R.id.send_mail);
        // The send button, the image and its caption all share this fragment as listener, and
        // onClick tells them apart by id.
        send.setOnClickListener(this);
        image = (ImageView) view.findViewById(R.id.add_image);
        imageText = (TextView) view.findViewById(R.id.add_image_text);
        sendMyLocation = view.findViewById(R.id.send_my_location);
        image.setOnClickListener(this);
        mailtext = (EditText) view.findViewById(R.id.mail);
        imageText.setOnClickListener(this);
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3385: photo picked from gallery, 3386: photo taken with camera
        if (requestCode == 3385 && resultCode == Activity.RESULT_OK) {
            // A gallery result without data is dropped without any message.
            if (data == null) {
                return;
            }
            Uri selectedImage = data.getData();
            if (imageListener != null)
                imageListener.onPhotoPicked(selectedImage);
        } else if (requestCode == 3386 && resultCode == Activity.RESULT_OK) {
            if (imageListener != null)
                imageListener.onPhotoTaken();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                goBack();
                break;
            case R.id.add_image:
            case R.id.add_image_text:
                // Toggle: with no photo, the dialog opens; with a photo, a tap removes it, resets
                // the camera icon and the caption, and drops imageListener so later results are
                // ignored.
                if (photo == null) {
                    // The fragment implements AddPhotoDismissListener, so the dialog can return
                    // its bitmap through onAddPhotoDismiss.
                    AddPhoto rc = new AddPhoto(getLifecycleActivity(), this, entit.getName(), this, true);

                    // Keeping the dialog here lets results from the gallery or camera, which
                    // arrive in this fragment's onActivityResult, reach it.
                    imageListener = rc;

                    rc.show();
                } else {
                    photo = null;
                    imageListener = null;
                    if (image != null) {
                        image.setImageResource(com.melrorel.nationalparks.R.drawable.np_camera);
                    }
                    if (imageText != null) {
                        imageText.setText(getString(R.string.tap_to_add_photo));
                    }
                }
                break;
            case R.id.send_mail:
                // The keyboard is hidden before validation, so it closes whether or not the
                // message is sent.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mailtext.getWindowToken(), 0);
                // Empty text sends nothing and shakes the input_mail field instead.
                if (mailtext != null && mailtext.getText().length() > 0) {
                    // The button stays disabled so a second tap cannot send the message twice;
                    // both result callbacks leave the screen, so it is never re-enabled here.
                    v.setEnabled(false);
                    LatLng location = null;
                    // Location is sent only when the box is checked and getLocation returns a fix;
                    // otherwise location stays null.
                    if (sendMyLocation!=null&&sendMyLocation.isChecked()){
                        Location myLocation=getLocation();
                        if (myLocation!=null){
                            location=new LatLng(myLocation.getLatitude(),myLocation.getLongitude());
                        }
                    }
                    // photo and location may each be null here, meaning no attachment and no
                    // position.
                    new WSSendMail(getContext(), this, mailtext.getText().toString(), entit.getId(), photo,location).async();
                } else {
                    if (getView() != null) {
                        AnimationHelper.shakeAnimation(getView().findViewById(R.id.input_mail), 10f).start();
                    }
                }
                break;
        }

    }

    @Override
    public void wsSendMailRequest() {
        // A result that arrives after the fragment has lost its activity is dropped; otherwise the
        // work is posted to the UI thread.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    AlertDialog alertDialog = new AlertDialog.Builder(getLifecycleActivity())
                            .setMessage(getString(R.string.request_sended))
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })

                            .show();
                    // goBack runs right after show, without waiting for the OK button.
                    goBack();
                }
            });
        }
    }

    @Override
    public void wsSendMailErr() {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog alertDialog = new AlertDialog.Builder(getLifecycleActivity())
                            .setTitle(getString(R.string.sorry_word))
                            .setMessage(getString(R.string.something_went_wrong))
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })

                            .show();
                    // On error the screen also closes, so retrying means opening it again.
                    goBack();
                }
            });
        }
    }

    @Override
    public void onAddPhotoDismiss(final Bitmap selectedImage, String img, int imageType) {

        // photo is stored at once on the calling thread, and only the preview update is posted to
        // the UI thread; a null bitmap resets the camera icon and the caption.
        photo = selectedImage;
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (image != null) {
                        if (selectedImage != null) {
                            image.setImageBitmap(selectedImage);
                            if (imageText != null) {
                                imageText.setText(getString(R.string.photo_added_tap_to_remove));
                            }
                        } else {
                            image.setImageResource(com.melrorel.nationalparks.R.drawable.np_camera);
                            if (imageText != null) {
                                imageText.setText(getString(R.string.tap_to_add_photo));
                            }
                        }
                    }
                }
            });
        }
    }
}
