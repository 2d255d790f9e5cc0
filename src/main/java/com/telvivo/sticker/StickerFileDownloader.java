package com.telvivo.sticker;

import android.app.Activity;
import android.content.Context;

import java.io.File;

/**
 * Brings remote stickers to local files under the app's files folder.
 */
class StickerFileDownloader {

    /** The URL's last segment. */
    static File fileNameFromUrl(String url) {
        // With no '/', lastIndexOf gives -1 and the whole URL becomes the name. For example,
        // "a/b/s1.png" gives "s1.png".
        return new File(url.substring(url.lastIndexOf('/') + 1));
    }

    /** That name with the prefix, in folder under the app's files folder (the folder is made). */
    static File getLocalFile(File name, Context context, String prefix, String folder) {
        // A leading slash in folder still resolves under the files folder.
        File dir = new File(context.getFilesDir(), folder);
        // The result is ignored, since mkdirs also returns false when the folder already exists.
        dir.mkdirs();
        return new File(dir, prefix + name.getName());
    }

    /** Fetches the URL off the UI thread, then calls back on the UI thread. */
    static void download(Activity activity, String url, DownloadCallback callback) {
        // A new thread for each download.
        new Thread(new StickerDownloadTask(activity, url, callback)).start();
    }
}
