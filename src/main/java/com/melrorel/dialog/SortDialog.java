/*
 * Lets the user pick a sort method in a SwipeOption control and reports the choice to a listener.
 * onCreate looks up the branding for the current companion in Realm. When it is found, its main
 * color tints the control, the confirm background and the close icon; otherwise the app's
 * first_color is used for the confirm background and the close icon. The starting selection comes
 * from the constructor. Confirm reports the control's current selection and then dismisses, while
 * close dismisses without reporting.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.melrorel.component.SwipeOption;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

public class SortDialog extends Dialog implements View.OnClickListener {

    /**
     * Initial selection index, applied to the control in onCreate; it is not updated afterwards.
     */
    private int selectedSortMetod = 0;
    private SwipeOption sortBy;
    private SortDialogListener listener;

    public SortDialog(Context context, int selectedSortMetod, SortDialogListener listener) {
        super(context, R.style.InfoDialog);
        this.selectedSortMetod = selectedSortMetod;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up before the layout is set; it may be null, and each tint below checks that.
        BrandingCompanion brand = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        setContentView(R.layout.sort_dialog);
        // The transparent window background lets the layout's own shape show, and the width is
        // stretched to the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attrs);
        sortBy = (SwipeOption) findViewById(R.id.setSortMetod);
        if (brand != null) {
            // The main color is stored without a leading '#', so one is added before parsing; for
            // example, "1A2B3C" becomes "#1A2B3C".
            sortBy.reinit(Color.parseColor("#" + brand.getMain_color()));
        }
        sortBy.setSelection(selectedSortMetod);
        View confirm = findViewById(R.id.sort_confirm);
        ImageView closeButton = (ImageView) findViewById(R.id.close);
        if (confirm != null) {
            confirm.setOnClickListener(this);
            Drawable d = confirm.getBackground();
            if (d != null) {
                if (brand != null) {
                    d.setColorFilter(Color.parseColor("#" + brand.getMain_color()), PorterDuff.Mode.SRC_ATOP);
                } else {
                    d.setColorFilter(ContextCompat.getColor(getContext(), R.color.first_color), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
            if (brand != null) {
                closeButton.setColorFilter(Color.parseColor("#" + brand.getMain_color()), PorterDuff.Mode.SRC_ATOP);
            } else {
                // ImageView's single-argument setColorFilter uses SRC_ATOP, which matches the
                // branded case above.
                closeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.first_color));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sort_confirm:
                if (listener != null) {
                    // There is no break here: after reporting the selection, control falls through
                    // to dismiss. With a null listener, confirm only closes the dialog.
                    listener.onSortDialogsDismiss(sortBy.getSelection());
                }
            case (R.id.close):
                dismiss();
                break;
        }
    }

    /**
     * Receives the selected index, and only when the user confirms.
     */
    public interface SortDialogListener {
        public void onSortDialogsDismiss(int selection);
    }
}
