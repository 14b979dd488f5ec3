/*
 * Gives each thread its own Random, made on that thread's first get().
 */
package random;

import java.util.Random;

/**
 * One java.util.Random per thread.
 */
final class RandomStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
