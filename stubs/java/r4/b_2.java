// Stands in for the ads SDK's InitializationStatus: a() = adapter statuses by adapter class.
package r4;

import java.util.Map;

public interface b_2 {
    Map<String, a_2> a();
}
