/*
 * Builds a transition set that runs bounds change, fade, the platform explode transition and image
 * transform change all at once over 300 ms.
 */
package com.melrorel.utils;

import android.content.Context;

import androidx.transition.ChangeBounds;
import androidx.transition.ChangeImageTransform;
import androidx.transition.Fade;
import androidx.transition.TransitionInflater;
import androidx.transition.TransitionSet;

public class DetailsTransition extends TransitionSet {
    public DetailsTransition(Context context) {
        setOrdering(ORDERING_TOGETHER);
        setDuration(300);
        // The explode transition is inflated from the framework resource using the given context.
        addTransition(new ChangeBounds()).
                addTransition(new Fade()).
                addTransition(TransitionInflater.from(context).
                        inflateTransition(android.R.transition.explode)).
                addTransition(new ChangeImageTransform());
    }
}
