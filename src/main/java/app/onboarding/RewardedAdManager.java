/*
 * Keeps the current rewarded ad in the static field rewardedAd, shared by all callers through the
 * single instance. loadRewardedAd stores a PrefsStore and requests an ad using the unit id read
 * from it. On failure it chains to retryLoadRewardedAd, which chains to loadRewardedAdQuietly, so
 * one call makes up to three attempts. showRewardedAd shows a ready ad and adds 10 coins through
 * IntStore when the user earns the reward. When the ad is dismissed it clears the field and loads
 * again; with no ad ready, it starts a load and asks the user to try later.
 */
package app.onboarding;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.ads.PrefsStore;
import storage.IntStore;

public final class RewardedAdManager {
    /**
     * Null means no ad is ready. Each successful load fills it, and each load failure, dismissal
     * or show failure empties it. Because it is static, every caller and callback sees the same
     * value.
     */
    public static RewardedAd rewardedAd;
    public static final RewardedAdManager instance = new RewardedAdManager();

    /**
     * Assigned only in loadRewardedAd. The other two loaders read it, so calling them before
     * loadRewardedAd throws a NullPointerException inside their try block: the second loader logs
     * it and the quiet one drops it.
     */
    PrefsStore prefs;


    public final void loadRewardedAd(final Context context) {

        prefs = new PrefsStore(context);
        // A cached ad blocks a new request, so a ready ad is never replaced. A request still in
        // flight leaves the field null, though, so calling again before it completes sends a
        // second request.
        if (rewardedAd == null) {

                // Any exception thrown while building or sending the request is logged here and
                // not rethrown, so callers never see a load error directly.
                try{
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Create the rewarded ad load callback.
                    RewardedAdLoadCallback rewardedAdLoadCallback =
                        new RewardedAdLoadCallback() {
                          @Override
                          public void onAdFailedToLoad(LoadAdError loadAdError) {
                              // Handle the error.
                              super.onAdFailedToLoad(loadAdError);
                              Log.d("rewarded", "1st onAdFailedToLoad Code :  " + loadAdError.getCode());
                              Log.d("rewarded", "1st onAdFailedToLoad Message :  " + loadAdError.getMessage());
                              rewardedAd = null;
                              // Second of three attempts; the chain ends when
                              // loadRewardedAdQuietly also fails.
                              instance.retryLoadRewardedAd(context);
                          }

                          @Override
                          public void onAdLoaded(RewardedAd ad) {
                              super.onAdLoaded(ad);
                              rewardedAd = ad;
                          }
                        };
                    RewardedAd.load(context,prefs.getString("ADMOB_reward",""), adRequest,rewardedAdLoadCallback);
                }catch (Exception e){
                    Log.d("LoadRewarded_Exception", "1st loadRewardedAd:  "+e);
                }

        }
    }
    public final void retryLoadRewardedAd(final Context context) {
        if (rewardedAd == null) {

            try{
                AdRequest adRequest = new AdRequest.Builder().build();
                // Create the rewarded ad load callback.
                RewardedAdLoadCallback rewardedAdLoadCallback =
                        new RewardedAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Handle the error.
                                super.onAdFailedToLoad(loadAdError);
                                Log.d("rewarded", "2nd onAdFailedToLoad Code :  " + loadAdError.getCode());
                                Log.d("rewarded", "2nd onAdFailedToLoad Message :  " + loadAdError.getMessage());
                                rewardedAd = null;
                                // Third and last attempt in the chain.
                                instance.loadRewardedAdQuietly(context);

                            }

                            @Override
                            public void onAdLoaded(RewardedAd ad) {
                                super.onAdLoaded(ad);
                                rewardedAd = ad;
                            }
                        };
                RewardedAd.load(context,prefs.getString("ADMOB_reward",""), adRequest,rewardedAdLoadCallback);
            }catch (Exception e){
                Log.d("LoadRewarded_Exception", "2nd loadRewardedAd:  "+e);
            }

        }
    }
    public final void loadRewardedAdQuietly(final Context context) {
        if (rewardedAd == null) {

            try{
                AdRequest adRequest = new AdRequest.Builder().build();
                // Create the rewarded ad load callback.
                RewardedAdLoadCallback rewardedAdLoadCallback =
                        new RewardedAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Handle the error.
                                super.onAdFailedToLoad(loadAdError);
                                Log.d("rewarded", "3rd onAdFailedToLoad Code :  " + loadAdError.getCode());
                                Log.d("rewarded", "3rd onAdFailedToLoad Message :  " + loadAdError.getMessage());
                                // No further retry happens here. The field stays null until a
                                // later loadRewardedAd call, or until showRewardedAd finds no ad
                                // and starts one.
                                rewardedAd = null;

                            }

                            @Override
                            public void onAdLoaded(RewardedAd ad) {
                                super.onAdLoaded(ad);
                                rewardedAd = ad;
                            }
                        };
                RewardedAd.load(context,prefs.getString("ADMOB_reward",""), adRequest,rewardedAdLoadCallback);
            }catch (Exception e){
                // Ignored on the last attempt.
            }

        }

    }

    public final void showRewardedAd(final AppCompatActivity activity) {


        // The callback is attached before show() so that dismissal and show failure can update the
        // shared field.
        if (rewardedAd != null) {
            // Show the ad.
            if (rewardedAd != null) {
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // The field must be cleared before reloading, because loadRewardedAd does
                        // nothing while it still holds the ad that was just used.
                        rewardedAd = null;
                        instance.loadRewardedAd(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        super.onAdFailedToShowFullScreenContent(adError);
                        // This only clears the field and does not reload. The next showRewardedAd
                        // call takes the not-ready branch, which starts a load.
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }
                });
            }
            if (rewardedAd != null) {
                rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public final void onUserEarnedReward(RewardItem it) {

                        // Read-modify-write on the stored balance: a stored 30 becomes 40, and a
                        // missing key counts as 0, so the first reward stores 10.
                        int coins=new IntStore(activity).getInt("reward",0);
                        new IntStore(activity).putInt("reward",coins+10);
                        Toast.makeText(activity, "Congratulations!!\n10 Coins Added Successfully", Toast.LENGTH_LONG).show();

                    }
                });
            }

        } else {
            // No ad is ready yet, so start loading one.
            loadRewardedAd(activity);
            // The toast is shown while the load just started is still pending, so the user has to
            // try again after it completes.
            Toast.makeText(activity, "Ad Not Available Right now.\nKindly Try Again!!",Toast.LENGTH_LONG).show();
        }


    }

}
