/*
 * Callback for how a filter dialog ends: apply with the chosen options, or cancel.
 */
package com.melrorel.dialog.filter_option;

import java.util.ArrayList;

public interface FilterOptionClickListener {
    void onFilterClick(ArrayList<FilterOption> selectedOptions);

    void onCancelClick();
}
