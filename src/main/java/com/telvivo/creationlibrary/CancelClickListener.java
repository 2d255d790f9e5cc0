/*
 * Negative-button handler for the set-wallpaper confirmation dialog; a click does nothing beyond
 * the dialog's own dismissal.
 */
package com.telvivo.creationlibrary;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final SetWallpaperClickListener parent;

    CancelClickListener(final SetWallpaperClickListener setWallpaperClickListener) {
        this.parent = setWallpaperClickListener;
    }

    public void onClick(final DialogInterface dialogInterface, final int which) {
    }
}
