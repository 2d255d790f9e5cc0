/*
 * Writes a bitmap as PNG to a path, either directly through save, which throws on failure, or as a
 * Runnable for a BitmapLoadTarget that logs an IOException instead of throwing.
 */
package com.telvivo.sticker;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a loaded sticker bitmap as PNG to its target's path.
 */
class BitmapSaveTask implements Runnable {
    final BitmapLoadTarget target;
    final Bitmap bitmap;

    BitmapSaveTask(BitmapLoadTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }

    static void save(Bitmap bitmap, String path) throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        try {
            // PNG is lossless, so the quality 100 has no effect. An existing file is overwritten,
            // and the finally block closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }

    @Override
    public void run() {
        try {
            save(bitmap, target.path);
        } catch (IOException e) {
            Log.e("BitmapSaveTask", "sticker not saved", e);
        }
    }
}
