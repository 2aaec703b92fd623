/*
 * DialogFragment that shows one bitmap passed through its arguments bundle and closes on a tap
 * anywhere on its root view. Because the bitmap is in the arguments, it is available again
 * whenever the fragment's view is rebuilt. onCreateDialog removes the title and makes the window
 * background transparent, so only the layout is visible.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.melrorel.mobile.R;

public class ShowPhotoDialog extends DialogFragment implements View.OnClickListener {

    private static final String KEY_PHOTO = "PHOTO_key";

    public static ShowPhotoDialog newInstance(Bitmap image) {
        Bundle bundle = new Bundle();
        // Bitmap implements Parcelable, so it is stored directly in the arguments bundle.
        bundle.putParcelable(KEY_PHOTO, image);
        ShowPhotoDialog fragment = new ShowPhotoDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.show_photo_dialog, container, false);
        ImageView image = (ImageView)rootView.findViewById(R.id.photo_image);
        // If the arguments or the photo are missing, the image view keeps whatever the layout
        // defines.
        if (getArguments() != null) {
            Bitmap photo = getArguments().getParcelable(KEY_PHOTO);
            if (image != null && photo != null) {
                image.setImageBitmap(photo);
            }
        }
        rootView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg = super.onCreateDialog(savedInstanceState);
        if (dlg.getWindow() != null) {
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The title feature is removed before the dialog's content is set, which happens after
        // onCreateDialog returns.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dlg;
    }

    @Override
    public void onClick(View v) {
        // Any click on the root view closes the dialog.
        dismiss();
    }
}
