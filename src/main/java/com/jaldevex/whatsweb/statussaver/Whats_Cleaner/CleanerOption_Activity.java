/*
 * Shows a list of media categories, reports how much storage each category's folders hold, and
 * opens a cleaner screen for the category the user taps. onCreate loads the layout, creates the
 * PrefsStore that holds the ad unit ids, and wires the buttons. onResume loads an interstitial and
 * a rectangle banner, then starts CacheSizeTask, which totals file sizes on a worker thread and
 * writes them into seven labels. The static flag BaseApplication.showAds decides which package the
 * click handling, the install checks and the size task use: true selects com.whatsapp and false
 * selects com.whatsapp.w4b. Leaving by back press can first show the preloaded interstitial.
 */
package com.jaldevex.whatsweb.statussaver.Whats_Cleaner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.jaldevex.whatsweb.statussaver.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;

import app.ads.BaseApplication;
import utils.FolderPaths;
import app.ads.InterstitialAdManager;
import app.ads.PrefsStore;

/**
 * The activity is its own click listener, so onClick dispatches on the view id for all eight
 * tappable views that setupViews registers.
 */
public class CleanerOption_Activity extends AppCompatActivity implements View.OnClickListener {
    ImageView backButton;

    RelativeLayout audioButton;
    RelativeLayout docButton;
    RelativeLayout gifButton;
    RelativeLayout imageButton;
    RelativeLayout stickerButton;
    RelativeLayout videoButton;
    RelativeLayout wallpaperButton;
    AdRequest interstitialAdRequest;
    /**
     * Holds the last interstitial that finished loading, or null. It is set by the load callback,
     * cleared when a load fails or an ad is shown, and read by finishWithAd to choose between
     * showing an ad and a plain finish.
     */
    InterstitialAd interstitialAd;
    RelativeLayout bannerContainer;
    AdView bannerAdView;
    AdRequest bannerAdRequest;


    /**
     * Created in onCreate before any ad loads. loadInterstitialAd and loadBannerAd read their ad
     * unit ids from it, using an empty string as the fallback.
     */
    PrefsStore adConfig;

