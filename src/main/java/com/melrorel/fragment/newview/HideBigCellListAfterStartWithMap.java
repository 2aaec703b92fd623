package com.melrorel.fragment.newview;

import android.view.View;

class HideBigCellListAfterStartWithMap implements Runnable {
    final com.melrorel.fragment.newview.MapWithListFragment fragment;

    HideBigCellListAfterStartWithMap(MapWithListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The check skips a redundant layout pass when it is already hidden.
        if (this.fragment.bigCellRecycler.getVisibility() != View.INVISIBLE) {
            this.fragment.bigCellRecycler.setVisibility(View.INVISIBLE);
        }
    }
}
