/*
 * Provides a LinearLayout whose background follows the companion's branding. The constructor reads
 * the Graphic styleable attributes: a drawable name resolved to a resource id, and a flag that
 * allows the white background. It then resolves the background through CustomImageManager. init
 * re-applies a background for a chosen id and companion code, building BitmapDrawables from
 * branding paths itself. The white-background branding option overrides the requested graphic in
 * both paths while the flag is true.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.nationalparks.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

public class CustomLinearLayout extends LinearLayout {

    /**
     * Resource id of the requested background; -1 until the XML attribute supplies a name.
     */
    private int graphiNumber=-1;
    /**
     * When false, the branding's white-background option is ignored for this layout.
     */
    private boolean can_be_white=true;

    public CustomLinearLayout(Context context) {
        this(context, null);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Graphic, defStyle, 0);
            final int n = a.getIndexCount();
            for (int i = 0; i < n; i++) {
                int attr = a.getIndex(i);
                if (attr == 0) {
                    // getIdentifier returns 0 for an unknown name. CustomImageManager then turns
                    // id 0 into bg_merged whether or not branding exists.
                    graphiNumber = getResources().getIdentifier(a.getString(attr), "drawable", getContext().getPackageName());
                }

                if (attr == 1) {
                    // A false value stays in the field and also governs later init calls.
                    can_be_white = a.getBoolean(1, true);
                    LLog.INSTANCE.e("initBGA", can_be_white + " ");
                }
            }
            CompanionDetailRealm comp = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
            // Under white branding the background comes from bg12 through CustomImageManager, so
            // the branding's light image, when decodable, replaces the bundled one.
            if (can_be_white && comp != null && comp.getBranding() != null && comp.getBranding().isUse_white_background()) {
                setBackground(new CustomImageManager(context, R.drawable.bg12, null).getGraphic());
            } else if (!isInEditMode()) {
                setBackground(new CustomImageManager(context, graphiNumber, null).getGraphic());
            }
            // The TypedArray is released only after all attribute values have been read.
            a.recycle();
        }
    }

    public void clearBG() {
        this.setBackgroundResource(0);
    }

    /**
     * Unlike the constructor, white branding here sets the bundled bg12 directly. A branding path
     * is used whenever it is non-null, without an empty or decode check. Ids matching no case
     * leave the current background untouched.
     */
    public void init(Context cxt, int graphiNumber, String comp_code) {
        CompanionDetailRealm comp = RealmManager.getSingleObject("code", comp_code == null ? Config.wsCompanion : comp_code, CompanionDetailRealm.class);
        if (can_be_white && comp != null && comp.getBranding() != null && comp.getBranding().isUse_white_background()) {
            setBackground(ContextCompat.getDrawable(cxt, R.drawable.bg12));
        } else if (comp != null && comp.getBranding() != null && graphiNumber > -1) {
            switch (graphiNumber) {
                case R.drawable.bg12:
                    if (comp.getBranding().getMobile_bg_light_str() != null) {
                        setBackground(new BitmapDrawable(this.getResources(), comp.getBranding().getMobile_bg_light_str()));
                    } else {
                        setBackground(ContextCompat.getDrawable(cxt, R.drawable.bg12));
                    }
                    break;
                case R.drawable.bg_merged:
                    if (comp.getBranding().getMobile_bg_blurred_str() != null) {
                        setBackground(new BitmapDrawable(this.getResources(), comp.getBranding().getMobile_bg_blurred_str()));
                    } else {
                        setBackground(ContextCompat.getDrawable(cxt, R.drawable.bg_merged));
                    }
                    break;
                case R.drawable.bg_main:
                    if (comp.getBranding().getMobile_bg_color_str() != null) {
                        setBackground(new BitmapDrawable(this.getResources(), comp.getBranding().getMobile_bg_color_str()));
                    } else {
                        setBackground(ContextCompat.getDrawable(cxt, R.drawable.bg_main));
                    }
                    break;
                case R.drawable.bghome:
                    if (comp.getBranding().getMobile_bg_color_str() != null) {
                        setBackground(new BitmapDrawable(this.getResources(), comp.getBranding().getMobile_bg_color_str()));
                    } else {
                        setBackground(ContextCompat.getDrawable(cxt, R.drawable.bghome));
                    }
                    break;
                default:
                    break;
            }
        } else {

            // Reached without a record or branding, or with a negative id. Positive ids are used
            // as is; 0 gives bg_merged.
            if (graphiNumber > 0) {
                setBackground(ContextCompat.getDrawable(cxt, graphiNumber));
            } else {
                setBackground(ContextCompat.getDrawable(cxt, R.drawable.bg_merged));
            }
        }
    }
}
