/*
 * Shows a privacy screen with a medium-rectangle banner ad and four tap targets. The help icon,
 * policy and terms buttons each open another screen on top of this one. The continue button opens
 * WhatsWebNewActivity and finishes this screen, so back navigation from there does not return
 * here. The banner follows the same cycle as in WebHelpActivity: it is rebuilt in onResume with a
 * unit id from PrefsStore and destroyed in onPause and onDestroy.
 */
package com.jaldevex.whatsweb.statussaver.WhatsWeb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldevex.whatsweb.statussaver.PrivacyPolicyActivity;
import com.jaldevex.whatsweb.statussaver.R;
import com.jaldevex.whatsweb.statussaver.TermsActivity;

import app.ads.BaseApplication;
import app.ads.PrefsStore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class WebPrivacyActivity extends AppCompatActivity {

    AdRequest bannerRequest;
    RelativeLayout bannerContainer;
    AdView bannerView;
    /**
     * Created in onCreate and read by loadBanner for the unit id, so onCreate must succeed before
     * the first resume.
     */
    PrefsStore remoteConfig;

    /**
     * Each call empties the container and adds a newly built AdView, so only the newest banner is
     * attached. Any exception is printed, not rethrown.
     */
    private void loadBanner() {
        try {
            AdRequest build = new AdRequest.Builder().build();
            bannerRequest = build;
            bannerContainer = findViewById(R.id.rl_rectangle_banner);
            bannerContainer.setVisibility(View.VISIBLE);
            bannerContainer.removeAllViews();
            bannerView = new AdView(this);
            bannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            // The unit id is read under key "ADMOB_rectangle_banner", with an empty string passed
            // as the default.
            bannerView.setAdUnitId(remoteConfig.getString("ADMOB_rectangle_banner",""));
            // The request is asynchronous, so the view is added below before any ad has arrived.
            bannerView.loadAd(build);
            RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bannerContainer = findViewById(R.id.rl_rectangle_banner);
            bannerContainer.addView(bannerView, bannerLayoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If setup throws, the exception is only printed and the screen stays open with whatever
        // listeners were already set.
        try {
            setContentView(R.layout.activity_web_policy);
            BaseApplication.setSystemBarsColor(this);
            remoteConfig = new PrefsStore(this);
            findViewById(R.id.iv_help).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebPrivacyActivity activity = WebPrivacyActivity.this;
                    // This activity stays in the back stack. Coming back resumes it, which builds
                    // a fresh banner.
                    activity.startActivity(new Intent(activity, WebHelpActivity.class));
                }
            });
            ((TextView) findViewById(R.id.btn_policy)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebPrivacyActivity activity = WebPrivacyActivity.this;
                    activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                }
            });
            ((TextView) findViewById(R.id.btn_terms)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebPrivacyActivity activity = WebPrivacyActivity.this;
                    activity.startActivity(new Intent(activity, TermsActivity.class));
                }
            });
            ((TextView) findViewById(R.id.btn_continue)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebPrivacyActivity activity = WebPrivacyActivity.this;
                    activity.startActivity(new Intent(activity, WhatsWebNewActivity.class));
                    // Finishing right after the launch removes this screen from the back stack.
                    WebPrivacyActivity.this.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner is destroyed on every pause. The matching rebuild happens in onResume.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first display and after returning from help, policy or terms, replacing the
        // banner destroyed in onPause.
        loadBanner();
    }
}
