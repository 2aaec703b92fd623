package com.melrorel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll view of a detail page with a big picture on top: while scrolling, the picture and the
 * views added to the parallax move at half speed, the alpha-changing layer fades in and the
 * darkening views darken as the picture scrolls away.
 */
public class ParallaxScrollView extends ScrollView {

    private final List<View> parallaxViews = new ArrayList<>();
    private final List<View> darkingViews = new ArrayList<>();
    private ImageView imageView;
    private View alphaChangingLayer;

    public ParallaxScrollView(Context context) {
        super(context);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addViewToParallax(View view) {
        if (view != null)
            parallaxViews.add(view);
    }

    public void setImageViewToParallax(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setAlphaChangingLayer(View view) {
        alphaChangingLayer = view;
        if (view != null)
            view.setAlpha(0f);
    }

    public void addAlphaDarkingView(View view) {
        if (view != null) {
            darkingViews.add(view);
            view.setAlpha(0f);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (View view : parallaxViews) {
            view.setTranslationY(t / 2f);
        }
        float fraction = 1f;
        if (imageView != null) {
            imageView.setTranslationY(t / 2f);
            if (imageView.getHeight() > 0)
                fraction = Math.min(1f, t / (float) imageView.getHeight());
        }
        if (alphaChangingLayer != null)
            alphaChangingLayer.setAlpha(fraction);
        for (View view : darkingViews) {
            view.setAlpha(fraction);
        }
    }
}
