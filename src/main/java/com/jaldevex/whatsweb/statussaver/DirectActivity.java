/*
 * Lets the user pick a country code and type a phone number and an optional message, then opens a
 * WhatsApp send link built from them through a VIEW intent. Every resume loads a fresh
 * interstitial and rectangle banner, with ad unit ids read from preferences. The banner is
 * destroyed on pause and on destroy. Leaving by the back button or back icon shows the loaded
 * interstitial while the app is in the foreground, and otherwise just finishes.
 */
package com.jaldevex.whatsweb.statussaver;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.hbb20.CountryCodePicker;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.BaseApplication;
import app.ads.PrefsStore;

public class DirectActivity extends AppCompatActivity {

    CountryCodePicker countryPicker;
    EditText numberField;
    EditText messageField;
    RelativeLayout bannerContainer;
    AdView bannerView;
    AdRequest bannerRequest;
    PrefsStore config;
    /**
     * Null until a load succeeds; cleared again when an ad is shown or a load fails.
     */
    InterstitialAd interstitialAd;
    AdRequest interstitialRequest;


    /**
     * Reached from handleBackPress only after it has seen a non-null ad; finishes this activity
     * and then shows the ad with it as the host.
     */
    private void showInterstitialAndExit() {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.e("TAG", "The ad was dismissed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.e("TAG", "The ad failed to show.");
                }

                // Clearing the field after showing means the next back press, if any, finishes
                // directly instead of reusing a spent ad.
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    interstitialAd = null;
                    Log.e("TAG", "The ad was shown.");
                }
            });
        }
        finish();
        interstitialAd.show(DirectActivity.this);

    }

    /**
     * Starts an asynchronous load on each resume; until the callback runs the field keeps its
     * earlier value. An unset preference gives an empty ad unit id. Any exception, such as config
     * being null after onCreate failed, is printed and ignored.
     */
    private void loadInterstitialAd() {
        try {
            interstitialRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, config.getString("ADMOB_interstitial", ""),
                    interstitialRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // Qualified because the callback parameter has the same name as the
                            // field.
                            DirectActivity.this.interstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // No parameter shadows the field here, so this clears the activity's
                            // ad.
                            interstitialAd = null;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Emptying the container before adding keeps a single banner in it, since each resume creates
     * a new AdView.
     */
    private void loadBannerAd() {
        try {
            bannerRequest = new AdRequest.Builder().build();
            bannerContainer = findViewById(R.id.rl_rectangle_banner);
            bannerContainer.setVisibility(View.VISIBLE);
            bannerContainer.removeAllViews();
            bannerView = new AdView(this);
            bannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            bannerView.setAdUnitId(config.getString("ADMOB_rectangle_banner", ""));
            bannerView.loadAd(bannerRequest);
            RelativeLayout.LayoutParams params = new
                    RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerContainer = findViewById(R.id.rl_rectangle_banner);
            bannerContainer.addView(bannerView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void handleBackPress() {
        // The app-wide lifecycle must be at least STARTED, meaning an activity of the app is in
        // the foreground, before an ad is shown; otherwise the activity simply finishes.
        if (interstitialAd != null && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            showInterstitialAndExit();
        } else {
            finish();
        }

    }
    @Override
    public void onBackPressed() {
        handleBackPress();
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_direct_chat);
            BaseApplication.setSystemBarsColor(this);
            config = new PrefsStore(this);
            // Routing the icon through onBackPressed gives it the same interstitial handling as
            // the system back button.
            findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
            countryPicker = findViewById(R.id.ccp_country);
            numberField = findViewById(R.id.direct_chat_number);
            // Registering the field lets the picker, with auto-formatting on, format the number
            // for the chosen country.
            countryPicker.registerCarrierNumberEditText(numberField);
            countryPicker.setNumberAutoFormattingEnabled(true);
            messageField = findViewById(R.id.direct_chat_message);
            findViewById(R.id.direct_chat_send).setOnClickListener(view -> openWhatsApp());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openWhatsApp() {

        // An empty number stops here with a toast; the message may be empty.
        if (TextUtils.isEmpty(numberField.getText().toString())) {
            Toast.makeText(this ,"Select country and Enter Mobile Number." , Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            StringBuilder sb = new StringBuilder();
            // Country code and number are concatenated as typed, and the message is
            // percent-encoded: code 1, number 5550100 and message hi there give
            // phone=15550100&text=hi%20there.
            sb.append("http://api.whatsapp.com/send?phone=");
            sb.append(countryPicker.getSelectedCountryCode());
            sb.append(numberField.getText().toString());
            sb.append("&text=");
            sb.append(Uri.encode(messageField.getText().toString()));
            intent.setData(Uri.parse(sb.toString()));
            startActivity(intent);
        } catch (Exception e) {
            // Any failure to start the intent, such as no app handling the link, shows this toast.
            Toast.makeText(this ,"Install WhatsApp First..." , Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerView != null) bannerView.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadInterstitialAd();
        loadBannerAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerView != null) bannerView.destroy();
    }
}
