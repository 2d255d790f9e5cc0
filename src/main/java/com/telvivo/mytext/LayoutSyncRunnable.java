/*
 * Resizes the text container and the color overlay to the image view's width and height, then
 * calls the activity's window-focus callback with true; the image view reports 0 by 0 until it is
 * laid out, so running this earlier would size both to zero.
 */
package com.telvivo.mytext;

class LayoutSyncRunnable implements Runnable {

    final TextLibTestActivity activity;

    LayoutSyncRunnable(TextLibTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Set proper dimensions for containers.
        activity.textViewContainer.getLayoutParams().height = activity.imageView.getHeight();
        activity.textViewContainer.getLayoutParams().width = activity.imageView.getWidth();
        activity.colorOverlayView.getLayoutParams().height = activity.imageView.getHeight();
        activity.colorOverlayView.getLayoutParams().width = activity.imageView.getWidth();
        activity.onWindowFocusChanged(true);
    }
}
