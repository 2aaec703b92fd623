/*
 * Sets a ConstraintLayout's background from its XML attributes and the branding stored in Realm
 * for a companion. At inflation, outside the layout editor, it reads a drawable name and a
 * can-be-white flag. When the flag allows it and the web-service companion's branding asks for a
 * white background, bg12 is used; otherwise the named drawable goes through CustomImageManager. A
 * later init call reapplies the background for a given companion code, swapping four bundled
 * drawables for decoded branding images when the branding supplies them.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.nationalparks.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

public class ConstraintLayoutCustomBG extends ConstraintLayout {

	/**
	 * Stays -1 when no drawable attribute is set; getIdentifier turns an unknown name into 0.
	 */
	private int graphiNumber = -1;
	/**
	 * Defaults to true; only an XML value of false stops white branding from overriding the
	 * background.
	 */
	private boolean can_be_white = true;

	public ConstraintLayoutCustomBG(Context context) {
		this(context, null);
	}

	public ConstraintLayoutCustomBG(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ConstraintLayoutCustomBG(Context context, AttributeSet attrs,
									int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// In the layout editor nothing is read and no Realm lookup runs, so the preview keeps the
		// default background.
		if (!isInEditMode()) {
			setLayoutparams(context, attrs, defStyleAttr);
		}
	}

	private void setLayoutparams(Context context, AttributeSet attrs,
								 int defStyleAttr) {
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.Graphic, defStyleAttr, 0);
		// getIndexCount counts only attributes actually set, so unset ones keep their field
		// defaults.
		int c = array.getIndexCount();
		for (int i = 0; i < c; i++) {
			int anim = array.getIndex(i);
			if (anim == 0) {
				graphiNumber = getResources().getIdentifier(array.getString(anim), "drawable", getContext().getPackageName());
			}
			if (anim == 1) {
				can_be_white = array.getBoolean(1, true);
				LLog.INSTANCE.e("initBGA", can_be_white + " ");
			}
		}
		// The constructor always looks up the web-service companion; init can name another code.
		CompanionDetailRealm companion = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
		if(can_be_white && companion != null && companion.getBranding() != null && companion.getBranding().isUse_white_background())
			setBackground(new CustomImageManager(context, R.drawable.bg12, null).getGraphic());
		else
			setBackground(new CustomImageManager(context, graphiNumber, null).getGraphic());
		// Recycled only after both attribute values have been copied into fields.
		array.recycle();
	}

	/**
	 * The graphiNumber argument, not the field, picks the background, while can_be_white still
	 * comes from the inflation attributes.
	 */
	public void init(Context context, int graphiNumber, String code) {
		CompanionDetailRealm companion = RealmManager.getSingleObject("code", code == null ? Config.wsCompanion : code, CompanionDetailRealm.class);
		if(can_be_white && companion != null && companion.getBranding() != null && companion.getBranding().isUse_white_background())
			setBackground(ContextCompat.getDrawable(context, R.drawable.bg12));
		else {
			// Example: with branding present and graphiNumber equal to bghome, a non-empty color
			// string is decoded into the background, and an empty one falls back to the bundled
			// bghome.
			if (companion != null && companion.getBranding() != null && graphiNumber > -1)
				switch (graphiNumber) {
					case R.drawable.bg12:
						if(companion.getBranding().getMobile_bg_light_str() != null && companion.getBranding().getMobile_bg_light_str().length() > 0)
							try {
								setBackground(CustomImageManager.decodeBranding(getResources(), companion.getBranding().getMobile_bg_light_str()));
							}
							catch (Exception ex){
								LLog.INSTANCE.e("custmImageEx", "noimage320"+ex.toString());
							}
						else
							setBackground(ContextCompat.getDrawable(context, R.drawable.bg12));
						break;
					case R.drawable.bghome:
						if(companion.getBranding().getMobile_bg_color_str() != null && companion.getBranding().getMobile_bg_color_str().length() > 0)
							try {
								setBackground(CustomImageManager.decodeBranding(getResources(), companion.getBranding().getMobile_bg_color_str()));
							}
							catch (Exception ex){
								LLog.INSTANCE.e("custmImageEx", "noimage320"+ex.toString());
							}
						else
							setBackground(ContextCompat.getDrawable(context, R.drawable.bghome));
						break;
					case R.drawable.bg_merged:
						if(companion.getBranding().getMobile_bg_blurred_str() != null && companion.getBranding().getMobile_bg_blurred_str().length() > 0)
							try {
								setBackground(CustomImageManager.decodeBranding(getResources(), companion.getBranding().getMobile_bg_blurred_str()));
							}
							catch (Exception ex){
								LLog.INSTANCE.e("custmImageEx", "noimage320"+ex.toString());
							}
						else
							setBackground(ContextCompat.getDrawable(context, R.drawable.bg_merged));
						break;
					// bg_main reads the same color string as bghome.
					case R.drawable.bg_main:
						if(companion.getBranding().getMobile_bg_color_str() != null && companion.getBranding().getMobile_bg_color_str().length() > 0)
							try {
								setBackground(CustomImageManager.decodeBranding(getResources(), companion.getBranding().getMobile_bg_color_str()));
							}
							catch (Exception ex){
								LLog.INSTANCE.e("custmImageEx", "noimage320"+ex.toString());
							}
						else
							setBackground(ContextCompat.getDrawable(context, R.drawable.bg_main));
						break;
					default:
						// A graphiNumber of 0, as from an unknown name, falls back to bg_merged.
						setBackground(ContextCompat.getDrawable(context, graphiNumber > 0 ? graphiNumber : R.drawable.bg_merged));
						break;
				}
			else if (graphiNumber > 0)
				setBackground(ContextCompat.getDrawable(context, graphiNumber));
			else
				setBackground(ContextCompat.getDrawable(context, R.drawable.bg_merged));
		}
	}

}
