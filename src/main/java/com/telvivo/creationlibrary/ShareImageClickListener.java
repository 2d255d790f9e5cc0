/*
 * Shares the viewer's current image through an ACTION_SEND chooser, attaching a content URI for
 * the file plus a caption with the app name and a store link built from this package name.
 */
package com.telvivo.creationlibrary;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import java.io.File;

class ShareImageClickListener implements View.OnClickListener {
    final LargeImageActivity activity;

    ShareImageClickListener(final LargeImageActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        // Any exception while building or starting the share is logged and shown as a toast
        // instead of propagating.
        try {
            final File file = new File(this.activity.imagePath);
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The stream is a content URI resolved by LargeImageActivity rather than a raw file
            // path.
            final Uri uri = LargeImageActivity.getImageContentUri(this.activity.getApplicationContext(), file);
            // A wildcard image type lets any image-accepting app appear in the chooser.
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, " Created By : " + this.activity.getResources().getString(R.string.app_name) + "\n" + "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            this.activity.startActivity(Intent.createChooser(intent, "Share image using"));
        } catch (Exception ex) {
            Log.i("Exception", String.valueOf(ex));
            Toast.makeText(this.activity, "Image could not be shared.", Toast.LENGTH_SHORT).show();
        }
    }
}
