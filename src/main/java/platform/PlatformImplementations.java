package platform;

import random.RandomSource;
import random.StorageRandom;

/**
 * Picks the platform's pieces; here only the default random source.
 */
public class PlatformImplementations {
    public static final PlatformImplementations INSTANCE = new PlatformImplementations();

    public RandomSource defaultPlatformRandom() {
        // Returns a new instance on every call.
        return new StorageRandom();
    }
}
