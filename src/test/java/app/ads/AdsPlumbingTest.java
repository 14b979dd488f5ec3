/*
 * Drives the interstitial and rewarded ad managers under Robolectric. Ad unit ids are read from
 * the PrefsStore keys the managers use, and an empty id is how a test makes a load fail. Queued
 * main-looper work delivers the load, show and dismiss callbacks. Both managers keep their state
 * in a singleton or in static fields, so reset clears it before and after every test, keeping one
 * test's loaded ad or cooldown out of the next.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import app.onboarding.RewardedAdManager;
import com.google.android.gms.ads.rewarded.RewardedAd;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsPlumbingTest {
    final Application app = RuntimeEnvironment.getApplication();
    final PrefsStore prefs = new PrefsStore(app);
    final InterstitialAdManager m = InterstitialAdManager.getInstance();
    /**
     * Counts calls on the AdCallback. In the first test, each show call adds exactly one to one of
     * these two counters.
     */
    int closed, failed;
    final InterstitialAdManager.AdCallback cb = new InterstitialAdManager.AdCallback() {
        public void onAdClosed() { closed++; }
        public void onAdFailed() { failed++; }
    };

    /**
     * Runs every queued main-looper task, which is where load and dismiss callbacks run in these
     * tests.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * lastShownTime is a private static field, so it is zeroed through reflection. Without this,
     * the 30 s cooldown left by one test would block the first show in the next.
     */
    @Before @After public void reset() throws Exception {
        Field f = InterstitialAdManager.class.getDeclaredField("lastShownTime");
        f.setAccessible(true);
        f.setLong(null, 0);
        m.interstitialAd = null;
        m.loaded = m.loading = false;
        RewardedAdManager.rewardedAd = null;
        idle();
    }

    @Test public void interstitialLoadsOnDemandShowsReloadsAndCoolsDown() {
        prefs.putString("ADMOB_interstitial", "unit");
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Activity act = c.get();
        m.showAd(cb, act); // not loaded: starts a load and fails
        m.showAd(cb, act); // still loading: fails without a second load
        assertEquals(2, failed);
        idle();
        assertTrue(m.isLoaded());
        m.showAd(cb, act);
        idle(); // shown, dismissed: reload and onAdClosed
        assertEquals(1, closed);
        assertTrue(m.isLoaded());
        m.showAd(cb, act); // within 30 s of the last show
        idle();
        assertEquals(3, failed);
        assertEquals(1, closed);
        assertTrue(m.isLoaded()); // not shown: a shown ad is dropped
        c.pause().stop();
        m.showAdNow(cb, act); // the app is in the background: the ad fails to show
        idle();
        assertEquals(4, failed);
        assertTrue(m.isLoaded()); // and the next one is loaded
    }

    /**
     * In the first half the id is changed before any task runs, so the single retry succeeds. In
     * the second half only the first failed load runs before the id changes, and the final check
     * proves that a failed retry is not retried again.
     */
    @Test public void interstitialRetriesExactlyOnce() {
        prefs.putString("ADMOB_interstitial", "");
        m.loadAd(true);
        prefs.putString("ADMOB_interstitial", "unit"); // the retry reads the id anew
        idle();
        assertTrue(m.loaded);
        m.interstitialAd = null;
        m.loaded = false;
        prefs.putString("ADMOB_interstitial", "");
        m.loadAd(true);
        shadowOf(Looper.getMainLooper()).runOneTask(); // 1st fails, retry asked with ""
        prefs.putString("ADMOB_interstitial", "unit");
        idle();
        assertFalse(m.loaded); // no third attempt
    }

    /**
     * Each attempt writes two log lines under the tag rewarded, and the first three characters of
     * each line name the attempt. The joined prefixes therefore show three attempts, no fourth,
     * and no ad left over.
     */
    @Test public void rewardedChainStopsAfterThreeFailures() {
        prefs.putString("ADMOB_reward", "");
        RewardedAdManager.instance.loadRewardedAd(app);
        idle();
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("rewarded")) sb.append(l.msg, 0, 3);
        assertEquals("1st1st2nd2nd3rd3rd", sb.toString());
        assertNull(RewardedAdManager.rewardedAd);
    }

    /**
     * assertNotSame proves that the ad used by the second show was replaced by a freshly loaded
     * one rather than kept.
     */
    @Test public void rewardedShowLoadsWhenMissingAndReloadsAfterShow() {
        prefs.putString("ADMOB_reward", "unit");
        AppCompatActivity act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RewardedAdManager.instance.showRewardedAd(act); // none ready: toast and load
        assertEquals("Ad Not Available Right now.\nKindly Try Again!!", ShadowToast.getTextOfLatestToast());
        idle();
        RewardedAd ad = RewardedAdManager.rewardedAd;
        assertNotNull(ad);
        RewardedAdManager.instance.showRewardedAd(act);
        idle();
        assertNotNull(RewardedAdManager.rewardedAd);
        assertNotSame(ad, RewardedAdManager.rewardedAd);
    }
}
