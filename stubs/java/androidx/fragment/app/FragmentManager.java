// Stand-in for androidx FragmentManager over the activity's framework fragment manager;
// l() = beginTransaction.
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager fm;

    public FragmentManager(android.app.FragmentManager fm) {
        this.fm = fm;
    }

    public FragmentTransaction l() {
        return new FragmentTransaction(fm.beginTransaction());
    }
}
