/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members the
 * app calls. There is no ad network: every load reports a failure and nothing is shown. */
package com.google.ads.mediation;

import com.google.android.gms.ads.reward.RewardItem;

/** The SDK's mediation adapter that q reports rewarded video events for. */
class a {
    Listener zzgm;
    Object rewardedVideoAd;

    /** Sets the adapter's rewarded video ad (q clears it after a close). */
    static Object access$100(a adapter, Object rewardedVideoAd) {
        adapter.rewardedVideoAd = rewardedVideoAd;
        return rewardedVideoAd;
    }

    interface Listener {
        void onRewarded(a adapter, RewardItem rewardItem);

        void onAdClosed(a adapter);

        void onAdFailedToLoad(a adapter, int errorCode);

        void onAdLeftApplication(a adapter);

        void onAdLoaded(a adapter);

        void onAdOpened(a adapter);

        void onVideoStarted(a adapter);
    }
}
