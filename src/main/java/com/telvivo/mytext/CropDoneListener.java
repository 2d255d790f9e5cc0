package com.telvivo.mytext;

import android.app.Activity;
import android.view.View;

/**
 * Hands the cropped picture to the editor through ImageCropActivity.scaledBitmap and closes the
 * crop screen.
 */
class CropDoneListener implements View.OnClickListener {

    final ImageCropActivity activity;

    CropDoneListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Static, so it outlives this activity; each Done replaces the previous picture.
        ImageCropActivity.scaledBitmap = activity.cropImageView.getCroppedImage();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
