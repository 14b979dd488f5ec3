/*
 * Provides RandomBase's getImpl by fetching a Random from a RandomStorage on each call and
 * rejecting a null result.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

/**
 * {@link RandomBase} backed by thread-local {@link java.util.Random} instances.
 */
public final class StorageRandom extends RandomBase {

	private final RandomStorage implStorage = new RandomStorage();

	@Override
	public Random getImpl() {
		Random value = implStorage.get();
		// Throws if the storage yields null.
		Intrinsics.checkNotNullExpressionValue(value, "implStorage.get()");
		return value;
	}
}
