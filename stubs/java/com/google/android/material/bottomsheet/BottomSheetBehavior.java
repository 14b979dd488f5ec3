// Stand-in for Material's BottomSheetBehavior: the stand-in sheet is always shown expanded and
// never drags, so H0 = setState, G0 = setHideable and A0 = setDraggable change nothing; f0 = from.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;

    public static BottomSheetBehavior f0(View sheet) {
        return new BottomSheetBehavior();
    }

    public void H0(int state) {
    }

    public void G0(boolean hideable) {
    }

    public void A0(boolean draggable) {
    }
}
