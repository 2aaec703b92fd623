/*
 * A horizontal selector with `points` positions. It lays out a row of dot buttons over a line
 * image, with a row of labels under them and a draggable highlighted dot on top. The
 * three-argument constructor sizes the buttons from the off-dot drawable and reads XML attributes
 * into the fields, then init builds the view tree from those fields. Tapping a dot (buttonClick)
 * or releasing a drag (onTouch) both end in setSelection. setSelection clamps the index, moves the
 * dot by setting its left margin to a multiple of buttonWidth, and notifies onClick and the
 * SelectionChangedListener. reinit removes every child and calls init again with new colors.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrorel.mobile.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SwipeOption extends FrameLayout implements
		android.view.View.OnTouchListener {

	/**
	 * Index of the chosen position; setSelection keeps it within 0..points-1.
	 */
	private int selection = 0;
	/**
	 * Number of positions init builds; the arrays below hold ten entries each.
	 */
	private int points = 2;
	/**
	 * Ids given to the dot buttons and returned by getSelectionId; XML can replace the first four
	 * and setItemsIds replaces the whole array.
	 */
	private int[] tabId = { 10000, 10001, 10002, 10003, 10004, 10005, 10006,
			10007, 10008, 10009 };
	/**
	 * Label under each dot; XML can replace the first five.
	 */
	private String[] text = { "ON", "OFF", "2", "3", "4", "5", "6", "7", "8",
			"9" };
	private ImageButton[] imageButton = new ImageButton[10];
	private TextView[] textView = new TextView[10];
	private int textSize = 12;
	/**
	 * True from ACTION_DOWN on the dot until the gesture ends; move and up events are ignored
	 * while it is false.
	 */
	private boolean bstart = false;
	private float start;
	/**
	 * Color resource id, used only while textColorInt is 0; textColorInt holds a resolved color
	 * set by reinit.
	 */
	private int textColor = R.color.black;
	private int textColorInt = 0;
	private int textLines = 1;

	private ImageButton dotButton;

	/**
	 * The dot's left margin in pixels while it is being dragged.
	 */
	private int lastPosition;
	
	/**
	 * Also the horizontal step between positions, used for the line width, the dot margin and
	 * snapping.
	 */
	private int buttonWidth;
	private int buttonHeight;
	private int textHeight;
	private int dp1;
	private int dp2;
	
	private OnClickListener onClick;
	private SelectionChangedListener selectionChangedListener = null;
	
	private int dotColor = 0;
	
	/**
	 * Skips attribute reading and sizing, so buttonWidth, buttonHeight and textHeight stay 0 when
	 * init runs.
	 */
	public SwipeOption(Context context) {
		super(context);
		init(context);
	}

	public SwipeOption(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwipeOption(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		DisplayMetrics dm = getResources().getDisplayMetrics();

		// If the drawable is missing, the button size falls back to 100 by 100 before doubling.
		Drawable temp = getResources().getDrawable(
				com.melrorel.nationalparks.R.drawable.np_dotoff);
		int h = 100;
		int w = 100;

		if (temp != null) {
			h = temp.getIntrinsicHeight();
			w = temp.getIntrinsicWidth();

		}

		// Integer dp-to-pixel conversion: at densityDpi 480 over the default 160, dp1 is 3 and dp2
		// is 6.
		dp1 = 1 * dm.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
		dp2 = 2 * dm.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
		// Buttons are twice the off-dot drawable, so a 24x24 drawable gives 48x48 touch targets.
		buttonWidth = w * 2;
		buttonHeight = h * 2;
		// Default label height is 30 dp per text line.
		textHeight = textLines * 30 * dm.densityDpi
				/ DisplayMetrics.DENSITY_DEFAULT;

		TypedArray a = context.obtainStyledAttributes(attrs,
				com.melrorel.nationalparks.R.styleable.SwipeOption, defStyle,
				0);
		int n = a.getIndexCount();
		for (int i = 0; i < n; i++) {
			int attr = a.getIndex(i);
			// attribute indices within the SwipeOption styleable
			switch (attr) {
			case 0:
				buttonHeight = a.getDimensionPixelSize(attr, buttonHeight);
				break;
			case 1:
				buttonWidth = a.getDimensionPixelSize(attr, buttonWidth);
				break;
			case 10:
				tabId[0] = a.getResourceId(attr, tabId[0]);
				break;
			case 11:
				tabId[1] = a.getResourceId(attr, tabId[1]);
				break;
			case 12:
				tabId[2] = a.getResourceId(attr, tabId[2]);
				break;
			case 13:
				tabId[3] = a.getResourceId(attr, tabId[3]);
				break;
			case 16:
				// Recomputes textHeight from the attribute's line count at 20 dp per line.
				textLines = a.getInt(attr, 1);
				textHeight = textLines * 20 * dm.densityDpi
						/ DisplayMetrics.DENSITY_DEFAULT;
				break;
			case 17:
				// The named method is looked up on the context by reflection only when a click
				// happens.
				onClick = new OnClickMethod(context, a.getString(attr));
				break;
			case 18:
				points = a.getInt(attr, 2);
				break;
			case 20:
				text[0] = a.getString(attr);
				break;
			case 21:
				text[1] = a.getString(attr);
				break;
			case 22:
				text[2] = a.getString(attr);
				break;
			case 23:
				text[3] = a.getString(attr);
				break;
			case 24:
				text[4] = a.getString(attr);
				break;
			case 25:
				textColor = a.getResourceId(attr, 0);
				break;
			}

		}
		// Runs after every attribute is read, so sizes, ids and labels from XML are in place when
		// the views are built.
		init(context);
	}

	/**
	 * Adds a vertical column centered in this frame. Its top row is a frame that stacks the line
	 * image, the dot buttons and the sliding dot, which is added last so it draws above them. Its
	 * second row holds the labels. Each call appends new children, so callers must remove the old
	 * ones first.
	 */
	void init(Context context) {
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		addView(ll, layoutParams);

		FrameLayout fl = new FrameLayout(context);
		ll.addView(fl, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		ImageView iv = new ImageView(context);
		iv.setImageResource(com.melrorel.nationalparks.R.drawable.np_dotline);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		// The line spans from the center of the first dot to the center of the last: 3 points at
		// 48 px give a 96 px line, centered.
		FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(
				(points - 1) * buttonWidth,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		fParams.gravity = Gravity.CENTER;
		fParams.setMargins(0, 0, 0, dp2);

		fl.addView(iv, fParams);

		LinearLayout lParent = new LinearLayout(context);
		FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		flParams.gravity = Gravity.CENTER;
		fl.addView(lParent, flParams);

		LinearLayout TextlParent = new LinearLayout(context);
		LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llParams.gravity = Gravity.CENTER;
		ll.addView(TextlParent, llParams);

		LinearLayout.LayoutParams layoutParamsIB;

		// Labels get the same width as the buttons, so each label sits under its dot.
		for (int i = 0; i < points; i++) {

			imageButton[i] = new ImageButton(context);
			imageButton[i]
					.setImageResource(com.melrorel.nationalparks.R.drawable.np_dotoff);
			imageButton[i].setBackgroundResource(android.R.color.transparent);
			// Ids come from tabId at build time; setItemsIds afterwards also updates the ids
			// already on the buttons.
			imageButton[i].setId(tabId[i]);
			imageButton[i].setOnClickListener(buttonClick);
			layoutParamsIB = new LinearLayout.LayoutParams(buttonWidth,
					buttonHeight);
			lParent.addView(imageButton[i], layoutParamsIB);

			textView[i] = new TextView(context);
			// A color passed to reinit takes precedence over the resource color.
			if(textColorInt != 0)
			{
				textView[i].setTextColor(textColorInt);
			} else {
				textView[i].setTextColor(context.getResources().getColor(
						textColor));
			}
			textView[i].setText(text[i]);
			textView[i].setGravity(Gravity.CENTER);
			textView[i].setTextSize(textSize);

			textView[i].setTypeface(Typeface.DEFAULT_BOLD);

			layoutParamsIB = new LinearLayout.LayoutParams(buttonWidth,
					textHeight);
			layoutParamsIB.gravity = Gravity.CENTER;
			TextlParent.addView(textView[i], layoutParamsIB);
		}

		// The sliding dot covers one position at a time; its touch listener handles dragging and
		// its margin marks the selection.
		dotButton = new ImageButton(context);
		dotButton.setImageResource(com.melrorel.nationalparks.R.drawable.np_doton);
		if(dotColor != 0)
		{
			dotButton.setColorFilter(dotColor, PorterDuff.Mode.SRC_ATOP);
		}
		dotButton.setBackgroundResource(android.R.color.transparent);
		dotButton.setId(R.id.swipe_option_dot);
		dotButton.setOnTouchListener(this);
		dotButton.setPadding(50, dp1, 50, 0);
		FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(
				buttonWidth, buttonHeight);
		// A margin of 0 places the dot over the first position; init does not apply the current
		// selection value.
		dotParams.leftMargin = 0;
		dotParams.gravity = Gravity.LEFT;
		fl.addView(dotButton, dotParams);

	}

	/**
	 * Stores the listener instead of registering it on the view; setSelection calls it with the
	 * selected dot button.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		onClick = l;
	}
	
	public void setOnSelectionChangedListener(SelectionChangedListener listener) {
		selectionChangedListener = listener;
	}
	
	/**
	 * Clamps out-of-range values: with 3 points, -1 becomes 0 and 5 becomes 2. Listeners are
	 * notified on every call, even when the index is unchanged.
	 */
	public void setSelection(int selection) {
		if (selection < 0) {
			selection = 0;
		}
		if (selection >= points) {
			selection = points - 1;
		}
		this.selection = selection;
		FrameLayout.LayoutParams dotParams = (FrameLayout.LayoutParams) dotButton
				.getLayoutParams();
		dotParams.leftMargin = selection * buttonWidth;
		dotButton.requestLayout();

		if(onClick!=null) onClick.onClick(imageButton[selection]);
		if(selectionChangedListener != null) selectionChangedListener.onSelectionChanged(selection);
	}
	
	/**
	 * Supports re-initializing the view after the dot color should be changed
	 * @param color
	 */
	public void reinit(int color) {
		// Existing children go first because init appends a new tree; textColorInt and the other
		// fields are kept.
		removeAllViews();
		dotColor = color;
		init(getContext());
	}
	
	public void reinit(int dotColor, int textColor) {
		removeAllViews();
		this.dotColor = dotColor;
		this.textColorInt = textColor;
		init(getContext());
	}
	
	public int getSelection() {
		return selection;
	}

	/**
	 * Reads the current tabId array, which setItemsIds may have replaced.
	 */
	public int getSelectionId() {
		return tabId[selection];
	}
	
	public String getSelectionText() {
		return text[selection];
	}

	public void setItemsIds(int ids[]) {
		// Stores the given array itself; only min(points, ids.length) buttons get new ids.
		tabId = ids;
		for (int i = 0; i < points && i < ids.length; i++) {
			imageButton[i].setId(ids[i]);
		}
	}

	public void setTextSize(int size) {
		// The field keeps the size for labels built by a later init.
		textSize = size;
		for (int i = 0; i < points; i++) {
			textView[i].setTextSize(size);
		}

	}

	OnClickListener buttonClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Scans every id in tabId, not just points, so an id matched beyond points would select
			// an out-of-range index that setSelection clamps.
			for (int i = 0; i < tabId.length; i++) {
				// There is no break, so with duplicate ids setSelection runs once per match and
				// the last match wins.
				if (v.getId() == tabId[i]) {
					setSelection(i);
				}
			}
		}
	};

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Masking removes the pointer-index bits so multi-touch variants map to the base actions.
		int action = event.getAction() & MotionEvent.ACTION_MASK;

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// The X coordinate is relative to the dot itself. Because the dot moves with each
			// update, the difference from start on later events is the remaining gap between
			// finger and dot, so adding it keeps the dot under the finger.
			start = event.getX();
			bstart = true;
			FrameLayout.LayoutParams dotParams = (FrameLayout.LayoutParams) dotButton
					.getLayoutParams();
			lastPosition = dotParams.leftMargin;

			break;
		case MotionEvent.ACTION_MOVE:
			if (bstart) {
				int diff = (int) (event.getX() - start);
				lastPosition += diff;
				// Keeps the dot between the first position (0) and the last
				// ((points-1)*buttonWidth).
				if (lastPosition < 0) {
					lastPosition = 0;
				}
				if (lastPosition > (points - 1) * buttonWidth) {
					lastPosition = (points - 1) * buttonWidth;
				}
				FrameLayout.LayoutParams dotParams1 = (FrameLayout.LayoutParams) dotButton
						.getLayoutParams();
				dotParams1.leftMargin = lastPosition;
				dotButton.requestLayout();
			}

			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:

			if (bstart) {
				bstart = false;
				// Snaps to the nearest position by rounding the quotient up when the remainder
				// exceeds half a button. With buttonWidth 48, a position of 80 gives 1 with
				// remainder 32 > 24, so index 2; a position of 60 gives remainder 12, so index 1.
				// setSelection clamps anything beyond the ends.
				lastPosition += (int) (event.getX() - start);
				setSelection(lastPosition / buttonWidth
						+ (lastPosition % buttonWidth > buttonWidth / 2 ? 1
								: 0));
			}
			break;
		}
		// Consuming every event keeps the move and up events of the gesture coming to the dot.
		return true;
	}

	/**
	 * On each click, looks up a public method with the stored name that takes a View on the
	 * context's class, then invokes it with the clicked view. Lookup and invocation errors are
	 * printed and otherwise ignored.
	 */
	private class OnClickMethod implements OnClickListener {
		private Context context;
		private String methodName;

		public OnClickMethod(Context context, String methodName) {
			this.context = context;
			this.methodName = methodName;
		}

		public void onClick(View view) {
			Method method = null;

			/*
			 * get the method and the parameter
			 */
			try {
				method = context.getClass().getMethod(methodName, View.class);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}

			/*
			 * invoke the method
			 */
			if (method != null) {
				try {
					method.invoke(context, view);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Receives the clamped index after every setSelection call.
	 */
	public interface SelectionChangedListener {
		public void onSelectionChanged(int selection);
	}

}
