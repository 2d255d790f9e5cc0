/*
 * Builds a new bitmap through a scale matrix and makes it the crop activity's current picture, so
 * repeated taps compose: two horizontal flips give back the original.
 */
package com.telvivo.mytext;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

/**
 * Replaces the picture being cropped by its mirror image along the given scale and shows it.
 */
class MirrorListener implements View.OnClickListener {

    final ImageCropActivity activity;
    final float scaleX;
    final float scaleY;

    MirrorListener(ImageCropActivity activity, float scaleX, float scaleY) {
        this.activity = activity;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public void onClick(View view) {
        Matrix matrix = new Matrix();
        // A factor of -1 mirrors that axis: -1 and 1 flips left to right, while 1 and -1 flips top
        // to bottom.
        matrix.preScale(scaleX, scaleY);
        activity.cropBitmap = Bitmap.createBitmap(activity.cropBitmap, 0, 0, activity.cropBitmap.getWidth(),
                activity.cropBitmap.getHeight(), matrix, false);
        activity.cropImageView.setImageBitmap(activity.cropBitmap);
    }
}
