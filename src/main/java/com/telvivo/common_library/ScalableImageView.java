/*
 * Forwards every size change to one optional listener after the normal ImageView handling; nothing
 * is reported while no listener is set.
 */
package com.telvivo.common_library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that tells its listener when its size changes.
 */
public class ScalableImageView extends ImageView {
    private OnImageViewSizeChanged listener;

    public ScalableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageViewSizeChanged(OnImageViewSizeChanged listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass runs first, so the new size is in place before the listener reacts.
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.onImageViewSizeChanged(w, h);
        }
    }

    public interface OnImageViewSizeChanged {
        void onImageViewSizeChanged(int width, int height);
    }
}
