/*
 * Reloads the activity's interstitial ad through loadInterstitialAd each time the current ad is
 * closed.
 */
package com.telvivo.mytext;

import com.google.android.gms.ads.AdListener;

class TextLibAdListener extends AdListener {

    final TextLibTestActivity activity;

    TextLibAdListener(TextLibTestActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onAdClosed() {
		// Load the next interstitial.
		activity.loadInterstitialAd();
	}
}
