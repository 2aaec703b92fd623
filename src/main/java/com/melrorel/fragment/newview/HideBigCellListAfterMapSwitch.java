package com.melrorel.fragment.newview;

import android.view.View;

class HideBigCellListAfterMapSwitch implements Runnable {
    final MapWithListFragment fragment;

    HideBigCellListAfterMapSwitch(MapWithListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // INVISIBLE (not GONE) keeps the list's layout space; the check avoids setting it twice.
        if (this.fragment.bigCellRecycler.getVisibility() != View.INVISIBLE) {
            this.fragment.bigCellRecycler.setVisibility(View.INVISIBLE);
        }
    }
}
