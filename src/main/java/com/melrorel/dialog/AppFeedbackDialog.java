/*
 * A small dialog anchored to the bottom of the screen asking the user for feedback, drawn over a
 * blurred copy of the screen area it covers. When an activity is supplied, onCreate measures the
 * dialog's dialog_bg view at screen width and grabs the activity's decor view as a bitmap. It then
 * crops the bottom strip of the same height, blurs it with BlurBuilder and sets it as that view's
 * background. The yes button opens FeedbackFragment when the host is a MainActivity and then
 * dismisses; the other button only dismisses.
 */
package com.melrorel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melrorel.activity.BaseActivity;
import com.melrorel.activity.MainActivity;
import com.melrorel.fragment.FeedbackFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.BlurBuilder;

public class AppFeedbackDialog extends Dialog implements View.OnClickListener {

    private Activity activity;

    /**
     * With this constructor activity stays null, so no blurred background is built and the yes
     * button only dismisses.
     */
    public AppFeedbackDialog(Context context) {
        super(context);

    }

    public AppFeedbackDialog(Context context, Activity activity) {
        super(context, R.style.Theme_BlurredPopUpSmall);
        this.activity = activity;
        this.setCanceledOnTouchOutside(false);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_feedback_dialog);

        if (activity != null) {
            View screenView = activity.getWindow().getDecorView(); // get main view
            View yourView = findViewById(R.id.dialog_bg); // get your view

            // Width is forced to the full screen width, while height may grow up to the screen
            // height; the resulting measured height decides how tall a slice of the screen to
            // blur.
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
            // No blur is attempted when the capture failed or the screen width is not yet known,
            // and the view keeps its layout background.
            if (cacheBitmap != null && width > 0) {
                Bitmap bitmapRect = Bitmap.createBitmap(cacheBitmap, 0, topPosition, width, yourView.getMeasuredHeight());
                // The cache is released once the slice has been copied out, since the crop no
                // longer depends on it.
                screenView.destroyDrawingCache();

                Bitmap image = BlurBuilder.blur(getContext(), bitmapRect);
                if (image != null) {
                    Drawable drawable = new BitmapDrawable(getContext().getResources(), image);
                    yourView.setBackground(drawable);
                }
            }
        }

        // The dim amount, bottom gravity and full-width, content-height size are applied after the
        // content is set, so they act on the final window.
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
        switch (v.getId()) {
            case (R.id.rate_yes):


                // Navigation happens only for MainActivity hosts; with any other activity the
                // button just closes the dialog.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).setPage(new FeedbackFragment());
                }
                dismiss();

                break;
            case (R.id.rate_not_really):
                dismiss();

                break;

        }
    }
}
