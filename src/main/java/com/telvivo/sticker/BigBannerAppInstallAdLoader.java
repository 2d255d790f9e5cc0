/*
 * Shows a loaded native app-install ad as a large banner in the activity's fl_adplaceholder frame.
 * The callback inflates ad_app_install_big_banner, fills it through AppConfig's big-banner
 * populate method, then replaces the frame's contents with it. The activity must contain that
 * frame.
 */
package com.telvivo.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.FrameLayout;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

class BigBannerAppInstallAdLoader implements NativeAppInstallAd.OnAppInstallAdLoadedListener
    {
    private final Activity context;

    /**
     * Creates the ad loader wrapping the given activity.
     */
    BigBannerAppInstallAdLoader(final Activity context)
    {
        this.context = context;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onAppInstallAdLoaded(final NativeAppInstallAd ad)
    {
        // Show the app install ad.
        final FrameLayout frameLayout = (FrameLayout) context.findViewById(R.id.fl_adplaceholder);
        // The layout is inflated with a null parent, so its root layout params are dropped; the
        // lint warning for that is suppressed.
        final NativeAppInstallAdView adView = (NativeAppInstallAdView) context.getLayoutInflater()
                .inflate(R.layout.ad_app_install_big_banner, null);

        AppConfig.populateBigBannerAppInstallAdView(ad, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }
}
