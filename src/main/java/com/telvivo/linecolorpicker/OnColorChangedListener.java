package com.telvivo.linecolorpicker;

/**
 * Told the colour picked on a LineColorPicker.
 */
public interface OnColorChangedListener {
    /**
     * From LineColorPicker, called only when the touched colour differs from the selected one.
     */
    void onColorChanged(int color);
}
