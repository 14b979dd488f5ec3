/*
 * Raw comparator that orders File objects newest first by last-modified time.
 */
package app.status.ui;

import java.io.File;
import java.util.Comparator;

public final class NewestFirstComparator implements Comparator {
    public static final NewestFirstComparator NEWEST_FIRST = new NewestFirstComparator();

    private NewestFirstComparator() {
    }

    @Override
    public int compare(Object first, Object second) {
        File file = (File) first;
        // The arguments are swapped: times 100 and 200 give 1, so the newer file sorts first.
        return Long.compare(((File) second).lastModified(), file.lastModified());
    }
}
