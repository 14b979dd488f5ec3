/*
 * Drives WhatsMainActivity through setup, pause and resume while the version code set through
 * AppUpdateManager's static setter decides whether an update is offered, with 0 meaning none. An
 * offered update shows up as an activity started for result with request code 20; RESULT_OK is
 * expected to restart WhatsMainActivity and finish the current one, and RESULT_CANCELED to stop a
 * later resume from starting the flow again. reset runs before and after each test because the
 * setting is static.
 */
package com.jaldevex.whatsweb.statussaver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Built but not set up, so a test can set the version code before the first resume.
     */
    final ActivityController<WhatsMainActivity> c = Robolectric.buildActivity(WhatsMainActivity.class);

    IntentForResult flow() {
        return shadowOf(c.get()).getNextStartedActivityForResult();
    }

    @Before @After
    public void reset() {
        AppUpdateManager.setAvailableVersionCode(0);
    }

    @Test
    public void resumeStartsTheFlowOnlyWhenAnUpdateIsAvailableAndOkRestarts() {
        c.setup();
        assertNull(flow());
        AppUpdateManager.setAvailableVersionCode(15);
        c.pause().resume();
        IntentForResult f = flow();
        assertEquals(20, f.requestCode);
        shadowOf(c.get()).receiveResult(f.intent, Activity.RESULT_OK, null);
        assertEquals(WhatsMainActivity.class.getName(),
                shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void afterACancelledFlowResumeDoesNotStartItAgain() {
        AppUpdateManager.setAvailableVersionCode(15);
        c.setup();
        shadowOf(c.get()).receiveResult(flow().intent, Activity.RESULT_CANCELED, null);
        c.pause().resume();
        assertNull(flow());
        assertFalse(c.get().isFinishing());
    }
}
