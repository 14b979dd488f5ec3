// Stand-in for Material's BottomSheetDialogFragment: a DialogFragment whose dialog is a
// BottomSheetDialog.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

public class BottomSheetDialogFragment extends DialogFragment {
    /** Like androidx, a sheet dismissed while its view is made is not shown (the framework would throw). */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (getDialog() == null) setShowsDialog(false);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getActivity(), getTheme());
    }
}
