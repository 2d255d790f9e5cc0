package com.telvivo.sticker;

/**
 * One sticker of the picker: a drawable (resId), or a file (fromFile, filePath); a remote sticker
 * is a file sticker whose file is fetched from its url.
 */
class StickerItem {
    int resId;
    boolean isRemote;
    String url;
    String path;
    boolean fromFile;
    String filePath;
    /** 1 while the sticker is selected in the gallery, else 0. */
    int selectionState;

    StickerItem(int resId) {
        this.resId = resId;
    }

    /**
     * A remote sticker always reads from filePath. That file may not exist yet; selecting the
     * sticker fetches it from url.
     */
    StickerItem(String url, String filePath) {
        this.isRemote = true;
        this.url = url;
        this.fromFile = true;
        this.filePath = filePath;
    }
}
