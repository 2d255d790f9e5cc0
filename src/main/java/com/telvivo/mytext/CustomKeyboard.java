/*
 * Loads the Arabic key layout into a KeyboardView and listens to it. attachTo records the target
 * field and shows the keyboard, update shows or hides it according to that field's focus, and
 * onKey edits the field's Editable at its selection. The visibility callback is told on every show
 * and hide.
 */
package com.telvivo.mytext;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.KeyboardVisibilityCallback;
import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

/**
 * The editor's own Arabic keyboard: types into the field it is attached to.
 */
class CustomKeyboard implements KeyboardView.OnKeyboardActionListener {
    final KeyboardView keyboardView;
    final KeyboardVisibilityCallback callback;
    /**
     * The field that keys go to; it is null until attachTo, and keys are ignored unless it is an
     * EditText.
     */
    View field;

    CustomKeyboard(KeyboardView keyboardView, KeyboardVisibilityCallback callback) {
        this.keyboardView = keyboardView;
        this.callback = callback;
        keyboardView.setKeyboard(new Keyboard(keyboardView.getContext(), R.xml.arabic_keyboard));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
    }

    /** Shows the keyboard for that field. */
    void attachTo(View view) {
        field = view;
        keyboardView.setVisibility(View.VISIBLE);
        callback.showKeyboardView(view, keyboardView);
    }

    /** Shows or hides the keyboard as its field has focus. */
    void update() {
        if (field != null && field.hasFocus()) {
            attachTo(field);
        } else {
            hide();
        }
    }

    void hide() {
        keyboardView.setVisibility(View.GONE);
        callback.hideKeyboardView(keyboardView);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (!(field instanceof EditText)) {
            return;
        }
        EditText editText = (EditText) field;
        Editable text = editText.getText();
        // getSelectionStart and getSelectionEnd return -1 when there is no selection, so both are
        // clamped to 0; the min and max below handle a selection made backwards.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start != end) {
                text.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                // With no selection, removes the one character before the cursor; at position 0
                // nothing happens.
                text.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            hide();
        } else {
            // Any other key code becomes one char, which replaces the selection or is inserted at
            // the cursor when start equals end.
            text.replace(Math.min(start, end), Math.max(start, end), String.valueOf((char) primaryCode));
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
