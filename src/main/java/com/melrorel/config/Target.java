/*
 * Defines integer identifiers for the app's regional targets and a set of static feature switches
 * that callers query to choose layouts and options. Almost every switch returns a fixed literal,
 * so its answer can only change by editing this class. isNewZealand is the exception: it reads
 * run-time state by comparing Config.wsCompanion with "newzealand", ignoring case. The identifiers
 * run from 1 to 61 with 57 unused, and within this class only isDarkMenuBg consults them, through
 * a switch on melroRel.
 */
package com.melrorel.config;

import android.content.Context;

import com.melrorel.utils.OfflineUtils;

public class Target {

    /**
     * Lists the targets that use the dark menu background. The switch tests the constant
     * melroRel, so the result is fixed at build time. Since melroRel is listed, this always
     * returns true.
     */
    public static boolean isDarkMenuBg() {
        // Case labels must be distinct compile-time constants, so two targets sharing a number
        // would stop this switch from compiling if both were listed.
        switch (melroRel) {
            case Target.ireland:
            case Target.krakow:
            case Target.poland:
            case Target.carribean:
            case Target.bigIsland:
            case Target.oahu:
            case Target.nationalPark:
            case Target.melroRel:
            case Target.balboapark:
            case Target.brewOregon:
            case Target.brewSandiego:
            case Target.newZealand:
            case Target.unesco:
            case Target.virginIslands:
            case Target.baja:
            case Target.washingtonDC:
            case Target.kauai:
            case Target.boston:
            case Target.eastVillageSD:
            case Target.maui:
            case Target.iceland:
            case Target.california:
            case Target.utah:
            case Target.tuscany:
            case Target.chicago:
            case Target.palmsprings:
            case Target.actionsport:
            case Target.nyc:
            case Target.scotland:
            case Target.parksCanada:
            case Target.rio:
            case Target.australiaPark:
            case Target.rsa:
            case Target.uk:
            case Target.paris:
            case Target.london:
            case Target.sanfrancisco:
            case Target.sydney:
            case Target.buenos:
            case Target.grandcanyon:
            case Target.missiontrails:
            case Target.austin:
            case Target.bajaWineCountry:
            case Target.roadsideAtraction:
            case Target.brews:
            case Target.route66:
            case Target.route395:
            case Target.anzaBorrego:
            case Target.aquarium:
            case Target.seeseatle:
            case Target.spaceneedle:
            case Target.lakemead:
            case Target.italy:
            case Target.israel:
            case Target.historicships:
            case Target.baltimoreships:
                // Targets left off the list, namely sandiego (14), sandiegoCity (15), littleItally
                // (20) and usParks (21), would reach the false below if melroRel were pointed at
                // one of them.
                return true;
        }
        return false;
    }

    /**
     * Values must stay unique because isDarkMenuBg uses them as switch labels.
     */
    public static final int ireland = 1;
    public static final int poland = 2;
    public static final int krakow = 3;
    public static final int carribean = 4;
    public static final int bigIsland = 5;
    public static final int oahu = 6;
    public static final int nationalPark = 7;
    public static final int melroRel = 8;
    public static final int balboapark = 9;
    public static final int brewOregon = 10;
    public static final int brewSandiego = 11;
    public static final int newZealand = 12;
    public static final int unesco = 13;
    public static final int sandiego = 14;
    public static final int sandiegoCity = 15;
    public static final int virginIslands = 16;
    public static final int baja = 17;
    public static final int washingtonDC = 18;
    public static final int kauai = 19;
    public static final int littleItally = 20;
    public static final int usParks = 21;
    public static final int boston = 22;
    public static final int eastVillageSD = 23;
    public static final int maui = 24;
    public static final int iceland = 25;
    public static final int california = 26;
    public static final int utah = 27;
    public static final int tuscany = 28;
    public static final int chicago = 29;
    public static final int palmsprings = 30;
    public static final int actionsport = 31;
    public static final int nyc = 32;
    public static final int parksCanada = 33;
    public static final int scotland = 34;
    public static final int rio = 35;
    public static final int australiaPark = 36;
    public static final int uk = 37;
    public static final int rsa = 38;
    public static final int paris = 39;
    public static final int london = 40;
    public static final int sanfrancisco = 41;
    public static final int sydney = 42;
    public static final int buenos = 43;
    public static final int grandcanyon = 44;
    public static final int missiontrails = 45;
    public static final int austin = 46;
    public static final int bajaWineCountry = 47;
    public static final int roadsideAtraction = 48;
    public static final int brews = 49;
    public static final int route66 = 50;
    public static final int route395 = 51;
    public static final int anzaBorrego = 52;
    public static final int aquarium = 53;
    public static final int seeseatle = 54;
    public static final int spaceneedle = 55;
    public static final int lakemead = 56;

    /**
     * No constant uses 57, so the numbering resumes at 58 here.
     */
    public static final int italy = 58;
    public static final int israel = 59;

    public static final int historicships = 60;
    public static final int baltimoreships = 61;

    /**
     * This and the switches below return fixed values, so enabling or disabling one of these
     * features means changing the literal it returns.
     */
    public static boolean differentWhatNearMeFragmHighlighedBg() {
        return false;
    }

    public static boolean isNewZealand() {
        // Calling equalsIgnoreCase on the literal means a null Config.wsCompanion gives false
        // instead of throwing, while "NewZealand" or "NEWZEALAND" give true.
        return "newzealand".equalsIgnoreCase(Config.wsCompanion);
    }

    /**
     * Returns true for every context, whether OfflineUtils reports the device as offline or not.
     */
    public static boolean changeMapPositionFragmentWithGlobeIcon(Context context) {
        if (OfflineUtils.isOffline(context)) {
        }

        return true;
    }

    public static boolean differentPackagesName() {
        return true;
    }

    public static boolean coveringWorldRegion() {
        return true;
    }

    public static boolean showBluetoothOption() {
        return false;
    }

    public static boolean showBrewNameWithoutActionVerb() {
        return false;
    }

    public static boolean useBeacon() {
        return false;
    }

    public static boolean showOfflineOption() {
        return false;
    }

    /**
     * Deprecated but still returns false to any caller.
     */
    @Deprecated
    public static boolean showGraphicOnHintViewOld() {
        return false;
    }

    public static boolean showFestival() {
        return false;
    }

    public static boolean showBrewName() {
        return false;
    }

    public static boolean changeHotelAdapterTextColor() {
        return false;
    }

    public static boolean showLimitedDream() {
        return false;
    }

    public static boolean showAgeActivity() {
        return false;
    }

    /**
     * Unlike the other deprecated switch, this one answers true.
     */
    @Deprecated
    public static boolean getResponseCategoryForDream() {
        return true;
    }

    public static boolean addLineToMenu() {
        return true;
    }

    public static boolean showMoreTourPackagesWithLocation() {
        return true;
    }

    public static boolean showAR() {
        return false;
    }


    public static boolean showMapOfWord() {
        return true;
    }
}
