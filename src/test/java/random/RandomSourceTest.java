/*
 * Checks that RandomSource.getDefault returns one shared StorageRandom whose getImpl gives each
 * thread its own Random, reused within a thread; reseeding this thread's Random with 42 makes
 * defaultInstance.nextInt match new Random(42).
 */
package random;

import static org.junit.Assert.*;

import java.util.Random;
import org.junit.Test;

public class RandomSourceTest {
    @Test public void defaultIsOneSourceWithThreadLocalRandoms() throws InterruptedException {
        StorageRandom d = (StorageRandom) RandomSource.getDefault();
        assertSame(d, RandomSource.getDefault());
        Random mine = d.getImpl();
        assertSame(mine, d.getImpl());
        Random[] other = new Random[1];
        Thread t = new Thread(() -> other[0] = d.getImpl());
        t.start();
        t.join();
        assertNotNull(other[0]);
        assertNotSame(mine, other[0]);
        mine.setSeed(42);
        assertEquals(new Random(42).nextInt(), RandomSource.defaultInstance.nextInt());
    }
}
