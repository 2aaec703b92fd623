/*
 * A bottom-anchored dialog asking the user to rate the app, shown over a blurred copy of the
 * screen strip behind it. The blur is built the same way as in the feedback dialog: measure
 * dialog_bg at screen width, capture the activity's decor view, crop the bottom strip of the
 * measured height and blur it. The yes button opens the app's store listing and records the rating
 * as done through EventManager. The other button dismisses and asks EventManager to postpone the
 * rating prompt.
 */
package com.melrorel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melrorel.activity.BaseActivity;
import com.melrorel.mobile.R;
import com.melrorel.utils.BlurBuilder;
import com.melrorel.utils.EventManager;

public class AppRatingDialog extends Dialog implements View.OnClickListener {

    private Activity activity;

    /**
     * This constructor leaves activity null, so no blurred background is built and
     * EventManager.getInstance later receives null.
     */
    public AppRatingDialog(Context context) {
        super(context);

    }

    public AppRatingDialog(Context context, Activity activity) {
        super(context, R.style.Theme_BlurredPopUpSmall);
        this.activity = activity;
        this.setCanceledOnTouchOutside(false);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_rate_dialog);

        if(activity != null){
            View screenView = activity.getWindow().getDecorView(); // get main view
            View yourView = findViewById(R.id.dialog_bg); // get your view

            // Width is fixed at screen width and height capped at screen height, so
            // getMeasuredHeight reflects the laid-out content height used for the crop below.
            int yourViewHeight = android.view.View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_width, android.view.View.MeasureSpec.EXACTLY);
            int manualHeight = android.view.View.MeasureSpec.makeMeasureSpec(BaseActivity.screen_height, android.view.View.MeasureSpec.AT_MOST);

            // Set layout height explicitly
            yourView.measure(yourViewHeight, manualHeight);

            // Draw screen into cacheBitmap
            screenView.setDrawingCacheEnabled(true);
            screenView.buildDrawingCache();
            Bitmap cacheBitmap = screenView.getDrawingCache();

            //computing top position for your view
            int topPosition = BaseActivity.screen_height - yourView.getMeasuredHeight();

            //cutting specific part of your view
            int width = BaseActivity.screen_width;
            // Only a missing capture skips the blur; the view then keeps its layout background.
            if (cacheBitmap != null) {
                Bitmap bitmapRect = Bitmap.createBitmap(cacheBitmap, 0, topPosition, width, yourView.getMeasuredHeight());
                screenView.destroyDrawingCache();

                Bitmap image = BlurBuilder.blur(getContext(), bitmapRect);
                if (image != null) {
                    Drawable drawable = new BitmapDrawable(getContext().getResources(), image);
                    yourView.setBackground(drawable);
                }
            }
        }

        // Window attributes are set after setContentView so the bottom gravity and wrap-content
        // height apply to the inflated layout.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.45f;
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        findViewById(R.id.rate_yes).setOnClickListener(this);
        findViewById(R.id.rate_not_really).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case(R.id.rate_yes):
                // The market: scheme targets an installed store app, using this app's own package
                // name as the listing id.
                Intent rate_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%s", getContext().getPackageName())));
                try {
                    getContext().startActivity(rate_intent);
                } catch (ActivityNotFoundException e) {
                    // When no activity handles the market: link, the same listing is opened as a
                    // web page instead.
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
                }

                // The rating is recorded as done after the store was opened, whichever of the two
                // intents succeeded.
                EventManager.getInstance(activity).doneAppRating();
                dismiss();

                break;
            case(R.id.rate_not_really):
                dismiss();

                // CHANGE TIME FOR POSTPONED event state
                EventManager.getInstance(activity).postponeAppRating();
                break;

        }
    }
}
