// Stand-in for Material's BottomSheetDialog: a full-width dialog at the bottom of
// the screen whose content sits in a FrameLayout with the app's design_bottom_sheet id.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BottomSheetDialog extends Dialog {
    private final FrameLayout sheet;

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = getContext();
        sheet = new FrameLayout(c);
        sheet.setId(c.getResources().getIdentifier("design_bottom_sheet", "id", c.getPackageName()));
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setContentView(View view) {
        sheet.removeAllViews();
        sheet.addView(view, new FrameLayout.LayoutParams(-1, -2));
        if (sheet.getParent() == null) super.setContentView(sheet, new ViewGroup.LayoutParams(-1, -2));
    }
}
