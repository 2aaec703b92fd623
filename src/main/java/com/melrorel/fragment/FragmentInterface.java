/*
 * Contract for a screen's title, menu button, extra space, refresh and back handling.
 */
package com.melrorel.fragment;

import android.content.res.Resources;

public interface FragmentInterface {
    String getTitle(Resources res);

    boolean showMenuButton();

    boolean setExtraSpace();

    void refresh();

    boolean onBack();
}
