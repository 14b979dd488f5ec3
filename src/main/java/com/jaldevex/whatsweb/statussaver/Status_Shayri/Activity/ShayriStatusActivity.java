/*
 * Shows the statuses of one shayri category as a vertical list, with the category's name in the
 * header. The category id and name come from the launching intent's extras, so the intent must
 * carry an extras bundle. Statuses for that id come from ShayriData and are shown through
 * StatusAdapter. A medium-rectangle banner is built fresh on each resume and destroyed on pause
 * and on destroy.
 */
package com.jaldevex.whatsweb.statussaver.Status_Shayri.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.PrefsStore;

import com.jaldevex.whatsweb.statussaver.R;

import base.BaseActivity;

import adapter.StatusAdapter;

import shayri.ShayriData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ShayriStatusActivity extends BaseActivity {

    PrefsStore configHelper;

    /**
     * Starts at 0 and is overwritten in setupList from the CATEGORY_ID extra.
     */
    int categoryId = 0;
    String categoryName;

    RecyclerView statusList;
    TextView headerText;
    RelativeLayout bannerContainer;
    AdView bannerAdView;
    AdRequest bannerAdRequest;

    private void loadBannerAd() {
        try {
            bannerAdRequest = new AdRequest.Builder().build();

            bannerContainer = findViewById(R.id.rl_rectangle_banner);
            bannerContainer.setVisibility(View.VISIBLE); //for banner ad show
            // Removing old children keeps each resume from adding a second banner beside the
            // previous one.
            bannerContainer.removeAllViews();

            bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            bannerAdView.setAdUnitId(configHelper.getString("ADMOB_rectangle_banner", ""));
            bannerAdView.loadAd(bannerAdRequest);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            bannerContainer = findViewById(R.id.rl_rectangle_banner);
            bannerContainer.addView(bannerAdView, params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupList() {
        // A missing CATEGORY_ID gives 0 and a missing CATEGORY_NAME gives an empty header, but
        // getExtras itself must return a bundle.
        categoryId = this.getIntent().getExtras().getInt("CATEGORY_ID", 0);
        categoryName = this.getIntent().getExtras().getString("CATEGORY_NAME", "");

        statusList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The statuses are loaded once, when the screen is created; later resumes reuse this
        // adapter.
        statusList.setAdapter(new StatusAdapter(this, ShayriData.getStatuses(this, categoryId)));

        headerText.setText(categoryName);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shayri_activity_status);

        configHelper = new PrefsStore(this);

        // The views are looked up before setupList, which uses them directly.
        statusList = findViewById(R.id.rv_status);
        headerText = findViewById(R.id.tv_header);

        setupList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerAdView!=null){
            bannerAdView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerAdView!=null){
            bannerAdView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is rebuilt here rather than in onCreate because onPause destroys the previous
        // AdView.
        loadBannerAd();
    }
}
