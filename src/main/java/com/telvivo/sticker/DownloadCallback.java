package com.telvivo.sticker;

/**
 * Told on the UI thread that a sticker download has ended, whether or not it worked.
 */
interface DownloadCallback {
    /**
     * Also called after a failed fetch, so the file may not exist.
     */
    void onDownloadFinished();
}
