/*
 * Full-screen activity that shows, in a grid, every entry of an app-named folder on external
 * storage and shows an interstitial ad when a photo is opened. onCreate initializes ads and
 * AppConfig, creates the interstitial and starts loading it, then finds the grid and fills it.
 * onResume fills the grid again, so it reflects the folder's current contents whenever the
 * activity returns to the foreground. Each fill builds a fresh PhotoGridAdapter, so paths do not
 * pile up across reloads.
 */
package com.telvivo.creationlibrary;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import com.telvivo.sticker.AppConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

public class MyPhotos extends AppCompatActivity {
    private GridView gridView;
    private PhotoGridAdapter adapter;
    private InterstitialAd interstitialAd;

    final void showInterstitialAd() {
        // When no ad is ready, none is shown; a load is started so that a later click can show
        // one.
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            this.loadInterstitialAd();
        }
    }

    private void loadInterstitialAd() {
        // Relies on onCreate having created the interstitial, since there is no null check here.
        if (!this.interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true)
                    .build();
            this.interstitialAd.loadAd(adRequest);
        }
    }

    // Fills the grid with every file of the app's folder on external storage
    public void loadImages() {
        // A new adapter replaces the old one, dropping previously listed paths.
        this.adapter = new PhotoGridAdapter(this, this);
        this.gridView.setAdapter(this.adapter);
        try {
            File file = new File(Environment.getExternalStorageDirectory().toString(), this.getResources().getString(R.string.directory) + "/");
            // listFiles returns null when the folder is missing or not a directory; reading its
            // length then throws, the exception is caught below, and the grid stays empty.
            final File[] listFiles = file.listFiles();
            int length = listFiles.length;
            int n = 0;
            // Entries are not filtered, so subfolders and non-image files are listed too.
            while (n < length) {
                final File imageFile = listFiles[n];
                this.adapter.addImagePath(imageFile.getAbsolutePath());
                Log.e("@@@@@@@@@@@@", "File ---" + imageFile.getAbsolutePath());
                ++n;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, hence this runs before
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_myphotos);
        MobileAds.initialize(this, this.getString(R.string.APPID));
        AppConfig.init(this);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(this.getString(R.string.interstital_ad_id));
        this.interstitialAd.setAdListener(new InterstitialAdListener(this));
        this.loadInterstitialAd();
        this.gridView = (GridView) this.findViewById(R.id.gridView);
        this.loadImages();
    }

    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The action-bar home button behaves like back.
        if (menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    protected void onResume() {
        super.onResume();
        // Together with onCreate, this means the folder is read twice on first launch.
        this.loadImages();
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }
}
