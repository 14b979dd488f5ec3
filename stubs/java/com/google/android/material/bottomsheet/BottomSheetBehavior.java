// Stand-in for Material's BottomSheetBehavior: holds a sheet's state, hideable and draggable
// flags (the stand-in sheet never drags); f0 = from, H0 = setState, G0 = setHideable,
// A0 = setDraggable.
package com.google.android.material.bottomsheet;

import android.view.View;
import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    private static final Map<View, BottomSheetBehavior> BEHAVIORS = new WeakHashMap<>();

    private int state = STATE_EXPANDED;
    private boolean hideable;
    private boolean draggable = true;

    public static BottomSheetBehavior f0(View sheet) {
        return BEHAVIORS.computeIfAbsent(sheet, v -> new BottomSheetBehavior());
    }

    public void H0(int state) {
        this.state = state;
    }

    public void G0(boolean hideable) {
        this.hideable = hideable;
    }

    public void A0(boolean draggable) {
        this.draggable = draggable;
    }
}
