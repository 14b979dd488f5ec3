// Stands in for the ads SDK's LoadAdError (short name).
package l4;

import com.google.android.gms.ads.LoadAdError;

public class l_2 extends LoadAdError {
    public l_2(LoadAdError error) { super(error.a(), error.c()); }
}
