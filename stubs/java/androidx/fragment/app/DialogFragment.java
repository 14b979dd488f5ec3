// Stand-in for androidx DialogFragment: the framework DialogFragment, also shown through the
// support FragmentManager.
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {
    public void show(FragmentManager manager, String tag) {
        show(manager.fm, tag);
    }
}
