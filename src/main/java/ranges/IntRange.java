package ranges;

import internal.ConstructorMarker;

public final class IntRange extends kotlin.ranges.IntProgression {
    public static final ranges.IntRange.Companion Companion = new ranges.IntRange.Companion(null);
    /**
     * 1..0 is empty because first exceeds last.
     */
    private static final ranges.IntRange EMPTY = new ranges.IntRange(1, 0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        public final ranges.IntRange getEmpty() {
            return ranges.IntRange.empty();
        }
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final ranges.IntRange empty() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ranges.IntRange)) {
            return false;
        }
        // Any two empty ranges are equal whatever their bounds, e.g. 5..2 equals 1..0.
        if (isEmpty() && ((ranges.IntRange) other).isEmpty()) {
            return true;
        }
        ranges.IntRange intRange = (ranges.IntRange) other;
        if (getFirst() == intRange.getFirst() && getLast() == intRange.getLast()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // Every empty range shares one hash so hashCode stays consistent with equals.
            return -1;
        }
        // For example, 2..5 hashes to 2*31+5 = 67.
        return (getFirst() * 31) + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    public boolean contains(int value) {
        // The step here is always 1, so the bounds alone decide membership.
        return getFirst() <= value && value <= getLast();
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }
}
