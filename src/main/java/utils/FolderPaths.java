/*
 * Looks up and saves, in the shared preferences store, the folder-access grant URI for each
 * cleaner folder. Every getter joins a fixed media prefix to a folder name and passes the result
 * to get. Like save, get turns that path into a preference key through key, so reads and writes
 * for one folder always land on the same entry. A Sent subfolder is its own path, so its grant is
 * kept apart from its parent folder's.
 */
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
    /**
     * Both prefixes are already written with %2F, so every path built here uses the same encoded
     * form that the key rule matches against.
     */
    private static final String WHATSAPP_MEDIA = "WhatsApp%2FMedia%2F";
    private static final String BUSINESS_MEDIA = "WhatsApp Business%2FMedia%2F";

    /**
     * Adds "tree_" in front and strips only a leading Android%2Fmedia%2F<segment>%2F whose segment
     * has no %. For example "Android%2Fmedia%2Fa.b%2FWallPaper" and plain "WallPaper" both give
     * "tree_WallPaper". The same text in the middle of a path is left as it is.
     */
    static String key(String folderPath) {
        return "tree_" + folderPath.replaceFirst("^Android%2Fmedia%2F[^%]+%2F", "");
    }

    /**
     * Returns "" rather than null when no grant was saved, so callers test for an empty string. A
     * new PrefsStore is made on each call, so nothing is cached in this class.
     */
    public static String get(Context context, String folderPath) {
        return new PrefsStore(context).getString(key(folderPath), "");
    }

    /**
     * Overwrites any earlier grant under the same key, including one saved under the folder's
     * other location.
     */
    public static void save(Context context, String folderPath, String treeUri) {
        new PrefsStore(context).putString(key(folderPath), treeUri);
    }

    public static String getImagesPath(Context context) {
        return get(context, WHATSAPP_MEDIA + "WhatsApp Images");
    }

    public static String getImagesSentPath(Context context) {
        return get(context, WHATSAPP_MEDIA + "WhatsApp Images%2FSent");
    }

    public static String getVideosPath(Context context) {
        return get(context, WHATSAPP_MEDIA + "WhatsApp Video");
    }

    public static String getVideosSentPath(Context context) {
        return get(context, WHATSAPP_MEDIA + "WhatsApp Video%2FSent");
    }

    public static String getAudioPath(Context context) {
        return get(context, WHATSAPP_MEDIA + "WhatsApp Audio");
    }

    public static String getAudioSentPath(Context context) {
        return get(context, WHATSAPP_MEDIA + "WhatsApp Audio%2FSent");
    }

    public static String getDocumentsPath(Context context) {
        return get(context, WHATSAPP_MEDIA + "WhatsApp Documents");
    }

    public static String getDocumentsSentPath(Context context) {
        return get(context, WHATSAPP_MEDIA + "WhatsApp Documents%2FSent");
    }

    public static String getGifsPath(Context context) {
        return get(context, WHATSAPP_MEDIA + "WhatsApp Animated Gifs");
    }

    public static String getStickersPath(Context context) {
        return get(context, WHATSAPP_MEDIA + "WhatsApp Stickers");
    }

    /**
     * The folder is named WallPaper, with no product prefix unlike the others, but it still sits
     * under the regular media prefix.
     */
    public static String getWallpapersPath(Context context) {
        return get(context, WHATSAPP_MEDIA + "WallPaper");
    }

    public static String getWallpapersSentPath(Context context) {
        return get(context, WHATSAPP_MEDIA + "WallPaper%2FSent");
    }

    public static String getBusinessImagesPath(Context context) {
        return get(context, BUSINESS_MEDIA + "WhatsApp Business Images");
    }

    public static String getBusinessImagesSentPath(Context context) {
        return get(context, BUSINESS_MEDIA + "WhatsApp Business Images%2FSent");
    }

    public static String getBusinessVideosPath(Context context) {
        return get(context, BUSINESS_MEDIA + "WhatsApp Business Video");
    }

    public static String getBusinessVideosSentPath(Context context) {
        return get(context, BUSINESS_MEDIA + "WhatsApp Business Video%2FSent");
    }

    public static String getBusinessAudioPath(Context context) {
        return get(context, BUSINESS_MEDIA + "WhatsApp Business Audio");
    }

    public static String getBusinessAudioSentPath(Context context) {
        return get(context, BUSINESS_MEDIA + "WhatsApp Business Audio%2FSent");
    }

    public static String getBusinessDocumentsPath(Context context) {
        return get(context, BUSINESS_MEDIA + "WhatsApp Business Documents");
    }

    public static String getBusinessDocumentsSentPath(Context context) {
        return get(context, BUSINESS_MEDIA + "WhatsApp Business Documents%2FSent");
    }

    public static String getBusinessGifsPath(Context context) {
        return get(context, BUSINESS_MEDIA + "WhatsApp Business Animated Gifs");
    }

    public static String getBusinessStickersPath(Context context) {
        return get(context, BUSINESS_MEDIA + "WhatsApp Business Stickers");
    }

    /**
     * The folder name matches the regular WallPaper one, and only the business media prefix keeps
     * the two keys apart.
     */
    public static String getBusinessWallpapersPath(Context context) {
        return get(context, BUSINESS_MEDIA + "WallPaper");
    }

    public static String getBusinessWallpapersSentPath(Context context) {
        return get(context, BUSINESS_MEDIA + "WallPaper%2FSent");
    }
}
