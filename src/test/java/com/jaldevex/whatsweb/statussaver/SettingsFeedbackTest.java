/*
 * Checks the settings screen's items and its back handling, plus the feedback form. The form mails
 * its text through one fixed mail package or, when that cannot be started, through a chooser for
 * another mail app.
 */
package com.jaldevex.whatsweb.statussaver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import app.ads.PrefsStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFeedbackTest {
    @Test public void settingsItems() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowActivity s = shadowOf(a);
        a.findViewById(R.id.ll_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), s.getNextStartedActivity().getComponent().getClassName());
        // The policy link opens with the no-history, multiple-task and new-document flags and no
        // others.
        a.findViewById(R.id.ll_policy).performClick();
        Intent i = s.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://privacy.example/policy.html", i.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT, i.getFlags());
        // The disclaimer dialog is dismissed by its OK text.
        a.findViewById(R.id.ll_disclaimer).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.ok_txt).performClick();
        assertFalse(d.isShowing());
        a.findViewById(R.id.ll_share_app).performClick();
        i = s.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals(a.getString(R.string.share_app_string), i.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * The interstitial is present once the looper runs after setup. Back finishes the activity at
     * once, and after the looper runs again the activity's ad field is null.
     */
    @Test public void backShowsLoadedInterstitialAndFinishes() {
        new PrefsStore(RuntimeEnvironment.getApplication()).putString("ADMOB_interstitial", "unit");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.interstitialAd);
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.interstitialAd);
    }

    /**
     * A message of only spaces counts as empty and is refused. Accepted text is trimmed in the
     * body, which also carries the app version and package id.
     */
    @Test public void feedbackNeedsMessageThenMailsIssue() {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText m = a.findViewById(R.id.edtMessage);
        m.setText("  ");
        a.findViewById(R.id.txtSubmit).performClick();
        assertEquals("Please add message", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        ((RadioButton) a.findViewById(R.id.rbSuggestion)).setChecked(true);
        m.setText(" It crashes ");
        a.findViewById(R.id.txtSubmit).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, i.getAction());
        // The intent is pinned to one package, which is why the next test must make that package
        // fail to resolve.
        assertEquals("com.google.android.gm", i.getPackage());
        assertArrayEquals(new String[]{"support@app.example"}, i.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(a.getString(R.string.app_name) + " (Issue)", i.getStringExtra(Intent.EXTRA_SUBJECT));
        String t = i.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(t, t.startsWith("It crashes\n") && t.contains("App Version : 1.14\n")
                && t.contains("Package ID: " + a.getPackageName()));
    }

    /**
     * Registers one other activity that accepts ACTION_SEND_MULTIPLE with text/plain, plus a
     * chooser activity. The fixed mail package is not registered, so the form must fall back to a
     * chooser whose wrapped intent targets the registered app.
     */
    @Test public void feedbackWithoutGmailOffersAnotherMailApp() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName mail = new ComponentName("com.android.email", "com.android.email.Compose");
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        pm.addActivityIfNotPresent(mail);
        pm.addActivityIfNotPresent(chooser);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
        send.addDataType("text/plain");
        pm.addIntentFilterForActivity(mail, send);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(chooser, choose);
        // Without this, Robolectric records any started intent even when no activity matches, and
        // the fallback would never be taken.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edtMessage)).setText("Hello");
        a.findViewById(R.id.txtSubmit).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        assertEquals("com.android.email", i.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getPackage());
    }
}
