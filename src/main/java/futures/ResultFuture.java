package futures;

/**
 * Result of an asynchronous call; only completion or failure is reported through it.
 */
public interface ResultFuture<V> {
}
