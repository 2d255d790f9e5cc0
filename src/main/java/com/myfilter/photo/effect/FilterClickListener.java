/*
 * Draws the untouched background through the chosen ColorMatrix into a new ARGB_8888 bitmap of the
 * same size, then shows it and stores it for the Done button.
 */
package com.myfilter.photo.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.telvivo.sticker.AppConfig;

/**
 * Shows the background through one colour filter.
 */
class FilterClickListener implements View.OnClickListener {
    final EffectsActivity activity;
    final ColorMatrix matrix;

    FilterClickListener(EffectsActivity activity, ColorMatrix matrix) {
        this.activity = activity;
        this.matrix = matrix;
    }

    @Override
    public void onClick(View view) {
        // Always starts from the background rather than from the last result, so filters never
        // stack; each tap replaces the previous filter.
        Bitmap source = AppConfig.backgroundBitmap;
        Bitmap filtered = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(filtered).drawBitmap(source, 0, 0, paint);
        activity.filteredBitmap = filtered;
        activity.imageView.setImageBitmap(filtered);
    }
}
