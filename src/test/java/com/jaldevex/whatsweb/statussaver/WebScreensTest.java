/*
 * Follows each button by taking the intent it started and building the target activity from it,
 * then reads WebView state through Robolectric shadows. The privacy screen's help, policy and
 * terms buttons open screens while it stays alive, and the continue button opens the web page and
 * finishes it. The account screen's chrome client is called with a hand-made permission request to
 * see which resources it grants.
 */
package com.jaldevex.whatsweb.statussaver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import com.jaldevex.whatsweb.statussaver.Multi_Web.WhatsWeb2;
import com.jaldevex.whatsweb.statussaver.WhatsWeb.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web tile's route to the loaded pages, and an account screen's page. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so each call sees only the
     * activity that this click started.
     */
    private static Activity open(Activity from, int button, Class<? extends Activity> expected) {
        from.findViewById(button).performClick();
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(expected, i).setup().get();
    }

    private static String url(Activity a, int id) {
        return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
    }

    /** web.whatsapp.com with JavaScript, DOM storage and a desktop user agent. */
    private static WebView whatsAppPage(Activity a) {
        WebView v = a.findViewById(R.id.webView);
        assertEquals("https://web.whatsapp.com/", shadowOf(v).getLastLoadedUrl());
        WebSettings s = v.getSettings();
        assertTrue(s.getJavaScriptEnabled());
        assertTrue(s.getDomStorageEnabled());
        String ua = s.getUserAgentString();
        // A desktop agent has neither Mobile nor Android in it; the agent string is the failure
        // message.
        assertFalse(ua, ua.contains("Mobile") || ua.contains("Android"));
        return v;
    }

    @Test
    public void privacyScreenRoutesToHelpPolicyTermsAndWeb() {
        Activity p = Robolectric.buildActivity(WebPrivacyActivity.class).setup().get();
        Activity help = open(p, R.id.iv_help, WebHelpActivity.class);
        help.findViewById(R.id.btn_ok).performClick();
        assertTrue(help.isFinishing());
        assertEquals("https://privacy.example/policy.html",
                url(open(p, R.id.btn_policy, PrivacyPolicyActivity.class), R.id.webViewPrivacy));
        assertEquals("https://terms.example/terms-of-use/",
                url(open(p, R.id.btn_terms, TermsActivity.class), R.id.webViewPrivacy));
        // Policy and terms leave the privacy screen open; only continue finishes it.
        assertFalse(p.isFinishing());
        whatsAppPage(open(p, R.id.btn_continue, WhatsWebNewActivity.class));
        assertTrue(p.isFinishing());
    }

    @Test
    public void accountScreenLoadsWebAndGrantsCameraAndMicrophone() {
        Activity a = Robolectric.buildActivity(WhatsWeb2.class).setup().get();
        String[] asked = {PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE};
        // A one-element array lets the anonymous request record the grant; it stays null if grant
        // is never called.
        String[][] granted = {null};
        shadowOf(whatsAppPage(a)).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://web.whatsapp.com/"); }
            public String[] getResources() { return asked; }
            public void grant(String[] r) { granted[0] = r; }
            public void deny() { fail("denied"); }
        });
        // The grant must list exactly the two asked resources, in the same order.
        assertArrayEquals(asked, granted[0]);
    }
}
