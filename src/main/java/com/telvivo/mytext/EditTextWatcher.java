/*
 * Copies the field's whole text into the host fragment's text data after every change, so the data
 * matches what is shown; the before-change and on-change hooks do nothing.
 */
package com.telvivo.mytext;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the text data's text as typed.
 */
class EditTextWatcher implements TextWatcher {

    final TextLibFragment host;

    EditTextWatcher(TextLibFragment textLibFragment) {
        host = textLibFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        host.textData.text = s.toString();
    }
}
