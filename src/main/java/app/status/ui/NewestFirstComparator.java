package app.status.ui;

import java.io.File;
import java.util.Comparator;

/**
 * Sorts files newest first by swapping the arguments to Long.compare.
 */
public final class NewestFirstComparator implements Comparator {
    public static final NewestFirstComparator NEWEST_FIRST = new NewestFirstComparator();

    private NewestFirstComparator() {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        File file = (File) obj;
        // Comparing the second file to the first reverses the order, so a file with a later
        // lastModified value sorts ahead of an older one.
        return Long.compare(((File) obj2).lastModified(), file.lastModified());
    }
}
