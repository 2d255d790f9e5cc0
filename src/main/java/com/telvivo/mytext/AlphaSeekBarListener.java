/*
 * Applies a seek bar's progress as the opacity of the activity's color overlay image, and ignores
 * touch start and stop.
 */
package com.telvivo.mytext;

import android.os.Build;
import android.widget.SeekBar;

class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final TextLibTestActivity activity;

    AlphaSeekBarListener(TextLibTestActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            if (activity.colorOverlayView != null) {
                // Up to JELLY_BEAN the int setAlpha is used and setImageAlpha after it; both take
                // the progress unchanged as a 0 to 255 alpha, so 128 gives about half opacity.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    activity.colorOverlayView.setAlpha(progress);
                } else {
                    activity.colorOverlayView.setImageAlpha(progress);
                }
            }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Do nothing.
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Do nothing.
    }
}
