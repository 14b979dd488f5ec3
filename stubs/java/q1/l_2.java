// Stand-in for the alert-dialog library's dialog (short name l_2): title N, content H, confirm
// text G, cancel button O (only ever turned off), confirm listener F; type 3 = warning.
package q1;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class l_2 extends AlertDialog {
    public interface c_2 { void a(l_2 dialog); }

    private String confirmText = "OK";
    private c_2 confirmListener;

    public l_2(Context context, int type) {
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        if (type == 3) setIcon(android.R.drawable.ic_dialog_alert);
    }

    public l_2 N(String title) { setTitle(title); return this; }

    public l_2 H(String content) { setMessage(content); return this; }

    public l_2 G(String text) { confirmText = text; return this; }

    public l_2 O(boolean show) { return this; }

    public l_2 F(c_2 listener) { confirmListener = listener; return this; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework dismisses the dialog after the button's click.
        setButton(BUTTON_POSITIVE, confirmText, (d, w) -> { if (confirmListener != null) confirmListener.a(this); });
        super.onCreate(savedInstanceState);
    }
}
