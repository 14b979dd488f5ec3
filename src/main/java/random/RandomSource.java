package random;

import kotlin.jvm.internal.DefaultConstructorMarker;
import platform.PlatformImplementations;

import java.io.Serializable;

/**
 * Source of random {@code int} values.
 */
public abstract class RandomSource {

	/**
	 * Default platform-specific RandomSource.
	 */
	private static final RandomSource Default;

	/**
	 * This instance keeps no generator state of its own; every call goes to the platform default,
	 * which is why it can be serializable.
	 */
	public static final DefaultRandom defaultInstance = new DefaultRandom(null);

	static {
		// The platform source is picked once, at class initialization, and getDefault returns that
		// same instance every time.
		Default = PlatformImplementations.INSTANCE.defaultPlatformRandom();
	}

	public static final RandomSource getDefault() {
		return Default;
	}

	/**
	 * Returns the next random {@code int} value.
	 */
	public abstract int nextInt();

	/**
	 * Default random number generator, which delegates its operations to platform-specific default RandomSource
	 * and is serializable.
	 */
	public static final class DefaultRandom extends RandomSource implements Serializable {

		private DefaultRandom() {
		}

		/**
		 * The marker argument is ignored; it only gives outside code a way to reach the private
		 * constructor.
		 */
		public DefaultRandom(DefaultConstructorMarker marker) {
			this();
		}

		@Override
		public int nextInt() {
			return getDefault().nextInt();
		}
	}
}
