/*
 * Picks a ConstraintLayout's background from XML attributes and from the branding stored in Realm
 * for a companion. The constructor reads a drawable name and a can-be-white flag. It then uses
 * bg12 when the flag allows it and the web-service companion's branding asks for white; otherwise
 * it hands the named drawable to CustomImageManager. This work runs on every inflation, the layout
 * editor included. A later init call picks again for a given companion code, trading bundled
 * drawables for decoded branding images when the branding has them.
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

public class CustomConstraintLayout extends ConstraintLayout {

    /**
     * Holds -1 until a drawable attribute is read; a name with no matching drawable gives 0.
     */
    private int graphiNumber = -1;
    /**
     * Only an explicit false in XML stops white branding from replacing the background.
     */
    private boolean can_be_white = true;

    public CustomConstraintLayout(Context context) {
        this(context, null);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);

            // The loop below visits only attributes present in XML, by their index in the Graphic
            // styleable: index 0 is a drawable name and index 1 is a flag.
            TypedArray array = context.obtainStyledAttributes(attrs,
                    R.styleable.Graphic, defStyleAttr, 0);
            int c = array.getIndexCount();
            for (int i = 0; i < c; i++) {
                int anim = array.getIndex(i);
                if (anim == 0) {
                    // Resolves the name against this app's package at inflation time.
                    graphiNumber = getResources().getIdentifier(array.getString(anim), "drawable", getContext().getPackageName());
                }
                if (anim == 1) {
                    can_be_white = array.getBoolean(1, true);
                    LLog.INSTANCE.e("initBGA", can_be_white + " ");
                }
            }
            // Branding is read for the web-service companion here; only init accepts another code.
            CompanionDetailRealm companion = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
            if(can_be_white && companion != null && companion.getBranding() != null && companion.getBranding().isUse_white_background())
                setBackground(new CustomImageManager(context, R.drawable.bg12, null).getGraphic());
            else
                setBackground(new CustomImageManager(context, graphiNumber, null).getGraphic());
            // Recycled once both values are stored, since the TypedArray is not used again.
            array.recycle();

    }

    /**
     * A null code means the web-service companion. The graphiNumber argument selects the drawable
     * and leaves the field as it was read at inflation, while the can_be_white field still gates
     * the white override.
     */
    public void init(Context context, int graphiNumber, String code) {
        CompanionDetailRealm companion = RealmManager.getSingleObject("code", code == null ? Config.wsCompanion : code, CompanionDetailRealm.class);
        // White branding wins over every graphic, so bg12 is shown whatever id was passed.
        if(can_be_white && companion != null && companion.getBranding() != null && companion.getBranding().isUse_white_background())
            setBackground(ContextCompat.getDrawable(context, R.drawable.bg12));
        else {
            // The four bundled ids listed below map to branding images; any other id uses its
            // own drawable.
            if (companion != null && companion.getBranding() != null && graphiNumber > -1)
                switch (graphiNumber) {

                    // bg12 takes the light image string; an empty or missing string keeps the
                    // bundled bg12.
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
                    // bghome and bg_main both use the color image string, each falling back to its
                    // own drawable.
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
                    // bg_merged takes the blurred image string.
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
                        // Example: an id of 0 from an unknown name shows bg_merged; a positive id
                        // shows its own drawable.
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
