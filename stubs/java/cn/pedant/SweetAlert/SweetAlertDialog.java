// Stand-in for the alert-dialog library's SweetAlertDialog: a framework alert dialog with a title,
// content and a confirm button (the cancel button is only ever turned off).
package cn.pedant.SweetAlert;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class SweetAlertDialog extends AlertDialog {
    public static final int WARNING_TYPE = 3;

    public interface OnSweetClickListener { void onClick(SweetAlertDialog dialog); }

    private String confirmText = "OK";
    private OnSweetClickListener confirmListener;

    public SweetAlertDialog(Context context, int type) {
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        // Other types get no icon here.
        if (type == WARNING_TYPE) setIcon(android.R.drawable.ic_dialog_alert);
    }

    public SweetAlertDialog setTitleText(String title) { setTitle(title); return this; }

    public SweetAlertDialog setContentText(String content) { setMessage(content); return this; }

    public SweetAlertDialog setConfirmText(String text) { confirmText = text; return this; }

    /**
     * Ignored; no cancel button is ever added here.
     */
    public SweetAlertDialog showCancelButton(boolean show) { return this; }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) { confirmListener = listener; return this; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework dismisses the dialog after the button's click.
        setButton(BUTTON_POSITIVE, confirmText, (d, w) -> { if (confirmListener != null) confirmListener.onClick(this); });
        super.onCreate(savedInstanceState);
    }
}
