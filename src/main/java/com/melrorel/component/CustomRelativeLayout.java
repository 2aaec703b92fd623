/*
 * Gives a RelativeLayout a background chosen from a layout attribute and from branding data stored
 * for a companion record. The constructor reads the Graphic styleable and resolves a drawable name
 * to a resource id. It then passes one of two graphics through CustomImageManager: the light bg12
 * graphic when the attribute allows it and the companion's branding asks for a white background,
 * otherwise the attribute's graphic. init can later replace that background: for four known
 * drawable ids it prefers a branding image file path and falls back to the bundled drawable.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.nationalparks.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

public class CustomRelativeLayout extends RelativeLayout {
    /**
     * Resource id of the drawable named in the layout; stays -1 when the attribute is absent, and
     * getIdentifier yields 0 when the name matches no drawable.
     */
    private int graphiNumber; // resourceId
    /**
     * Has no initializer, so it is false unless the layout sets the attribute; without it the
     * white-background branding is never applied here.
     */
    private boolean can_be_white;
    public CustomRelativeLayout(Context context) {
        this(context, null);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        graphiNumber = -1;
        // Initialize previously set attributes.
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.Graphic, defStyleAttr, 0);
        // Only attributes actually set in the XML are visited; index 0 of the Graphic styleable is
        // read as a drawable name and index 1 as the white-background switch.
        for (int i = 0, N = a.getIndexCount(); i < N; ++i) {
            int attr = a.getIndex(i);
            if (attr == 0) {
                graphiNumber = getResources().getIdentifier(a.getString(attr), "drawable", getContext().getPackageName());
            }
            if(attr == 1){
                can_be_white = a.getBoolean(1, true);
                LLog.INSTANCE.e("initBGA", can_be_white +" ");
            }


        }

        // Looks up the current companion by its code; a missing companion, branding or flag falls
        // back to the layout's own graphic.
        CompanionDetailRealm companion = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        if (can_be_white && companion != null && companion.getBranding() != null && companion.getBranding().isUse_white_background()) {
            setBackground(new CustomImageManager(context, R.drawable.bg12, null).getGraphic());
        } else
            setBackground(new CustomImageManager(context, graphiNumber, null).getGraphic());

        // The TypedArray is handed back only after both attribute values have been copied into
        // fields.
        a.recycle();

    }
    /**
     * Re-applies the background for r_id using the branding of companion comp, or of the default
     * companion when comp is null. Branding strings are used as image file paths for
     * BitmapDrawable, and a null or empty path falls back to the bundled drawable of the same id.
     * With branding present, an r_id outside the four cases leaves the background unchanged.
     * Without branding, an r_id above 0 is used directly and anything else gives bg_merged; for
     * example, r_id -1 yields bg_merged.
     */
    public void init(Context context,int r_id,String comp){
        CompanionDetailRealm companion = RealmManager.getSingleObject("code",comp!=null? comp:Config.wsCompanion, CompanionDetailRealm.class);
        if(companion!=null && companion.getBranding()!=null && r_id>-1){
            switch (r_id){
                case R.drawable.bg_merged:
                    if(companion.getBranding().getMobile_bg_blurred_str()!=null && companion.getBranding().getMobile_bg_blurred_str().length()>0)
                        setBackground(new BitmapDrawable(getResources(),companion.getBranding().getMobile_bg_blurred_str()));
                    else
                        setBackground(ContextCompat.getDrawable(context, R.drawable.bg_merged));

                    break;
                case R.drawable.bg_main:
                    if(companion.getBranding().getMobile_bg_color_str()!=null && companion.getBranding().getMobile_bg_color_str().length()>0)
                        setBackground(new BitmapDrawable(getResources(),companion.getBranding().getMobile_bg_color_str()));
                    else
                        setBackground(ContextCompat.getDrawable(context,R.drawable.bg_main));

                    break;
                case R.drawable.bg12:
                    if(companion.getBranding().getMobile_bg_light_str()!=null && companion.getBranding().getMobile_bg_light_str().length()>0)
                        setBackground(new BitmapDrawable(getResources(),companion.getBranding().getMobile_bg_light_str()));
                    else
                        setBackground(ContextCompat.getDrawable(context,R.drawable.bg12));

                    break;
                // bghome reads the same color-background path as bg_main.
                case R.drawable.bghome:
                    if(companion.getBranding().getMobile_bg_color_str()!=null && companion.getBranding().getMobile_bg_color_str().length()>0)
                        setBackground(new BitmapDrawable(getResources(),companion.getBranding().getMobile_bg_color_str()));
                    else
                        setBackground(ContextCompat.getDrawable(context,R.drawable.bghome));

                    break;

            }
        }else if(r_id>0){
            setBackground(ContextCompat.getDrawable(context, r_id));
        }else {
            setBackground(ContextCompat.getDrawable(context, R.drawable.bg_merged));
        }


    }

}
