/*
 * Dismisses the error dialog fragment when the dialog button this listener is attached to is
 * pressed; the which value is ignored.
 */
package com.telvivo.sticker;

import android.content.DialogInterface;

/**
 * Closes the error dialog.
 */
class ErrorDialogOkListener implements DialogInterface.OnClickListener {
    final ErrorDialogFragment fragment;

    ErrorDialogOkListener(ErrorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.dismiss();
    }
}
