/*
 * Keeps the fragment's custom keyboard tied to the edit field. Gaining focus attaches the keyboard
 * to the view, and every focus change, gained or lost, refreshes it.
 */
package com.telvivo.mytext;

import android.view.View;

class EditTextFocusListener implements View.OnFocusChangeListener {

    final TextLibFragment host;

    EditTextFocusListener (TextLibFragment textLibFragment) {
        host = textLibFragment;
    }

    @Override
    public void onFocusChange (View view, boolean hasFocus) {
        if (hasFocus)
            host.customKeyboard.attachTo(view);
        host.customKeyboard.update();
    }

}
