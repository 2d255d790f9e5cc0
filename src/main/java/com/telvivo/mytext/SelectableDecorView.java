/*
 * Keeps the content's position, scale and rotation in one matrix that maps content coordinates
 * onto the view; drawing applies it, and hit tests use it or its inverse. A touch-down chooses the
 * gesture by checking, in order, the remove handle at the top-left corner, any subclass handle,
 * the scale handle at the bottom-right corner, and the content itself; otherwise the touch is
 * refused. Move events then translate the content, or scale and rotate it about its centre, and
 * the up event ends the gesture. Subclasses supply the content size and drawing and are told of
 * each change through onTransformChanged.
 */
package com.telvivo.mytext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A text or sticker laid over the picture: dragged to move it, its scale handle scales and turns
 * it, its remove handle removes it. Handles are drawn only while it is selected; a touch selects it
 * and tells its listener.
 */
public abstract class SelectableDecorView extends View {
    /**
     * Gesture modes set on touch-down: nothing, moving the content, or scaling and rotating it
     * with the handle.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int SCALE = 2;

    protected final Matrix matrix = new Matrix();
    protected final Bitmap removeBitmap;
    protected final Bitmap scaleBitmap;
    /** Whether the content already has its place; otherwise it is centred once the view is sized. */
    protected boolean placed;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean selected;
    private SelectionListener selectionListener;
    private int mode = NONE;
    /**
     * Whether the view was already selected before the current touch-down, so a tap that only
     * selects it does not count as a tap on it.
     */
    private boolean wasSelected;
    /**
     * Becomes true once the finger has gone more than 10 px from the touch-down point, and stays
     * true for the rest of the gesture.
     */
    private boolean moved;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private float lastDistance;
    private float lastAngle;

    protected SelectableDecorView(Context context, Bitmap removeBitmap, Bitmap scaleBitmap) {
        super(context);
        this.removeBitmap = removeBitmap;
        this.scaleBitmap = scaleBitmap;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);
    }

    protected abstract float getContentWidth();

    protected abstract float getContentHeight();

    /** Draws the content in its own coordinates; the view's matrix is already applied. */
    protected abstract void drawContent(Canvas canvas);

    /** Called after the user moved, scaled or turned the content. */
    protected void onTransformChanged() {
    }

    /** A tap on the content while it was already selected. */
    protected void onSingleTap() {
    }

    /** Lets a subclass take a touch on a handle of its own; corners are TL, TR, BR, BL. */
    protected boolean onHandleTouched(float[] corners, float x, float y) {
        return false;
    }

    /** Lets a subclass draw handles of its own while selected. */
    protected void drawHandles(Canvas canvas, float[] corners) {
    }

    public boolean isDecorateViewSelected() {
        return selected;
    }

    public void setDecorateViewSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTextAndStickerViewSelectedListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /** The content's corners on the view: top-left, top-right, bottom-right, bottom-left. */
    protected float[] corners() {
        // Corner order matters: index 0 is the remove handle and index 2 is the scale handle, and
        // each corner is stored as x then y.
        float[] points = {0, 0, getContentWidth(), 0, getContentWidth(), getContentHeight(), 0, getContentHeight()};
        matrix.mapPoints(points);
        return points;
    }

    protected static boolean isOnHandle(float[] corners, int corner, Bitmap handle, float x, float y) {
        // The hit radius is half the handle's longer side plus 8 px, or 24 px with no bitmap; a 48
        // by 48 handle gives 32 px.
        float radius = handle == null ? 24 : Math.max(handle.getWidth(), handle.getHeight()) / 2f + 8;
        return Math.hypot(x - corners[corner * 2], y - corners[corner * 2 + 1]) <= radius;
    }

    protected static void drawHandle(Canvas canvas, float[] corners, int corner, Bitmap handle) {
        if (handle != null) {
            canvas.drawBitmap(handle, corners[corner * 2] - handle.getWidth() / 2f,
                    corners[corner * 2 + 1] - handle.getHeight() / 2f, null);
        }
    }

    private boolean isOnContent(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getContentWidth() && point[1] <= getContentHeight();
    }

    private float[] center() {
        float[] point = {getContentWidth() / 2, getContentHeight() / 2};
        matrix.mapPoints(point);
        return point;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centres the content once: 400 by 100 content in a 1080 by 1920 view is moved by 340 and
        // 910, and later size changes leave it in place.
        if (!placed && w > 0 && h > 0) {
            matrix.postTranslate((w - getContentWidth()) / 2, (h - getContentHeight()) / 2);
            placed = true;
            onTransformChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The matrix applies only between save and restore, so the border and handles below are
        // drawn in view pixels and keep their size at any scale.
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
        if (selected) {
            float[] c = corners();
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[2], c[3], c[4], c[5], borderPaint);
            canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
            canvas.drawLine(c[6], c[7], c[0], c[1], borderPaint);
            drawHandle(canvas, c, 0, removeBitmap);
            drawHandle(canvas, c, 2, scaleBitmap);
            drawHandles(canvas, c);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Handles count only while selected, since only then are they drawn; remove is
                // checked first, so it wins where handles overlap.
                if (selected && isOnHandle(c, 0, removeBitmap, x, y)) {
                    ((ViewGroup) getParent()).removeView(this);
                    return true;
                }
                if (selected && onHandleTouched(c, x, y)) {
                    return true;
                }
                if (selected && isOnHandle(c, 2, scaleBitmap, x, y)) {
                    mode = SCALE;
                    float[] center = center();
                    lastDistance = (float) Math.hypot(x - center[0], y - center[1]);
                    lastAngle = (float) Math.toDegrees(Math.atan2(y - center[1], x - center[0]));
                } else if (isOnContent(x, y)) {
                    mode = DRAG;
                } else {
                    // Refusing the down event means this view receives none of the gesture's later
                    // events.
                    return false;
                }
                wasSelected = selected;
                moved = false;
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                selected = true;
                if (selectionListener != null) {
                    selectionListener.onViewSelected(this);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE) {
                    float[] center = center();
                    float distance = (float) Math.hypot(x - center[0], y - center[1]);
                    float angle = (float) Math.toDegrees(Math.atan2(y - center[1], x - center[0]));
                    if (lastDistance > 0 && distance > 0) {
                        // Moving the handle from 100 to 150 px from the centre scales by 1.5; the
                        // guard avoids a zero scale or a division by zero.
                        matrix.postScale(distance / lastDistance, distance / lastDistance, center[0], center[1]);
                    }
                    // Going from 30 to 45 degrees rotates by 15. When atan2 wraps from 179 to -179
                    // the step is -358, which is the same turn as +2.
                    matrix.postRotate(angle - lastAngle, center[0], center[1]);
                    lastDistance = distance;
                    lastAngle = angle;
                }
                moved |= Math.hypot(x - downX, y - downY) > 10;
                lastX = x;
                lastY = y;
                onTransformChanged();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Only a drag that began on an already selected view and stayed within 10 px
                // counts as a tap.
                if (mode == DRAG && wasSelected && !moved) {
                    onSingleTap();
                }
                mode = NONE;
                return true;
            default:
                return mode != NONE;
        }
    }
}
