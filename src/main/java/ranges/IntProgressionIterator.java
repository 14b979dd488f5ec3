/*
 * Yields start, start+step, and so on up to end inclusive. It stops only when the value equals end
 * exactly, so end must be reachable from start in whole steps. nextAvailable tracks whether end
 * itself is still to be returned.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    private final int end;
    private boolean nextAvailable;
    private int next;
    private final int step;

    public IntProgressionIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean hasElements = true;
        // Nothing to iterate when start already lies past end in the step's direction.
        if (step > 0 ? start > end : start < end) {
            hasElements = false;
        }
        this.nextAvailable = hasElements;
        // An empty progression parks next at end with nextAvailable false, so the first nextInt
        // call throws; for example, start 5, end 3, step 1 yields nothing.
        this.next = !hasElements ? end : start;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Reaching end hands out the last element once: 1..3 with step 1 returns 1, 2, 3, and the
        // next call throws.
        if (value == this.end) {
            if (this.nextAvailable) {
                this.nextAvailable = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + value;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.nextAvailable;
    }
}
