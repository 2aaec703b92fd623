/*
 * Full-width dialog that shows the companion's emergency message with its title, text and date,
 * plus a don't-show-again toggle. The toggle keeps its state in the image view's selected flag and
 * swaps its icon, tinted in the first colour. When the toggle is on, OK stores the message's date
 * in shared preferences and then closes the dialog; otherwise OK only closes it.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.melrorel.config.Companions;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EmergencyMessageDialog extends Dialog implements View.OnClickListener {

    private AppCompatTextView button;
    private AppCompatImageView dontshow;
    private AppCompatTextView title;
    private AppCompatTextView message;
    private AppCompatTextView date;

    public EmergencyMessageDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emergency_message_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(wmlp);
        title = findViewById(com.facebook.R.id.title);
        message = findViewById(com.facebook.R.id.message);
        date = findViewById(R.id.date);
        button = findViewById(R.id.ok_button);
        button.setOnClickListener(this);
        dontshow = findViewById(R.id.dont_show_again);
        dontshow.setOnClickListener(this);
        Drawable buttonBackground = getContext().getResources().getDrawable(R.drawable.blue_button);
        // SRC_ATOP keeps the drawable's shape and paints it in the first colour.
        buttonBackground.setColorFilter(new PorterDuffColorFilter(FragmentHelper.getFirstColor(getContext()), PorterDuff.Mode.SRC_ATOP));

        date.setTextColor(FragmentHelper.getFirstColor(getContext()));
        button.setBackgroundDrawable(buttonBackground);
        // A failure while reading the companion message, such as a missing message, leaves the
        // text views as the layout defines them, and the dialog still shows.
        try {
            title.setText(Companions.getCompanion().getEmergency_message().getTitle());
            message.setText(Companions.getCompanion().getEmergency_message().getMessage());
            // Month names follow the device's default locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
            // The stored date is in seconds; multiplying by 1000L converts it to milliseconds in
            // long arithmetic, so 86400 becomes 86,400,000.
            Date d = new Date(Companions.getCompanion().getEmergency_message().getDate() * 1000L);
            String dateText = simpleDateFormat.format(d);
            date.setText(dateText);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dont_show_again) {
            // Each tap flips the selected flag and swaps the icon to match it.
            if (dontshow.isSelected()) {
                Drawable dontShowIcon = getContext().getResources().getDrawable(R.drawable.ic_emptycircle);
                dontShowIcon.setColorFilter(new PorterDuffColorFilter(FragmentHelper.getFirstColor(getContext()), PorterDuff.Mode.SRC_ATOP));
                dontshow.setImageDrawable(dontShowIcon);
                dontshow.setSelected(false);
            } else {
                Drawable dontShowIcon = getContext().getResources().getDrawable(R.drawable.ic_check_off_inactive_navbar_icon);
                dontShowIcon.setColorFilter(new PorterDuffColorFilter(FragmentHelper.getFirstColor(getContext()), PorterDuff.Mode.SRC_ATOP));
                dontshow.setImageDrawable(dontShowIcon);
                dontshow.setSelected(true);
            }
        } else if (v.getId() == R.id.ok_button) {
            // Nothing is saved unless the toggle is on.
            if (dontshow.isSelected()) {
                try {
                    SharedPreferences.Editor editor = getContext().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE).edit();
                    // Stores the raw date value, in seconds as above, under
                    // emergency_message_date.
                    editor.putLong("emergency_message_date", Companions.getCompanion().getEmergency_message().getDate());
                    // commit writes synchronously, so the value is saved before dismiss runs.
                    editor.commit();
                } catch (Exception e) {

                }
            }
            // Reached even when saving failed, so OK always closes the dialog.
            dismiss();
        }
    }
}
