/*
 * Applies fonts and colors to text widgets from a small set of integer codes. XML attributes read
 * by initTypeFace(TextView, AttributeSet), or an enum passed to the enum overload, both lead into
 * initTypeFace(TextView, int, int, int). That method sets text and background colors from the
 * stored branding record, then picks a font asset path by code 101 to 106. Fonts are created from
 * app assets through getTypeface and kept in a static cache keyed by asset path, which every
 * caller shares. getTypeFacePath gives the enum-to-path mapping to callers that need a Typeface
 * without a view.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.config.Config;
import com.melrorel.config.Target;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

import java.util.Hashtable;

public class TypefaceHelper {
    /**
     * Each constant maps to one font string resource in getTypeFacePath and to one of the codes
     * 101 to 106 in the enum initTypeFace overload; tf_regular has no branch of its own there and
     * takes the else code 103.
     */
    public enum TypefaceName{
         tf_italic,tf_light, tf_regular, tf_bold,tf_os_bold,tf_os_bold_italic
    }

    /**
     * Static, so it lasts for the process and is shared by every view; Hashtable rejects null
     * keys, so passing a null path to getTypeface throws NullPointerException.
     */
    private static Hashtable<String, Typeface> loadedTypefaces= new Hashtable<>();

    /**
     * Resolves the enum through a ternary chain to a font string resource; a null typefaceName
     * matches no branch and reaches the final fallback.
     */
    public static String getTypeFacePath(Context context, TypefaceName typefaceName){
        return  typefaceName == TypefaceName.tf_italic ? context.getResources().getString(R.string.font_name_italic):
                typefaceName == TypefaceName.tf_light ? context.getResources().getString(R.string.font_name_light) :
                typefaceName == TypefaceName.tf_bold ? context.getResources().getString(R.string.font_name_bold) :
                typefaceName == TypefaceName.tf_regular ? context.getResources().getString(R.string.font_name_regular) :
                typefaceName == TypefaceName.tf_os_bold ? context.getResources().getString(R.string.font_os_bold) :
                typefaceName == TypefaceName.tf_os_bold_italic ? context.getResources().getString(R.string.font_os_bold_italic) :
                        "";
    }

    /**
     * Reads the three styleable attributes and passes them on as raw codes; without attrs, as for
     * a view built in code, the view is left untouched.
     */
    public static void initTypeFace(TextView textView, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        final TypedArray typedArray = textView.getContext().obtainStyledAttributes(attrs, com.melrorel.nationalparks.R.styleable.TypefacedTextView);
        // Attribute indices: 1 = typeface, 0 = text color, 2 = background color
        final int typefaceName = typedArray.getInt(1, -1);
        final int typefaceTextColor = typedArray.getInt(0, -1);
        final int typefaceBackgroundColor = typedArray.getInt(2, -1);
        // All values are read before recycle because a TypedArray must not be used after it goes
        // back to the pool.
        typedArray.recycle();

        initTypeFace(textView, typefaceName,typefaceTextColor,typefaceBackgroundColor);
    }

    /**
     * Passes background -1, so the background never changes through this path; tf_regular and a
     * null name both land in the else branch as 103.
     */
    public static void initTypeFace(TextView textView, TypefaceName typefaceName,int typefaceTextColor) {
        if (typefaceName == TypefaceName.tf_italic) {
            initTypeFace(textView, 101,typefaceTextColor,-1);
        } else if (typefaceName == TypefaceName.tf_light) {
            initTypeFace(textView, 102,typefaceTextColor,-1);
        }
         else if (typefaceName == TypefaceName.tf_bold) {
            initTypeFace(textView, 104,typefaceTextColor,-1);
        }  else if (typefaceName == TypefaceName.tf_os_bold) {
            initTypeFace(textView, 105,typefaceTextColor,-1);
        }else if (typefaceName == TypefaceName.tf_os_bold_italic) {
            initTypeFace(textView, 106,typefaceTextColor,-1);
        }
        else{
            initTypeFace(textView, 103,typefaceTextColor,-1);
        }
    }

    /**
     * Colors are set before the font. setTextColorFromWs runs first and the code then overrides
     * it: 222 on the New Zealand target gives white, 111 or 222 with a non-empty branding
     * main_color gives that color, and 111 with no branding falls back to first_color. Any other
     * code keeps what setTextColorFromWs left. The background follows the first two rules only,
     * with no fallback.
     */
    public static void initTypeFace(TextView textView, int value,int typefaceTextColor,int typefaceBackgroundColor) {
        // Read once and used for both the text and the background choice; when it is null, every
        // branding branch is skipped.
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        setTextColorFromWs(textView.getContext(),textView,typefaceTextColor);
        // Example: with main_color "1A6B3C" stored and code 111 on another target, the second
        // branch parses "#1A6B3C", so the stored value is expected without a leading '#'.
        // Color.parseColor throws IllegalArgumentException for a value that is not valid hex.
        if(Target.isNewZealand() && typefaceTextColor == 222){
            textView.setTextColor(Color.WHITE);
        }else if (brandingCompanion != null && brandingCompanion.getMain_color() != null && brandingCompanion.getMain_color().length() > 0 && (typefaceTextColor== 111 || typefaceTextColor == 222))
            textView.setTextColor(Color.parseColor("#" + brandingCompanion.getMain_color()));
        else if(typefaceTextColor == 111) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.first_color));
        }
        if(Target.isNewZealand() && typefaceBackgroundColor == 222){
            textView.setBackgroundColor(Color.WHITE);
        }else if (brandingCompanion != null && brandingCompanion.getMain_color() != null && brandingCompanion.getMain_color().length() > 0 && (typefaceBackgroundColor== 111 || typefaceBackgroundColor == 222))
            textView.setBackgroundColor(Color.parseColor("#" + brandingCompanion.getMain_color()));
        // Stays null for any code outside 101 to 106, which leaves the current typeface in place.
        String typeFacePath = null;
        switch (value) {
            case 101:
                typeFacePath = textView.getResources().getString(R.string.font_name_italic);
                break;
            case 102:
                typeFacePath = textView.getResources().getString(R.string.font_name_light);
                break;
            case 103:
                typeFacePath = textView.getResources().getString(R.string.font_name_regular);
                break;
            case 104:
                typeFacePath = textView.getResources().getString(R.string.font_name_bold);
                break;
            case 105:
                typeFacePath = textView.getResources().getString(R.string.font_os_bold);
                break;
            // Has no break; it falls into the empty default, so the path set here stands.
            case 106:
                typeFacePath = textView.getResources().getString(R.string.font_os_bold_italic);
            default:
        }
        if(typeFacePath!= null)
            textView.setTypeface(getTypeface(textView.getContext(), typeFacePath));
    }

    public static Typeface getTypeface(Context context, TypefaceName typefaceName){
        String typeFacePath = getTypeFacePath(context, typefaceName);
        return getTypeface(context,typeFacePath );
    }

    /**
     * Returns the cached Typeface for this asset path. On the first request it creates the font
     * from the app's assets and stores it, and later calls with the same path get that stored
     * instance.
     */
    public static Typeface getTypeface(Context context, String fontAssetName) {
        Typeface typeface =  loadedTypefaces.get(fontAssetName);
        if (typeface == null) {
            // createFromAsset throws RuntimeException when the asset is missing, and in that case
            // nothing is cached.
            typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            loadedTypefaces.put(fontAssetName, typeface);
        }

        return typeface;
    }

    /**
     * When the view still shows first_color, or code 111 was passed, and a non-empty main_color is
     * stored under the CompanionDetailRealm branding, the text takes that color. The resulting
     * current text color integer is then compared with the listed R.color constants, and a match
     * sets the text to Color.BLUE.
     */
    public static void setTextColorFromWs(Context context, TextView view, int typefaceTextColor){
        CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        if ((ContextCompat.getColor(context, R.color.first_color) == view.getCurrentTextColor() || typefaceTextColor == 111) && companionDetailRealm!=null && companionDetailRealm.getBranding()!=null
                && companionDetailRealm.getBranding().getMain_color() != null && companionDetailRealm.getBranding().getMain_color().length() > 0)
        {
            view.setTextColor(Color.parseColor("#" + companionDetailRealm.getBranding().getMain_color()));
        }

        if (view != null) {
            // Runs after the branding step, so it tests the color that step may just have set.
            switch (view.getCurrentTextColor()) {
                case R.color.dream_graphic_color:
                case R.color.happy_hour_list_line:
                case R.color.trails_title_text:
                case R.color.trails_desc_text:
                case R.color.find_my_car_graphic:
                case R.color.login_registry:
                case R.color.happy_hour_header_bg:
                case R.color.happy_hour_item_row_head_text:
                case R.color.happy_hour_fragment_image:
                case R.color.happy_hour_fragment_text:
                case R.color.event_calendar_days_of_week_color:
                case R.color.near_me_bg:
                case R.color.navbar_color:
                case R.color.navbar_button_color:
                case R.color.c9000:
                case R.color.calendar_event_one_bg:
                case R.color.calendar_event_selected_day_stroke:
                case R.color.c_def:
                case R.color.article_detail_header_text:
                case R.color.article_detail_graphic:
                case R.color.c9002:
                case R.color.dream_header_bg:
                case R.color.dream_star_color:
                case R.color.feedback_image:
                case R.color.feedback_text:
                case R.color.trail_dream_row_number_text:
                case R.color.dream_name_color:
                case R.color.dream_fragment_cat_Tv:
                case R.color.dream_tap_color:
                case R.color.c9004:
                case R.color.trips_list_header:
                case R.color.contrast:
                case R.color.more_row_txt_color:
                case R.color.metaball_color:
                case R.color.gradient_first_color:
                case R.color.tour_compass_color:
                case R.color.map_type_text_color:
                case R.color.map_arrow_color:
                case R.color.menu_text_tap_color:
                case R.color.map_button_bg_default_color:
                case R.color.map_button_bg_tap_color:
                case R.color.landings_color:
                case R.color.fourth_color:
                case R.color.start_gradient_map:
                case R.color.c9050:
                case R.color.c9051:
                case R.color.c9052:
                case R.color.tour_player_color:
                case R.color.upcoming_calendar_month_name:
                case R.color.upcoming_calendar_bg_with:
                case R.color.upcoming_calendar_without:
                case R.color.landing_button_bg:
                case R.color.upcoming_events_arr:
                case R.color.sign_in_forgot_pass_text:
                case R.color.c9010:
                case R.color.c9011:
                case R.color.cat_list_item_text:
                case R.color.version_color:
                case R.color.add_tip_dialog_x_button:
                case R.color.line_color:
                case R.color.add_bg_stroke:
                case R.color.button_tap_color:
                case R.color.facility_row_name:
                case R.color.facility_category_name:
                case R.color.second_color:
                case R.color.third_color:
                case R.color.dream_popup_bg_color:
                case R.color.dream_compass_color:
                case R.color.upcoming_events_month:
                case R.color.dream_bubble_bg:
                case R.color.category_list_search_text:
                case R.color.category_list_search_hint:
                case R.color.add_dream_list_header_bg:
                case R.color.add_dream_to_trip_list_button_bg:
                    view.setTextColor(Color.BLUE);
                    break;
            }
        }
    }
}
