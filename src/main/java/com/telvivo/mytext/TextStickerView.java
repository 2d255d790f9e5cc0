/*
 * Draws a TextData as a movable sticker on top of the base decor view. The content size comes from
 * the widest line and the number of lines, plus padding, and drawContent paints the background box
 * and then each line at its aligned x. The constructor builds the matrix from the data's scale,
 * rotation and position, and onTransformChanged writes the matrix back into that same data object,
 * so the data keeps the current placement. Tapping the sticker or the edit handle hands the data
 * to the single-tap listener; the switch handle toggles the black bar drawn behind the sticker.
 */
package com.telvivo.mytext;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A text placed on the picture, drawn from its TextData. Besides remove and scale, its handles are
 * edit (top right) and switch (bottom left), which lays the text on a black bar across the view.
 */
public class TextStickerView extends SelectableDecorView {
    private static final float PADDING = 16;

    public final TextData textData;
    final Bitmap editBitmap;
    final Bitmap switchBitmap;
    final Bitmap blackBarBitmap;
    boolean onBlackBar;
    private TextDataReceiver singleTapListener;
    private final Paint backgroundPaint = new Paint();

    public TextStickerView(Activity activity, TextData textData, Bitmap removeBitmap, Bitmap scaleBitmap,
                           Bitmap editBitmap, Bitmap switchBitmap, Bitmap blackBarBitmap) {
        super(activity, removeBitmap, scaleBitmap);
        this.textData = textData;
        this.editBitmap = editBitmap;
        this.switchBitmap = switchBitmap;
        this.blackBarBitmap = blackBarBitmap;
        // Only data that has a font path reloads its typeface here.
        if (textData.getFontPath() != null) {
            textData.loadFont(textData.getFontPath(), activity);
        }
        // Scale, then rotate, then translate: the same order that onTransformChanged assumes when
        // it splits the matrix back into these fields.
        matrix.setScale(textData.scale, textData.scale);
        matrix.postRotate(textData.rotation);
        matrix.postTranslate(textData.posX, textData.posY);
        placed = true;
    }

    void setSingleTapListener(TextDataReceiver listener) {
        singleTapListener = listener;
    }

    private String[] lines() {
        // Each newline starts a line. split drops trailing empty strings, so a trailing newline
        // adds no line, while empty text still gives one empty line.
        return textData.text.split("\n");
    }

    private float lineHeight() {
        // ascent is negative, so this sum is the full height of one line in the paint's current
        // size.
        return textData.textPaint.descent() - textData.textPaint.ascent();
    }

    @Override
    protected float getContentWidth() {
        float width = 0;
        for (String line : lines()) {
            width = Math.max(width, textData.textPaint.measureText(line));
        }
        return width + 2 * PADDING;
    }

    @Override
    protected float getContentHeight() {
        // For example, 3 lines with a line height of 40 give 3 * 40 + 32 = 152.
        return lines().length * lineHeight() + 2 * PADDING;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        float width = getContentWidth();
        backgroundPaint.setColor(textData.getBackgroundColor());
        canvas.drawRect(0, 0, width, getContentHeight(), backgroundPaint);
        String[] lines = lines();
        for (int i = 0; i < lines.length; i++) {
            float lineWidth = textData.textPaint.measureText(lines[i]);
            float x = textData.alignment == 1 ? (width - lineWidth) / 2
                    : textData.alignment == 2 ? width - PADDING - lineWidth : PADDING;
            // The first baseline sits at PADDING minus ascent, so the tops of the glyphs start at
            // the padding, and each later line is one lineHeight lower.
            canvas.drawText(lines[i], x, PADDING - textData.textPaint.ascent() + i * lineHeight(), textData.textPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (onBlackBar && blackBarBitmap != null) {
            float[] c = corners();
            // The odd entries of the corner array are read as the y values of the four corners.
            // The bar spans from the highest corner to the lowest, across the full view width, so
            // it still covers a rotated sticker.
            float top = Math.min(Math.min(c[1], c[3]), Math.min(c[5], c[7]));
            float bottom = Math.max(Math.max(c[1], c[3]), Math.max(c[5], c[7]));
            canvas.drawBitmap(blackBarBitmap, null, new RectF(0, top, getWidth(), bottom), null);
        }
        // The bar is drawn before super, so the sticker paints over it.
        super.onDraw(canvas);
    }

    @Override
    protected void drawHandles(Canvas canvas, float[] corners) {
        drawHandle(canvas, corners, 1, editBitmap);
        drawHandle(canvas, corners, 3, switchBitmap);
    }

    @Override
    protected boolean onHandleTouched(float[] corners, float x, float y) {
        // The edit handle is checked first, so where the two hit areas overlap, edit wins.
        // Returning false leaves the touch to the caller.
        if (isOnHandle(corners, 1, editBitmap, x, y)) {
            onSingleTap();
            return true;
        }
        if (isOnHandle(corners, 3, switchBitmap, x, y)) {
            // The toggle only changes drawing; invalidate makes the view redraw with or without
            // the bar.
            onBlackBar = !onBlackBar;
            invalidate();
            return true;
        }
        return false;
    }

    @Override
    protected void onSingleTap() {
        // With no listener set, a tap does nothing.
        if (singleTapListener != null) {
            singleTapListener.onTextData(textData);
        }
    }

    @Override
    protected void onTransformChanged() {
        // Splits the matrix on the assumption of uniform scale plus rotation: the scale is the
        // length of the first column and the rotation is its angle. For example, scale 2 turned
        // 90° gives MSCALE_X 0 and MSKEW_Y 2, so scale 2 and rotation 90.
        float[] values = new float[9];
        matrix.getValues(values);
        textData.posX = values[Matrix.MTRANS_X];
        textData.posY = values[Matrix.MTRANS_Y];
        textData.scale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        textData.rotation = (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y],
                values[Matrix.MSCALE_X]));
    }
}
