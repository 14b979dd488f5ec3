package com.jaldevex.whatsweb.statussaver.Whats_Cleaner;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldevex.whatsweb.statussaver.R;

import app.ads.BaseApplication;

/** The cleaner for a single folder (stickers, wallpapers): extras "category" and "folderPath". */
public class WallCleaner_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cleaner_activity_wall);
        BaseApplication.setSystemBarsColor(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("category"));
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        // On a re-creation the fragment manager restores the page itself.
        if (savedInstanceState == null) {
            // folderPath must be the encoded relative path the fragment expects; a missing extra
            // becomes the empty path there.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container,
                    CleanerFilesFragment.newInstance(getIntent().getStringExtra("folderPath"))).commit();
        }
    }
}
