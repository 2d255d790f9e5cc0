/*
 * Shows a loaded native app-install ad in the activity's fl_adplaceholder frame. The callback
 * inflates the ad_app_install layout, lets AppConfig fill that view from the ad, then replaces
 * whatever the frame held with it. The activity passed in must contain that frame.
 */
package com.telvivo.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.FrameLayout;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

class AppInstallAdLoader implements NativeAppInstallAd.OnAppInstallAdLoadedListener
{
    private final Activity context;

    /**
     * Creates the ad loader wrapping the given activity.
     */
    AppInstallAdLoader(final Activity context)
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
        // matching lint warning is suppressed above.
        final NativeAppInstallAdView adView = (NativeAppInstallAdView) context.getLayoutInflater()
                .inflate(R.layout.ad_app_install, null);

        AppConfig.populateAppInstallAdView(ad, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }
}
