/*
 * Menu click callback whose integer result selects how the menu reacts.
 */
package com.melrorel.helpers;

import com.melrorel.entities.DeeplinkEntity;

public interface OnMenuItemClickListener {
	int RETURN_TO_LAST_SELECTED = 1;
	int HANDLED_SUCCESSFUL = 0;

	public int menuClick(DeeplinkEntity deepLink);
}
