package com.jaldevex.whatsweb.statussaver.Multi_Web;

import com.jaldevex.whatsweb.statussaver.WhatsWeb.WhatsWebNewActivity;

/**
 * Account 5's WhatsApp Web screen; the manifest gives it its own process, so its web session is
 * kept apart from the other accounts'.
 */
public class WhatsWeb5 extends WhatsWebNewActivity {
}
