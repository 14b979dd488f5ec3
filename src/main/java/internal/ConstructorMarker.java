package internal;

/**
 * Marker type that only tells a synthetic constructor apart from the plain one.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
