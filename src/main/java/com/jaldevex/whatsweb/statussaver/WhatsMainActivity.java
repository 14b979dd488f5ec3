/*
 * Home screen: it gets ad consent, starts the Mobile Ads SDK once consent allows, shows a rating
 * prompt, a delayed shimmer and a rectangle banner, and opens a feature screen for each tile.
 * Consent runs from requestConsentInfo to showConsentForm to onConsentUpdated and then
 * initMobileAds, and an AtomicBoolean keeps SDK start-up to a single run. The banner is built in
 * onResume and destroyed in onPause, so every return to the screen gets a new AdView. onCreate
 * also compares the installed version name with APP_version from PrefsStore and shows UpdateDialog
 * when the installed one is lower. Back shows a preloaded native ad before the app closes, if one
 * exists.
 */
package com.jaldevex.whatsweb.statussaver;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.ads.BaseApplication;
import app.ads.NativeAdDialog;
import app.ads.NativeAdLoader;
import app.ads.PrefsStore;
import ads.RatingDialog;

import com.jaldevex.whatsweb.statussaver.Multi_Web.MultiWhatsWebActivity;
import com.jaldevex.whatsweb.statussaver.StatusSaver.StatusHomeActivity;
import com.jaldevex.whatsweb.statussaver.Status_Shayri.Activity.ShayriMainActivity;
import com.jaldevex.whatsweb.statussaver.WhatsWeb.WebPrivacyActivity;
import com.jaldevex.whatsweb.statussaver.Whats_Cleaner.CleanerOption_Activity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class WhatsMainActivity extends AppCompatActivity implements SplashCallback {


    ShimmerFrameLayout shimmerFrame;
    /**
     * Tied to the main looper so the delayed shimmer start runs on the UI thread. onDestroy clears
     * its queue.
     */
    Handler shimmerHandler = new Handler(Looper.getMainLooper());
    PrefsStore remoteConfig;
    RelativeLayout bannerContainer;
    AdView bannerAd;
    AdRequest adRequest;
    /**
     * getAndSet returns the old value while setting true, so only the first caller gets past the
     * check in initMobileAds. This holds whether that caller is requestConsentInfo or the consent
     * form callback.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    private ConsentInformation consentInformation;
    private String versionName;

    private void loadBannerAd() {
        try {
            adRequest = new AdRequest.Builder().build();
            bannerContainer = findViewById(R.id.rl_rectangle_banner);
            bannerContainer.setVisibility(View.VISIBLE);
            // The old AdView is cleared before the new one is added, so repeated onResume calls do
            // not stack banners in the container.
            bannerContainer.removeAllViews();
            bannerAd = new AdView(this);
            bannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
            // The unit id is read from PrefsStore on each call, so a changed stored value takes
            // effect on the next resume.
            bannerAd.setAdUnitId(remoteConfig.getString("ADMOB_rectangle_banner", ""));
            bannerAd.loadAd(adRequest);
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerContainer = findViewById(R.id.rl_rectangle_banner);
            bannerContainer.addView(bannerAd, adParams);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initMobileAds() {
        // Check if already initialized; if so, do nothing.
        if (adsInitialized.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this);
    }

    /**
     * Method called when user consent has changed.
     *
     * @param consentError consent error
     */
    private void onConsentUpdated(FormError consentError) {
        if (consentError != null) {
            // Consent not obtained in current session.
            Log.w("TAG", String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
        }
        // Checked even when the form reported an error, because consent stored in an earlier
        // session can still allow ads.
        if (consentInformation.canRequestAds()) {
            initMobileAds();
        }
    }

    private void showConsentForm() {
        // The library shows the form only when consent is required. Either way it calls back into
        // onConsentUpdated, which decides whether ads may start.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this,
                loadAndShowError -> WhatsMainActivity.this.onConsentUpdated(loadAndShowError));
    }

    private static void logConsentError(FormError consentError) {
        Log.w("TAG", String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
    }

    private void requestConsentInfo() {
        // Marks the user as not under the age of consent for this request.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent( false )
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The update is asynchronous. On success the form step runs; on failure only the error is
        // logged, and ads stay gated on the consent already stored.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> showConsentForm(),
                formError -> logConsentError(formError));

        // Checked at once against consent stored earlier, so ads can start without waiting for the
        // update. If the callback path also reaches initMobileAds, the AtomicBoolean stops a
        // second start-up.
        if (consentInformation.canRequestAds()) {
            initMobileAds();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup shares this one try. An exception at any step is logged and skips every later
        // step, including the click listeners below.
        try {

            setContentView(R.layout.activity_main);
            BaseApplication.setSystemBarsColor(this);

            remoteConfig = new PrefsStore(this);

            requestConsentInfo();

            // Preloads the native ad that onBackPressed later looks for in
            // NativeAdLoader.nativeAd.
            NativeAdLoader.loadNativeAd(WhatsMainActivity.this);

            // The threshold 3.0 and session 2 are handed to the rating library. The feedback
            // listener below ignores the text it receives.
            new RatingDialog.Builder(WhatsMainActivity.this)
                    .setThreshold(3.0F)
                    .setSession(2)
                    .setTitle(getResources().getString(R.string.review_expirience))
                    .setNegativeText(getResources().getString(R.string.review_notnow))
                    .setNeverText(getResources().getString(R.string.review_dontshow))
                    .setFormTitle(getResources().getString(R.string.review_feedback))
                    .setFormHint(getResources().getString(R.string.review_improve))
                    .setSubmitText(getResources().getString(R.string.review_send))
                    .setCancelText(getResources().getString(R.string.review_cancel))
                    .setFeedbackListener(new RatingDialog.Builder.FeedbackListener() {
                        @Override
                        public void onFeedback(String feedback) {

                        }
                    })
                    .build().show();


            // Looked up before the delayed start is posted, so the runnable and the lifecycle
            // methods share this field.
            shimmerFrame = findViewById(R.id.redDotshimmer);

            // Starts the shimmer once, 30 seconds after creation, unless the activity is
            // destroyed first.
            shimmerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shimmerFrame.startShimmer();
                }
            }, 30000);


            findViewById(R.id.ll_whats_web).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(WhatsMainActivity.this, WebPrivacyActivity.class));
                }
            });


            findViewById(R.id.ll_status_saver).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(WhatsMainActivity.this, StatusHomeActivity.class));
                }
            });


            findViewById(R.id.ll_multi_web).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(WhatsMainActivity.this, MultiWhatsWebActivity.class));
                }
            });


            findViewById(R.id.ll_direct_chat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(WhatsMainActivity.this, DirectActivity.class));
                }
            });


            // Sends the share text as plain text through ACTION_SEND and leaves the choice of
            // target app to the system.
            findViewById(R.id.ll_share_app).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String text = getString(R.string.share_app_string);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    startActivity(intent);

                }
            });


            findViewById(R.id.ll_rate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the store listing for this app's own package id in whatever app
                    // handles the link.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            });


            findViewById(R.id.ll_status_shayri).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(WhatsMainActivity.this, ShayriMainActivity.class));
                }
            });

            findViewById(R.id.ll_whats_profile).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(WhatsMainActivity.this, WhatsProfileActivity.class));
                }
            });

            findViewById(R.id.ll_whats_cleaner).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The two cleaner tiles open the same screen and differ only in the static
                    // showAds flag: true here, false for the other tile.
                    BaseApplication.showAds = true;
                    startActivity(new Intent(WhatsMainActivity.this, CleanerOption_Activity.class));
                }
            });

            findViewById(R.id.ll_bwhats_cleaner).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseApplication.showAds = false;
                    startActivity(new Intent(WhatsMainActivity.this, CleanerOption_Activity.class));
                }
            });

            findViewById(R.id.iv_setting).setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), SettingActivity.class)));

            // The update manager gets this activity as its callback, so results come back to the
            // empty onSuccess and onError below.
            updateManager = new InAppUpdateManager(this);
            updateManager.setCallback(this);
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                // If the lookup fails, versionName stays null and the split below throws, so no
                // update dialog is shown.
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            try {
                // An empty or missing APP_version, or a non-numeric version name, throws here and
                // skips the dialog. Comparing part by part means "1.10" counts as higher than "1.9".
                String[] installed = versionName.split("\\.");
                String[] remote = remoteConfig.getString("APP_version", "").split("\\.");
                int order = 0;
                // Missing parts count as 0, and the loop stops at the first part that differs. For
                // installed 2.3 against remote 2.3.1 it compares 2 with 2, 3 with 3, then 0 with
                // 1, giving order -1.
                for (int k = 0; order == 0 && k < Math.max(installed.length, remote.length); k++) {
                    order = Integer.compare(k < installed.length ? Integer.parseInt(installed[k]) : 0, k < remote.length ? Integer.parseInt(remote[k]) : 0);
                }
                // Only a strictly lower installed version opens the dialog; equal versions leave
                // order at 0.
                if (order < 0) {
                    UpdateDialog dialog = new UpdateDialog(WhatsMainActivity.this);
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private InAppUpdateManager updateManager;

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 20 with RESULT_OK, and code 100 with any result, each start a new instance of this
        // screen without animation and finish the current one.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            startActivity(new Intent(this, WhatsMainActivity.class));
            overridePendingTransition(0, 0);
            finish();
        }
        if (requestCode == 100) {
            startActivity(new Intent(this, WhatsMainActivity.class));
            overridePendingTransition(0, 0);
            finish();
        }
        // This check covers every request code, so any non-OK result is reported to updateManager
        // as a cancelled update, including for code 100, which has also restarted the screen.
        if (resultCode != RESULT_OK) {
            updateManager.onUpdateCanceled();
            onError();
            System.out.println("InAppUpdateManager MainActivity.onActivityResult RESULT_CANCELED " + resultCode);
        } else {
            System.out.println("InAppUpdateManager MainActivity.onActivityResult RESULT_OK " + resultCode);
        }
    }


    @Override
    public void onBackPressed() {
        try {
            // The dialog appears only if a native ad was preloaded. Its close listener ends the
            // activities that share this affinity, then releases the ad.
            if (NativeAdLoader.nativeAd != null) {
                try {

                    NativeAdDialog nativeAdDialog = new NativeAdDialog();
                    nativeAdDialog.setListeners(new NativeAdDialog.CloseListener() {
                        @Override
                        public void onClose() {
                            finishAffinity();
                            NativeAdLoader.destroyNativeAd();
                        }
                    }, NativeAdLoader.nativeAd);
                    nativeAdDialog.show(getSupportFragmentManager(), nativeAdDialog.getTag());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With no preloaded ad, back ends this activity and those below it that share its
                // affinity, straight away.
                ActivityCompat.finishAffinity(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // bannerAd is still null if loadBannerAd never got as far as creating the view.
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        // Passing null removes every pending callback, which cancels the 30-second shimmer start
        // if it has not run yet.
        shimmerHandler.removeCallbacksAndMessages(null);
        shimmerFrame.stopShimmer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Destroyed on every pause and rebuilt by loadBannerAd in onResume, so each AdView lasts
        // only one visible period.
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        shimmerFrame.stopShimmer();

    }

    @Override
    public void onResume() {
        super.onResume();
        loadBannerAd();

        // updateManager is null only when onCreate threw before creating it.
        if (updateManager != null) {
            updateManager.resume();
        }

    }

    /**
     * Dialog that cannot be dismissed and links to a store listing. Being an inner class, it reads
     * the activity's remoteConfig and calls the activity's finish.
     */
    public class UpdateDialog extends Dialog {

        private TextView updateText;
        private Context context;

        public UpdateDialog(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_update);
            // Back and outside taps do nothing, so the update link is the only way out.
            setCancelable(false);
            Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            updateText = findViewById(R.id.tv_update_app);
            updateText.setOnClickListener((v) -> {
                dismiss();
                // The package id comes from APP_link in PrefsStore, not getPackageName, so the
                // link follows whatever that stored value names.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + remoteConfig.getString("APP_link", ""))));
                // Calls the outer activity's finish, closing the home screen after the store link
                // has been opened.
                finish();
            });
        }
    }

}
