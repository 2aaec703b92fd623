package com.melrorel.fragment.newview;

class HideBigCellListAfterStartWithMap implements Runnable {
    final com.melrorel.fragment.newview.MapWithListFragment fragment;

    HideBigCellListAfterStartWithMap(MapWithListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Visibility 4 is View.INVISIBLE; the check skips a redundant layout pass when it is
        // already hidden.
        if (this.fragment.bigCellRecycler.getVisibility() != 4) {
            this.fragment.bigCellRecycler.setVisibility(4);
        }
    }
}
