package com.melrorel.utils.svg;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * Utility methods for using with Glide
 *
 */

public class SvgUtils {

    /**
     * @param  view the containing view for measurement
     * @return a {@link RequestBuilder} for caching and showing a SVG into an ImageView, with
     *         native view measurement as the svg resize strategy
     */
    public static RequestBuilder<SvgBitmapDrawable> getRequestBuilder(View view) {
        // Binding to the view ties the request to that view's lifecycle and clears it when the
        // view is detached.
        return Glide.with(view)
                .as(SvgBitmapDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter());
    }

    /**
     * A {@link com.bumptech.glide.request.RequestListener} which sets the software layer on the given ImageView.
     * This is required to render the SVG using native drawing operations.
     */
    private static class SvgSoftwareLayerSetter implements RequestListener<SvgBitmapDrawable> {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<SvgBitmapDrawable> target, boolean isFirstResource) {
            // Casting assumes the request targets an ImageView; a custom Target here throws
            // ClassCastException.
            ImageView view = ((ImageViewTarget<?>) target).getView();
            // Restores the default layer after a failure so a reused view does not stay in
            // software mode.
            view.setLayerType(View.LAYER_TYPE_NONE, null);
            // Returning false lets Glide continue its normal failure and success handling.
            return false;
        }

        @Override
        public boolean onResourceReady(SvgBitmapDrawable resource, Object model, Target<SvgBitmapDrawable> target, DataSource dataSource, boolean isFirstResource) {
            ImageView view = ((ImageViewTarget<?>) target).getView();
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            return false;
        }
    }
}
