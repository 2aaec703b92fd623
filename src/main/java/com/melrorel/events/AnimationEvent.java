package com.melrorel.events;

import android.view.animation.Animation;

/**
 * An AnimationListener that does nothing; users override the events they need.
 */
public abstract class AnimationEvent implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
