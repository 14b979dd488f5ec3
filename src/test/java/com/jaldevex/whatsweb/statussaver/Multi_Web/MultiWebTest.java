/*
 * Walks the multi-account web screens under Robolectric. It covers the coin balance kept under the
 * reward preference, the rewarded-ad screen that adds coins, the help pager, and the accounts
 * opened from the list. Static flags on the ad managers, WhatsWebApplication and WhatsWeb1 outlive
 * each test, so reset clears them before and after.
 */
package com.jaldevex.whatsweb.statussaver.Multi_Web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.ads.InterstitialAdManager;
import app.ads.PrefsStore;
import app.onboarding.RewardedAdManager;
import com.jaldevex.whatsweb.statussaver.R;
import com.jaldevex.whatsweb.statussaver.WhatsWebApplication;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Multi web, coins and the intro pager. */
@RunWith(RobolectricTestRunner.class)
public class MultiWebTest {
    private final PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication());

    @Before
    @After
    public void reset() {
        InterstitialAdManager.getInstance().interstitialAd = null;
        RewardedAdManager.rewardedAd = null;
        WhatsWebApplication.isDebugMode = false;
        WhatsWeb1.reopenWebPending = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads from the application rather than from one activity, so an intent started by any
     * activity built in the test is found. It fails if nothing, or a different class, was started.
     */
    private static Intent next(Class<?> expected) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static Activity tap(Activity a, int id) {
        a.findViewById(id).performClick();
        return a;
    }

    private static Activity pager(Intent i) {
        return Robolectric.buildActivity(SkipPagerActivity.class, i).setup().get();
    }

    /**
     * Asserts pages 0 to 3 in order and taps next on each, so the fourth tap goes past the last
     * page.
     */
    private static void nextThroughPages(Activity p) {
        ViewPager vp = p.findViewById(R.id.view_pager);
        for (int page = 0; page < 4; page++) {
            assertEquals(page, vp.getCurrentItem());
            tap(p, R.id.btn_next);
        }
    }

    private static String coinsShown(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_totalcoins)).getText().toString();
    }

    /** Gate at 0 coins, +10 from the rewarded ad, help pager once, 5-coin charge on the first opening only. */
    @Test
    public void coinGateRewardPagerAndChargeOnce() {
        // The balance starts at 0, so the first account tap is refused and opens the coin screen,
        // where this unit id lets an ad load.
        prefs.putString("ADMOB_reward", "reward-unit");
        ActivityController<MultiWhatsWebActivity> c =
                Robolectric.buildActivity(MultiWhatsWebActivity.class).setup();
        Activity list = c.get();
        idle();
        assertEquals("0", coinsShown(list));
        tap(list, R.id.btnAccountOne);
        assertEquals("You Don't Have Enough Coins!!", ShadowToast.getTextOfLatestToast());
        Intent coinIntent = next(CoinRewardActivity.class);
        // The list is paused while the coin screen is in front. Resuming it later shows that the
        // list re-reads the balance on resume, displaying 10 instead of the 0 it first drew.
        c.pause();
        Activity coins = Robolectric.buildActivity(CoinRewardActivity.class, coinIntent).setup().get();
        idle();
        tap(coins, R.id.btn_watchRAd);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("10 Coins Added"));
        assertEquals(10, prefs.getInt("reward", 0));
        assertEquals("10", coinsShown(coins));
        c.resume();
        assertEquals("10", coinsShown(list));

        // On the first opening of account two, newUser defaults to true and is then cleared. The
        // help pager therefore opens, carrying the btnHelp2 extra, before the web screen.
        tap(list, R.id.btnAccountTwo);
        Intent help = next(SkipPagerActivity.class);
        assertTrue(help.hasExtra("btnHelp2"));
        assertFalse(prefs.getBoolean("newUser", true));
        nextThroughPages(pager(help));
        next(WhatsWeb2.class);
        // The charge is taken after the pager: 10 - 5 leaves 5. deductCoinsAcc2 turns false, so
        // the charge happens only once.
        assertEquals(5, prefs.getInt("reward", 0));
        assertEquals("5 Coins have been Used!", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("deductCoinsAcc2", true));

        // Clearing toasts lets assertNull prove that the second opening showed no charge message.
        ShadowToast.reset();
        tap(list, R.id.btnAccountTwo);
        next(WhatsWeb2.class);
        assertEquals(5, prefs.getInt("reward", 0));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addRevealsSlotsThreeFourFiveThenHides() {
        Activity list = Robolectric.buildActivity(MultiWhatsWebActivity.class).setup().get();
        int[] slots = {R.id.btnAccountThree, R.id.btnAccountFour, R.id.btnAccountFive};
        for (int s : slots) assertEquals(View.GONE, list.findViewById(s).getVisibility());
        // Each tap of add reveals the next hidden slot in order, three then four then five, while
        // add stays visible. After the third tap, add itself is hidden.
        for (int i = 0; i < slots.length; i++) {
            assertEquals(View.VISIBLE, list.findViewById(R.id.btnAddAccount).getVisibility());
            tap(list, R.id.btnAddAccount);
            for (int j = 0; j < slots.length; j++)
                assertEquals(j <= i ? View.VISIBLE : View.GONE, list.findViewById(slots[j]).getVisibility());
        }
        assertEquals(View.GONE, list.findViewById(R.id.btnAddAccount).getVisibility());
    }

    @Test
    public void noRewardedAdOpensAccountOneInDebugMode() {
        // With an empty reward id no ad loads. The watch button then falls back to debug mode: it
        // opens account one directly, finishes the coin screen, and adds no coins.
        prefs.putString("ADMOB_reward", "");
        Activity coins = Robolectric.buildActivity(CoinRewardActivity.class).setup().get();
        idle();
        assertNull(RewardedAdManager.rewardedAd);
        tap(coins, R.id.btn_watchRAd);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Ad Not Available"));
        assertTrue(WhatsWebApplication.isDebugMode);
        next(WhatsWeb1.class);
        assertTrue(coins.isFinishing());
        assertEquals(0, prefs.getInt("reward", 0));
    }

    /** Next walks pages 0..3; past the last page the launch extra routes; back waits for firstLaunchDone. */
    @Test
    public void pagerRoutesByExtraAndBackRule() {
        // With a plain intent, back is ignored while firstLaunchDone is false. Walking the pages
        // finishes the pager and clears firstTimeLaunch, but leaves firstLaunchDone unset.
        Activity plain = pager(new Intent());
        plain.onBackPressed();
        assertFalse(plain.isFinishing());
        nextThroughPages(plain);
        assertTrue(plain.isFinishing());
        assertFalse(prefs.getBoolean("firstTimeLaunch", true));
        assertFalse(prefs.getBoolean("firstLaunchDone", false));

        // The newUser extra routes to account one and is what sets firstLaunchDone. After that,
        // back finishes a plain pager at once.
        Activity fresh = pager(new Intent().putExtra("newUser", true));
        nextThroughPages(fresh);
        next(WhatsWeb1.class);
        assertTrue(fresh.isFinishing());
        assertTrue(prefs.getBoolean("firstLaunchDone", false));

        Activity again = pager(new Intent());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
