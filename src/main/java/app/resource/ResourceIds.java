/*
 * Holds one integer constant, set once in the static initializer.
 */
package app.resource;

public final class ResourceIds {
    public static final int resourceId;

    static {
        resourceId = 2131362614;
    }
}
