/*
 * Gives a ScrollView a background from a layout attribute and from the stored companion branding,
 * choosing it the same way as the matching layout class. The constructor resolves the Graphic
 * styleable's drawable name. It picks the light bg12 graphic when white backgrounds are allowed
 * and requested by branding, and otherwise the attribute's graphic, which is skipped in the layout
 * editor. init swaps in branding image files for four known drawables, and clearBG drops the
 * background.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.nationalparks.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

public class CustomScrollView extends ScrollView {
    /**
     * Drawable resource id resolved from the layout's name; -1 when the attribute is absent.
     */
    private int graphiNumber; // resourceId
    /**
     * Defaults to true here, so white-background branding applies unless the layout turns it off.
     */
    private boolean can_be_white=true;

    public CustomScrollView(Context context) {
        this(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        graphiNumber = -1;
        // Initialize previously set attributes.
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.Graphic, defStyleAttr, 0);
        // Index 0 of the Graphic styleable holds a drawable name resolved by getIdentifier, and
        // index 1 holds the boolean white switch; unset attributes are not visited.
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

            CompanionDetailRealm companion = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
            if (can_be_white && companion != null && companion.getBranding() != null && companion.getBranding().isUse_white_background()) {
                setBackground(new CustomImageManager(context, R.drawable.bg12, null).getGraphic());
            } else if (!isInEditMode()) {
                setBackground(new CustomImageManager(context, graphiNumber, null).getGraphic());

            }


        a.recycle();

    }
    public void clearBG(){
        // Resource id 0 removes the background drawable entirely.
        setBackgroundResource(0);
    }

    /**
     * Picks the background as the layout version of init does, except that a branding path is used
     * whenever it is non-null, so an empty string still goes to BitmapDrawable instead of falling
     * back. A null comp uses the default companion. An r_id of -1 or lower gives bg_merged, and an
     * unmatched id with branding present leaves the background as it is.
     */
    public void init(Context context,int r_id,String comp){
        CompanionDetailRealm companion = RealmManager.getSingleObject("code",comp!=null? comp:Config.wsCompanion, CompanionDetailRealm.class);
        if(companion!=null && companion.getBranding()!=null && r_id>-1){
            switch (r_id){
                case R.drawable.bg_merged:
                    if(companion.getBranding().getMobile_bg_blurred_str()!=null)
                        setBackground(new BitmapDrawable(getResources(),companion.getBranding().getMobile_bg_blurred_str()));
                    else
                        setBackground(ContextCompat.getDrawable(context, R.drawable.bg_merged));

                    break;
                case R.drawable.bg_main:
                    if(companion.getBranding().getMobile_bg_color_str()!=null)
                        setBackground(new BitmapDrawable(getResources(),companion.getBranding().getMobile_bg_color_str()));
                    else
                        setBackground(ContextCompat.getDrawable(context,R.drawable.bg_main));

                    break;
                case R.drawable.bg12:
                    if(companion.getBranding().getMobile_bg_light_str()!=null)
                        setBackground(new BitmapDrawable(getResources(),companion.getBranding().getMobile_bg_light_str()));
                    else
                        setBackground(ContextCompat.getDrawable(context,R.drawable.bg12));

                    break;
                // bghome reads the same color-background path as bg_main.
                case R.drawable.bghome:
                    if(companion.getBranding().getMobile_bg_color_str()!=null)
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
