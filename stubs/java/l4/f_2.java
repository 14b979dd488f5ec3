// Stands in for the ads SDK's AdSize (short names): m = MEDIUM_RECTANGLE.
package l4;

import com.google.android.gms.ads.AdSize;

public class f_2 extends AdSize {
    public static final AdSize m = MEDIUM_RECTANGLE;

    private f_2() { super(0, 0); }
}
