package com.jaldevex.whatsweb.statussaver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import ads.RatingDialog;
import app.ads.*;
import com.google.android.play.core.appupdate.AppUpdateManager;
import java.util.ArrayList;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Exercises the main menu activity: navigation from its tiles, and the rating and update dialogs
 * driven by the APP_version and APP_link preferences. It also covers the back path, which either
 * finishes at once or first shows a native ad sheet. Static flags on BaseApplication,
 * NativeAdLoader and AppUpdateManager persist across tests, so reset clears them around each one.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    final PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication());

    /**
     * Idles the main looper after setup, so posted work such as ad loads and dialogs has run
     * before the test looks.
     */
    WhatsMainActivity open() {
        WhatsMainActivity a = Robolectric.buildActivity(WhatsMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Returns the next intent the activity started, or null when the tap started nothing.
     */
    Intent tap(WhatsMainActivity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Before @After
    public void reset() {
        BaseApplication.showAds = true;
        NativeAdLoader.nativeAd = null;
        AppUpdateManager.setAvailableVersionCode(0);
    }

    @Test
    public void eachTileOpensItsScreen() {
        WhatsMainActivity a = open();
        // ids and to are parallel arrays: the tile at index i must open the class named at index
        // i. Both cleaner tiles open the same screen.
        int[] ids = {R.id.ll_whats_web, R.id.ll_status_saver, R.id.ll_multi_web, R.id.ll_direct_chat,
                R.id.ll_status_shayri, R.id.ll_whats_profile, R.id.ll_whats_cleaner, R.id.ll_bwhats_cleaner,
                R.id.iv_setting};
        String[] to = {"WhatsWeb.WebPrivacyActivity", "StatusSaver.StatusHomeActivity",
                "Multi_Web.MultiWhatsWebActivity", "DirectActivity", "Status_Shayri.Activity.ShayriMainActivity",
                "WhatsProfileActivity", "Whats_Cleaner.CleanerOption_Activity",
                "Whats_Cleaner.CleanerOption_Activity", "SettingActivity"};
        // The flag is cleared first, so the check at index 6 proves the cleaner tile itself sets
        // it to true. The check at index 7 proves the business cleaner tile sets it back to false.
        BaseApplication.showAds = false;
        for (int i = 0; i < ids.length; i++) {
            assertEquals("com.jaldevex.whatsweb.statussaver." + to[i],
                    tap(a, ids[i]).getComponent().getClassName());
            if (i == 6) assertTrue(BaseApplication.showAds);
            if (i == 7) assertFalse(BaseApplication.showAds);
        }
        Intent share = tap(a, R.id.ll_share_app);
        assertEquals(Intent.ACTION_SEND + " text/plain " + a.getString(R.string.share_app_string),
                share.getAction() + " " + share.getType() + " " + share.getStringExtra(Intent.EXTRA_TEXT));
        // The rate link uses plain http and the app's own package name.
        Intent rate = tap(a, R.id.ll_rate);
        assertEquals(Intent.ACTION_VIEW + " http://play.google.com/store/apps/details?id=" + a.getPackageName(),
                rate.getAction() + " " + rate.getData());
    }

    @Test
    public void ratingDialogOnSecondStartUpdateDialogWhenRemoteVersionIsHigher() {
        // With the stored remote version at 1.14, the first start shows no dialog at all.
        prefs.putString("APP_version", "1.14");
        open();
        assertNull(ShadowDialog.getLatestDialog());
        // Raising the remote version to 2.0 makes the second start show the rating dialog first
        // and the update dialog last. The index 0 check and the latest-dialog check tell the two
        // apart.
        prefs.putString("APP_version", "2.0");
        prefs.putString("APP_link", "some.app");
        WhatsMainActivity a = open();
        assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof RatingDialog);
        ArrayList<View> title = new ArrayList<>();
        ShadowDialog.getShownDialogs().get(0).getWindow().getDecorView()
                .findViewsWithText(title, a.getString(R.string.review_expirience), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof WhatsMainActivity.UpdateDialog && update.isShowing());
        // The update button opens the store page for APP_link over https and finishes the menu.
        update.findViewById(R.id.tv_update_app).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/details?id=some.app",
                store.getAction() + " " + store.getData());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backLeavesAtOnceOrThroughTheNativeAdSheet() {
        // With an empty native unit id no ad loads, so back finishes with no sheet. With a real id
        // an ad loads on open, its headline and body carry the unit id, and closing the sheet
        // finishes the activity and drops the ad.
        prefs.putString("ADMOB_native", "");
        WhatsMainActivity a = open();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        prefs.putString("ADMOB_native", "unit-n");
        a = open();
        assertNotNull(NativeAdLoader.nativeAd);
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Ad: unit-n", ((TextView) sheet.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Native ad from unit unit-n", ((TextView) sheet.findViewById(R.id.ad_body)).getText().toString());
        sheet.findViewById(R.id.close).performClick();
        assertTrue(a.isFinishing());
        assertNull(NativeAdLoader.nativeAd);
    }

    /**
     * Back shows the sheet, then the activity is recreated. The assertions show that no fragment
     * survives the recreation and that the activity is not finishing.
     */
    @Test
    public void nativeAdSheetRecreatedWithoutItsAdCloses() {
        prefs.putString("ADMOB_native", "unit-n");
        ActivityController<WhatsMainActivity> c = Robolectric.buildActivity(WhatsMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        c.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(c.get().getFragmentManager().getFragments().isEmpty());
        assertFalse(c.get().isFinishing());
    }
}
