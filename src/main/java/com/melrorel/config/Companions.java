package com.melrorel.config;

import android.content.Context;

import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.utils.RealmManager;

/**
 * The current companion: the stored CompanionDetailRealm whose code is Config.wsCompanion. It is
 * kept in memory and read again from Realm when Config.wsCompanion changes. While no details of
 * the current companion are stored, getCompanion() gives null and the shortcuts give defaults.
 */
public class Companions {

    private static CompanionDetailRealm companion;

    public static CompanionDetailRealm getCompanion() {
        if (companion == null || !Config.wsCompanion.equalsIgnoreCase(companion.getCode())) {
            companion = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        }
        return companion;
    }

    public static CompanionDetailRealm getOrLoad(Context context) {
        return getCompanion();
    }

    // Details fresh from the server, already saved by CompanionDetailRealm. getCompanion() keeps
    // them only while their code is Config.wsCompanion.
    public static void setCompanion(Context context, CompanionDetailRealm companionDetail) {
        companion = companionDetail;
    }

    public static double getLat() {
        CompanionDetailRealm c = getCompanion();
        return c != null ? c.getLat() : 0;
    }

    public static double getLon() {
        CompanionDetailRealm c = getCompanion();
        return c != null ? c.getLon() : 0;
    }

    // 1.0 without a companion, as the map pages use.
    public static double getZoomDistance() {
        CompanionDetailRealm c = getCompanion();
        return c != null ? c.getZoom_distance() : 1.0;
    }

    public static String getDreamName() {
        CompanionDetailRealm c = getCompanion();
        return c != null ? c.getDream_name() : null;
    }

    public static String getMapName() {
        CompanionDetailRealm c = getCompanion();
        return c != null ? c.getMap_name() : null;
    }

    public static boolean isHideTBLogin() {
        CompanionDetailRealm c = getCompanion();
        return c != null && c.isHide_tb_login();
    }

    public static String getPrivacyPolicyURL() {
        CompanionDetailRealm c = getCompanion();
        return c != null ? c.getPrivacy_policy_url() : null;
    }

    public static String getTermsOfUseURL() {
        CompanionDetailRealm c = getCompanion();
        return c != null ? c.getTerms_of_use_url() : null;
    }
}
