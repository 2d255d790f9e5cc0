/*
 * Positive-button handler for the wallpaper confirmation. It reads the screen size and decodes the
 * viewer's image in two passes. The first pass only measures the image, which sets the sample
 * size, and the second decodes it. It then hands the bitmap to WallpaperManager, and each outcome
 * is reported with a toast.
 */
package com.telvivo.creationlibrary;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.IOException;

class WallpaperSetListener implements DialogInterface.OnClickListener {
    final SetWallpaperClickListener parent;

    WallpaperSetListener(final SetWallpaperClickListener setWallpaperClickListener) {
        this.parent = setWallpaperClickListener;
    }

    @SuppressLint({"ShowToast"})
    public void onClick(final DialogInterface dialogInterface, final int which) {
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.parent.activity);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        this.parent.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int height = displayMetrics.heightPixels;
        final int width = displayMetrics.widthPixels;
        // Read only the bounds first to choose a sample size for the real decode
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With bounds-only decoding, decodeFile returns null and fills only outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(this.parent.activity.imagePath, options);
        // The target is twice the screen width by the screen height. A sample size of 2 halves
        // each dimension, so a 4000x3000 file decodes as 2000x1500.
        options.inSampleSize = LargeImageActivity.calculateInSampleSize(options, width * 2, height);
        // Must be reset, or the second decode would also return only bounds and a null bitmap.
        options.inJustDecodeBounds = false;
        final Bitmap bitmap = BitmapFactory.decodeFile(this.parent.activity.imagePath, options);
        // The decode yields null when the file is missing or cannot be read as an image.
        if (bitmap != null) {
            try {
                // setBitmap can throw IOException, which is caught and reported below.
                wallpaperManager.setBitmap(bitmap);
                Toast.makeText(this.parent.activity, "Wallpaper set Successfully", Toast.LENGTH_SHORT).show();
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(this.parent.activity, "Wallpaper could not be set.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Every null decode, including a deleted or corrupt file, is reported with this
            // message.
            Toast.makeText(this.parent.activity, "No image was chosen.", Toast.LENGTH_LONG).show();
        }
    }
}
