/*
 * A shared single instance orders files by descending last-modified time; the video list sorts
 * with it.
 */
package app.status.ui;

import java.io.File;
import java.util.Comparator;

public final class NewestFirstFileComparator implements Comparator {
    public static final NewestFirstFileComparator NEWEST_FIRST = new NewestFirstFileComparator();

    private NewestFirstFileComparator() {
    }

    @Override
    public int compare(Object first, Object second) {
        File file = (File) first;
        // A file modified at 200, compared with one modified at 100, gives -1 and is placed
        // earlier.
        return Long.compare(((File) second).lastModified(), file.lastModified());
    }
}
