/*
 * Shows a yes/no confirmation before setting the wallpaper. Yes runs WallpaperSetListener and no
 * runs CancelClickListener, and both receive this listener as their parent.
 */
package com.telvivo.creationlibrary;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;

class SetWallpaperClickListener implements View.OnClickListener {
    /**
     * WallpaperSetListener reads the image path and window manager through this field.
     */
    final LargeImageActivity activity;

    SetWallpaperClickListener(final LargeImageActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"ShowToast"})
    public void onClick(final View view) {
        new AlertDialog.Builder(this.activity).setTitle("Confirmation Message..")
                .setMessage("Want to Set As Wallpaper?")
                .setPositiveButton(android.R.string.yes, new WallpaperSetListener(this))
                .setNegativeButton(android.R.string.no, new CancelClickListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
