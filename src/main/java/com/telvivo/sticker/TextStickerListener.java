/*
 * Clears the selected flag on every SelectableDecorView child of the container except the one just
 * selected and redraws it, so at most one view stays marked; children of other types are left
 * alone.
 */
package com.telvivo.sticker;

import android.view.View;
import android.view.ViewGroup;

import com.telvivo.mytext.SelectableDecorView;
import com.telvivo.mytext.SelectionListener;

/**
 * Keeps one view of the container selected: the one just touched.
 */
public class TextStickerListener implements SelectionListener {
    final ViewGroup container;

    public TextStickerListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onViewSelected(SelectableDecorView selected) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child != selected && child instanceof SelectableDecorView) {
                ((SelectableDecorView) child).setDecorateViewSelected(false);
                // Redraws at once so the cleared selection no longer shows.
                child.invalidate();
            }
        }
    }
}
