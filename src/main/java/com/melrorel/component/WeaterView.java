/*
 * Draws a five-day forecast chart: a row of weather icons, a grid of temperature rows with degree
 * labels, max and min temperature polylines, and day and date captions. setWeater loads the data
 * and the temperature range (th, tl); onMeasure then calls initSize, which derives the row height
 * bgh and total height h from that range, and onDraw lays everything out in multiples of bgh.
 * startAnimation makes the icons, lines and captions visible and reveals them left to right over
 * animDuration milliseconds, with onDraw re-posting invalidations until the reveal completes.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.realm.WeatherRealmModel;
import com.melrorel.nationalparks.R;
import com.melrorel.utils.RealmManager;

public class WeaterView extends View {

	private Drawable back = null;
	private Paint bg_paint;
	private Paint mesh;
	private Paint pmax;
	private Paint pmin;
	
	private int w = 0;
	private int h = 0;
	/**
	 * Height of one chart row in pixels: the background drawable's intrinsic height scaled to the
	 * view width.
	 */
	private int bgh = 0;
	/**
	 * Lowest (tl) and highest (th) whole-degree bounds of the forecast, set by setWeater.
	 */
	private int tl = 0;
	private int th = 0;

	private float[] tmax = new float[5];
	private float[] tmin = new float[5];

	private String[] dates = new String[5];

	private Drawable[] code = new Drawable[5];
	
	private TextPaint tempPaint = null;
	private TextPaint dayName = null;
	private TextPaint datePaint = null;
	
	private Rect codeRect = new Rect();

	private Rect clipRect = new Rect();

	/**
	 * Reveal start in milliseconds; 0 means no reveal is running, so onDraw shows the full width.
	 */
	private long startAnimTime = 0;

	private static final int animDuration = 1000;

	private boolean showTemp = false;

	private boolean tempInF = false;

	public WeaterView(Context context) {
		super(context);
		init();
	}

	public WeaterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WeaterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	

	/**
	 * Runs from every constructor and again from each setWeater, so branding colours and the unit
	 * preference are re-read on each data update; the drawables load only once because of the null
	 * check.
	 */
	private void init() {
		if(back == null) {
			this.back = getResources().getDrawable(R.drawable.bgweather);
			// Sample icons so the view has something to show before setWeater supplies the real
			// codes.
			code[0] = getDrawableWeatherCode(113);
			code[1] = getDrawableWeatherCode(116);
			code[2] = getDrawableWeatherCode(200);
			code[3] = getDrawableWeatherCode(323);
			code[4] = getDrawableWeatherCode(338);
		}

		DisplayMetrics dm = getResources().getDisplayMetrics();
		float density = dm.density;

		bg_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bg_paint.setColor(Color.WHITE);
		mesh = new Paint(Paint.ANTI_ALIAS_FLAG);
		mesh.setColor(0x60990000);
		pmax = new Paint(Paint.ANTI_ALIAS_FLAG);
		pmax.setColor(0xFFFC4A31);
		pmax.setStrokeWidth(2*density);
		pmin = new Paint(Paint.ANTI_ALIAS_FLAG);
		pmin.setColor(0xFF16A7ED);
		pmin.setStrokeWidth(2*density);

		tempPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		CompanionDetailRealm comp = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
		if (comp != null && comp.getBranding() != null && comp.getBranding().getMain_color() != null && comp.getBranding().getMain_color().length() > 0) {
			// The stored colour lacks the leading '#'; Color.parseColor throws
			// IllegalArgumentException if the result is not a valid colour.
			tempPaint.setColor(Color.parseColor("#" + comp.getBranding().getMain_color()));
		} else {
			tempPaint.setColor(getResources().getColor(com.melrorel.mobile.R.color.c9010));
		}

		datePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		if (comp != null && comp.getBranding() != null && comp.getBranding().getMain_color() != null && comp.getBranding().getMain_color().length() > 0) {
			datePaint.setColor(Color.parseColor("#" + comp.getBranding().getMain_color()));
		} else {
			datePaint.setColor(getResources().getColor(com.melrorel.mobile.R.color.c9010));
		}

		// Copies datePaint, so the day name shares its colour; initSize later sets a larger text
		// size on it.
		dayName = new TextPaint(datePaint);
		
		// The layout editor preview has no app preferences, so it keeps the Celsius default.
		if(isInEditMode()) return;
		SharedPreferences settings = getContext().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
		// A stored 0, which is also the value when nothing is stored, selects Fahrenheit.
		tempInF = settings.getInt("setWeather", 0) == 0;

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int specwidth = MeasureSpec.getSize(widthMeasureSpec);
		int specheight = MeasureSpec.getSize(heightMeasureSpec);
		initSize(specwidth);
		// Never reports less than the chart needs, but may be taller when the parent offers more
		// space.
		if(specheight < h) specheight = h;
		
		setMeasuredDimension(specwidth, specheight);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	protected void initSize(int neww) {
		this.w = neww;
		if(th > tl) {
			// Example: a 320x20 background at w = 640 gives bgh = 40; with th = 72 and tl = 55, h
			// = 40 * (17 + 5) = 880.
			this.bgh = (back.getIntrinsicHeight()*this.w)/back.getIntrinsicWidth();
			this.h = this.bgh*(th-tl+5);
			tempPaint.setTextSize(this.bgh*0.7f);
			dayName.setTextSize(this.bgh*1.f);
			datePaint.setTextSize(this.bgh*0.7f);
		} else {
			// Until setWeater gives a range with th > tl, the view measures no extra height.
			this.bgh = 0;
			this.h = 0;
		}
	}


	/**
	 * Degrees covered by each grid row.
	 */
	int temp_step = 2;
	

	
	public void setWeater(WeatherRealmModel weatherDetail) {
		init();
		showTemp = false;
		for(int i= 0;i<5;i++){
			// values arrive in Fahrenheit and are converted to Celsius unless Fahrenheit is selected
			this.tmax[i] = tempInF ? weatherDetail.getTmax(i) : (weatherDetail.getTmax(i) - 32) * 5.0f / 9.0f;
			this.tmin[i] = tempInF ? weatherDetail.getTmin(i) : (weatherDetail.getTmin(i) - 32) * 5.0f / 9.0f;
			this.dates[i] = weatherDetail.getDate(i);
			if(dates[i] == null) {dates[i] = "";}
			code[i] = getDrawableWeatherCode(weatherDetail.getCode(i));
		}

		// Adding .999 before truncation rounds up, so th is the ceiling of the highest maximum:
		// 71.2 gives 72.
		this.th = (int) (tmax[0]+.999f);
		this.tl = (int) tmax[0];
		for(int i=0;i<5;i++){
			if(this.th < (int) (tmax[i]+.999f)) this.th = (int) (tmax[i]+.999f);
			// Truncation lowers positive values, so tl sits at or below the lowest minimum: 55.6
			// gives 55.
			if(this.tl > this.tmin[i]) this.tl = (int) this.tmin[i];
		}
		showTemp = false;
		postInvalidate();
		// The temperature range may have changed, so bgh and h must be recomputed through
		// onMeasure.
		requestLayout();
	}
		
	public void startAnimation() {
		startAnimation(0);
	}

	/**
	 * A positive offset puts the start in the future, so animStep is negative and the clip stays
	 * empty until the offset passes.
	 */
	public void startAnimation(int offset) {
		showTemp = true;
		startAnimTime = System.currentTimeMillis() + offset;
		postInvalidate();
	}


	@Override
	protected int getSuggestedMinimumHeight() {
		return h;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		
		int th = this.th;
		int tl = this.tl;
		
		// Rounds up the number of rows: th = 72, tl = 55 gives 17 / 2 = 8, then 9 because 16 < 17;
		// a range under two degrees draws nothing.
		int interval = (th - tl) / temp_step;
		if(interval < 1) return;
		if(interval*temp_step < (th - tl)) {
			interval++;
		}
		// Each day column takes 53/320 of the width and the remainder on the left holds the
		// labels: w = 640 gives columns of 106 and a margin of 110.
		int left_part = w*53/320;
		int steps = w - left_part*5;
		
		for(int i=0;i<=interval;i++) {
			// Rows 0 and 1 are left for the icons, so the grid starts at 2 * bgh.
			back.setBounds(0, this.bgh*2+i*this.bgh, w, this.bgh*2+(i+1)*this.bgh);
			back.draw(canvas);
			
		}
		
		for(int i=0,t;i<=interval;i++) {
			t = th - temp_step*i;
			// The baseline sits three quarters down row i + 2, with the label indented by a tenth
			// of the left margin.
			canvas.drawText(t+(tempInF?"°F":"°C"), steps/10, (i+2)*this.bgh+this.bgh*.75f, tempPaint);
		}
		
		
		if(showTemp) {
			
			int animStep = animDuration;
			if(startAnimTime > 0) {
				animStep = (int) (System.currentTimeMillis() - startAnimTime);
			}
			if(animStep > animDuration) {
				startAnimTime = 0;
				animStep = animDuration;
			}
			// The visible width grows linearly with time: 500 ms into the reveal shows half the
			// width.
			clipRect.set(0,0,animStep*w/animDuration,getHeight());
			canvas.clipRect(clipRect);
			
			for(int i = 0;i < 5; i++) {
				if(code[i] != null) {
					int cw = code[i].getIntrinsicWidth();
					int ch = code[i].getIntrinsicHeight();
					int x = steps + left_part*i;
					x = x + left_part/2;
					// Each icon is centred in its column at y = bgh, at its intrinsic size.
					codeRect.set(x - cw/2, this.bgh - ch/2, x + cw/2, this.bgh + ch/2);
					code[i].setBounds(codeRect);
					code[i].draw(canvas);
					String[] parsesDate = dates[i].split("\n");
					// Captions are drawn only when the date string has a first line (day name) and
					// a second line (date); they go below the last grid row.
					if (parsesDate.length > 1) {
						float x1 = (float) steps + left_part * i + left_part / 10, y = ((interval+2)+1) * this.bgh + dayName.getTextSize();
						canvas.drawText(parsesDate[0], x1, y, dayName);
						canvas.drawText(parsesDate[1], x1, y + datePaint.getTextSize(), datePaint);

					}
				}
			}
			
			
			for (int i = 0; i < 4; i++) {
				// Maps temperature t to y = (th - t) / temp_step * bgh + 2.5 * bgh, so th lands
				// mid first grid row; each segment joins the centres of day i and day i + 1.
				canvas.drawLine(steps + left_part * (i + 0.5f), ((float) this.th - tmax[i]) / temp_step * this.bgh + 2.5f * this.bgh, steps + left_part * (i + 1.5f),
						((float) this.th - tmax[i + 1]) / temp_step * this.bgh + 2.5f * this.bgh, pmax);
				canvas.drawLine(steps + left_part * (i + 0.5f), ((float) this.th - tmin[i]) / temp_step * this.bgh + 2.5f * this.bgh, steps + left_part * (i + 1.5f),
						((float) this.th - tmin[i + 1]) / temp_step * this.bgh + 2.5f * this.bgh, pmin);
			}

			if(animStep < animDuration) {
				// Keeps redrawing each frame until the reveal reaches full width.
				postInvalidate();
			}

		}
	}
	
	
	private Drawable getDrawableWeatherCode(int code) {
		Drawable icon = null;
		int selectWeatherCode = selectWeatherCode(code);
		if (selectWeatherCode > 1) {
			// Resource ids are nonzero, so the > 1 test passes for every id returned by
			// selectWeatherCode.
			Drawable dr = getResources().getDrawable(selectWeatherCode);
			if (dr != null) {
				// mutate gives this drawable its own state, so the colour filter does not tint
				// other users of the same resource.
				dr = dr.mutate();
				dr.setColorFilter(getResources().getColor(com.melrorel.mobile.R.color.weather_graphics_color), PorterDuff.Mode.SRC_ATOP);
			}
			icon = dr;
		}
		return icon;
	}
	
	public static int selectWeatherCode(int code) {
		// Codes not listed fall back to the sun icon, so a valid resource id is always returned.
		switch (code) {
		case 113:
			return R.drawable.np_sun;
		case 116:
			return R.drawable.np_parcl;
		case 119:
			return R.drawable.np_cl;
		case 122:
			return R.drawable.np_cl;
		case 143:
			return R.drawable.np_mist;
		case 248:
			return R.drawable.np_mist;
		case 260:
			return R.drawable.np_mist;
		case 227:
			return R.drawable.np_s;
		case 329:
			return R.drawable.np_s;
		case 332:
			return R.drawable.np_s;
		case 335:
			return R.drawable.np_hs;
		case 338:
			return R.drawable.np_hs;
		case 371:
			return R.drawable.np_hs;
		case 350:
			return R.drawable.np_ip;
		case 374:
			return R.drawable.np_ip;
		case 377:
			return R.drawable.np_ip;
		case 200:
			return R.drawable.np_t;
		case 230:
			return R.drawable.np_t;
		case 263:
			return R.drawable.np_hd;
		case 266:
			return R.drawable.np_hd;
		case 281:
			return R.drawable.np_hd;
		case 284:
			return R.drawable.np_hd;
		case 305:
			return R.drawable.np_hr;
		case 308:
			return R.drawable.np_hr;
		case 314:
			return R.drawable.np_hr;
		case 356:
			return R.drawable.np_hr;
		case 359:
			return R.drawable.np_hr;
		case 299:
			return R.drawable.np_r;
		case 302:
			return R.drawable.np_r;
		case 296:
			return R.drawable.np_lr;
		case 311:
			return R.drawable.np_lr;
		case 176:
			return R.drawable.np_lr;
		case 353:
			return R.drawable.np_lr;

		case 179:
			return R.drawable.np_ls;
		case 323:
			return R.drawable.np_ls;
		case 326:
			return R.drawable.np_ls;
		case 368:
			return R.drawable.np_ls;

		case 182:
			return R.drawable.np_lsl;
		case 185:
			return R.drawable.np_lsl;
		case 317:
			return R.drawable.np_lsl;
		case 320:
			return R.drawable.np_lsl;
		case 362:
			return R.drawable.np_lsl;
		case 365:
			return R.drawable.np_lsl;
		case 293:
			return R.drawable.np_lr;

		case 386:
			return R.drawable.np_lr_t;
		case 389:
			return R.drawable.np_hr_t;
		case 392:
			return R.drawable.np_ls_t;
		case 395:
			return R.drawable.np_hs_t;

		default:
			return R.drawable.np_sun;
		}
	}
	
	
	public void clean() {

	}

}
