package media;

/**
 * The file the video player opens: set by the status grid before it starts VideoPlayerActivity.
 */
public class SelectedMedia {
    /**
     * Static and shared: the last tapped video stays here until the next tap.
     */
    public static String path;
}
