// Stand-in for Material's BottomSheetDialogFragment (short name b_2): the framework callbacks
// onCreate, onCreateView, onViewCreated, onCreateDialog and onDestroyView go to s0, w0, R0, W1 and
// x0, whose defaults do the framework's work; R1 = dismiss, c2 = setStyle.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;

public class b_2 extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        s0(savedInstanceState);
    }

    public void s0(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return w0(inflater, container, savedInstanceState);
    }

    public View w0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        R0(view, savedInstanceState);
    }

    public void R0(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /** Like androidx, a sheet dismissed while its view is made is not shown (the framework would throw). */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (getDialog() == null) setShowsDialog(false);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return W1(savedInstanceState);
    }

    public Dialog W1(Bundle savedInstanceState) {
        return new a_2(getActivity(), getTheme());
    }

    @Override
    public void onDestroyView() {
        x0();
    }

    public void x0() {
        super.onDestroyView();
    }

    public void R1() {
        dismiss();
    }

    public void c2(int style, int theme) {
        setStyle(style, theme);
    }
}
