package com.google.ads.mediation;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Forwards each rewarded video event to the adapter's zzgm listener, passing the adapter as the
 * source.
 */
final class q implements RewardedVideoAdListener {
    private a a_3;

    q(a adapter) {
        this.a_3 = adapter;
    }

    @Override
    public final void onRewarded(RewardItem rewardItem) {
        this.a_3.zzgm.onRewarded(this.a_3, rewardItem);
    }

    @Override
    public final void onRewardedVideoAdClosed() {
        this.a_3.zzgm.onAdClosed(this.a_3);
        // After the close is reported, a.access$100 is called with null on the adapter.
        a.access$100(this.a_3, null);
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(int i) {
        // The error code i is passed through unchanged.
        this.a_3.zzgm.onAdFailedToLoad(this.a_3, i);
    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {
        this.a_3.zzgm.onAdLeftApplication(this.a_3);
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        this.a_3.zzgm.onAdLoaded(this.a_3);
    }

    @Override
    public final void onRewardedVideoAdOpened() {
        this.a_3.zzgm.onAdOpened(this.a_3);
    }

    @Override
    public final void onRewardedVideoStarted() {
        this.a_3.zzgm.onVideoStarted(this.a_3);
    }
}
