package util;

import java.util.Objects;

public final class Utils {
    /**
     * Static helpers only; the private constructor keeps the class from being instantiated.
     */
    private Utils() {
    }

    /**
     * Null-safe equality: two nulls are equal, a null never equals a value.
     */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
