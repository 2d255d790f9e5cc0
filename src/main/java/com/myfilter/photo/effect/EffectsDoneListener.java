package com.myfilter.photo.effect;

import android.app.Activity;
import android.view.View;

import com.telvivo.sticker.AppConfig;

/**
 * Hands the filtered picture to the editor as its background and closes the screen.
 */
class EffectsDoneListener implements View.OnClickListener {
    final EffectsActivity activity;

    EffectsDoneListener(EffectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no filter chosen, the background is left as it was.
        if (activity.filteredBitmap != null) {
            AppConfig.backgroundBitmap = activity.filteredBitmap;
        }
        // RESULT_OK is sent even when no filter was applied.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
