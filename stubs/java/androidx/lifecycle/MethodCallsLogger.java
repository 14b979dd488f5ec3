// Stand-in for androidx MethodCallsLogger: approves each (method name, call type) only once.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class MethodCallsLogger {
    private final Map<String, Integer> calls = new HashMap<>();

    public boolean approveCall(String name, int type) {
        int seen = calls.getOrDefault(name, 0);
        calls.put(name, seen | type);
        return (seen & type) == 0;
    }
}
