// Stand-in for Material's BottomSheetBehavior: the stand-in sheet is always shown expanded and
// never drags, so its settings change nothing.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;

    /**
     * Gives a new inert behavior for any view; Material's throws when the view has no
     * BottomSheetBehavior in a CoordinatorLayout.
     */
    public static BottomSheetBehavior from(View sheet) {
        return new BottomSheetBehavior();
    }

    public void setState(int state) {
    }

    public void setHideable(boolean hideable) {
    }

    public void setDraggable(boolean draggable) {
    }
}
