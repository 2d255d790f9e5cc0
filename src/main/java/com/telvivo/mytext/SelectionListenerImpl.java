package com.telvivo.mytext;

import android.view.ViewGroup;

import com.telvivo.sticker.TextStickerListener;

/**
 * The text views' selection listener: as the stickers' one, keeps only the touched view selected.
 */
class SelectionListenerImpl extends TextStickerListener {
    final TextLibHelper owner;

    SelectionListenerImpl(TextLibHelper owner, ViewGroup container) {
        // The base listener gets the container that holds the views it selects among.
        super(container);
        this.owner = owner;
    }
}
