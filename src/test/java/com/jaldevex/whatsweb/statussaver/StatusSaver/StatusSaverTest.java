/*
 * Runs StatusHomeActivity under Robolectric against real files written below Download/Status Saver
 * on external storage, then drives its image and video pages through the grid adapter. AsyncTask
 * work waits on a paused executor, so open() idles the main looper, runs every queued task and
 * idles again before it reads the page and grid; reading earlier would find the grid unfilled.
 * Selection, deletion through a confirm dialog, toasts and the action bar's visibility are then
 * checked. tearDown clears the executor override and the static SelectedMedia.path, which a video
 * tap sets.
 */
package com.jaldevex.whatsweb.statussaver.StatusSaver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.VideoView;
import androidx.viewpager.widget.ViewPager;
import app.status.adapter.StatusGridAdapter;
import com.jaldevex.whatsweb.statussaver.R;
import java.io.File;
import java.io.FileOutputStream;
import media.SelectedMedia;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Saved statuses listed newest first, selected, deleted; a video tap plays it. */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * Holds queued background tasks until runAll is called, so each test decides when loading
     * happens.
     */
    final PausedExecutorService bg = new PausedExecutorService();
    StatusHomeActivity a;
    View page;
    GridView grid;

    @Before public void setUp() { ShadowPausedAsyncTask.overrideExecutor(bg); }

    @After public void tearDown() { ShadowPausedAsyncTask.overrideExecutor(null); SelectedMedia.path = null; }

    /**
     * Writes three bytes to each named file and stamps it modified at 1,000,000 ms times its
     * position plus one, so later names are newer: old, mid, new get 1,000,000, 2,000,000 and
     * 3,000,000, and the grid is expected to list new first. mkdirs leaves an existing folder
     * alone, so repeated calls add files to it.
     */
    static File[] files(String sub, String... names) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download/Status Saver/" + sub);
        dir.mkdirs();
        File[] f = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            f[i] = new File(dir, names[i]);
            try (FileOutputStream o = new FileOutputStream(f[i])) { o.write(new byte[] {1, 2, 3}); }
            f[i].setLastModified(1_000_000L * (i + 1));
        }
        return f;
    }

    void open(int tab) {
        a = Robolectric.buildActivity(StatusHomeActivity.class).setup().get();
        // Page 0 is used as it opens; page 1 is reached by clicking the tablayout's second child
        // before the looper is idled.
        if (tab == 1) ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        bg.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        page = ((ViewPager) a.findViewById(R.id.viewPager)).getChildAt(tab);
        grid = page.findViewById(R.id.videoGrid);
    }

    StatusGridAdapter list() { return (StatusGridAdapter) grid.getAdapter(); }

    /**
     * A null convertView makes the adapter build a fresh cell each call, so its listeners act on
     * the item's current selection state.
     */
    View cell(int i) { return list().getView(i, null, grid); }

    int shown(int id) { return page.findViewById(id).getVisibility(); }

    void selectAll() {
        CheckBox box = page.findViewById(R.id.selectAll);
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
    }

    @Test public void listsNewestFirstAndDeletesSelected() throws Exception {
        File[] f = files("Images", "old.png", "mid.png", "new.png");
        open(0);
        assertEquals(3, list().getCount());
        // With i = 0 the expected file is f[2] (new.png); with i = 2 it is f[0] (old.png).
        for (int i = 0; i < 3; i++) assertEquals(f[2 - i].getPath(), list().getItem(i).getPath());
        assertEquals(View.GONE, shown(R.id.emptyLay));
        cell(0).performLongClick();
        selectAll();
        page.findViewById(R.id.deleteIV).performClick();
        // The confirming action sits on the dialog's negative button; idling afterwards lets the
        // deletion, the toast and the list update finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (File x : f) assertFalse(x.exists());
        assertEquals(0, list().getCount());
        assertEquals(a.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, shown(R.id.actionLay));
        open(0);
        assertEquals(View.VISIBLE, shown(R.id.emptyLay));
    }

    /**
     * On both pages the newest of two files is removed from disk after selection; deleting the
     * selection must still remove the other file, leave the missing one as the single listed item,
     * show delete_error and close the action bar.
     */
    @Test public void aFailedDeletionStillRemovesTheOthers() throws Exception {
        String[][] tabs = {{"Images", "1.png", "2.png"}, {"Videos", "1.mp4", "2.mp4"}};
        for (int tab = 0; tab < 2; tab++) {
            File[] f = files(tabs[tab][0], tabs[tab][1], tabs[tab][2]);
            open(tab);
            cell(0).performLongClick();
            selectAll();
            // f[1] has the later time (2,000,000 ms), so it is the newest entry at cell 0.
            assertTrue(f[1].delete()); // the newest is gone before the user deletes
            page.findViewById(R.id.deleteIV).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(f[0].exists());
            assertEquals(1, list().getCount());
            assertEquals(a.getString(R.string.delete_error), ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, shown(R.id.actionLay));
        }
    }

    /**
     * b.mp4 is newer, so it is cell 0; a tap is expected to store its path in SelectedMedia.path
     * and start VideoPlayerActivity for result with request code 10, which loads that path into
     * displayVV.
     */
    @Test public void tapOnVideoPlaysIt() throws Exception {
        File[] f = files("Videos", "a.mp4", "b.mp4");
        open(1);
        cell(0).performClick();
        assertEquals(f[1].getPath(), SelectedMedia.path);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(10, started.requestCode);
        Intent next = started.intent;
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        VideoPlayerActivity p = Robolectric.buildActivity(VideoPlayerActivity.class, next).setup().get();
        assertEquals(f[1].getPath(), shadowOf((VideoView) p.findViewById(R.id.displayVV)).getVideoPath());
    }

    /**
     * A long press selects and shows the action bar; a plain tap then toggles items; deselecting
     * all hides the bar; after another long press, Select all checks the box and every item, and
     * deselecting one unchecks the box while the bar stays.
     */
    @Test public void selectionRules() throws Exception {
        files("Images", "1.png", "2.png", "3.png");
        open(0);
        CheckBox box = page.findViewById(R.id.selectAll);
        cell(0).performLongClick();
        assertTrue(list().getItem(0).isSelected());
        assertEquals(View.VISIBLE, shown(R.id.actionLay));
        cell(1).performClick();
        assertTrue(list().getItem(1).isSelected());
        cell(1).performClick();
        cell(0).performClick();
        assertFalse(list().getItem(0).isSelected() || list().getItem(1).isSelected());
        assertEquals(View.GONE, shown(R.id.actionLay));
        cell(2).performLongClick();
        selectAll();
        assertTrue(box.isChecked() && list().getItem(0).isSelected() && list().getItem(1).isSelected());
        cell(1).performClick();
        assertFalse(box.isChecked());
        assertEquals(View.VISIBLE, shown(R.id.actionLay));
    }
}
