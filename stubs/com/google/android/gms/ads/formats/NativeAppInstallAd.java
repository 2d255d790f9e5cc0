/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members the
 * app calls. There is no ad network: every load reports a failure and nothing is shown. */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public abstract class NativeAppInstallAd {
    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract VideoController getVideoController();

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
