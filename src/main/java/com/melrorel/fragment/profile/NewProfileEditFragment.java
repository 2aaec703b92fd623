/*
 * Edits the signed-in user's profile: it fills first name, last name, email, about text, avatar
 * and a locally stored background image from a UserEntity passed as an argument. The avatar and
 * background pickers open AddPhoto dialogs, and activity results are forwarded to the open dialog
 * through imageListener. Saving sends only the fields that changed, together with any pending
 * avatar bitmap or removal flag, through WSUserProfileUpdate. The fragment then goes back on
 * success or shows an alert on failure. The background is written as a PNG file whose path is kept
 * in shared preferences, so populateView shows it on later visits.
 */
package com.melrorel.fragment.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.picasso.Picasso;
import com.melrorel.component.CustomImageManager;
import com.melrorel.config.Config;
import com.melrorel.dialog.AddPhoto;
import com.melrorel.dialog.DeleteAccountDialog;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.UserEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.ImageListener;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSUserProfileUpdate;

import java.io.File;
import java.io.FileOutputStream;

public class NewProfileEditFragment extends BaseFragment implements AddPhoto.AddPhotoDismissListener,WSUserProfileUpdate.WSUserProfileUpdateResponse{
    public static final String USER_ENTITY_KEY = "user_entity_key";

    private UserEntity mUser;
    private EditText firstNameET;
    private EditText lastNameET;
    private EditText emailET;
    private EditText aboutET;
    /**
     * Pending avatar removal sent with the next save; changeAvatar clears it.
     */
    private boolean removeAvatar;
    /**
     * New avatar bitmap waiting to be uploaded; null means no avatar change.
     */
    private Bitmap avatar;
    private ImageView profileIV;
    private boolean isForBG = false;
    /**
     * The AddPhoto dialog currently open; onActivityResult forwards picker and camera results to
     * it.
     */
    private ImageListener imageListener;
    private AppCompatImageView image_bg;

