package foreground;

/**
 * What a foreground notification shows; handed on by ForegroundNotifier.
 */
public class ForegroundDetails {
}
