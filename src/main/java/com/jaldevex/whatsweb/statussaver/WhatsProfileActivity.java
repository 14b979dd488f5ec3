package com.jaldevex.whatsweb.statussaver;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.BaseApplication;
import app.ads.PrefsStore;

import com.hbb20.CountryCodePicker;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class WhatsProfileActivity extends AppCompatActivity {

	//ad
	PrefsStore remoteConfig;
	RelativeLayout bannerContainer;
	AdView bannerView;
	AdRequest bannerRequest;
	
	//interstitial
	InterstitialAd interstitialAd;
	AdRequest interstitialRequest;
	
	private CountryCodePicker countryPicker;
	private EditText numberInput;
	private TextView sendButton;
    /**
     * Set to true at the start of every send attempt, including ones rejected for empty input.
     */
    public boolean sendRequested = false;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.jaldevex.whatsweb.statussaver.R.layout.whatsprofile_activity);
		
		BaseApplication.setSystemBarsColor(this);
		remoteConfig = new PrefsStore(this);
		
		findViewById( com.jaldevex.whatsweb.statussaver.R.id.iv_back ).setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				onBackPressed();
			}
		} );
		
		countryPicker=findViewById(com.jaldevex.whatsweb.statussaver.R.id.ccp_country);
        numberInput=findViewById(com.jaldevex.whatsweb.statussaver.R.id.direct_chat_number);
        sendButton=findViewById(com.jaldevex.whatsweb.statussaver.R.id.profile_send);
        // Binding lets the picker read and format the typed number, which getFullNumber later
        // joins to the chosen country code.
        countryPicker.registerCarrierNumberEditText(numberInput);
        countryPicker.setNumberAutoFormattingEnabled(true);
        sendButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                sendToWhatsApp();
            }
        });
	}
	
	
	
	@Override
	public void onBackPressed() {
		// Both system back and the back icon reach this override, so both exits go through the
		// interstitial check.
		exitAfterAd();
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
		// Hides the soft keyboard on every pause so it does not stay open while another screen
		// takes over.
		InputMethodManager imm = (InputMethodManager) getSystemService( Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(numberInput.getWindowToken(), 0);
		super.onPause();
		if (bannerView != null) {
			bannerView.destroy();
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// A new interstitial load starts on each resume. The field changes only when a load
		// callback fires.
		loadInterstitialAd();
		loadBannerAd();
	}
	
	private void loadInterstitialAd() {
		try {
			interstitialRequest = new AdRequest.Builder().build();
			InterstitialAd.load(this, remoteConfig.getString("ADMOB_interstitial", ""), interstitialRequest, new InterstitialAdLoadCallback() {
				@Override
				public void onAdFailedToLoad( LoadAdError loadAdError ) {
					// A null field makes exitAfterAd finish without showing an ad.
					interstitialAd = null;
				}
				
				@Override
				public void onAdLoaded( InterstitialAd ad ) {
					interstitialAd = ad;
				}
			} );
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Precondition: interstitialAd must be non-null, as exitAfterAd checks, because show is called
	 * after the if block whatever its outcome.
	 */
	private void finishWithAd() {
		if ( interstitialAd != null) {
			interstitialAd.setFullScreenContentCallback( new FullScreenContentCallback() {
				@Override
				public void onAdDismissedFullScreenContent() {
					// Called when ad is dismissed.
					Log.e( "TAG", "The ad was dismissed." );
				}
				
				@Override
				public void onAdFailedToShowFullScreenContent( AdError adError ) {
					// Called when ad fails to show.
					Log.e( "TAG", "The ad failed to show." );
				}
				
				@Override
				public void onAdShowedFullScreenContent() {
					// Called when ad is shown.
					interstitialAd = null;
					Log.e( "TAG", "The ad was shown." );
				}
			} );
		}
		// The activity finishes first, and the full-screen ad then shows over the screen being
		// left.
		finish();
		interstitialAd.show( this );
	}
	
	private void loadBannerAd() {
		try {
			bannerRequest = new AdRequest.Builder().build();
			bannerContainer = findViewById( com.jaldevex.whatsweb.statussaver.R.id.rl_rectangle_banner );
			bannerContainer.setVisibility( View.VISIBLE );
			bannerContainer.removeAllViews();
			bannerView = new AdView( this );
			bannerView.setAdSize( AdSize.MEDIUM_RECTANGLE );
			bannerView.setAdUnitId( remoteConfig.getString( "ADMOB_rectangle_banner", "" ) );
			bannerView.loadAd( bannerRequest );
			RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
			bannerContainer = findViewById( com.jaldevex.whatsweb.statussaver.R.id.rl_rectangle_banner );
			bannerContainer.addView( bannerView, adParams );
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	
	private void exitAfterAd() {
		// The process must be at least STARTED, that is visible, so the ad is never shown while
		// the app is in the background.
		if (interstitialAd != null && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast( Lifecycle.State.STARTED )) {
			finishWithAd();
		} else {
			finish();
		}
	}
	
	public void sendToWhatsApp(){
        sendRequested = true;
        try{
            // Empty input shows an inline error and returns before any intent is built.
            if (TextUtils.isEmpty(numberInput.getText())){
                numberInput.setError("Please enter number");
                return;
            }

            // getFullNumber gives the country code followed by the digits without a plus, for
            // example code 1 and 5550100 give 15550100.
            Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send/?phone=" + countryPicker.getFullNumber()));
            // Launches the target app in its own task rather than on top of this screen.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchIntent);

        }catch (ActivityNotFoundException unused) {
            Toast.makeText(WhatsProfileActivity.this, "Please install WhatsApp", Toast.LENGTH_LONG).show();
        }
    }
	
}
