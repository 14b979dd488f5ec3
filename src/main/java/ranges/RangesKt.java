/*
 * A public entry point that passes every call unchanged to the package-private RangeMath, so code
 * outside the package gets the same max, min, downTo and until behaviour.
 */
package ranges;

public final class RangesKt extends RangeMath {
    public static int maxInt(int a, int b) {
        return RangeMath.maxInt(a, b);
    }

    public static long maxLong(long a, long b) {
        return RangeMath.maxLong(a, b);
    }

    public static int minInt(int a, int b) {
        return RangeMath.minInt(a, b);
    }

    public static long minLong(long a, long b) {
        return RangeMath.minLong(a, b);
    }

    public static kotlin.ranges.IntProgression downTo(int from, int to) {
        return RangeMath.downTo(from, to);
    }

    public static IntRange until(int from, int to) {
        return RangeMath.until(from, to);
    }
}
