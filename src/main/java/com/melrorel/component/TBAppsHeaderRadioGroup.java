/*
 * A radio-group tab header with a branded background and a bar under the selected tab that slides
 * to the checked tab. init picks the background color from the stored companion branding record,
 * or a resource color if none is stored. It also registers a global-layout listener and installs
 * an internal checked-change listener that animates the bar before forwarding to the user's
 * listener. addPositionsToHeader creates the tab buttons and picks the first tab from the list,
 * then sets done so the layout listener removes itself on the next layout. dispatchDraw paints the
 * bar at mLeft, and TransAnimation moves mLeft toward the target frame by frame.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class TBAppsHeaderRadioGroup extends RadioGroup {


	private TBAppsHeaderRadioGroup header;
	/**
	 * View id of the initially selected tab; -1 until addPositionsToHeader sets it, and checked
	 * changes do not update it.
	 */
	private int lastSelected = -1;

	/**
	 * The user's listener is kept here because the group's own listener slot holds the internal
	 * one that animates the bar.
	 */
	private RadioGroup.OnCheckedChangeListener mUserOnCheckedChangeListener;

	private Rect mRect;
	private Paint mPaint;
	/**
	 * Current left edge of the bar in pixels, changed by TransAnimation each frame.
	 */
	private int mLeft = 0;
	private int mWidth = 0;
	/**
	 * Width of each tab and of the drawn bar, computed in addPositionsToHeader.
	 */
	private float lWdith;
	private int mLineHeight = 0;
	/**
	 * Distance from the bar's current left edge and width to the target tab's, read by
	 * TransAnimation.
	 */
	private int mLeftDiff;
	private int mWidthDiff;
	private int bgColor;
	private int textColor;

	public TBAppsHeaderRadioGroup(Context context) {
		super(context);
		init();
	}

	public TBAppsHeaderRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Keeps the internal listener in place, so the bar still animates when the user sets their
	 * own.
	 */
	@Override
	public void setOnCheckedChangeListener(
			RadioGroup.OnCheckedChangeListener listener) {
		mUserOnCheckedChangeListener = listener;
	}
	
	/**
	 * Set by addPositionsToHeader; tells the layout listener to unregister itself.
	 */
	private boolean done = false;
	
	private void init() {
		// Bar height of 3 dp using the system density, e.g. 9 px at density 3.0.
		mLineHeight = (int) (3 * Resources.getSystem().getDisplayMetrics().density);
		
		CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        if(companionDetailRealm != null && companionDetailRealm.getBranding() != null && companionDetailRealm.getBranding().getMain_color() != null && companionDetailRealm.getBranding().getMain_color().length() > 0) {
            // The stored color is hex text without the leading '#', which is added here before
            // parsing.
            bgColor = Color.parseColor("#"+companionDetailRealm.getBranding().getMain_color());
        } else {
            bgColor = ContextCompat.getColor(getContext(),R.color.happy_hour_header_bg);
        }

        textColor = ContextCompat.getColor(getContext(),R.color.happy_hour_header_text);

	    setBackgroundColor(bgColor);
		// Clears the no-draw flag a ViewGroup sets by default.
		setWillNotDraw(false);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(ContextCompat.getColor(getContext(),R.color.happy_hour_header_text));
		mPaint.setStrokeWidth(10);
		mRect = new Rect();

		if (getViewTreeObserver().isAlive()) {
			getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {

						@Override
						public void onGlobalLayout() {
							// Once done is set, the listener unregisters itself but still finishes
							// this call, so it moves the bar one last time.
							if (getViewTreeObserver().isAlive()&& done) {
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
									getViewTreeObserver()
											.removeOnGlobalLayoutListener(this);
								} else {
									getViewTreeObserver().removeGlobalOnLayoutListener(this);
								}
							} 

							// Colors the initial tab's text, then moveLine recomputes the target
							// from the checked id; if no button is checked, the bar does not move.
							if (lastSelected > -1 && findViewById(lastSelected) != null) {
								mLeftDiff = findViewById(lastSelected).getLeft()
										- mLeft;
								mWidthDiff = findViewById(lastSelected)
										.getMeasuredWidth() - mWidth;
								((RadioButton) findViewById(lastSelected)).setTextColor(textColor);
								moveLine();
							}


						}

					});

		}

		// Animates the bar first, then forwards the change to the user's listener, if one is set.
		super.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {		
					moveCircle();

				
				if (mUserOnCheckedChangeListener != null) {
					mUserOnCheckedChangeListener.onCheckedChanged(group,
							checkedId);
				}

			}
		});

	}

	/**
	 * Creates buttons for the first min(size, 5) indices in a fixed order; the list's values
	 * matter only for the first element, which picks the initial tab. An empty list makes
	 * positions.get(0) throw.
	 */
	public void addPositionsToHeader(ArrayList<Integer> positions,Context context)
	{
		header = (TBAppsHeaderRadioGroup) findViewById(R.id.tb_apps_header);

		Paint paint = new Paint();
		paint.measureText(getResources().getString(R.string.app_group_countries));
		
		// Tab width is the measured text of one label (default Paint text size) times density
		// times 1.5, e.g. 60 px at density 2 gives 180 px.
		lWdith = paint.measureText(getResources().getString(R.string.app_group_countries));
		float density = getContext().getResources().getDisplayMetrics().density;
		lWdith = (float) (lWdith * density * 1.5);
		
	
		// One LayoutParams instance is shared by every tab button.
		LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams((int)lWdith, LinearLayout.LayoutParams.MATCH_PARENT);
		for(int i = 0; i<positions.size(); i++)
		{
			switch (i) {
			case 0:
				RadioButton moreRb = new RadioButton(context);
				moreRb.setId(R.id.app_group_main);
				moreRb.setText(R.string.app_group_main);
				moreRb.setButtonDrawable(android.R.color.transparent);
				moreRb.setTextColor(textColor);
				moreRb.setPadding(15, 15, 15, 15);
				moreRb.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
				moreRb.setGravity(Gravity.CENTER);
				moreRb.setLayoutParams(lParam);
				addView(moreRb,lParam);
				
				break;
			case 1:
				RadioButton favouriteRb1 = new RadioButton(context);
				favouriteRb1.setId(R.id.app_group_countries);
				favouriteRb1.setText(R.string.app_group_countries);
				favouriteRb1.setButtonDrawable(android.R.color.transparent);
				favouriteRb1.setTextColor(textColor);
				favouriteRb1.setPadding(15, 15, 15, 15);
				favouriteRb1.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
				favouriteRb1.setGravity(Gravity.CENTER);
				favouriteRb1.setLayoutParams(lParam);
				addView(favouriteRb1,lParam);
				
				break;
				
			case 2:
				RadioButton historyRb2 = new RadioButton(context);
				historyRb2.setId(R.id.app_group_parks);
				historyRb2.setText(R.string.app_group_parks);
				historyRb2.setButtonDrawable(android.R.color.transparent);
				historyRb2.setTextColor(textColor);
				historyRb2.setPadding(15, 15, 15, 15);
				historyRb2.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
				historyRb2.setGravity(Gravity.CENTER);
				historyRb2.setLayoutParams(lParam);
				addView(historyRb2,lParam);
				break;
				
			case 3:
				RadioButton safeRb = new RadioButton(context);
				safeRb.setId(R.id.app_group_cities);
				safeRb.setText(R.string.app_group_cities);
				safeRb.setButtonDrawable(android.R.color.transparent);
				safeRb.setPadding(15, 15, 15, 15);
				safeRb.setTextColor(textColor);
				safeRb.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
				safeRb.setGravity(Gravity.CENTER);
				safeRb.setLayoutParams(lParam);
				addView(safeRb,lParam);
				
				break;
			case 4:
				RadioButton beaconRb = new RadioButton(context);
				beaconRb.setId(R.id.app_group_other);
				beaconRb.setText(R.string.app_group_other);
				beaconRb.setTextColor(textColor);
				beaconRb.setPadding(15, 15, 15, 15);
				beaconRb.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
				beaconRb.setGravity(Gravity.CENTER);
				beaconRb.setLayoutParams(lParam);
				beaconRb.setButtonDrawable(android.R.color.transparent);
				addView(beaconRb,lParam);
				
				break;
			
			}
			
		}
		
		// Maps the first position 0..4 to its tab id; any other value leaves lastSelected at -1.
		switch (positions.get(0)) {
		case 0:
			lastSelected = R.id.app_group_main;
			break;
		case 1:
			lastSelected = R.id.app_group_countries;
			break;
		case 2:
			lastSelected = R.id.app_group_parks;
			break;
		case 3:
			lastSelected = R.id.app_group_cities;
			break;
		case 4:
			lastSelected = R.id.app_group_other;
			break;

		}
		done = true;
	}
	

	private void moveCircle() {
		moveLineToPosition(getCheckedRadioButtonId());
	}

	public int getSelectedDate()
	{
		return lastSelected;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		// The bar is a rectangle along the bottom edge, mLineHeight tall, drawn after the children
		// so it appears on top.
		mRect.top = getMeasuredHeight() - mLineHeight;
		mRect.bottom = getMeasuredHeight();

		mRect.left = mLeft;
		mRect.right = (int)lWdith + mLeft;

		canvas.drawRect(mRect, mPaint);
	}

	private void moveLine() {
		moveLineToPosition(getCheckedRadioButtonId());
	}

	private void moveLineToPosition(int id) {
		// -1 means no button is checked.
		if (id == -1) {
			return;
		}

		RadioButton checked = (RadioButton) findViewById(id);
		if (checked != null) {
			mLeftDiff = checked.getLeft() - mLeft;
			mWidthDiff = checked.getMeasuredWidth() - mWidth;
			animateLine();
		}
	}

	private void animateLine() {
		// A 200 ms animation on this view; its applyTransformation updates mLeft and mWidth and
		// invalidates on each frame.
		Animation a = new TransAnimation();
		a.setDuration(200);
		startAnimation(a);
	}

	private class TransAnimation extends Animation {
		/**
		 * The start values are captured when the animation is created, while the diffs are read
		 * from the outer fields on each frame. Starting at mLeft 0 with mLeftDiff 200, the bar is
		 * at 100 halfway through.
		 */
		private int mStartLeft = mLeft;
		private float mStartWidth = mWidth;

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			mLeft = (int) (mStartLeft + mLeftDiff * interpolatedTime);
			mWidth = (int) (mStartWidth + mWidthDiff * interpolatedTime);
			invalidate();
		}

		@Override
		public boolean willChangeBounds() {
			return true;
		}
	}
	

}
