/*
 * Relays each rewarded-video callback to the zzgm listener of the adapter it was built with,
 * always passing that adapter as the source along with any reward item or error code.
 */
package com.google.ads.mediation;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

final class q implements RewardedVideoAdListener {
    private a adapter;

    /**
     * The adapter and its zzgm field must be non-null before any callback fires, because every
     * method dereferences both without a check.
     */
    q(a adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onRewarded(RewardItem rewardItem) {
        this.adapter.zzgm.onRewarded(this.adapter, rewardItem);
    }

    @Override
    public final void onRewardedVideoAdClosed() {
        this.adapter.zzgm.onAdClosed(this.adapter);
        // The close is reported to zzgm first; only after that is a.access$100 called with the
        // adapter and null.
        a.access$100(this.adapter, null);
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(int errorCode) {
        // The error code is passed through unchanged.
        this.adapter.zzgm.onAdFailedToLoad(this.adapter, errorCode);
    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {
        this.adapter.zzgm.onAdLeftApplication(this.adapter);
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        this.adapter.zzgm.onAdLoaded(this.adapter);
    }

    @Override
    public final void onRewardedVideoAdOpened() {
        this.adapter.zzgm.onAdOpened(this.adapter);
    }

    @Override
    public final void onRewardedVideoStarted() {
        this.adapter.zzgm.onVideoStarted(this.adapter);
    }
}
