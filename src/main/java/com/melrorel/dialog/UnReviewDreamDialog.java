/*
 * Presents unreviewed dreams as a stack of swipeable cards over a blurred copy of the activity.
 * Tapping a card opens AddReview with this dialog as its callback. A finished review removes that
 * card and flings the top card left, and the dialog closes when no cards remain. Every dismissal
 * postpones the review prompt through EventManager, and the do-not-show box also turns the prompt
 * off for good.
 */
package com.melrorel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.melrorel.adapters.SwipeReviewAdapter;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.BlurBuilder;
import com.melrorel.utils.EventManager;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class UnReviewDreamDialog extends Dialog implements View.OnClickListener, AddReview.addReviewInterface {

    private ArrayList<DreamEntity> dreamEntities;
    private SwipeReviewAdapter adapter;
    private SwipeFlingAdapterView swipeFlingAdapterView;
    private Activity activity;


    /**
     * Uses the blurred popup theme, blocks closing by outside taps and drops the title bar.
     * requestWindowFeature must come before the content is set, so it runs here, before onCreate
     * sets the layout.
     */
    public UnReviewDreamDialog(Context context, Activity activity, ArrayList<DreamEntity> dreamEntities) {
        super(context, R.style.Theme_BlurredPopUp);
        this.activity = activity;
        setCanceledOnTouchOutside(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dreamEntities = dreamEntities;
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs on every dismissal, including the close button, the do-not-show box and the
                // empty-stack case in addReviewOk.
                EventManager.getInstance(activity).postponeReviewDream();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unreviewed_dialog);
        prepareBG();
        findViewById(R.id.close).setOnClickListener(this);
        // The checkbox and the fling view are null-checked, so a layout without them still opens.
        CheckBox do_not_show = findViewById(R.id.do_not_show);
        if (do_not_show != null)
            do_not_show.setOnClickListener(this);
        swipeFlingAdapterView = findViewById(R.id.frame);
        adapter = new SwipeReviewAdapter(dreamEntities, LayoutInflater.from(getContext()), getContext());

        if (swipeFlingAdapterView != null) {
            swipeFlingAdapterView.setAdapter(adapter);
            swipeFlingAdapterView.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
                @Override
                public void removeFirstObjectInAdapter() {
                    // The fling view calls this after the top card leaves the stack.
                    adapter.swapItem(0);
                }

                @Override
                public void onLeftCardExit(Object dataObject) {


                }

                @Override
                public void onRightCardExit(Object dataObject) {
                }

                @Override
                public void onAdapterAboutToEmpty(int itemsInAdapter) {

                }

                @Override
                public void onScroll(float scrollProgressPercent) {
                }
            });


            swipeFlingAdapterView.setOnItemClickListener(new SwipeFlingAdapterView.OnItemClickListener() {
                @Override
                public void onItemClicked(int itemPosition, Object dataObject) {
                    if (dataObject instanceof DreamEntity) {
                       // This dialog is passed as the callback, so a saved review comes back
                       // through addReviewOk.
                       new AddReview(getContext(),activity, (DreamEntity) dataObject,UnReviewDreamDialog.this).show();
                    }
                }
            });
        }
        View line = findViewById(R.id.line);
        if (line != null) {
            Drawable mDrawable = line.getBackground();
            // Tints the divider with the contrast colour stored for the current companion, with
            // "#" put in front; for example "FF8800" becomes #FF8800. Without stored branding it
            // falls back to the contrast colour resource.
            BrandingCompanion arrayList = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
            if (mDrawable != null) {
                if (arrayList != null) {
                    mDrawable.setColorFilter(Color.parseColor("#" + arrayList.getContrast_color()), PorterDuff.Mode.SRC_ATOP);
                } else {
                    mDrawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.contrast), PorterDuff.Mode.SRC_ATOP);
                }
            }

        }
    }

    private void prepareBG() {

        // Uses a blur of the activity as the backdrop, only when an activity was given. The window
        // is then made full screen with a 0.65 dim.
        if (activity != null)
            findViewById(R.id.dialog_bg).setBackground(new BitmapDrawable(getContext().getResources(), BlurBuilder.blur(activity)));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.65f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            // Dismissing first triggers the postpone in the dismiss listener, and only after that
            // is the prompt disabled altogether.
            case R.id.do_not_show:
                dismiss();
                EventManager.getInstance(activity).neverShowReviewDreams();
                break;
        }
    }

    @Override
    public void addReviewOk(DreamEntity dreamEntity) {
        // Removes the reviewed dream, lays out the stack again and flings the top card left. At
        // zero cards it postpones and dismisses, so postponeReviewDream runs here and again in the
        // dismiss listener.
        if (dreamEntity != null) {
            if (adapter != null) {
                adapter.removeItem(dreamEntity);
                swipeFlingAdapterView.requestLayout();
                swipeFlingAdapterView.getTopCardListener().selectLeft();
                if (adapter.getCount() == 0) {
                    EventManager.getInstance(activity).postponeReviewDream();
                    dismiss();
                }
            }
        }

    }
}
