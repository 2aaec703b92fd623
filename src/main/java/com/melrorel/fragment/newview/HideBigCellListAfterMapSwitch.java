package com.melrorel.fragment.newview;

class HideBigCellListAfterMapSwitch implements Runnable {
    final MapWithListFragment fragment;

    HideBigCellListAfterMapSwitch(MapWithListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 4 is View.INVISIBLE, so the list keeps its layout space; the check avoids setting it
        // twice.
        if (this.fragment.bigCellRecycler.getVisibility() != 4) {
            this.fragment.bigCellRecycler.setVisibility(4);
        }
    }
}
