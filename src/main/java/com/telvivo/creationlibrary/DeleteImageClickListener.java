package com.telvivo.creationlibrary;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Deletes the shown image file, tells the media scanner, and closes the viewer; a file that cannot
 * be deleted is reported and the viewer stays.
 */
class DeleteImageClickListener implements View.OnClickListener {
    final LargeImageActivity activity;

    DeleteImageClickListener(final LargeImageActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"ShowToast"})
    public void onClick(final View view) {
        final File file = new File(this.activity.imagePath);
        if (!file.delete() && file.exists()) {
            Toast.makeText(this.activity, "File could not be deleted.", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this.activity, "File deleted successfully", Toast.LENGTH_SHORT).show();
        // A rescan of the now-missing path removes its stale entry from the media store.
        new MediaScanNotifier(this.activity, this.activity.getApplicationContext(), file, null);
        this.activity.finish();
    }
}
