package com.telvivo.mytext;

import com.telvivo.common_library.ScalableImageView;

/**
 * Sizes the text container and the overlay to the picture whenever the picture's size changes.
 */
class ImageSizeChangeListener implements ScalableImageView.OnImageViewSizeChanged {

    final TextLibTestActivity activity;

    ImageSizeChangeListener(TextLibTestActivity activity) {
        this.activity = activity;
    }

    /**
     * width and height are not passed on; the posted runnable works from the activity.
     */
    @Override
    public void onImageViewSizeChanged(int width, int height) {
        // Posted, as sizes set during a layout pass only take effect in the next one.
        activity.imageView.post(new LayoutSyncRunnable(activity));
    }
}
