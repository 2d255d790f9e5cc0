package com.telvivo.linecolorpicker;

/**
 * The colours the editor offers for text, text background and the picture's overlay.
 */
public class ColorPalette {
    /**
     * Opaque ARGB colours; adapters index this array by position, so reordering moves swatches.
     */
    public static final int[] colors = {
            0xFFFFFFFF, 0xFF000000, 0xFF9E9E9E, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7,
            0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A,
            0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548};
}
