/*
 * Listener for the interstitial in MyPhotos; its close callback takes no action.
 */
package com.telvivo.creationlibrary;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final MyPhotos photos;

    InterstitialAdListener(final MyPhotos photos) {
        super();
        this.photos = photos;
    }

    public void onAdClosed() {
    }
}
