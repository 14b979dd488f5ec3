package utils;

import android.content.Context;

import app.ads.PrefsStore;

/**
 * The tree URIs the user granted for the cleaner's folders, "" when none. A grant is stored under
 * the folder's relative path ("/" written as %2F) with any "Android%2Fmedia%2F<package>%2F" prefix
 * dropped, so the scoped and the legacy location of a folder share one key, e.g.
 * "WhatsApp%2FMedia%2FWhatsApp Images%2FSent" or "WhatsApp Business%2FMedia%2FWallPaper".
 */
public class FolderPaths {
    private static final String W = "WhatsApp%2FMedia%2F", B = "WhatsApp Business%2FMedia%2F";

    static String key(String folderPath) {
        return "tree_" + folderPath.replaceFirst("^Android%2Fmedia%2F[^%]+%2F", "");
    }

    public static String get(Context c, String folderPath) {
        return new PrefsStore(c).getString(key(folderPath), "");
    }

    public static void save(Context c, String folderPath, String treeUri) {
        new PrefsStore(c).putString(key(folderPath), treeUri);
    }

    public static String getImagesPath(Context c) { return get(c, W + "WhatsApp Images"); }
    public static String getImagesSentPath(Context c) { return get(c, W + "WhatsApp Images%2FSent"); }
    public static String getVideosPath(Context c) { return get(c, W + "WhatsApp Video"); }
    public static String getVideosSentPath(Context c) { return get(c, W + "WhatsApp Video%2FSent"); }
    public static String getAudioPath(Context c) { return get(c, W + "WhatsApp Audio"); }
    public static String getAudioSentPath(Context c) { return get(c, W + "WhatsApp Audio%2FSent"); }
    public static String getDocumentsPath(Context c) { return get(c, W + "WhatsApp Documents"); }
    public static String getDocumentsSentPath(Context c) { return get(c, W + "WhatsApp Documents%2FSent"); }
    public static String getGifsPath(Context c) { return get(c, W + "WhatsApp Animated Gifs"); }
    public static String getStickersPath(Context c) { return get(c, W + "WhatsApp Stickers"); }
    public static String getWallpapersPath(Context c) { return get(c, W + "WallPaper"); }
    public static String getWallpapersSentPath(Context c) { return get(c, W + "WallPaper%2FSent"); }

    public static String getBusinessImagesPath(Context c) { return get(c, B + "WhatsApp Business Images"); }
    public static String getBusinessImagesSentPath(Context c) { return get(c, B + "WhatsApp Business Images%2FSent"); }
    public static String getBusinessVideosPath(Context c) { return get(c, B + "WhatsApp Business Video"); }
    public static String getBusinessVideosSentPath(Context c) { return get(c, B + "WhatsApp Business Video%2FSent"); }
    public static String getBusinessAudioPath(Context c) { return get(c, B + "WhatsApp Business Audio"); }
    public static String getBusinessAudioSentPath(Context c) { return get(c, B + "WhatsApp Business Audio%2FSent"); }
    public static String getBusinessDocumentsPath(Context c) { return get(c, B + "WhatsApp Business Documents"); }
    public static String getBusinessDocumentsSentPath(Context c) { return get(c, B + "WhatsApp Business Documents%2FSent"); }
    public static String getBusinessGifsPath(Context c) { return get(c, B + "WhatsApp Business Animated Gifs"); }
    public static String getBusinessStickersPath(Context c) { return get(c, B + "WhatsApp Business Stickers"); }
    public static String getBusinessWallpapersPath(Context c) { return get(c, B + "WallPaper"); }
    public static String getBusinessWallpapersSentPath(Context c) { return get(c, B + "WallPaper%2FSent"); }
}
