/*
 * Implements the keyboard visibility callback for the text fragment with both methods empty. Show
 * and hide notifications from the keyboard view lead to no action here.
 */
package com.telvivo.mytext;

import android.inputmethodservice.KeyboardView;
import android.view.View;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.KeyboardVisibilityCallback;

class KeyboardActionListener implements KeyboardVisibilityCallback {

    final TextLibFragment host;

    KeyboardActionListener (TextLibFragment textLibFragment) {
        host = textLibFragment;
    }

    @Override
    public void showKeyboardView (View view, KeyboardView keyboardView) {

    }

    @Override
    public void hideKeyboardView (KeyboardView keyboardView) {

    }
}
