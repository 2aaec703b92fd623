/*
 * A full-screen overlay for the audio player with a close button and an arrow icon tinted in the
 * companion's brand color. onCreate inflates the layout, reads the companion record from Realm by
 * code, tints the arrow with its main color or a fallback color, then stretches the window over
 * the screen with a translucent background. Only the close button is wired to a click handler, and
 * it dismisses the dialog.
 */
package com.melrorel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

public class AudioPlayerDialog extends Dialog implements View.OnClickListener {
    private AppCompatImageView arrowImage;

    public AudioPlayerDialog(Context context) {
        super(context);
    }

    public AudioPlayerDialog(Context context, Activity activity) {
        super(context, R.style.full_screen_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_player_dialog);

        arrowImage = findViewById(R.id.arrow);

        CompanionDetailRealm companion = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        // Every link of the chain is checked, and an empty color string also falls back, because
        // parsing "#" alone would fail.
        if (companion != null && companion.getBranding() != null && companion.getBranding().getMain_color() != null && companion.getBranding().getMain_color().length() > 0) {
            arrowImage.setColorFilter(Color.parseColor("#" + companion.getBranding().getMain_color()));
        } else arrowImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.first_color));

        // The background resource set after the transparent drawable is the one the window ends up
        // with, giving a translucent dark backdrop behind the centered full-screen layout.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setBackgroundDrawableResource(R.color.black_alpha_60);
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        findViewById(R.id.close_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case (R.id.close_button):
                dismiss();
                break;
            // Other views are not registered with this listener, so the default branch does
            // nothing.
            default:
                break;
        }
    }
}
