package random;

import java.util.Random;

/**
 * RandomSource that takes its values from a java.util.Random given by getImpl.
 */
public abstract class RandomBase extends RandomSource {
    public abstract Random getImpl();

    @Override
    public int nextInt() {
        // getImpl is asked on every draw, so a subclass may hand out a per-thread Random.
        return getImpl().nextInt();
    }
}
