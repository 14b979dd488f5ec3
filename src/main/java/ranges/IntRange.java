/*
 * A closed int range with step 1, built on Kotlin's IntProgression, that adds value equality,
 * hashing, emptiness and membership based on first and last. Every empty range equals every other
 * and hashes to -1. The shared EMPTY instance (1..0) can therefore stand for any of them.
 */
package ranges;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRange extends kotlin.ranges.IntProgression {
    public static final IntRange.Companion Companion = new IntRange.Companion(null);
    /**
     * 1..0 is empty because first exceeds last.
     */
    private static final IntRange EMPTY = new IntRange(1, 0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final IntRange getEmpty() {
            return IntRange.empty();
        }
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final IntRange empty() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntRange)) {
            return false;
        }
        // Empty ranges with different bounds, such as 5..2 and 1..0, still count as equal.
        if (isEmpty() && ((IntRange) other).isEmpty()) {
            return true;
        }
        IntRange intRange = (IntRange) other;
        if (getFirst() == intRange.getFirst() && getLast() == intRange.getLast()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // A fixed hash keeps hashCode consistent with equals across empty ranges that have
            // different bounds.
            return -1;
        }
        // For example, 2..5 hashes to 2*31+5 = 67; large bounds overflow and wrap, as Java int
        // arithmetic does.
        return (getFirst() * 31) + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    public boolean contains(int value) {
        return getFirst() <= value && value <= getLast();
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }
}