    /**
     * Callers must make sure interstitialAd is non-null; finishWithAd only calls this after
     * checking that. The content callback only logs, except that it drops the ad reference once
     * the ad has been shown, so a shown ad is never offered a second time.
     */
    private void showAdAndFinish() {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.e("TAG", "The ad was dismissed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e("TAG", "The ad failed to show.");

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the field as soon as the ad appears means a later finishWithAd sees
                    // null and finishes directly.
                    interstitialAd = null;
                    Log.e("TAG", "The ad was shown.");
                }
            });
        }
        // finish is requested before show is called, so the ad is shown with this finishing
        // activity as its host and the user lands on the previous screen once the ad closes.
        finish();
        interstitialAd.show(CleanerOption_Activity.this);
    }


    /**
     * Runs on every onResume, so each return to this screen requests a new interstitial. The
     * result arrives asynchronously through the callback, and until it does, interstitialAd keeps
     * whatever value it already had.
     */
    private void loadInterstitialAd() {
        try {
            interstitialAdRequest = new AdRequest.Builder().build();
            // The ad unit id comes from PrefsStore key "ADMOB_interstitial". If the key is absent,
            // the empty default is passed to the load call.
            InterstitialAd.load(CleanerOption_Activity.this, adConfig.getString("ADMOB_interstitial", ""), interstitialAdRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The qualified field reference is needed because the callback
                            // parameter has the same name as the field and would otherwise shadow
                            // it.
                            CleanerOption_Activity.this.interstitialAd = interstitialAd;

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            // Here no parameter shadows the name, so this clears the outer field.
                            // A failed load therefore also discards any ad left over from an
                            // earlier onResume.
                            interstitialAd = null;

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a new medium-rectangle AdView inside rl_rectangle_banner on each call. The AdView is
     * kept in bannerAdView so that onPause and onDestroy can release it.
     */
    @SuppressLint("MissingPermission")
    private void loadBannerAd() {
        try {
            bannerAdRequest = new AdRequest.Builder().build();
            bannerContainer = findViewById(R.id.rl_rectangle_banner);
            bannerContainer.setVisibility(View.VISIBLE);
            // Emptying the container first stops a new banner from stacking on top of the one
            // added at the previous onResume.
            bannerContainer.removeAllViews();
            bannerAdView = new AdView(CleanerOption_Activity.this);
            bannerAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            bannerAdView.setAdUnitId(adConfig.getString("ADMOB_rectangle_banner", ""));
            bannerAdView.loadAd(bannerAdRequest);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bannerContainer = findViewById(R.id.rl_rectangle_banner);
            bannerContainer.addView(bannerAdView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Back presses from the system and from the toolbar back icon (through onClick) both go
     * through finishWithAd.
     */
    @Override
    public void onBackPressed() {
        finishWithAd();
    }

    private void finishWithAd() {
        // An ad is shown only when one has loaded and the whole app process is at least STARTED,
        // meaning visible. In any other case the screen closes immediately with no ad.
        if (interstitialAd == null || !ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            finish();
        } else {
            showAdAndFinish();
        }
    }


    /**
     * Adds up the lengths of the direct children that are plain files. Subfolders add nothing and
     * are not opened. For example, children of 1200 bytes, a folder, and 800 bytes give 2000. A
     * null array, which findDocumentFiles returns for an unusable folder, gives 0, and so does an
     * empty array.
     */
    public static long computeFolderSize(DocumentFile[] documentFiles) {
        if (documentFiles == null) return 0L;

        long totalSize = 0;
        for (DocumentFile file : documentFiles) {
            long size = 0;
            // Checking isFile skips directories, whose length is not a content size, so only the
            // top level of the folder is measured.
            if (file.isFile()) {
                size += file.length();
            }
            totalSize += size;
        }
        return totalSize;
    }

    /**
     * Finds each category row and the back icon, and sets this activity as their click listener.
     * It then starts a size task. onResume starts another one, so on first open two tasks run, and
     * whichever finishes last sets the labels.
     */
    public void setupViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        imageButton = (RelativeLayout) findViewById(R.id.imgBtn);
        imageButton.setOnClickListener(this);
        videoButton = (RelativeLayout) findViewById(R.id.videoBtn);
        videoButton.setOnClickListener(this);
        docButton = (RelativeLayout) findViewById(R.id.docBtn);
        docButton.setOnClickListener(this);
        audioButton = (RelativeLayout) findViewById(R.id.audioBtn);
        audioButton.setOnClickListener(this);
        stickerButton = (RelativeLayout) findViewById(R.id.stickerBtn);
        stickerButton.setOnClickListener(this);
        wallpaperButton = (RelativeLayout) findViewById(R.id.wallBtn);
        wallpaperButton.setOnClickListener(this);
        gifButton = (RelativeLayout) findViewById(R.id.gifBtn);
        gifButton.setOnClickListener(this);
        new CacheSizeTask().execute(new Void[0]);

    }

    /**
     * Treats path as a document-tree URI string and returns its children. It returns null unless
     * the tree exists, is a directory, and can be both read and written. Callers pass the result
     * straight into computeFolderSize, which counts null as 0 bytes.
     */
    public DocumentFile[] findDocumentFiles(String path) {

        DocumentFile file = DocumentFile.fromTreeUri(getApplicationContext(), Uri.parse(path));
        // DocumentFile.fromTreeUri can return null, so that is checked before the other tests. A
        // folder without write access counts as unavailable even when it could be read.
        if (file != null && file.exists() && file.isDirectory() && file.canRead() && file.canWrite()) {
            return file.listFiles();
        } else {
            return null;
        }
    }

    /**
     * Returns a media subfolder path for the w4b package with "/" written as "%2F", which is its
     * percent-encoded form. The root is the Android/media/com.whatsapp.w4b location when that
     * directory exists on external storage, and the older top-level folder otherwise. For example,
     * with append "WhatsApp Business Audio" and no Android/media directory, the result is
     * "WhatsApp Business%2FMedia%2FWhatsApp Business Audio".
     */
    public String getBusinessMediaPath(String append) {
        String path = "WhatsApp Business%2FMedia%2F";

        // This existence test uses a plain filesystem path with real separators, while the
        // returned string stays encoded. The two forms are used differently and are not
        // interchangeable.
        if (new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp.w4b/WhatsApp Business" + File.separator + "Media").isDirectory()) {
            path = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F";
        }
        return path + append;
    }

    /**
     * Works the same way as getBusinessMediaPath, but for the com.whatsapp package. It prefers
     * Android/media/com.whatsapp/WhatsApp/Media when that directory exists and otherwise falls
     * back to the top-level media folder, always returning the encoded relative string plus
     * append.
     */
    public String getWhatsAppMediaPath(String append) {
        String path = "WhatsApp%2FMedia%2F";
        if (new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp" + File.separator + "Media").isDirectory()) {
            path = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F";
        }
        return path + append;
    }

    /**
     * Opens DataCleaner_Activity for one category with its received and sent folder strings, but
     * only after the installed-package check for the branch that showAds selects passes. Otherwise
     * it shows a toast and nothing opens.
     */
    public void launchDataCleaner(String category, String receivePath, String sentPath) {
        InterstitialAdManager interstitialAdManager;

        if (BaseApplication.showAds) {
            if (BaseApplication.isPackageInstalled(this, "com.whatsapp")) {
                interstitialAdManager = InterstitialAdManager.getInstance();
                // Both callback methods start the same intent, so the cleaner opens whether the ad
                // closes normally or fails. The user is never stranded on this screen by an ad
                // problem.
                InterstitialAdManager.AdCallback callback = new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(CleanerOption_Activity.this, DataCleaner_Activity.class);
                        intent.putExtra("category", category);
                        intent.putExtra("receivePath", receivePath);
                        intent.putExtra("sentPath", sentPath);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailed() {
                        Intent intent = new Intent(CleanerOption_Activity.this, DataCleaner_Activity.class);
                        intent.putExtra("category", category);
                        intent.putExtra("receivePath", receivePath);
                        intent.putExtra("sentPath", sentPath);
                        startActivity(intent);
                    }
                };
                // The shared InterstitialAdManager controls when, or whether, an ad appears. This
                // activity only supplies what happens after it.
                interstitialAdManager.showAd(callback, this);
            } else {
                Toast.makeText(this, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
            }

        } else {
            // When showAds is false, this branch requires the w4b package, which matches the
            // Business paths that onClick passes in for this flag value.
            if (BaseApplication.isPackageInstalled(this, "com.whatsapp.w4b")) {
                interstitialAdManager = InterstitialAdManager.getInstance();
                InterstitialAdManager.AdCallback callback = new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(CleanerOption_Activity.this, DataCleaner_Activity.class);
                        intent.putExtra("category", category);
                        intent.putExtra("receivePath", receivePath);
                        intent.putExtra("sentPath", sentPath);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailed() {
                        Intent intent = new Intent(CleanerOption_Activity.this, DataCleaner_Activity.class);
                        intent.putExtra("category", category);
                        intent.putExtra("receivePath", receivePath);
                        intent.putExtra("sentPath", sentPath);
                        startActivity(intent);
                    }
                };
                interstitialAdManager.showAd(callback, this);
            } else {
                Toast.makeText(this, "WhatsApp Business not installed", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Handles the single-folder categories, stickers and wallpapers. It uses the same
     * installed-package test as launchDataCleaner, but starts WallCleaner_Activity directly with
     * no ad and passes one folderPath instead of a received and sent pair.
     */
    public void launchWallCleaner(String category, String folderPath) {
        if (BaseApplication.showAds) {
            if (BaseApplication.isPackageInstalled(this, "com.whatsapp")) {
                Intent intent = new Intent(this, WallCleaner_Activity.class);
                intent.putExtra("category", category);
                intent.putExtra("folderPath", folderPath);
                startActivity(intent);
            } else {
                Toast.makeText(this, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (BaseApplication.isPackageInstalled(this, "com.whatsapp.w4b")) {
                Intent intent = new Intent(this, WallCleaner_Activity.class);
                intent.putExtra("category", category);
                intent.putExtra("folderPath", folderPath);
                startActivity(intent);
            } else {
                Toast.makeText(this, "WhatsApp Business not installed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // For each media row, showAds picks between the com.whatsapp path builder and the w4b one.
        // Categories with a sent copy pass the received folder plus the same folder followed by
        // "%2FSent". Every case returns, so no case falls through into the next.
        switch (view.getId()) {
            case R.id.audioBtn:
                if (BaseApplication.showAds) {
                    launchDataCleaner("Audio", getWhatsAppMediaPath("WhatsApp Audio"), getWhatsAppMediaPath("WhatsApp Audio%2FSent"));
                    return;
                } else {
                    launchDataCleaner("Audio", getBusinessMediaPath("WhatsApp Business Audio"), getBusinessMediaPath("WhatsApp Business Audio%2FSent"));
                    return;
                }

            case R.id.docBtn:
                if (BaseApplication.showAds) {
                    launchDataCleaner("Documents", getWhatsAppMediaPath("WhatsApp Documents"), getWhatsAppMediaPath("WhatsApp Documents%2FSent"));
                    return;
                } else {
                    launchDataCleaner("Documents", getBusinessMediaPath("WhatsApp Business Documents"), getBusinessMediaPath("WhatsApp Business Documents%2FSent"));
                    return;
                }

            case R.id.gifBtn:
                if (BaseApplication.showAds) {
                    launchDataCleaner("GIFs", getWhatsAppMediaPath("WhatsApp Animated Gifs"), getWhatsAppMediaPath("WhatsApp Animated Gifs%2FSent"));
                    return;
                } else {
                    launchDataCleaner("GIFs", getBusinessMediaPath("WhatsApp Business Animated Gifs"), getBusinessMediaPath("WhatsApp Business Animated Gifs%2FSent"));
                    return;
                }

            case R.id.imgBtn:
                if (BaseApplication.showAds) {
                    launchDataCleaner("Images", getWhatsAppMediaPath("WhatsApp Images"), getWhatsAppMediaPath("WhatsApp Images%2FSent"));
                    return;
                } else {
                    launchDataCleaner("Images", getBusinessMediaPath("WhatsApp Business Images"), getBusinessMediaPath("WhatsApp Business Images%2FSent"));
                    return;
                }

            // Going through onBackPressed makes the toolbar icon act exactly like the system back
            // button, including the chance of an interstitial.
            case R.id.iv_back:
                onBackPressed();
                return;
            // Stickers and wallpapers go to launchWallCleaner with a single folder, because no
            // Sent subfolder is built for them.
            case R.id.stickerBtn:
                if (BaseApplication.showAds) {
                    launchWallCleaner("Stickers", getWhatsAppMediaPath("WhatsApp Stickers"));
                    return;
                } else {
                    launchWallCleaner("Stickers", getBusinessMediaPath("WhatsApp Business Stickers"));
                    return;
                }

            case R.id.videoBtn:
                if (BaseApplication.showAds) {
                    launchDataCleaner("Videos", getWhatsAppMediaPath("WhatsApp Video"), getWhatsAppMediaPath("WhatsApp Video%2FSent"));
                    return;
                } else {
                    launchDataCleaner("Videos", getBusinessMediaPath("WhatsApp Business Video"), getBusinessMediaPath("WhatsApp Business Video%2FSent"));
                    return;
                }

            // The wallpaper folder is named "WallPaper" in both branches, with no package-specific
            // prefix, unlike the other categories.
            case R.id.wallBtn:
                if (BaseApplication.showAds) {
                    launchWallCleaner("Wallpapers", getWhatsAppMediaPath("WallPaper"));
                    return;
                } else {
                    launchWallCleaner("Wallpapers", getBusinessMediaPath("WallPaper"));
                    return;
                }

            default:
                return;
        }
    }

    /**
     * The whole setup runs inside a try block, so a failure in the layout, the preferences or the
     * view wiring is only printed and the activity stays open. Any step after the failure is
     * skipped.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.cleaner_activity_option);
            // This must come before onResume, which reads the ad ids from adConfig. In the
            // activity lifecycle, onCreate always runs first.
            adConfig = new PrefsStore(CleanerOption_Activity.this);
            setupViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Releases the current banner, if one was ever built, when the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    /**
     * The banner is destroyed on pause as well as on destroy. It is never resumed afterwards;
     * onResume builds a fresh AdView through loadBannerAd.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    /**
     * Each return to the screen reloads both ad types and recomputes the sizes, so the labels show
     * changes made in a cleaner screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadInterstitialAd();
        loadBannerAd();
        new CacheSizeTask().execute(new Void[0]);
    }

    /**
     * A non-static inner task that reaches the activity through CleanerOption_Activity.this, both
     * for findDocumentFiles on the worker thread and for the label views in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    class CacheSizeTask extends AsyncTask<Void, Void, Void> {
        /**
         * Each size starts as "0B". A category whose folder paths are all empty keeps this text,
         * because no branch below assigns it in that case.
         */
        String audioSize = "0B";
        String documentsSize = "0B";
        String gifsSize = "0B";
        String imagesSize = "0B";
        String stickersSize = "0B";
        String wallpapersSize = "0B";
        String videosSize = "0B";

        CacheSizeTask() {
        }

        /**
         * Runs off the main thread because it lists folders and reads file lengths through the
         * document provider. It only fills the string fields, and onPostExecute then copies them
         * into the views.
         */
        @Override
        public Void doInBackground(Void... params) {
            CleanerOption_Activity activity;
            long wallpapersBytes;
            // The same showAds flag used for clicks chooses the FolderPaths getters, so the sizes
            // shown match the package the buttons will open.
            if (BaseApplication.showAds) {
                // Each paired category has three cases: both paths set means the received and sent
                // totals are added, and one path set means only that folder is measured. For
                // example, 3000 bytes received and 1000 bytes sent pass 4000 to
                // formatShortFileSize. When both paths are empty, no case matches.
                if (!FolderPaths.getImagesPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getImagesSentPath(CleanerOption_Activity.this).equals("")) {
                    this.imagesSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getImagesPath(CleanerOption_Activity.this))) + CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getImagesSentPath(CleanerOption_Activity.this))));

                } else if (!FolderPaths.getImagesPath(CleanerOption_Activity.this).equals("") && FolderPaths.getImagesSentPath(CleanerOption_Activity.this).equals("")) {
                    this.imagesSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getImagesPath(CleanerOption_Activity.this))));
                } else if (FolderPaths.getImagesPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getImagesSentPath(CleanerOption_Activity.this).equals("")) {
                    this.imagesSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getImagesSentPath(CleanerOption_Activity.this))));

                }
                if (!FolderPaths.getVideosPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getVideosSentPath(CleanerOption_Activity.this).equals("")) {
                    this.videosSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getVideosPath(CleanerOption_Activity.this))) + CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getVideosSentPath(CleanerOption_Activity.this))));

                } else if (!FolderPaths.getVideosPath(CleanerOption_Activity.this).equals("") && FolderPaths.getVideosSentPath(CleanerOption_Activity.this).equals("")) {
                    this.videosSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getVideosPath(CleanerOption_Activity.this))));
                } else if (FolderPaths.getVideosPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getVideosSentPath(CleanerOption_Activity.this).equals("")) {
                    this.videosSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getVideosSentPath(CleanerOption_Activity.this))));

                }
                if (!FolderPaths.getAudioPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getAudioSentPath(CleanerOption_Activity.this).equals("")) {
                    this.audioSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getAudioPath(CleanerOption_Activity.this))) + CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getAudioSentPath(CleanerOption_Activity.this))));

                } else if (!FolderPaths.getAudioPath(CleanerOption_Activity.this).equals("") && FolderPaths.getAudioSentPath(CleanerOption_Activity.this).equals("")) {
                    this.audioSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getAudioPath(CleanerOption_Activity.this))));
                } else if (FolderPaths.getAudioPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getAudioSentPath(CleanerOption_Activity.this).equals("")) {
                    this.audioSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getAudioSentPath(CleanerOption_Activity.this))));

                }
                if (!FolderPaths.getDocumentsPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getDocumentsSentPath(CleanerOption_Activity.this).equals("")) {
                    this.documentsSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getDocumentsPath(CleanerOption_Activity.this))) + CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getDocumentsSentPath(CleanerOption_Activity.this))));

                } else if (!FolderPaths.getDocumentsPath(CleanerOption_Activity.this).equals("") && FolderPaths.getDocumentsSentPath(CleanerOption_Activity.this).equals("")) {
                    this.documentsSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getDocumentsPath(CleanerOption_Activity.this))));
                } else if (FolderPaths.getDocumentsPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getDocumentsSentPath(CleanerOption_Activity.this).equals("")) {
                    this.documentsSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getDocumentsSentPath(CleanerOption_Activity.this))));

                }
                // GIFs and stickers read only one stored path, so no sent folder is counted for
                // them.
                if (!FolderPaths.getGifsPath(CleanerOption_Activity.this).equals("")) {
                    this.gifsSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getGifsPath(CleanerOption_Activity.this))));
                }
                if (!FolderPaths.getStickersPath(CleanerOption_Activity.this).equals("")) {
                    this.stickersSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getStickersPath(CleanerOption_Activity.this))));
                }
                // Wallpapers are summed into the local wallpapersBytes instead of being formatted
                // at once, and a single format call after the branches turns that value into text.
                if (!FolderPaths.getWallpapersPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getWallpapersSentPath(CleanerOption_Activity.this).equals("")) {
                    activity = CleanerOption_Activity.this;
                    wallpapersBytes = CleanerOption_Activity.computeFolderSize(activity.findDocumentFiles(FolderPaths.getWallpapersPath(activity))) + CleanerOption_Activity.computeFolderSize(activity.findDocumentFiles(FolderPaths.getWallpapersSentPath(activity)));
                } else if (!FolderPaths.getWallpapersPath(CleanerOption_Activity.this).equals("") && FolderPaths.getWallpapersSentPath(CleanerOption_Activity.this).equals("")) {
                    activity = CleanerOption_Activity.this;
                    wallpapersBytes = CleanerOption_Activity.computeFolderSize(activity.findDocumentFiles(FolderPaths.getWallpapersPath(activity)));
                } else if (FolderPaths.getWallpapersPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getWallpapersSentPath(CleanerOption_Activity.this).equals("")) {
                    activity = CleanerOption_Activity.this;
                    wallpapersBytes = CleanerOption_Activity.computeFolderSize(activity.findDocumentFiles(FolderPaths.getWallpapersSentPath(activity)));
                } else {
                    // With neither wallpaper path set, this returns before wallpapersSize is formatted,
                    // so the wallpapers label keeps its "0B" default. The category sizes computed above
                    // are kept and still reach onPostExecute.
                    return null;

                }

            } else {
                // This is the w4b counterpart of the block above. It applies the same three-case
                // rule per category, using the getBusiness getters.
                if (!FolderPaths.getBusinessImagesPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getBusinessImagesSentPath(CleanerOption_Activity.this).equals("")) {

                    this.imagesSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getBusinessImagesPath(CleanerOption_Activity.this))) + CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getBusinessImagesSentPath(CleanerOption_Activity.this))));

                } else if (!FolderPaths.getBusinessImagesPath(CleanerOption_Activity.this).equals("") && FolderPaths.getBusinessImagesSentPath(CleanerOption_Activity.this).equals("")) {
                    this.imagesSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getBusinessImagesPath(CleanerOption_Activity.this))));
                } else if (FolderPaths.getBusinessImagesPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getBusinessImagesSentPath(CleanerOption_Activity.this).equals("")) {
                    this.imagesSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getBusinessImagesSentPath(CleanerOption_Activity.this))));

                }
                if (!FolderPaths.getBusinessVideosPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getBusinessVideosSentPath(CleanerOption_Activity.this).equals("")) {
                    this.videosSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getBusinessVideosPath(CleanerOption_Activity.this))) + CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getBusinessVideosSentPath(CleanerOption_Activity.this))));

                } else if (!FolderPaths.getBusinessVideosPath(CleanerOption_Activity.this).equals("") && FolderPaths.getBusinessVideosSentPath(CleanerOption_Activity.this).equals("")) {
                    this.videosSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getBusinessVideosPath(CleanerOption_Activity.this))));
                } else if (FolderPaths.getBusinessVideosPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getBusinessVideosSentPath(CleanerOption_Activity.this).equals("")) {
                    this.videosSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getBusinessVideosSentPath(CleanerOption_Activity.this))));

                }
                if (!FolderPaths.getBusinessAudioPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getBusinessAudioSentPath(CleanerOption_Activity.this).equals("")) {
                    this.audioSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getBusinessAudioPath(CleanerOption_Activity.this))) + CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getBusinessAudioSentPath(CleanerOption_Activity.this))));

                } else if (!FolderPaths.getBusinessAudioPath(CleanerOption_Activity.this).equals("") && FolderPaths.getBusinessAudioSentPath(CleanerOption_Activity.this).equals("")) {
                    this.audioSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getBusinessAudioPath(CleanerOption_Activity.this))));
                } else if (FolderPaths.getBusinessAudioPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getBusinessAudioSentPath(CleanerOption_Activity.this).equals("")) {
                    this.audioSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getBusinessAudioSentPath(CleanerOption_Activity.this))));

                }
                if (!FolderPaths.getBusinessDocumentsPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getBusinessDocumentsSentPath(CleanerOption_Activity.this).equals("")) {
                    this.documentsSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getBusinessDocumentsPath(CleanerOption_Activity.this))) + CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getBusinessDocumentsSentPath(CleanerOption_Activity.this))));

                } else if (!FolderPaths.getBusinessDocumentsPath(CleanerOption_Activity.this).equals("") && FolderPaths.getBusinessDocumentsSentPath(CleanerOption_Activity.this).equals("")) {
                    this.documentsSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getBusinessDocumentsPath(CleanerOption_Activity.this))));
                } else if (FolderPaths.getBusinessDocumentsPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getBusinessDocumentsSentPath(CleanerOption_Activity.this).equals("")) {
                    this.documentsSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getBusinessDocumentsSentPath(CleanerOption_Activity.this))));

                }
                if (!FolderPaths.getBusinessGifsPath(CleanerOption_Activity.this).equals("")) {
                    this.gifsSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getBusinessGifsPath(CleanerOption_Activity.this))));
                }
                if (!FolderPaths.getBusinessStickersPath(CleanerOption_Activity.this).equals("")) {
                    this.stickersSize = Formatter.formatShortFileSize(CleanerOption_Activity.this, CleanerOption_Activity.computeFolderSize(CleanerOption_Activity.this.findDocumentFiles(FolderPaths.getBusinessStickersPath(CleanerOption_Activity.this))));
                }
                if (!FolderPaths.getBusinessWallpapersPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getBusinessWallpapersSentPath(CleanerOption_Activity.this).equals("")) {
                    activity = CleanerOption_Activity.this;
                    wallpapersBytes = CleanerOption_Activity.computeFolderSize(activity.findDocumentFiles(FolderPaths.getBusinessWallpapersPath(activity))) + CleanerOption_Activity.computeFolderSize(activity.findDocumentFiles(FolderPaths.getBusinessWallpapersSentPath(activity)));

                } else if (!FolderPaths.getBusinessWallpapersPath(CleanerOption_Activity.this).equals("") && FolderPaths.getBusinessWallpapersSentPath(CleanerOption_Activity.this).equals("")) {
                    activity = CleanerOption_Activity.this;
                    wallpapersBytes = CleanerOption_Activity.computeFolderSize(activity.findDocumentFiles(FolderPaths.getBusinessWallpapersPath(activity)));
                } else if (FolderPaths.getBusinessWallpapersPath(CleanerOption_Activity.this).equals("") && !FolderPaths.getBusinessWallpapersSentPath(CleanerOption_Activity.this).equals("")) {
                    activity = CleanerOption_Activity.this;
                    wallpapersBytes = CleanerOption_Activity.computeFolderSize(activity.findDocumentFiles(FolderPaths.getBusinessWallpapersSentPath(activity)));

                } else {
                    // This is the business-side counterpart of the early return above. Both
                    // wallpaper paths are empty, so wallpapersSize keeps "0B" and the other sizes are
                    // still shown.
                    return null;

                }
            }
            // Only the wallpaper folders reach this line, so the wallpapers row (txt7) shows their
            // byte count, not the sum of the other categories. The field stays "0B" when neither
            // wallpaper path is set, because both branches return null before this point. Every
            // path that gets here has assigned both activity and wallpapersBytes.
            this.wallpapersSize = Formatter.formatShortFileSize(activity, wallpapersBytes);
            return null;

        }

        /**
         * Runs on the main thread after doInBackground. It writes the seven sizes into txt1
         * through txt7 in the order images, videos, audio, documents, GIFs, stickers and
         * wallpapers.
         */
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            ((TextView) CleanerOption_Activity.this.findViewById(R.id.txt1)).setText(this.imagesSize);
            ((TextView) CleanerOption_Activity.this.findViewById(R.id.txt2)).setText(this.videosSize);
            ((TextView) CleanerOption_Activity.this.findViewById(R.id.txt3)).setText(this.audioSize);
            ((TextView) CleanerOption_Activity.this.findViewById(R.id.txt4)).setText(this.documentsSize);
            ((TextView) CleanerOption_Activity.this.findViewById(R.id.txt5)).setText(this.gifsSize);
            ((TextView) CleanerOption_Activity.this.findViewById(R.id.txt6)).setText(this.stickersSize);
            ((TextView) CleanerOption_Activity.this.findViewById(R.id.txt7)).setText(this.wallpapersSize);
        }
    }
}
