/*
 * Click handler for one grid cell. It opens LargeImageActivity with that cell's file path under
 * the "iimage" extra, then asks MyPhotos to show an interstitial, which starts a load instead if
 * none is ready.
 */
package com.telvivo.creationlibrary;

import android.content.Intent;
import android.view.View;

class PhotoClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;
    final int position;

    PhotoClickListener(final PhotoGridAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(final View view) {
        final Intent intent = new Intent(this.adapter.photos, LargeImageActivity.class);
        intent.putExtra("iimage", this.adapter.imagePaths.get(this.position));
        this.adapter.photos.startActivity(intent);
        this.adapter.photos.showInterstitialAd();
    }
}
