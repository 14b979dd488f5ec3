/*
 * Tests the cleaner screens against real files on external storage and packages registered with
 * the shadow package manager. Background sizing runs on a paused executor that assertImagesSize
 * flushes before reading txt1. In grantListDelete an images tile opens DataCleaner_Activity, the
 * grant button asks for a document tree, and the returned tree lists the files for selection and
 * deletion; sizeSumsReceivedAndSent stores the tree grants through FolderPaths.save instead.
 * tearDown restores the static BaseApplication.showAds.
 */
package com.jaldevex.whatsweb.statussaver.Whats_Cleaner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.ads.BaseApplication;
import app.ads.InterstitialAdManager;
import com.jaldevex.whatsweb.statussaver.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import utils.FolderPaths;

/** Cleaner tiles, folder grant, listing and delete, size per category. */
@RunWith(RobolectricTestRunner.class)
public class CleanerTest {
    static final String IMAGES = "WhatsApp/Media/WhatsApp Images";
    final PausedExecutorService bg = new PausedExecutorService();

    @Before public void setUp() { ShadowPausedAsyncTask.overrideExecutor(bg); }

    @After public void tearDown() { ShadowPausedAsyncTask.overrideExecutor(null); BaseApplication.showAds = true; }

    /**
     * Writes bytes zeros, so file sizes are exact and the size sums can be predicted.
     */
    static void file(String dir, String name, int bytes) throws Exception {
        File d = new File(Environment.getExternalStorageDirectory(), dir);
        d.mkdirs();
        try (FileOutputStream o = new FileOutputStream(new File(d, name))) { o.write(new byte[bytes]); }
    }

    /**
     * Builds a tree URI on the external storage provider whose document id is primary: followed by
     * the path, encoded as one path segment.
     */
    static String tree(String dir) {
        return DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:" + dir).toString();
    }

    /**
     * Registering a PackageInfo with the shadow package manager makes that package count as
     * installed.
     */
    static void install(String pkg) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static ActivityController<CleanerOption_Activity> options() {
        return Robolectric.buildActivity(CleanerOption_Activity.class).setup();
    }

    /**
     * Runs queued background work, idles, then expects txt1 to show the size formatted by
     * Formatter.formatShortFileSize with the activity as context.
     */
    void assertImagesSize(CleanerOption_Activity o, long bytes) {
        bg.runAll();
        idle();
        assertEquals(Formatter.formatShortFileSize(o, bytes), ((TextView) o.findViewById(R.id.txt1)).getText().toString());
    }

    @Test public void grantListDelete() throws Exception {
        install("com.whatsapp");
        for (String n : new String[] {"a.jpg", "b.jpg", "c.jpg"}) file(IMAGES, n, 10);
        // Clears the shared InterstitialAdManager state, with no ad loaded or loading, before the
        // images tile is clicked.
        InterstitialAdManager ads = InterstitialAdManager.getInstance();
        ads.loading = ads.loaded = false;
        ads.interstitialAd = null;
        ActivityController<CleanerOption_Activity> oc = options();
        CleanerOption_Activity o = oc.get();
        o.findViewById(R.id.imgBtn).performClick();
        idle();
        Intent i = shadowOf(o).getNextStartedActivity();
        assertEquals(DataCleaner_Activity.class.getName(), i.getComponent().getClassName());
        DataCleaner_Activity d = Robolectric.buildActivity(DataCleaner_Activity.class, i).setup().get();
        idle();
        View page = ((ViewPager) d.findViewById(R.id.viewPager)).getChildAt(0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_grant).getVisibility());
        page.findViewById(R.id.btn_grant).performClick();
        Intent pick = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        // The picked tree is the images folder; its three files are expected to be listed as the
        // result arrives, without idling.
        shadowOf(d).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse(tree(IMAGES))));
        ViewGroup rows = (ViewGroup) ((ViewGroup) page.findViewById(R.id.rv_files)).getChildAt(0);
        assertEquals(3, rows.getChildCount());
        // Rows 0 and 2 are selected, and only b.jpg must remain, with one row left.
        rows.getChildAt(0).performClick();
        rows.getChildAt(2).performClick();
        page.findViewById(R.id.btn_delete).performClick();
        // Here the confirming action is the dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertArrayEquals(new String[] {"b.jpg"}, new File(Environment.getExternalStorageDirectory(), IMAGES).list());
        assertEquals(1, rows.getChildCount());
        // Pause and resume make the options screen size the folder again: 10 bytes, from b.jpg
        // alone.
        oc.pause().resume();
        assertImagesSize(o, 10);
    }

    /**
     * 1000 + 2500 received plus 4000 in Sent gives 7500, so the Sent subfolder counts toward the
     * images size.
     */
    @Test public void sizeSumsReceivedAndSent() throws Exception {
        file(IMAGES, "a.jpg", 1000);
        file(IMAGES, "b.jpg", 2500);
        file(IMAGES + "/Sent", "c.jpg", 4000);
        Context ctx = RuntimeEnvironment.getApplication();
        // Keys are the folder paths with each slash written as %2F; values are the tree URIs.
        FolderPaths.save(ctx, "WhatsApp%2FMedia%2FWhatsApp Images", tree(IMAGES));
        FolderPaths.save(ctx, "WhatsApp%2FMedia%2FWhatsApp Images%2FSent", tree(IMAGES + "/Sent"));
        CleanerOption_Activity o = options().get();
        assertImagesSize(o, 7500);
        assertSame(o.findViewById(R.id.wallBtn), o.findViewById(R.id.txt7).getParent());
    }

    @Test public void tilesFollowTheInstalledApp() {
        // With ads off and only com.whatsapp installed, the images tile must show the WhatsApp
        // Business toast and start nothing.
        BaseApplication.showAds = false;
        install("com.whatsapp");
        CleanerOption_Activity o = options().get();
        o.findViewById(R.id.imgBtn).performClick();
        assertEquals("WhatsApp Business not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(o).getNextStartedActivity());
        // With ads back on, the sticker tile is expected to open WallCleaner_Activity for
        // Stickers, showing its grant layout since no tree was saved for it.
        BaseApplication.showAds = true;
        o.findViewById(R.id.stickerBtn).performClick();
        Intent i = shadowOf(o).getNextStartedActivity();
        assertEquals(WallCleaner_Activity.class.getName(), i.getComponent().getClassName());
        assertEquals("Stickers", i.getStringExtra("category"));
        WallCleaner_Activity w = Robolectric.buildActivity(WallCleaner_Activity.class, i).setup().get();
        idle();
        assertEquals("Stickers", ((TextView) w.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, w.findViewById(R.id.ll_grant).getVisibility());
    }
}
