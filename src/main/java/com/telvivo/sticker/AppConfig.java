/*
 * Holds static values shared across screens, together with the ad and utility helpers. The three
 * init methods each request one native app install ad with the unit id in native_ad_id; they
 * differ only in the loader and the ad listener they pass to loadAd. The three populate methods
 * fill an ad view's headline, body and call to action; they differ only in the video lifecycle
 * callbacks. isNetworkAvailable and prepareBitmap stand on their own.
 */
package com.telvivo.sticker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

/**
 * Values the screens hand on to each other, and the native ad helpers every screen shares.
 */
public class AppConfig {
    /**
     * These are static, so a bitmap stays referenced for the life of the process until some caller
     * replaces it.
     */
    public static Bitmap backgroundBitmap;
    public static Bitmap savedBitmap;
    /**
     * TextLibFragment reads this as the starting text of a new text in status mode.
     */
    public static String selectedStatus;
    public static String tempImageFileName = "temp_picked_image.jpg";

    /**
     * Loads an app install ad into the activity's fl_adplaceholder.
     */
    public static void init(Activity activity) {
        loadAd(activity, new AppInstallAdLoader(activity), new NoOpAdListener());
    }

    public static void initCategory(Activity activity) {
        loadAd(activity, new AppInstallAdLoaderVariantOne(activity), new QuietAdListener());
    }

    public static void initSubCategory(Activity activity) {
        loadAd(activity, new BigBannerAppInstallAdLoader(activity), new SilentAdListener());
    }

    private static void loadAd(Activity activity, NativeAppInstallAd.OnAppInstallAdLoadedListener loader,
                               AdListener listener) {
        // Each call builds a new loader and sends one request.
        AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.native_ad_id))
                .forAppInstallAd(loader)
                .withAdListener(listener)
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void populateAppInstallAdView(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        populate(ad, adView, new BaseVideoLifecycleCallback());
    }

    public static void populateAppInstallAdViewVariantOne(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        populate(ad, adView, new ForwardingVideoLifecycleCallback());
    }

    public static void populateBigBannerAppInstallAdView(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        populate(ad, adView, new DefaultVideoLifecycleCallback());
    }

    private static void populate(NativeAppInstallAd ad, NativeAppInstallAdView adView,
                                 VideoController.VideoLifecycleCallbacks callbacks) {
        // The views are registered with the ad view before setNativeAd binds the ad to them. The
        // casts below throw if the layout uses something other than TextView for these ids.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
        // The callbacks are set on every ad, whether or not it carries video.
        ad.getVideoController().setVideoLifecycleCallbacks(callbacks);
        adView.setNativeAd(ad);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // There is no active network when this is null, which gives false; otherwise the result is
        // the network's connected state.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Copies the captured bitmap, so it outlives the drawing cache it came from, turned by the
     * given degrees.
     */
    public static Bitmap prepareBitmap(Bitmap bitmap, int degrees) {
        // The copy is immutable ARGB_8888. Filtering smooths the rotation; for example, 90 degrees
        // turns a 400x300 bitmap into 300x400.
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(copy, 0, 0, copy.getWidth(), copy.getHeight(), matrix, true);
    }
}
