// Stand-in for androidx MethodCallsLogger: approves every call.
package androidx.lifecycle;

public class MethodCallsLogger {
    public boolean approveCall(String name, int type) {
        // Always true here; androidx refuses a repeated name and type.
        return true;
    }
}
