package com.telvivo.mytext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image file helpers for the editor.
 */
public class ImageUtils {

    /**
     * Decodes src, scales it to the given width keeping its aspect ratio and writes it to dst as a
     * JPEG.
     */
    public static void resizeImageFile(String src, String dst, int width) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        // The float keeps the fraction: 1200 x 800 scaled to width 600 gives height 400.
        int height = Math.round((float) bitmap.getHeight() * width / bitmap.getWidth());
        Bitmap resized = Bitmap.createScaledBitmap(bitmap, width, height, true);
        FileOutputStream out = new FileOutputStream(dst);
        // JPEG at quality 90, whatever the source format.
        resized.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }
}
