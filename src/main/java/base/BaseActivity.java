package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BaseApplication;

/**
 * Screen base that colours the system bars like the other screens do.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate for every subclass, so subclasses need not colour the bars
        // themselves.
        BaseApplication.setSystemBarsColor(this);
    }
}
