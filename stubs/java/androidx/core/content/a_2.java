// Stand-in for androidx ContextCompat (short name a_2): d = getColor.
package androidx.core.content;

import android.content.Context;

public class a_2 {
    public static int d(Context context, int id) {
        return context.getColor(id);
    }
}
