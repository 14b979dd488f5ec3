package com.jaldevex.whatsweb.statussaver.Multi_Web;

import com.jaldevex.whatsweb.statussaver.WhatsWeb.WhatsWebNewActivity;

/**
 * Account one's WhatsApp Web screen, in the app's main process.
 */
public class WhatsWeb1 extends WhatsWebNewActivity {
    /**
     * Set when the account list was opened for a user who came from the QR screen.
     */
    public static boolean fromQrUser = false;
    /**
     * When set, the account list opens this screen again on its next resume.
     */
    public static boolean reopenWebPending = false;
}
