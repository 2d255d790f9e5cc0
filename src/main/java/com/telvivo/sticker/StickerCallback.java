package com.telvivo.sticker;

/**
 * Receives the stickers chosen in the picker, and closes the picker.
 */
interface StickerCallback {
    void addStickers(StickerItem[] stickers);

    /**
     * Called from the picker's close().
     */
    void removeFragment();
}
