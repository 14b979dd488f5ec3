// Stand-in for androidx Fragment: the framework Fragment already has everything the screens call.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
