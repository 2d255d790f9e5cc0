/*
 * Draws the colours as equal-width bars, with the selected one at full height. Each touch's x
 * position is mapped to a bar, and the listener is told only when the pick changes.
 */
package com.telvivo.linecolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of colours; a touch picks the colour under it and tells the listener.
 */
public class LineColorPicker extends View {
    private final Paint paint = new Paint();
    private int[] colors = {Color.WHITE};
    private int selectedColor = Color.WHITE;
    private OnColorChangedListener listener;

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // Unselected bars are inset by a sixth of the height at top and bottom; at 60 px high
            // they run from 10 to 50.
            float inset = colors[i] == selectedColor ? 0 : getHeight() / 6f;
            canvas.drawRect(i * cell, inset, (i + 1) * cell, getHeight() - inset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) {
            return false;
        }
        // With 20 colours across 400 px, x = 130 gives 130 * 20 / 400 = 6.5, so bar 6; clamping
        // keeps drags past either edge on the end colours.
        int index = (int) (event.getX() * colors.length / getWidth());
        int color = colors[Math.max(0, Math.min(colors.length - 1, index))];
        if (color != selectedColor) {
            setSelectedColor(color);
            if (listener != null) {
                listener.onColorChanged(color);
            }
        }
        // Consuming every event keeps move events coming, so dragging along the row keeps picking
        // colours.
        return true;
    }
}
