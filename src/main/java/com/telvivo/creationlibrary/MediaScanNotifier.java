/*
 * The constructor opens a connection to the media scanner, and the scan is requested only once
 * that connection reports it is ready. The connection is then closed when the scanner reports the
 * scan is complete.
 */
package com.telvivo.creationlibrary;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

// Asks the media scanner to rescan a file and disconnects once the scan is done
public final class MediaScanNotifier implements MediaScannerConnection.MediaScannerConnectionClient {
    private String filePath;
    private String mimeType;
    private MediaScannerConnection scanner;
    final Activity activity;

    public MediaScanNotifier(final Activity activity, final Context context, final File file, final String mimeType) {
        this.activity = activity;
        this.filePath = file.getAbsolutePath();
        this.scanner = new MediaScannerConnection(context, this);
        // Connecting is asynchronous, so the scan request waits for onMediaScannerConnected.
        this.scanner.connect();
    }

    public void onMediaScannerConnected() {
        this.scanner.scanFile(this.filePath, this.mimeType);
    }

    public void onScanCompleted(final String path, final Uri uri) {
        // Releases the scanner connection opened in the constructor.
        this.scanner.disconnect();
    }
}
