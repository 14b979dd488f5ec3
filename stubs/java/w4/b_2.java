// Stands in for the ads SDK's InterstitialAdLoadCallback (short names): a failed, b loaded.
package w4;

import l4.l_2;

public abstract class b_2 {
    public void a(l_2 error) {}
    public void b(a_2 ad) {}
}
