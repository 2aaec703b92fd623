/*
 * Image view that starts any Animatable drawable as soon as it is set through setImageDrawable, so
 * an animated image plays without a separate start call. Other drawables show as plain images.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Full-screen image of an AR target. An animated drawable set on it starts playing at once.
 */
public class PlayGifView extends AppCompatImageView {

    public PlayGifView(Context context) {
        super(context);
    }

    public PlayGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayGifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
