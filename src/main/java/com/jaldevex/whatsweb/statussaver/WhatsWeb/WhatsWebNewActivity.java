package com.jaldevex.whatsweb.statussaver.WhatsWeb;

import android.os.Bundle;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldevex.whatsweb.statussaver.R;

import app.ads.BaseApplication;

/**
 * Opens WhatsApp Web in a WebView. The site refuses mobile browsers, so a desktop user agent is
 * sent; the page's camera and microphone requests are granted, as the app asks for both.
 */
public class WhatsWebNewActivity extends AppCompatActivity {
    public static final String WEB_URL = "https://web.whatsapp.com/";
    public static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_web);
        BaseApplication.setSystemBarsColor(this);

        WebView webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Set before loadUrl, so the very first request already carries it.
        settings.setUserAgentString(DESKTOP_USER_AGENT);
        // A plain WebViewClient keeps every navigation inside this WebView instead of handing it
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Every requested resource is granted without a prompt; the page still gets the
                // camera or microphone only if the app holds that permission.
                request.grant(request.getResources());
            }
        });
        webView.loadUrl(WEB_URL);
    }
}
