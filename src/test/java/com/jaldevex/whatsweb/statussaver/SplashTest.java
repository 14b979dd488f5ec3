/*
 * Starts the launcher activity as the splash screen. It checks what follows a successful or failed
 * remote config load: stored preferences, the app-open ad, and the timed move to the main menu.
 * Config loading runs off the main thread, so awaitConfig waits in real time while idling the
 * looper. assertMainMenuOpens then advances the looper clock to pin the exact second the menu
 * opens.
 */
package com.jaldevex.whatsweb.statussaver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import app.ads.BaseApplication;
import app.ads.PrefsStore;
import java.net.URI;
import java.nio.file.*;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    final ShadowLooper main = shadowOf(Looper.getMainLooper());
    final PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication());

    /**
     * Resolves the class from the app's launch intent, so the test follows whichever activity the
     * manifest marks as launcher.
     */
    ActivityController<? extends Activity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName())
                .asSubclass(Activity.class), i).setup();
    }

    /**
     * Polls at most 250 times 20 ms, about 5 s, until the banner has a child. It idles the looper
     * each time so that results posted by the loader run, and it returns without failing on
     * timeout.
     */
    void awaitConfig(Activity splash) throws Exception {
        ViewGroup banner = splash.findViewById(R.id.adsbanner);
        for (int i = 0; i < 250 && banner.getChildCount() == 0; i++) {
            Thread.sleep(20);
            main.idle();
        }
    }

    /**
     * With afterSeconds at 8, the looper first advances 7 s and nothing may have started. After 1
     * s more, the main menu must have started and the splash must be finishing.
     */
    void assertMainMenuOpens(Activity splash, int afterSeconds) {
        main.idleFor(Duration.ofSeconds(afterSeconds - 1));
        assertNull(shadowOf(splash).getNextStartedActivity());
        main.idleFor(Duration.ofSeconds(1));
        assertEquals(WhatsMainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void networkUpStoresConfigShowsAppOpenAdThenOpensMainMenu() throws Exception {
        Activity splash = launch().get();
        awaitConfig(splash);
        // BaseApplication.appVersion holds the config URI. Its trimmed text split on :: gives the
        // expected values in the same order as keys.
        String[] want = new String(Files.readAllBytes(Paths.get(new URI(BaseApplication.appVersion))))
                .trim().split("::");
        String[] keys = {"ADMOB_banner", "ADMOB_interstitial", "ADMOB_native", "ADMOB_appopen",
                "ADMOB_rectangle_banner", "ADMOB_reward", "APP_version", "APP_link", "Splash_FULL_APPOPEN"};
        for (int k = 0; k < 9; k++) assertEquals(keys[k], want[k], prefs.getString(keys[k], null));
        assertTrue(prefs.getBoolean("deductCoinsAcc2", false));
        // At 5 s the app-open ad loads, shows and is dismissed; the main menu follows 3 s later.
        assertMainMenuOpens(splash, 8);
    }

    @Test
    public void appOpenAdThatFailsToShowInTheBackgroundStillLeadsToTheMainMenu() throws Exception {
        ActivityController<? extends Activity> c = launch();
        awaitConfig(c.get());
        assertEquals("standin-appopen", prefs.getString("ADMOB_appopen", null));
        // The activity is stopped before the app-open ad is due, yet the menu must still open on
        // the same 8 s schedule.
        c.pause().stop();
        assertMainMenuOpens(c.get(), 8);
    }

    @Test
    public void configWithAShortFirstLineIsIgnored() throws Exception {
        // A file holding only a newline leaves the first line empty, so nothing is stored and the
        // move to the menu keeps its timing.
        Path config = Files.createTempFile("ads", ".txt");
        Files.write(config, "\n".getBytes());
        BaseApplication.appVersion = config.toUri().toString();
        Activity splash = launch().get();
        awaitConfig(splash);
        assertNull(prefs.getString("ADMOB_banner", null));
        assertMainMenuOpens(splash, 8);
    }

    @Test
    public void noNetworkDialogOkClosesTheTask() throws Exception {
        // With no active network the splash shows the OOps! dialog instead of loading config. Its
        // OK finishes the splash, nothing is stored, and even 20 s later no activity starts.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        Activity splash = launch().get();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("OOps!", shadowOf(d).getTitle().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        main.idle();
        assertTrue(splash.isFinishing());
        assertNull(prefs.getString("APP_version", null));
        main.idleFor(Duration.ofSeconds(20));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void appOpenAdShowsOnReturnToForegroundOnlyWhenLoadedAndNotShowing() {
        ActivityController<WhatsMainActivity> c = Robolectric.buildActivity(WhatsMainActivity.class).setup();
        main.idle();
        // Two round trips to the background and back. In the expected log, the second return lands
        // after "Will show ad." and is logged as already showing rather than showing again, and
        // dismissal is followed by a new load.
        c.pause().stop().restart().resume();
        c.pause().stop().restart().resume();
        main.idle();
        List<String> got = new ArrayList<>();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("AppOpenAdManager")) got.add(l.msg);
        assertEquals(Arrays.asList("The app open ad is not ready yet.", "onAdLoaded.", "Will show ad.",
                "The app open ad is already showing.", "onAdShowedFullScreenContent.",
                "onAdDismissedFullScreenContent.", "onAdLoaded."), got);
    }
}
