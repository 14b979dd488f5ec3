/*
 * Builds the category screen and the texts screen with Robolectric and reads their lists as plain
 * child views. The category names come from R.array.shayri_categories; clicking a row is expected
 * to start ShayriStatusActivity carrying the row's index and name as extras, and texts() builds
 * that activity from the captured intent. Sharing is checked as an ACTION_SEND intent of type
 * text/plain holding the row's text.
 */
package com.jaldevex.whatsweb.statussaver.Status_Shayri;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jaldevex.whatsweb.statussaver.R;
import com.jaldevex.whatsweb.statussaver.Status_Shayri.Activity.ShayriMainActivity;
import com.jaldevex.whatsweb.statussaver.Status_Shayri.Activity.ShayriStatusActivity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Categories, then a category's texts; share a text. */
@RunWith(RobolectricTestRunner.class)
public class ShayriTest {
    /**
     * Takes the list container's first child as the view that holds the rows, and casts it to
     * ViewGroup.
     */
    static ViewGroup rows(ViewGroup list) { return (ViewGroup) list.getChildAt(0); }

    static ShayriStatusActivity texts(Intent i) {
        return Robolectric.buildActivity(ShayriStatusActivity.class, i).setup().get();
    }

    @Test public void categoryOpensItsTexts() {
        // recreate() runs before the check, so the fragment container must hold one child after
        // recreation, not two.
        ShayriMainActivity a = Robolectric.buildActivity(ShayriMainActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.fragment_content)).getChildCount());
        ViewGroup cats = rows(a.findViewById(R.id.rv_category));
        String[] names = a.getResources().getStringArray(R.array.shayri_categories);
        assertEquals(names.length, cats.getChildCount());
        assertEquals(names[1], ((TextView) cats.getChildAt(1)).getText().toString());
        cats.getChildAt(1).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ShayriStatusActivity.class.getName(), i.getComponent().getClassName());
        // Row 1 is expected to pass id 1; the default -1 shows up only if the extra is missing.
        assertEquals(1, i.getIntExtra("CATEGORY_ID", -1));
        assertEquals(names[1], i.getStringExtra("CATEGORY_NAME"));
        ShayriStatusActivity s = texts(i);
        assertEquals(names[1], ((TextView) s.findViewById(R.id.tv_header)).getText().toString());
        ViewGroup list = rows(s.findViewById(R.id.rv_status));
        String[] shown = new String[list.getChildCount()];
        for (int k = 0; k < shown.length; k++)
            shown[k] = ((TextView) list.getChildAt(k).findViewById(R.id.tv_status)).getText().toString();
        // Category 1's rows must match R.array.shayri_texts_friendship entry for entry, in order.
        assertEquals(Arrays.asList(s.getResources().getStringArray(R.array.shayri_texts_friendship)), Arrays.asList(shown));
    }

    @Test public void shareSendsRowText() {
        // The intent has no component, only extras: id 2 with the name Motivation.
        ShayriStatusActivity s = texts(new Intent().putExtra("CATEGORY_ID", 2).putExtra("CATEGORY_NAME", "Motivation"));
        ViewGroup row = (ViewGroup) rows(s.findViewById(R.id.rv_status)).getChildAt(1);
        row.findViewById(R.id.btn_share).performClick();
        Intent send = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(((TextView) row.findViewById(R.id.tv_status)).getText().toString(), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
