/*
 * Static max and min helpers for int and long, plus builders for an inclusive countdown with step
 * -1 and a half-open ascending range.
 */
package ranges;

class RangeMath extends RangeSupport {
    public static int maxInt(int a, int b) {
        return a >= b ? a : b;
    }

    public static long maxLong(long a, long b) {
        return a >= b ? a : b;
    }

    public static int minInt(int a, int b) {
        return a <= b ? a : b;
    }

    public static long minLong(long a, long b) {
        return a <= b ? a : b;
    }

    public static kotlin.ranges.IntProgression downTo(int from, int to) {
        // Counts down inclusively, so downTo(5, 2) yields 5, 4, 3, 2.
        return kotlin.ranges.IntProgression.Companion.fromClosedRange(from, to, -1);
    }

    public static IntRange until(int from, int to) {
        // Computing to - 1 at Integer.MIN_VALUE would overflow, so that case returns the empty
        // range. until(3, 7) gives 3..6, and until(5, 5) gives the empty 5..4.
        if (to <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEmpty();
        }
        return new IntRange(from, to - 1);
    }
}
