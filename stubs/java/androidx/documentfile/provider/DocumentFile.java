// Stand-in for androidx DocumentFile: tree URIs of the external-storage documents provider
// ("primary:<path>") resolve to files under external storage, and act on those files.
package androidx.documentfile.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import java.io.File;
import java.util.List;

public class DocumentFile {
    private final File file;

    private DocumentFile(File file) {
        this.file = file;
    }

    public static DocumentFile fromTreeUri(Context context, Uri treeUri) {
        // content://com.android.externalstorage.documents/tree/<id>
        List<String> seg = treeUri.getPathSegments();
        // Here a URI from another provider, or a tree id not starting with primary:, gives null,
        // unlike the library, which wraps any tree URI.
        if (!"com.android.externalstorage.documents".equals(treeUri.getAuthority())
                || seg.size() < 2 || !"tree".equals(seg.get(0))) return null;
        String id = seg.get(1);
        if (!id.startsWith("primary:")) return null;
        return new DocumentFile(new File(Environment.getExternalStorageDirectory(), id.substring(8)));
    }

    public boolean exists() {
        return file.exists();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public boolean isFile() {
        return file.isFile();
    }

    public boolean canRead() {
        return file.canRead();
    }

    public boolean canWrite() {
        return file.canWrite();
    }

    public long length() {
        return file.length();
    }

    public String getName() {
        return file.getName();
    }

    public boolean delete() {
        return file.delete();
    }

    public DocumentFile[] listFiles() {
        File[] children = file.listFiles();
        DocumentFile[] result = new DocumentFile[children == null ? 0 : children.length];
        for (int i = 0; i < result.length; i++) result[i] = new DocumentFile(children[i]);
        return result;
    }
}
