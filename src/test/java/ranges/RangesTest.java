/*
 * Checks the package's ranges against Kotlin's rules: until leaves out its end, downTo steps by
 * -1, any range whose first exceeds its last is empty and equal to every other empty range with
 * the same hash, and the iterator yields both ends and then throws NoSuchElementException.
 */
package ranges;

import static org.junit.Assert.*;

import java.util.NoSuchElementException;
import kotlin.ranges.IntProgression;
import org.junit.Test;

public class RangesTest {
    @Test public void untilAndDownToBounds() {
        IntRange r = RangesKt.until(2, 5);
        assertEquals(2, r.getFirst());
        assertEquals(4, r.getLast());
        assertTrue(RangesKt.until(3, 3).isEmpty());
        // No int is below Integer.MIN_VALUE, and end minus one would wrap to MAX_VALUE, so the
        // shared empty range is expected.
        assertSame(IntRange.empty(), RangesKt.until(7, Integer.MIN_VALUE));
        IntProgression d = RangesKt.downTo(5, 2);
        assertEquals(5, d.getFirst());
        assertEquals(2, d.getLast());
        assertEquals(-1, d.getStep());
    }

    @Test public void emptyRangesEqualAndContains() {
        IntRange e = new IntRange(5, 2), r = new IntRange(2, 4);
        // (5, 2) and (1, 0) are both empty, so they must be equal despite different bounds.
        assertEquals(new IntRange(1, 0), e);
        assertEquals(new IntRange(1, 0).hashCode(), e.hashCode());
        assertNotEquals(r, e);
        assertEquals(new IntRange(2, 4), r);
        assertTrue(r.contains(2) && r.contains(4));
        assertFalse(r.contains(1) || r.contains(5) || e.contains(3));
    }

    @Test public void iteratorYieldsStartToEndThenThrows() {
        IntProgressionIterator it = new IntProgressionIterator(1, 3, 1);
        assertEquals(1, it.nextInt());
        assertEquals(2, it.nextInt());
        assertEquals(3, it.nextInt());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::nextInt);
        // A start past the end with a positive step yields nothing.
        assertFalse(new IntProgressionIterator(4, 3, 1).hasNext());
    }
}
