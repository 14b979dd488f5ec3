/*
 * Shows one web page in a WebView with JavaScript on, and hides a progress bar when a page
 * finishes loading. onCreate wires the back icon, sets up the WebView, installs the inner client
 * and loads the address from pageUrl. The client keeps http and https links inside the WebView,
 * sends other schemes to the system as VIEW intents, and shows load errors as a toast.
 */
package com.jaldevex.whatsweb.statussaver;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BaseApplication;

public class TermsActivity extends AppCompatActivity {
	private WebView webView;
	private ProgressBar progressBar;
	
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_terms );
		
		BaseApplication.setSystemBarsColor( this );
		
		findViewById( R.id.iv_back ).setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View view ) {
				onBackPressed();
			}
		} );
		
		webView = (WebView) findViewById( R.id.webViewPrivacy );
		progressBar = (ProgressBar) findViewById( R.id.progressBarPrivacy );
		
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled( true );
		ws.setJavaScriptCanOpenWindowsAutomatically( true );
		// The client is installed before loadUrl, so the first page's finish and error callbacks
		// already reach it.
		webView.setWebViewClient( new TermsWebClient( this ) );
		webView.loadUrl( pageUrl() );
	}
	
	/**
	 * The page this screen shows.
	 */
	protected String pageUrl() {
		return "https://terms.example/terms-of-use/";
	}
	
	
	@Override
	public boolean onOptionsItemSelected( MenuItem menuItem ) {
		if ( menuItem.getItemId() == android.R.id.home ) {
			TermsActivity.this.onBackPressed();
		}
		return super.onOptionsItemSelected( menuItem );
	}
	
	class TermsWebClient extends WebViewClient {
		final TermsActivity activity;
		
		TermsWebClient( TermsActivity context ) {
			activity = context;
		}
		
		@Override
		public void onPageFinished( WebView webView, String url ) {
                // Nothing in this class makes the bar visible again, so later navigations run
                // without it.
                progressBar.setVisibility(View.GONE);
		}
		
		@Override
		public void onReceivedError( WebView webView, int errorCode, String description, String failingUrl ) {
			Toast.makeText( activity, description, Toast.LENGTH_LONG ).show();
		}
		
		@Override
		public boolean shouldOverrideUrlLoading( WebView webView, String url ) {
			try {
				// Returning false lets the WebView load web links itself. Any other scheme goes to
				// an external app, and returning true stops the WebView from loading it.
				if ( url.startsWith( "http:" ) || url.startsWith( "https:" ) ) {
					return false;
				}
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return true;
			}
		}
	}
}
