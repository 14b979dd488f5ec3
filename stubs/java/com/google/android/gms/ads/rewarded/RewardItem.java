// Stands in for the ads SDK's RewardItem: the app only receives it, and adds its own coins.
package com.google.android.gms.ads.rewarded;

/**
 * Unlike the SDK's RewardItem, this stub has no getAmount() or getType().
 */
public class RewardItem {
}
