package com.telvivo.sticker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.telvivo.mytext.SelectableDecorView;

/**
 * A sticker placed on the picture.
 */
class StickerView extends SelectableDecorView {
    final Bitmap bitmap;
    final int resId;
    final String path;

    /**
     * A null bitmap is decoded from path, as when a file sticker is restored; given sticker data
     * puts the sticker back where it was.
     */
    StickerView(Activity activity, Bitmap bitmap, StickerData data, Bitmap removeBitmap, Bitmap scaleBitmap,
                int resId, String path) {
        super(activity, removeBitmap, scaleBitmap);
        // decodeFile gives null for an unreadable path. The size getters and drawContent then
        // treat the sticker as empty, 0 by 0.
        this.bitmap = bitmap != null ? bitmap : BitmapFactory.decodeFile(path);
        this.resId = resId;
        this.path = path;
        if (data != null) {
            matrix.setValues(data.matrixValues);
            placed = true;
        }
    }

    StickerData getStickerData() {
        // Nine values hold the full 3x3 matrix row by row, in the form the constructor hands back
        // to setValues.
        float[] values = new float[9];
        matrix.getValues(values);
        return new StickerData(resId, path, values);
    }

    @Override
    protected float getContentWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    protected float getContentHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }
}