    public static NewProfileEditFragment newInstance(UserEntity mUser) {

        Bundle args = new Bundle();
        args.putParcelable(USER_ENTITY_KEY,mUser);

        NewProfileEditFragment fragment = new NewProfileEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the argument is missing, mUser stays null: fields are shown empty and sendSaveUser
        // does nothing.
        if (getArguments() != null && getArguments().containsKey(USER_ENTITY_KEY)){
            mUser = getArguments().getParcelable(USER_ENTITY_KEY);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.new_profil_edit_fragment, container, false);
        profileIV = (ImageView) rootView.findViewById(R.id.profile_image);
        firstNameET = (EditText) rootView.findViewById(R.id.first_name_edit);
        lastNameET = (EditText) rootView.findViewById(R.id.last_name_edit);
        emailET = (EditText) rootView.findViewById(R.id.email_edit);
        aboutET = (EditText) rootView.findViewById(R.id.aboutme_edit);
        image_bg = rootView.findViewById(R.id.image_bg);

        View change_bg_photo = rootView.findViewById(R.id.change_bg_photo);
        View deleteAccountBtn = rootView.findViewById(R.id.delete_account_btn);
        View txtChangePhoto = rootView.findViewById(R.id.change_photo);

        ColorGraphicHelper.tintViewBgInMainColor(change_bg_photo);


        // Every click listener is this fragment, so all buttons are handled in onClick by view id.
        if(change_bg_photo != null){
            change_bg_photo.setOnClickListener(this);
        }
        if (deleteAccountBtn != null) {
            deleteAccountBtn.setOnClickListener(this);
        }
        if (txtChangePhoto != null) {
            txtChangePhoto.setOnClickListener(this);
        }

        ColorGraphicHelper.tintViewBgInMainColor(txtChangePhoto);

        return rootView;
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    public int[] getExtraImgButtonIds() {
        // The save icon's clicks reach the save_icon case of onClick, which triggers sendSaveUser.
        return new int[]{R.id.save_icon};
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Filled here rather than in createContentView because populateView returns early while
        // getView() is still null.
        populateView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A 3385 result must carry an Intent whose Uri goes to onPhotoPicked, and a missing Intent
        // is dropped. A 3386 result needs no data and calls onPhotoTaken. Any other code, or a
        // result that is not OK, goes to the superclass.
        if ((requestCode == 3385) && (resultCode == Activity.RESULT_OK)){
            if (data == null){
                return;
            }
            Uri returnUri = data.getData();
            if (imageListener != null){
                imageListener.onPhotoPicked(returnUri);
            }
        }else if ((requestCode == 3386) && (resultCode == Activity.RESULT_OK)){
            if (imageListener != null){
                imageListener.onPhotoTaken();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_bg_photo:
            {
                isForBG = true;
                hideKeyboard();
                // The lambda sends the picked image's Uri to changeBackground instead of the
                // avatar path.
                AddPhoto addPhoto = new AddPhoto(getLifecycleActivity(), this, null, (b, desc, age, pictureUri) -> changeBackground(b, pictureUri), true);
                imageListener = addPhoto;
                addPhoto.show();
                break;
            }
            case R.id.change_photo:
            {
                hideKeyboard();
                // Passing this as the result listener makes the chosen image come back through
                // onAddPhotoDismiss and changeAvatar.
                AddPhoto addPhoto = new AddPhoto(getLifecycleActivity(), this, null, this, true);
                imageListener = addPhoto;
                addPhoto.show();
                break;
            }
            case R.id.delete_account_btn: {
                    hideKeyboard();
                    if (getLifecycleActivity() != null) {
                        new DeleteAccountDialog(getLifecycleActivity()).show();
                    }
                break;
            }
            case R.id.save_icon: {
                hideKeyboard();
                sendSaveUser();
                break;
            }
            default:
                super.onClick(view);
                break;
        }
    }

    private void populateView(){
        if (getView() == null){
            return;
        }
        firstNameET.setText((mUser != null)? mUser.getFirstName():"");
        lastNameET.setText((mUser != null)? mUser.getLastName():"");
        emailET.setText((mUser != null)? mUser.getEmail():"");

        if (mUser != null && mUser.getAvatar() != null){
            // Picasso loads the avatar URL asynchronously and shows the no-avatar drawable until
            // it arrives.
            Picasso.get().load(mUser.getAvatar().getUrl()).placeholder(com.melrorel.nationalparks.R.drawable.np_noavatar).into(profileIV);
        }else{
            profileIV.setImageResource(com.melrorel.nationalparks.R.drawable.np_noavatar);
        }

        aboutET.setText(((mUser != null)? mUser.getAboutme():""));

        SharedPreferences settings = getContext().getSharedPreferences(
                "tbPreferencestripbucketprod", Context.MODE_PRIVATE);

        String uriString = settings.getString("bg_photo_uri",null);
        // An empty stored path counts as unset. The fallback order is the saved file, then the
        // companion branding home image from Realm, then the bundled drawable.
        if (uriString != null && uriString.length() > 0){
            Uri imgUri = Uri.parse(uriString);
            if (image_bg != null){
                try {
                    image_bg.setImageURI(imgUri);
                }catch (Exception e){
                    // A failure to load the saved file is only logged, and image_bg keeps whatever
                    // it showed.
                    LLog.INSTANCE.e("loadimageexc", e.toString());
                }
            }
        }else{
            BrandingCompanion brand = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
            if (brand != null && brand.getTb_home_image() != null && brand.getTb_home_image().length() > 0){
                Picasso.get().load(brand.getTb_home_image()).into(image_bg);
            }else{
                image_bg.setImageDrawable(new CustomImageManager(getContext(), R.drawable.squere_home_image, null).getGraphic());
            }
        }
    }

    /**
     * Each text field is sent only if it differs from the value stored on mUser, and null means
     * unchanged. An edited email that does not match Patterns.EMAIL_ADDRESS stays null, so it is
     * not sent and no error is shown.
     */
    private void sendSaveUser(){
        if (mUser == null){
            return;
        }
        String firstName = null;
        String lastName = null;
        String email = null;
        String about = null;
        if (getView() != null){
            // Fields are looked up again by id in the current view and shadow the member fields of
            // the same name.
            EditText firstNameET = (EditText) getView().findViewById(R.id.first_name_edit);
            EditText lastNameET = (EditText) getView().findViewById(R.id.last_name_edit);
            EditText emailET = (EditText) getView().findViewById(R.id.email_edit);
            EditText aboutET = (EditText) getView().findViewById(R.id.aboutme_edit);
            if (firstNameET != null && !firstNameET.getText().toString().equals(mUser.getFirstName())){
                firstName = firstNameET.getText().toString();
            }
            if (lastNameET != null && !lastNameET.getText().toString().equals(mUser.getLastName())){
                lastName = lastNameET.getText().toString();
            }
            if (emailET != null && !emailET.getText().toString().equals(mUser.getEmail())){
                if (Patterns.EMAIL_ADDRESS.matcher(emailET.getText()).matches()){
                    email = emailET.getText().toString();
                }
            }
            if (aboutET != null && !aboutET.getText().toString().equals(mUser.getAboutme())){
                about =  aboutET.getText().toString();
            }
        }
        String session = TBSession.getInstance(getLifecycleActivity()).getSessionId();
        // If nothing changed (no field, no new avatar, no removal), the fragment leaves without a
        // network request.
        if (firstName == null && lastName == null && email == null && about == null && avatar == null && !removeAvatar){
            goBack();
        }else{
            WSUserProfileUpdate ws = new WSUserProfileUpdate(getLifecycleActivity(),firstName, lastName, email, avatar, removeAvatar, about, session, this);
            // The result arrives in userProfileUpdateResponse, possibly off the main thread.
            ws.async(FragmentHelper.getNewProgress(this));
        }
    }

    private void removeAvatar(){
        // Marks the avatar for removal on the next save and drops any pending bitmap.
        if (getView() == null){
            return;
        }
        removeAvatar = true;
        avatar = null;
        profileIV.setImageResource(com.melrorel.nationalparks.R.drawable.np_noavatar);
    }

    private void changeAvatar(Bitmap avatar){
        // A null bitmap is ignored, so a dialog closed without a picture leaves the current avatar
        // state as it was.
        if (getView() == null || avatar == null){
            return;
        }
        removeAvatar = false;
        imageListener = null;
        this.avatar = avatar;
        profileIV.setImageBitmap(avatar);
    }

    private void changeBackground(Bitmap bitmap, Uri pictureUri) {
        // The bitmap argument is replaced by a full decode of pictureUri. The image is written as
        // PNG (lossless, so quality 100 has no effect) to a fixed file at the root of external
        // storage, which overwrites the previous background. The file path is committed to
        // preferences before the stream is closed.
        SharedPreferences settings = getContext().getSharedPreferences(
                "tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        FileOutputStream out = null;
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath());
        File file = new File(dir, "pippo" + ".png");
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getLifecycleActivity().getContentResolver(), pictureUri);
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            editor.putString("bg_photo_uri", file.getAbsolutePath());
            editor.commit();
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (getLifecycleActivity() != null) {
                new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                        .setTitleText("")
                        .setContentText("Sorry... Something went wrong... Please try again later...")
                        .show();
            }
            // On any failure an alert is shown and the displayed background stays unchanged.
            return;
        }
        // Shows the picked Uri directly; the saved file is used only the next time populateView
        // runs.
        image_bg.setImageURI(pictureUri);
    }

    @Override
    public void onAddPhotoDismiss(Bitmap b, String description, int age) {
        changeAvatar(b);
    }

    @Override
    public void userProfileUpdateResponse(boolean success, String errorMessage) {
        // A detached fragment drops the response; otherwise the UI work is moved to the main
        // thread.
        if (getLifecycleActivity() == null){
            return;
        }
        getLifecycleActivity().runOnUiThread(() -> {
            if (success){
                goBack();
            }else{
                new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                        .setTitleText("")
                        .setContentText(errorMessage == null?"Sorry... Something went wrong... Please try again later...":errorMessage)
                        .show();
            }
        });
    }
}
