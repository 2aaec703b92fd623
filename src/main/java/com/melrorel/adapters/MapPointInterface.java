/*
 * Declares a source of map pins, built with a Context.
 */
package com.melrorel.adapters;

import android.content.Context;

import com.melrorel.entities.realm.PinRealmModel;

import java.util.ArrayList;

public interface MapPointInterface {
    ArrayList<PinRealmModel> getMarkerTab(Context context);
}
