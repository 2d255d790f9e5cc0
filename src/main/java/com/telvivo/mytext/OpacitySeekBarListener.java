/*
 * Applies the two opacity sliders of the text fragment. The seek bar's id decides whether progress
 * sets the alpha of the text paint or of the text background. The edit field is then recoloured
 * from the text data, so the view follows the data.
 */
package com.telvivo.mytext;

import android.widget.SeekBar;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final TextLibFragment host;

    OpacitySeekBarListener (TextLibFragment textLibFragment) {
        host = textLibFragment;
    }

    @Override
    public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();

        if (id == R.id.seekbar_text_color_opacity) {

            // Alpha runs from 0 to 255, and any progress outside that range is ignored, not
            // clamped. For example, 128 makes the text about half transparent.
            if (progress >= 0 && progress <= 255) {
                host.textData.textPaint.setAlpha(progress);
                host.editText.setTextColor(host.textData.textPaint.getColor());
            }
        } else if (id == R.id.seekbar_text_background_color_opacity) {

            if (progress >= 0 && progress <= 255) {
                host.textData.setBackgroundAlpha(progress);
                host.editText.setBackgroundColor(host.textData.getBackgroundColor());
            }
        }
    }

    /**
     * Only value changes matter, so the start and end of a drag do nothing.
     */
    @Override
    public void onStartTrackingTouch (SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch (SeekBar seekBar) {

    }

}
