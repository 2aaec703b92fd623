/*
 * Stores one companion's branding in Realm under its companion code: color hex strings, image
 * URLs, and cached dream, news and event color sets. The JSON constructor parses a branding
 * payload, then saves the three color sets and this object to the online Realm in one transaction.
 * Color getters resolve a value through a chain: the section's color set (loaded lazily by
 * companion code), then this object's own field, and for some getters the main color. Image
 * getters use a stored URL as the key of an ImageByte lookup and return its bytes, its file path
 * or the raw URL. getStaffToDownload gathers the non-empty image URLs in a fixed order.
 */
package com.melrorel.entities;

import com.melrorel.entities.realm.colors.DreamColors;
import com.melrorel.entities.realm.colors.EventColors;
import com.melrorel.entities.realm.colors.NewsColors;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_BrandingCompanionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

import org.json.JSONObject;

public class BrandingCompanion extends RealmObject
        implements com_melrorel_entities_BrandingCompanionRealmProxyInterface {
    /**
     * Primary key: copyToRealmOrUpdate in the JSON constructor replaces any stored row with the
     * same code, and the color sets are tagged with this same value so their getters can query
     * them by it.
     */
    @PrimaryKey
    private String companion;
    /**
     * Color fields hold hex strings copied from the payload; main_color may keep a leading '#',
     * which getMain_color drops when read.
     */
    private String main_color;
    private String attribute_items_color_hex;
    private String section_bar_text_color_hex;
    private String section_bar_bg_color_hex;
    private String contrast_color;
    private String beans_text_color_hex;
    private String beans_color_hex;
    /**
     * The background fields, like the logo, beam, placeholder, glow and home fields below, hold
     * image URLs taken from one size variant of each payload entry; most image getters use them as
     * the url key of an ImageByte lookup.
     */
    private String tablet_bg_color;
    private String tablet_bg_light;
    private String tablet_bg_blurred;
    private String mobile_bg_color;
    private String mobile_bg_light;
    private String mobile_bg_blurred;
    private String logo_color;
    private String logo_white;
    private String navbar_beam;
    private String navbar_logo;
    private String no_image_50;
    private String no_image_100;
    private String no_image_150;
    private String loading_glow;
    /**
     * Set from optBoolean with a default of false, so a missing key or a value that can't be read
     * as a boolean gives false.
     */
    private boolean use_white_background;
    private String tb_home_image;
    private String white_background_text_color_hex;
    private String tb_home_header;
    private String home_navbar_beam;


    /**
     * Cached copies of the section color sets, filled on demand by their getters; the JSON
     * constructor leaves them null and saves the sets as separate rows tagged with the companion
     * code.
     */
    private DreamColors dreamColors;
    private EventColors eventColors;
    private NewsColors newsColors;


    /**
     * Realm needs a public no-argument constructor to build instances when reading; the proxy
     * check binds the object context when this instance is a Realm proxy.
     */
    public BrandingCompanion(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    };

    /**
     * Parses a branding payload for companion code cc and saves it. Each section is read on its
     * own, so a missing or malformed key leaves only its own field unset. Realm stores a managed
     * copy, while this instance stays unmanaged.
     */
    public BrandingCompanion(JSONObject jsonObject, String cc) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The key must be set before the nested color sets are tagged and before
        // copyToRealmOrUpdate, since both read it through realmGet$companion.
        realmSet$companion(cc);
        try {
            // Writes the companion code into the caller's JSON object, changing it in place; any
            // exception from put is ignored.
            jsonObject.put("companion",cc);
        }catch (Exception ex){}
        // optString returns an empty string, not null, for a missing key, so these fields can end
        // up empty; the color getters treat empty the same as null by checking length.
        setBeans_text_color_hex(jsonObject.optString("beans_text_color_hex"));
        setBeans_color_hex(jsonObject.optString("beans_color_hex"));
        setSection_bar_bg_color_hex(jsonObject.optString("section_bar_bg_color_hex"));
        setSection_bar_text_color_hex(jsonObject.optString("section_bar_text_color_hex"));
        setAttribute_items_color_hex(jsonObject.optString("attribute_items_color_hex"));
        setUse_white_background(jsonObject.optBoolean("use_white_background", false));
        setWhite_background_text_color_hex(jsonObject.optString("white_background_text_color_hex"));



        // Image entries are objects keyed by size, and isNull is true both for a missing key and
        // for a JSON null. A value that is not an object makes getJSONObject throw, and the catch
        // leaves the field unset. For example, {"no_image_50":{"medium":"u"}} stores "u", while an
        // entry without "medium" stores an empty string.
        if(!jsonObject.isNull("no_image_50"))
        {
            try{
                JSONObject jR = jsonObject.getJSONObject("no_image_50");
                realmSet$no_image_50(jR.optString("medium"));
            }catch (Exception e){}
        }
        if(!jsonObject.isNull("no_image_100"))
        {
            try{
                JSONObject jR = jsonObject.getJSONObject("no_image_100");
                realmSet$no_image_100(jR.optString("medium"));
            }catch (Exception e){}
        }
        if(!jsonObject.isNull("no_image_150"))
        {
            try{
                JSONObject jR = jsonObject.getJSONObject("no_image_150");
                realmSet$no_image_150(jR.optString("medium"));
            }catch (Exception e){}
        }
        // The beam and white-logo entries use the large variant; the placeholders, navbar logo,
        // glow and color logo use medium.
        if(!jsonObject.isNull("navbar_beam"))
        {
            try{
                JSONObject jR = jsonObject.getJSONObject("navbar_beam");
                realmSet$navbar_beam(jR.optString("large"));
            }catch (Exception e){}
        }
        if(!jsonObject.isNull("home_navbar_beam"))
        {
            try{
                JSONObject jR = jsonObject.getJSONObject("home_navbar_beam");
                setHome_navbar_beam(jR.optString("large"));
            }catch (Exception e){}
        }
        if(!jsonObject.isNull("navbar_logo"))
        {
            try{
                JSONObject jR = jsonObject.getJSONObject("navbar_logo");
                realmSet$navbar_logo(jR.optString("medium"));

            }catch (Exception e){}

        }
        if(!jsonObject.isNull("loading_glow"))
        {
            try{
                JSONObject jR = jsonObject.getJSONObject("loading_glow");
                realmSet$loading_glow(jR.optString("medium"));
            }catch (Exception e){}
        }
        if(!jsonObject.isNull("logo_white"))
        {
            try{
                JSONObject jR = jsonObject.getJSONObject("logo_white");

                realmSet$logo_white(jR.optString("large"));
            }catch (Exception e){}
        }
        if(!jsonObject.isNull("logo_color"))
        {
            try{
                JSONObject jR = jsonObject.getJSONObject("logo_color");
                realmSet$logo_color(jR.optString("medium"));

            }catch (Exception e){}

        }
        // The payload key is contrast_color_hex, stored as contrast_color; main_color likewise
        // comes from main_color_hex and keeps whatever '#' it had.
        if(!jsonObject.isNull("contrast_color_hex"))
        {
            realmSet$contrast_color(jsonObject.optString("contrast_color_hex"));
        }
        if(!jsonObject.isNull("main_color_hex"))
        {
            realmSet$main_color(jsonObject.optString("main_color_hex"));
        }

        // All three variants are read in one try. If "blurred" is missing or not an object,
        // getJSONObject throws after light is set, so colored is skipped and the error is logged.
        // The colored variant uses the large size and the other two use medium.
        if(!jsonObject.isNull("mobile_background"))
        {
            try{
                JSONObject jR = jsonObject.getJSONObject("mobile_background");
                setMobile_bg_light(jR.getJSONObject("light").optString("medium"));
                setMobile_bg_blurred(jR.getJSONObject("blurred").optString("medium"));
                setMobile_bg_color(jR.getJSONObject("colored").optString("large"));
            }catch (Exception e){
                LLog.INSTANCE.e("mobi_bg",e.toString());
            }


        }
        // Each medium value is checked for null before it is set, so a missing size leaves that
        // field null. A missing light, blurred or colored object still throws and skips every
        // variant after it. The colored variant uses medium here, unlike the mobile background.
        if(!jsonObject.isNull("tablet_background"))
        {
            try{

                JSONObject jR = jsonObject.getJSONObject("tablet_background");
                if(!jR.getJSONObject("light").isNull("medium"))
                    setTablet_bg_light(jR.getJSONObject("light").optString("medium"));
                if(!jR.getJSONObject("blurred").isNull("medium"))
                    setTablet_bg_blurred(jR.getJSONObject("blurred").optString("medium"));
                if(!jR.getJSONObject("colored").isNull("medium"))
                    setTablet_bg_color(jR.getJSONObject("colored").optString("medium"));
            }catch (Exception e){
                LLog.INSTANCE.e("tab_bg",e.toString());
            }


        }

        if(!jsonObject.isNull("home_top_image"))
        {
            try {
                // optJSONObject returns null when the value is not an object, and the catch
                // absorbs the NullPointerException that optString then raises.
                setTb_home_image(jsonObject.optJSONObject("home_top_image").optString("large"));
            }catch (Exception e){}
        }
        if(!jsonObject.isNull("home_header_logo"))
        {
            try {
                realmSet$tb_home_header(jsonObject.optJSONObject("home_header_logo").optString("large"));
            }catch (Exception e){}
        }
        // The color sets are written first and this object last, inside one executeTransaction. An
        // exception from copyToRealmOrUpdate cancels the whole transaction, including the color
        // sets, and the outer catch logs it.
        Realm realm=null;
        try{
            // Realm.getInstance opens an instance that must be closed, and the finally closes it
            // whether or not the transaction succeeded.
            realm= Realm.getInstance(RealmManager.getOnlineConfig());
        realm.executeTransaction(realm1 -> {
            try {
                // Tagging each set with the companion code lets getDreamColors, getNewsColors and
                // getEventColors find it later with equalTo("companion", ...). If dream_colors is
                // missing, getJSONObject throws here and in the insert below, so no dream set is
                // written.
                jsonObject.getJSONObject("dream_colors").put("companion",realmGet$companion());
            } catch (Exception ex) { // json error
            }
            try {
                // The set is stored as its own row, and this object holds no link to it, so later
                // reads depend on the companion tag.
                realm1.createOrUpdateObjectFromJson(DreamColors.class, jsonObject.getJSONObject("dream_colors"));
            } catch (Exception ex) { // json error
            }
            try {
                jsonObject.getJSONObject("news_colors").put("companion",realmGet$companion());
            } catch (Exception ex) { // json error
            }
            try {
                realm1.createOrUpdateObjectFromJson(NewsColors.class, jsonObject.getJSONObject("news_colors"));
            } catch (Exception ex) { // json error
            }
            try {
                jsonObject.getJSONObject("event_colors").put("companion",realmGet$companion());
            } catch (Exception ex) { // json error
            }
            try {
                realm1.createOrUpdateObjectFromJson(EventColors.class, jsonObject.getJSONObject("event_colors"));
            } catch (Exception ex) { // json error
            }

            // Runs after the color sets. The copy stored by Realm has null dreamColors, newsColors
            // and eventColors links because the constructor never set them.
            realm1.copyToRealmOrUpdate(this);
        });

        }
        catch (Exception exc){

            LLog.INSTANCE.e("BrandingCompanionExc", exc.toString());
        }
        finally {
            if(realm!=null) realm.close();

        }
    }
    /**
     * Checks sixteen image URL fields in a fixed order, starting with the home image, and skips
     * null or empty values. An empty value appears when optString found no size key. Duplicates
     * are kept, so two fields with the same URL give two entries.
     */
    public ArrayList<String> getStaffToDownload()
    {
        ArrayList<String> arrLinks = new ArrayList<String>();

        if(realmGet$tb_home_image()!=null && realmGet$tb_home_image().length()>0) arrLinks.add(realmGet$tb_home_image());
        if(realmGet$no_image_50()!=null && realmGet$no_image_50().length()>0) arrLinks.add(realmGet$no_image_50());
        if(realmGet$no_image_100()!=null && realmGet$no_image_100().length()>0) arrLinks.add(realmGet$no_image_100());
        if(realmGet$no_image_150()!=null && realmGet$no_image_150().length()>0) arrLinks.add(realmGet$no_image_150());
        if(realmGet$navbar_beam()!=null && realmGet$navbar_beam().length()>0) arrLinks.add(realmGet$navbar_beam());
        if(realmGet$navbar_logo()!=null && realmGet$navbar_logo().length()>0) arrLinks.add(realmGet$navbar_logo());
        if(realmGet$loading_glow()!=null && realmGet$loading_glow().length()>0) arrLinks.add(realmGet$loading_glow());
        if(realmGet$logo_white()!=null && realmGet$logo_white().length()>0) arrLinks.add(realmGet$logo_white());
        if(realmGet$logo_color()!=null && realmGet$logo_color().length()>0) arrLinks.add(realmGet$logo_color());
        if(realmGet$mobile_bg_light()!=null && realmGet$mobile_bg_light().length()>0) arrLinks.add(realmGet$mobile_bg_light());
        if(realmGet$mobile_bg_color()!=null && realmGet$mobile_bg_color().length()>0) arrLinks.add(realmGet$mobile_bg_color());
        if(realmGet$mobile_bg_blurred()!=null && realmGet$mobile_bg_blurred().length()>0) arrLinks.add(realmGet$mobile_bg_blurred());
        if(realmGet$tablet_bg_light()!=null && realmGet$tablet_bg_light().length()>0) arrLinks.add(realmGet$tablet_bg_light());
        if(realmGet$tablet_bg_color()!=null && realmGet$tablet_bg_color().length()>0) arrLinks.add(realmGet$tablet_bg_color());
        if(realmGet$tablet_bg_blurred()!=null && realmGet$tablet_bg_blurred().length()>0) arrLinks.add(realmGet$tablet_bg_blurred());
        if(realmGet$home_navbar_beam()!=null && realmGet$home_navbar_beam().length()>0) arrLinks.add(realmGet$home_navbar_beam());


        return arrLinks;
    }

    public String getHome_navbar_beam() {
        return realmGet$home_navbar_beam();
    }

    public void setHome_navbar_beam(String home_navbar_beam) {
        realmSet$home_navbar_beam(home_navbar_beam);
    }

    /**
     * Returns the header logo URL as stored; no ImageByte lookup is done for it.
     */
    public String getTb_home_header() {
        return realmGet$tb_home_header();
    }

    public String getTb_home_image() {
        return realmGet$tb_home_image();
    }
    public String getTb_home_image_str() {
        // Looks up the ImageByte whose url equals the home image field and returns its file path,
        // or an empty string when there is no record or no path, so the result is never null.
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$tb_home_image(),ImageByte.class);
        if (ibt == null || ibt.getPath() == null)
            return "";
        else
         return   ibt.getPath();
    }
    public void setTb_home_image(String home_image) {
        realmSet$tb_home_image(home_image);
    }

    /**
     * Loads the dream color set on the first call by querying on the companion key and caches it
     * in the field; a stored companion, which can't be written outside a transaction, returns the
     * copy uncached, as the news and event getters do. When no row matches, the field stays null
     * and the query runs again on every call.
     */
    public DreamColors getDreamColors() {
        Realm realm_temp;
        if(realmGet$dreamColors()==null)
        {
            realm_temp = Realm.getInstance(RealmManager.getOnlineConfig());
            try {
                DreamColors colors = realm_temp.copyFromRealm(realm_temp.where(DreamColors.class).equalTo("companion", realmGet$companion()).findFirst());
                if (isManaged()) return colors;
                realmSet$dreamColors(colors)
                ;
                LLog.INSTANCE.e("getDreamColors", realmGet$dreamColors() + " " +realmGet$companion());
            } catch (Exception e) {
                LLog.INSTANCE.e("getDreamColorsexc", e.toString());
            } finally {
                    // The temporary Realm is closed right after the lookup, so a copy of the
                    // object read from it is kept, not the managed object itself.
                    realm_temp.close();
            }
        }

        return realmGet$dreamColors();
    }

    /**
     * Same on-demand lookup as getDreamColors, run against the news sets; its result backs case 2
     * of the section-bar getters.
     */
    public NewsColors getNewsColors() {
        Realm realm_temp;
        if(realmGet$newsColors()==null)
        {
            realm_temp = Realm.getInstance(RealmManager.getOnlineConfig());
            try {
                NewsColors colors = realm_temp.copyFromRealm(realm_temp.where(NewsColors.class).equalTo("companion", realmGet$companion()).findFirst());
                if (isManaged()) return colors;
                realmSet$newsColors(colors)
               ;
            } catch (Exception e) {
                LLog.INSTANCE.e("getNewsColorsExc", e.toString());
            } finally {
                    realm_temp.close();
            }
        }

        return realmGet$newsColors();
    }

    /**
     * Same on-demand lookup against the event sets; its result backs case 3 of the section-bar
     * getters.
     */
    public EventColors getEventColors() {
        Realm realm_temp;
        if(realmGet$eventColors()==null)
        {
            realm_temp = Realm.getInstance(RealmManager.getOnlineConfig());
            try {
                EventColors colors = realm_temp.copyFromRealm(realm_temp.where(EventColors.class).equalTo("companion", realmGet$companion()).findFirst());
                if (isManaged()) return colors;
                realmSet$eventColors(colors)
                ;
            } catch (Exception e) {
                LLog.INSTANCE.e("getEventColorsExc", e.toString());
            } finally {
                    realm_temp.close();
            }
        }

        return realmGet$eventColors();
    }

    /**
     * Prefers the dream set's value, then this object's own value, and returns null when both are
     * null or empty. Each getDreamColors call may open a Realm and query again when no copy is
     * cached, so one call here can run that query up to four times.
     */
    public String getBeans_text_color_hex() {
        if (getDreamColors() != null && getDreamColors().getBeans_text_color_hex() != null && getDreamColors().getBeans_text_color_hex().length() > 0)
            return getDreamColors().getBeans_text_color_hex();
        else
        {
            if (realmGet$beans_text_color_hex() != null && realmGet$beans_text_color_hex().length() > 0)
                return realmGet$beans_text_color_hex();
        }
        return null;

    }

    public String getWhite_background_text_color_hex() {
        return realmGet$white_background_text_color_hex();
    }

    public void setWhite_background_text_color_hex(String white_background_text_color_hex) {
        realmSet$white_background_text_color_hex(white_background_text_color_hex);
    }

    public void setBeans_text_color_hex(String beans_text_color_hex) {
        realmSet$beans_text_color_hex(beans_text_color_hex);
    }

    /**
     * Adds one more fallback than the text color: dream set, then beans_color_hex, then the main
     * color. For example, with no dream set, an empty beans color and main_color "#FF0000", it
     * returns "FF0000".
     */
    public String getBeans_color_hex() {
        if (getDreamColors() != null && getDreamColors().getBeans_color_hex() != null && getDreamColors().getBeans_color_hex().length() > 0)
            return getDreamColors().getBeans_color_hex();
        else {
            if (realmGet$beans_color_hex() != null && realmGet$beans_color_hex().length() > 0)
                return realmGet$beans_color_hex();
            else {
                // The check reads the raw field, but the returned value goes through
                // getMain_color, so a leading '#' is dropped.
                if (realmGet$main_color() != null && realmGet$main_color().length() > 0)
                    return getMain_color();
            }
        }
        return null;

    }

    public void setBeans_color_hex(String beans_color_hex) {
        realmSet$beans_color_hex(beans_color_hex);
    }

    /**
     * @param type type of object (Dream - 1, News - 2, Event - 3)
     */
    public String getSection_bar_bg_color_hex(int type) {

        // Each case tries its own section set, then this object's section_bar_bg_color_hex, then
        // the main color without its '#'. For example, type 2 with an empty news value and an
        // empty own field returns getMain_color(). A type other than 1, 2 or 3 matches no case and
        // returns null.
        switch (type) {
            case 1:
                if (getDreamColors() != null && getDreamColors().getSection_bar_bg_color_hex() != null && getDreamColors().getSection_bar_bg_color_hex().length() > 0)
                    return getDreamColors().getSection_bar_bg_color_hex();
                else {
                    if (realmGet$section_bar_bg_color_hex() != null && realmGet$section_bar_bg_color_hex().length() > 0)
                        return realmGet$section_bar_bg_color_hex();
                    else {
                        if (realmGet$main_color() != null && realmGet$main_color().length() > 0)
                            return getMain_color();
                    }
                }
                break;
            case 2:
                if (getNewsColors() != null && getNewsColors().getSection_bar_bg_color_hex() != null && getNewsColors().getSection_bar_bg_color_hex().length() > 0)
                    return getNewsColors().getSection_bar_bg_color_hex();
                else {
                    if (realmGet$section_bar_bg_color_hex() != null && realmGet$section_bar_bg_color_hex().length() > 0)
                        return realmGet$section_bar_bg_color_hex();
                    else {
                        if (realmGet$main_color() != null && realmGet$main_color().length() > 0)
                            return getMain_color();
                    }
                }
                break;
            case 3:
                if (getEventColors() != null && getEventColors().getSection_bar_bg_color_hex() != null && getEventColors().getSection_bar_bg_color_hex().length() > 0)
                    return getEventColors().getSection_bar_bg_color_hex();
                else {
                    if (realmGet$section_bar_bg_color_hex() != null && realmGet$section_bar_bg_color_hex().length() > 0)
                        return realmGet$section_bar_bg_color_hex();
                    else {
                        if (realmGet$main_color() != null && realmGet$main_color().length() > 0)
                            return getMain_color();
                    }
                }
                break;
        }
        return null;
    }

    public void setSection_bar_bg_color_hex(String section_bar_bg_color_hex) {
        realmSet$section_bar_bg_color_hex(section_bar_bg_color_hex);
    }

    /**
     * @param type type of object (Dream - 1, News - 2, Event - 3)
     */
    public String getSection_bar_text_color_hex(int type) {
        // Unlike the background getter, there is no main-color fallback, so a type whose set value
        // and own field are both empty returns null, as does any type outside 1 to 3.
        switch (type) {
            case 1:
                if (getDreamColors() != null && getDreamColors().getSection_bar_text_color_hex() != null && getDreamColors().getSection_bar_text_color_hex().length() > 0)
                    return getDreamColors().getSection_bar_text_color_hex();

                else {
                    if (realmGet$section_bar_text_color_hex() != null && realmGet$section_bar_text_color_hex().length() > 0)
                        return realmGet$section_bar_text_color_hex();

                }
                break;
            case 2:
                if (getNewsColors() != null && getNewsColors().getSection_bar_text_color_hex() != null && getNewsColors().getSection_bar_text_color_hex().length() > 0)
                    return getNewsColors().getSection_bar_text_color_hex();

                else {
                    if (realmGet$section_bar_text_color_hex() != null && realmGet$section_bar_text_color_hex().length() > 0)
                        return realmGet$section_bar_text_color_hex();
                }
                break;
            case 3:
                if (getEventColors() != null && getEventColors().getSection_bar_text_color_hex() != null && getEventColors().getSection_bar_text_color_hex().length() > 0)
                    return getEventColors().getSection_bar_text_color_hex();

                else {
                    if (realmGet$section_bar_text_color_hex() != null && realmGet$section_bar_text_color_hex().length() > 0)
                        return realmGet$section_bar_text_color_hex();

                }
                break;
        }
        return null;
    }

    public void setSection_bar_text_color_hex(String section_bar_text_color_hex) {
        realmSet$section_bar_text_color_hex(section_bar_text_color_hex);
    }

    /**
     * Same three-step chain as getBeans_color_hex (dream set, own field, then main color without
     * '#'), with no dependence on a section type.
     */
    public String getAttribute_items_color_hex() {
        if (getDreamColors() != null && getDreamColors().getAttribute_items_color_hex() != null && getDreamColors().getAttribute_items_color_hex().length() > 0)
            return getDreamColors().getAttribute_items_color_hex();
        else {
            if (realmGet$attribute_items_color_hex() != null && realmGet$attribute_items_color_hex().length() > 0)
                return realmGet$attribute_items_color_hex();
            else {
                if (realmGet$main_color() != null && realmGet$main_color().length() > 0)
                    return getMain_color();
            }
        }
        return null;

    }

    public void setAttribute_items_color_hex(String attribute_items_color_hex) {
        realmSet$attribute_items_color_hex(attribute_items_color_hex);
    }

    public String getCompanion() {
        return realmGet$companion();
    }


    /**
     * Returned as stored, so unlike getMain_color any '#' from the payload is kept.
     */
    public String getContrast_color() {
        return realmGet$contrast_color();
    }


    /**
     * Strips the first character when the value contains '#', without saving it back, so a stored
     * object is not written outside a transaction. For example, "#1A2B3C" becomes "1A2B3C". The
     * first character is removed even if '#' sits elsewhere in the string.
     */
    public String getMain_color() {
        if(realmGet$main_color() != null && realmGet$main_color().contains("#"))
        {
            return realmGet$main_color().substring(1);
        }
        return realmGet$main_color();
    }

    /**
     * Returns the bytes held by the ImageByte whose url matches no_image_50, or null when no such
     * record exists. Every byte[] image getter below uses the same lookup on its own field.
     */
    public byte[] getNo_image_50() {

        byte[] byteImg = null;
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$no_image_50(),ImageByte.class);
        if (ibt == null)
            return null;
        byteImg = ibt.getaByte();

        return byteImg;
    }
    /**
     * The _str getters return the ImageByte's path, or an empty string when the record or path is
     * missing; the _url getters return the raw field.
     */
    public String getNo_image_50_str() {
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$no_image_50(),ImageByte.class);
        if (ibt == null || ibt.getPath() == null)
            return "";
        else
            return   ibt.getPath();
    }
    public String getNo_image_50_url() {
        return   realmGet$no_image_50();
    }

    public byte[] getNo_image_100() {

        byte[] byteImg = null;
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$no_image_100(),ImageByte.class);
        if (ibt == null)
            return null;
        byteImg = ibt.getaByte();

        return byteImg;
    }


    public String getNo_image_100_str() {
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$no_image_100(),ImageByte.class);
        if (ibt == null || ibt.getPath() == null)
            return "";
        else
            return   ibt.getPath();
    }
    public String getNo_image_100_url() {
        return   realmGet$no_image_100();
    }


    public byte[] getNo_image_150() {

        byte[] byteImg = null;
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$no_image_150(),ImageByte.class);
        if (ibt == null)
            return null;
        byteImg = ibt.getaByte();

        return byteImg;
    }

    public String getNo_image_150str() {
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$no_image_150(),ImageByte.class);
        if (ibt == null || ibt.getPath() == null)
            return "";
        else
            return   ibt.getPath();
    }
    public String getNo_image_150url() {
        return   realmGet$no_image_150();
    }



    /**
     * The navbar beam has all three forms, with the raw and path getters named getNavbar_beamUrl
     * and getNavbar_beamstr.
     */
    public byte[] getNavbar_beam() {

        byte[] byteImg = null;
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$navbar_beam(),ImageByte.class);
        if (ibt == null)
            return null;
        byteImg = ibt.getaByte();


        return byteImg;
    }
    public String  getNavbar_beamUrl() {
        return   realmGet$navbar_beam();
    }
    public String getNavbar_beamstr() {
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$navbar_beam(),ImageByte.class);
        if (ibt == null || ibt.getPath() == null)
            return "";
        else
            return   ibt.getPath();
    }
    /**
     * Path form for home_navbar_beam; getHome_navbar_beam returns the raw URL instead.
     */
    public String getHomeNavbarBeam() {
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$home_navbar_beam(),ImageByte.class);
        if (ibt == null || ibt.getPath() == null)
            return "";
        else
            return   ibt.getPath();    }

    /**
     * navbar_logo has only this byte form; its raw URL is read through realmGet$navbar_logo, as
     * getStaffToDownload does.
     */
    public byte[] getNavbar_logo() {

        byte[] byteImg = null;
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$navbar_logo(),ImageByte.class);
        if (ibt == null)
            return null;
        byteImg = ibt.getaByte();

        return byteImg;
    }


    public byte[] getLoading_glow() {

        byte[] byteImg = null;
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$loading_glow(),ImageByte.class);
        if (ibt == null)
            return null;
        byteImg = ibt.getaByte();

        return byteImg;
    }
    public String getLoading_glow_str() {
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$loading_glow(),ImageByte.class);
        if (ibt == null || ibt.getPath() == null)
            return "";
        else
            return   ibt.getPath();
    }
    public String getLoading_glow_url() {
        return   realmGet$loading_glow();
    }

    public byte[] getLogo_white() {

        byte[] byteImg = null;
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$logo_white(),ImageByte.class);
        if (ibt == null)
            return null;
        byteImg = ibt.getaByte();

        return byteImg;
    }
    public  String getLogo_white_str(){
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$logo_white(),ImageByte.class);
        if (ibt == null || ibt.getPath() == null)
            return "";
        else
            return   ibt.getPath();
    }
    public  String getLogo_white_url(){
        return realmGet$logo_white();
    }

    public byte[] getLogo_color() {

        byte[] byteImg = null;
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$logo_color(),ImageByte.class);
        if (ibt == null)
            return null;
        byteImg = ibt.getaByte();

        return byteImg;
    }
    public String getLogo_color_str(){
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$logo_color(),ImageByte.class);
        if (ibt == null || ibt.getPath() == null)
            return "";
        else
            return   ibt.getPath();
    }
    public String getLogo_color_url(){
        return realmGet$logo_color();
    }

    public byte[] getMobile_bg_light() {

        byte[] byteImg = null;
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$mobile_bg_light(),ImageByte.class);
        if (ibt == null)
            return null;
        byteImg = ibt.getaByte();

        return byteImg;
    }

    public String getMobile_bg_light_str() {
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$mobile_bg_light(),ImageByte.class);
        if (ibt == null || ibt.getPath() == null)
            return "";
        else
            return   ibt.getPath();
    }
    public String getMobile_bg_light_url() {
        return   realmGet$mobile_bg_light();
    }

    public void setMobile_bg_light(String mobile_bg_light) {
        realmSet$mobile_bg_light(mobile_bg_light);
    }

    public byte[] getMobile_bg_color() {
        byte[] byteImg = null;
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$mobile_bg_color(),ImageByte.class);
        if (ibt == null)
            return null;
        byteImg = ibt.getaByte();

        return byteImg;
    }
    public String getMobile_bg_color_str() {
        // Logs the raw URL at error level on every call, before the lookup.
        LLog.INSTANCE.e("mobile_bg",realmGet$mobile_bg_color());
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$mobile_bg_color(),ImageByte.class);
        if (ibt == null || ibt.getPath() == null)
            return "";
        else
            return   ibt.getPath();
    }
    public String getMobile_bg_color_url() {
        return   realmGet$mobile_bg_color();
    }

    public void setMobile_bg_color(String mobile_bg_color) {
        realmSet$mobile_bg_color(mobile_bg_color);
    }

    public byte[] getMobile_bg_blurred() {
        byte[] byteImg = null;
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$mobile_bg_blurred(),ImageByte.class);
        if (ibt == null)
            return null;
        byteImg = ibt.getaByte();

        return byteImg;
    }

    public String getMobile_bg_blurred_str() {
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$mobile_bg_blurred(),ImageByte.class);
        if (ibt == null || ibt.getPath() == null)
            return "";
        else
            return   ibt.getPath();
    }

    public String getMobile_bg_blurred_url() {
        return   realmGet$mobile_bg_blurred();
    }

    public void setMobile_bg_blurred(String mobile_bg_blurred) {
        realmSet$mobile_bg_blurred(mobile_bg_blurred);
    }

    /**
     * The tablet backgrounds have only byte getters and setters; the constructor fills them only
     * when the payload's medium value is not null.
     */
    public byte[] getTablet_bg_light() {
        byte[] byteImg = null;
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$tablet_bg_light(),ImageByte.class);
        if (ibt == null)
            return null;
        byteImg = ibt.getaByte();

        return byteImg;
    }

    public void setTablet_bg_light(String tablet_bg_light) {
        realmSet$tablet_bg_light(tablet_bg_light);
    }

    public byte[] getTablet_bg_color() {
        byte[] byteImg = null;
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$tablet_bg_color(),ImageByte.class);
        if (ibt == null)
            return null;
        byteImg = ibt.getaByte();

        return byteImg;
    }

    public void setTablet_bg_color(String tablet_bg_color) {
        realmSet$tablet_bg_color(tablet_bg_color);
    }

    public byte[] getTablet_bg_blurred() {
        byte[] byteImg = null;
        ImageByte ibt = RealmManager.getSingleObject("url",realmGet$tablet_bg_blurred(),ImageByte.class);
        if (ibt == null)
            return null;
        byteImg = ibt.getaByte();

        return byteImg;
    }

    public void setTablet_bg_blurred(String tablet_bg_blurred) {
        realmSet$tablet_bg_blurred(tablet_bg_blurred);
    }

    public boolean isUse_white_background() {
        return realmGet$use_white_background();
    }

    public void setUse_white_background(boolean use_white_background) {
        realmSet$use_white_background(use_white_background);
    }


    /**
     * The realmGet$ and realmSet$ accessors read and write the plain fields. For an object managed
     * by Realm, its proxy subclass overrides them to use the stored row, which is why the getters
     * above call them and don't touch the fields directly.
     */
    public String realmGet$attribute_items_color_hex() {
        return this.attribute_items_color_hex;
    }

    public String realmGet$beans_color_hex() {
        return this.beans_color_hex;
    }

    public String realmGet$beans_text_color_hex() {
        return this.beans_text_color_hex;
    }

    public String realmGet$companion() {
        return this.companion;
    }

    public String realmGet$contrast_color() {
        return this.contrast_color;
    }

    /**
     * On a managed instance this returns the stored link, so the null check in getDreamColors
     * tests the row's link rather than this field.
     */
    public DreamColors realmGet$dreamColors() {
        return this.dreamColors;
    }

    public EventColors realmGet$eventColors() {
        return this.eventColors;
    }

    public String realmGet$home_navbar_beam() {
        return this.home_navbar_beam;
    }

    public String realmGet$loading_glow() {
        return this.loading_glow;
    }

    public String realmGet$logo_color() {
        return this.logo_color;
    }

    public String realmGet$logo_white() {
        return this.logo_white;
    }

    public String realmGet$main_color() {
        return this.main_color;
    }

    public String realmGet$mobile_bg_blurred() {
        return this.mobile_bg_blurred;
    }

    public String realmGet$mobile_bg_color() {
        return this.mobile_bg_color;
    }

    public String realmGet$mobile_bg_light() {
        return this.mobile_bg_light;
    }

    public String realmGet$navbar_beam() {
        return this.navbar_beam;
    }

    public String realmGet$navbar_logo() {
        return this.navbar_logo;
    }

    public NewsColors realmGet$newsColors() {
        return this.newsColors;
    }

    public String realmGet$no_image_100() {
        return this.no_image_100;
    }

    public String realmGet$no_image_150() {
        return this.no_image_150;
    }

    public String realmGet$no_image_50() {
        return this.no_image_50;
    }

    public String realmGet$section_bar_bg_color_hex() {
        return this.section_bar_bg_color_hex;
    }

    public String realmGet$section_bar_text_color_hex() {
        return this.section_bar_text_color_hex;
    }

    public String realmGet$tablet_bg_blurred() {
        return this.tablet_bg_blurred;
    }

    public String realmGet$tablet_bg_color() {
        return this.tablet_bg_color;
    }

    public String realmGet$tablet_bg_light() {
        return this.tablet_bg_light;
    }

    public String realmGet$tb_home_header() {
        return this.tb_home_header;
    }

    public String realmGet$tb_home_image() {
        return this.tb_home_image;
    }

    public boolean realmGet$use_white_background() {
        return this.use_white_background;
    }

    public String realmGet$white_background_text_color_hex() {
        return this.white_background_text_color_hex;
    }

    public void realmSet$attribute_items_color_hex(String value) {
        this.attribute_items_color_hex = value;
    }

    public void realmSet$beans_color_hex(String value) {
        this.beans_color_hex = value;
    }

    public void realmSet$beans_text_color_hex(String value) {
        this.beans_text_color_hex = value;
    }

    /**
     * The JSON constructor sets the key on an unmanaged instance before copying it to Realm; Realm
     * does not allow the primary key of a managed object to be changed.
     */
    public void realmSet$companion(String value) {
        this.companion = value;
    }

    public void realmSet$contrast_color(String value) {
        this.contrast_color = value;
    }

    /**
     * Called only from getDreamColors, after its isManaged check has returned early for stored
     * instances, so it fills just the cache field.
     */
    public void realmSet$dreamColors(DreamColors value) {
        this.dreamColors = value;
    }

    public void realmSet$eventColors(EventColors value) {
        this.eventColors = value;
    }

    public void realmSet$home_navbar_beam(String value) {
        this.home_navbar_beam = value;
    }

    public void realmSet$loading_glow(String value) {
        this.loading_glow = value;
    }

    public void realmSet$logo_color(String value) {
        this.logo_color = value;
    }

    public void realmSet$logo_white(String value) {
        this.logo_white = value;
    }

    public void realmSet$main_color(String value) {
        this.main_color = value;
    }

    public void realmSet$mobile_bg_blurred(String value) {
        this.mobile_bg_blurred = value;
    }

    public void realmSet$mobile_bg_color(String value) {
        this.mobile_bg_color = value;
    }

    public void realmSet$mobile_bg_light(String value) {
        this.mobile_bg_light = value;
    }

    public void realmSet$navbar_beam(String value) {
        this.navbar_beam = value;
    }

    public void realmSet$navbar_logo(String value) {
        this.navbar_logo = value;
    }

    public void realmSet$newsColors(NewsColors value) {
        this.newsColors = value;
    }

    public void realmSet$no_image_100(String value) {
        this.no_image_100 = value;
    }

    public void realmSet$no_image_150(String value) {
        this.no_image_150 = value;
    }

    public void realmSet$no_image_50(String value) {
        this.no_image_50 = value;
    }

    public void realmSet$section_bar_bg_color_hex(String value) {
        this.section_bar_bg_color_hex = value;
    }

    public void realmSet$section_bar_text_color_hex(String value) {
        this.section_bar_text_color_hex = value;
    }

    public void realmSet$tablet_bg_blurred(String value) {
        this.tablet_bg_blurred = value;
    }

    public void realmSet$tablet_bg_color(String value) {
        this.tablet_bg_color = value;
    }

    public void realmSet$tablet_bg_light(String value) {
        this.tablet_bg_light = value;
    }

    public void realmSet$tb_home_header(String value) {
        this.tb_home_header = value;
    }

    public void realmSet$tb_home_image(String value) {
        this.tb_home_image = value;
    }

    public void realmSet$use_white_background(boolean value) {
        this.use_white_background = value;
    }

    public void realmSet$white_background_text_color_hex(String value) {
        this.white_background_text_color_hex = value;
    }
}
