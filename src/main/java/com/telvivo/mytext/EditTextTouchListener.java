/*
 * Sends touches on the edit field to the fragment's custom keyboard instead of the system one. The
 * touch still reaches the EditText so the cursor moves, then the system soft keyboard is hidden
 * and the custom keyboard is attached.
 */
package com.telvivo.mytext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class EditTextTouchListener implements View.OnTouchListener {

    final TextLibFragment host;

    EditTextTouchListener (TextLibFragment textLibFragment) {
        host = textLibFragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch (View view, MotionEvent motionEvent) {

        EditText editText = (EditText) view;
        // The event is passed on by hand because returning true below consumes it, and without
        // this call the field would not move its cursor.
        editText.onTouchEvent(motionEvent);
        Context context = host.getContext();

        // Any exception from the service lookup, the hide call or the attach is printed and
        // ignored, and the touch still counts as handled.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
            host.customKeyboard.attachTo(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

}
