/*
 * Checks the direct-chat and profile screens. Each one refuses to start anything until a number is
 * entered, then opens an ACTION_VIEW link built from that number.
 */
package com.jaldevex.whatsweb.statussaver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatProfileTest {
    /**
     * The expected link joins a leading 1 to the typed digits and percent-encodes the message,
     * turning space into %20 and & into %26. For example, "hi you & me" becomes
     * hi%20you%20%26%20me.
     */
    @Test public void directChatNeedsNumberThenBuildsEncodedLink() {
        DirectActivity a = Robolectric.buildActivity(DirectActivity.class).setup().get();
        a.findViewById(R.id.direct_chat_send).performClick();
        assertEquals("Select country and Enter Mobile Number.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        ((EditText) a.findViewById(R.id.direct_chat_number)).setText("9876543210");
        ((EditText) a.findViewById(R.id.direct_chat_message)).setText("hi you & me");
        a.findViewById(R.id.direct_chat_send).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("http://api.whatsapp.com/send?phone=19876543210&text=hi%20you%20%26%20me", i.getDataString());
    }

    /**
     * Unlike the chat screen, this one reports the missing number as an error on the field. Its
     * intent carries FLAG_ACTIVITY_NEW_TASK and no other flag.
     */
    @Test public void profileNeedsNumberThenOpensFullNumber() {
        WhatsProfileActivity a = Robolectric.buildActivity(WhatsProfileActivity.class).setup().get();
        EditText n = a.findViewById(R.id.direct_chat_number);
        a.findViewById(R.id.profile_send).performClick();
        assertEquals("Please enter number", n.getError().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        n.setText("9876543210");
        a.findViewById(R.id.profile_send).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("whatsapp://send/?phone=19876543210", i.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags());
    }
}
