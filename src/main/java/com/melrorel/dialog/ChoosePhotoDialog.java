/*
 * Full-width dialog offering pick a photo, take a photo, cancel and optionally delete. Each button
 * reports its BUTTON value to the listener and then dismisses. The delete row appears only when
 * the three-argument constructor is given true. Back presses and outside taps are disabled, so
 * these buttons are the only way to close the dialog.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.melrorel.mobile.R;

public class ChoosePhotoDialog extends Dialog implements View.OnClickListener{


	ChooseDialogListener listener = null;
	
	/**
	 * False unless the three-argument constructor sets it; when false, the delete button and its
	 * divider line are hidden.
	 */
	boolean showDelete;
	
	public static final int GET_PHOTO_FROM_GALLERY = 3385;
	public static final int TAKE_PHOTO = 3386;
	
	public enum BUTTON
	{
		PICK_A_PHOTO,
		TAKE_A_PHOTO,
		CANCEL,
		DELETE
	}
	
	public interface ChooseDialogListener
	{
		void onButtonClick(BUTTON btn);
	}
	public ChoosePhotoDialog(Context context) {
		
		// Without a listener, the buttons only dismiss.
		super(context, R.style.InfoDialog);

	}
	
	public ChoosePhotoDialog(Context context, ChooseDialogListener listener)
	{
		super(context, R.style.InfoDialog);
		this.listener = listener;
	}

    public ChoosePhotoDialog(Context context, boolean b, ChooseDialogListener listener)
    {
        super(context, R.style.InfoDialog);
        this.listener = listener;
        showDelete = b;
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_avatar_dialog);
		
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams wmlp = getWindow().getAttributes();
		// Only the width is widened to the screen; the height keeps the window's own value.
		wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;

		getWindow().setAttributes(wmlp);

        // Every exit then goes through a button, so the listener hears about each close, including
        // CANCEL.
        this.setCancelable(false);

		findViewById(R.id.delete).setVisibility(showDelete ? View.VISIBLE : View.GONE);
        findViewById(R.id.delete_line).setVisibility(showDelete ? View.VISIBLE : View.GONE);

		findViewById(R.id.delete).setOnClickListener(this);
		
		findViewById(R.id.pick_a_photo).setOnClickListener(this);
		findViewById(R.id.take_a_photo).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The listener runs before dismiss, while the dialog is still showing.
		switch(v.getId())
		{
		case R.id.pick_a_photo:
			if(listener != null)
				listener.onButtonClick(BUTTON.PICK_A_PHOTO);
			dismiss();
			return;
		case R.id.take_a_photo:
			if(listener != null)
				listener.onButtonClick(BUTTON.TAKE_A_PHOTO);
			dismiss();

			break;
		case R.id.cancel:
			if(listener != null)
				listener.onButtonClick(BUTTON.CANCEL);
			dismiss();
			break;
		case R.id.delete:
			if(listener != null)
				listener.onButtonClick(BUTTON.DELETE);
			dismiss();
			break;
		}
		
		
	}

	
}
