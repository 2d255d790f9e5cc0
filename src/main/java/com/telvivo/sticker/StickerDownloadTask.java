package com.telvivo.sticker;

import android.app.Activity;
import android.util.Log;

import com.squareup.picasso.Picasso;

import java.io.IOException;

/**
 * Run first on a worker thread, where it fetches the sticker and writes its local file, then on the
 * UI thread, where it tells the callback that the download has ended.
 */
class StickerDownloadTask implements Runnable {
    final Activity activity;
    final String url;
    final DownloadCallback callback;
    /**
     * The same instance runs twice: false on the worker pass, true on the UI-thread pass.
     */
    private boolean fetched;

    StickerDownloadTask(Activity activity, String url, DownloadCallback callback) {
        this.activity = activity;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        // This is the second run, posted at the end of the first, and it only reports the end.
        if (fetched) {
            callback.onDownloadFinished();
            return;
        }
        try {
            // Picasso's get() blocks and refuses to run on the main thread, hence the worker.
            BitmapSaveTask.save(Picasso.with(activity).load(url).get(), StickerFileDownloader.getLocalFile(
                    StickerFileDownloader.fileNameFromUrl(url), activity, "", "/stickers/").getAbsolutePath());
        } catch (IOException e) {
            Log.e("StickerDownloadTask", "download failed: " + url, e);
        }
        // Set even after a failure, so the callback always runs.
        fetched = true;
        activity.runOnUiThread(this);
    }
}
