/*
 * Downloads a panorama with Picasso and shows it in a VR panorama widget, with a spinner overlaid
 * while the download runs. Every constructor calls init to build the two children, and
 * loadPanoramaFromUrl starts a load whose callbacks toggle the spinner and hand the bitmap to the
 * widget.
 */
package com.melrorel.fragment.panorama;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.melrorel.activity.BaseActivity;
import com.melrorel.utils.LLog;

public class PanoramaView extends FrameLayout {

    private Rect trashHit;
    private VrPanoramaView panoramaView;

    private ProgressBar progress;

    public PanoramaView(Context context) {
        super(context);
        init();
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PanoramaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    /**
     * Runs after field initializers, so loadTarget already exists. The widget spans the width at a
     * height of BaseActivity.screen_width taken as dp; the spinner starts hidden.
     */
    void init() {
        panoramaView = new VrPanoramaView(getContext());
        addView(panoramaView, ViewGroup.LayoutParams.MATCH_PARENT, convertDpToPx(BaseActivity.screen_width));
        progress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleLarge);
        progress.setIndeterminate(true);
        progress.setVisibility(View.GONE);
        LayoutParams lp = new LayoutParams(dpToPx(80), dpToPx(80), Gravity.CENTER);
        addView(progress, lp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact parent height keeps the super measurement; otherwise the size is rebuilt from
        // the width spec, with 20 dp added for the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
            int hSize = convertDpToPx(20);

            if (specModeHeight != MeasureSpec.EXACTLY) {
                setMeasuredDimension(widthMeasureSpec, widthMeasureSpec + hSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounds to the nearest pixel, e.g. 25 dp at density 1.5 gives 37.5 + 0.5 = 38 px; density
     * falls back to 1 without display metrics. dpToPx computes the same.
     */
    private int convertDpToPx(float dp) {

        float displayDensity = 1;
        if (getResources() != null && getResources().getDisplayMetrics() != null){
            displayDensity = getResources().getDisplayMetrics().density;
        }
        return (int) (dp * displayDensity + 0.5f);
    }


    public void loadPanoramaFromUrl(String url) {
        // Null or empty URLs are ignored and the spinner stays hidden.
        if (url != null && url.length() > 0) {
            LLog.INSTANCE.e("loadPanoramaFromUrl", url);
            Picasso.get().load(url).into(loadTarget);
        }
    }

    protected int dpToPx(float dp) {
        float displayDensity = 1;
        if (getResources() != null && getResources().getDisplayMetrics() != null){
            displayDensity = getResources().getDisplayMetrics().density;
        }
        return (int) (dp * displayDensity + 0.5f);
    }

    /**
     * Final field, so the view keeps the target reachable while Picasso loads. onPrepareLoad shows
     * the spinner and either result hides it; null options leave the widget's default image
     * settings.
     */
    final Target loadTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            LLog.INSTANCE.e("Picasso","onBitmapLoaded");
            try{
                panoramaView.loadImageFromBitmap(bitmap, null);
                progress.setVisibility(View.GONE);
            } catch (Exception e){
                LLog.INSTANCE.e("onBitmapLoaded", e.toString());
            }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            LLog.INSTANCE.e("Picasso","onBitmapFailed");
            progress.setVisibility(View.GONE);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            LLog.INSTANCE.e("Picasso","onPrepareLoad");
            progress.setVisibility(View.VISIBLE);
        }
    };

    public void onPause(){

    }

    public void onResume(){

    }
}
