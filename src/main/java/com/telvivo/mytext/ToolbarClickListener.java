/*
 * Handles the text editor toolbar of the fragment. The font, colour and background colour buttons
 * hide the system keyboard and open one of the fragment's panels. The keyboard button switches the
 * edit field over to the custom keyboard, the align button cycles the alignment, and OK gives the
 * text data to the fragment's listener.
 */
package com.telvivo.mytext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

class ToolbarClickListener implements View.OnClickListener {

    final TextLibFragment host;

    ToolbarClickListener (TextLibFragment textLibFragment) {
        host = textLibFragment;
    }

    @Override
    @SuppressLint({"ShowToast", "ClickableViewAccessibility"})
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.text_lib_font:
                ((InputMethodManager) host.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(host.editText.getWindowToken(), 0);
                host.showPanel(host.fontPanel);
                break;

            case R.id.text_lib_keyboard:
                // Switches to the custom keyboard. The window keeps the system soft input hidden,
                // and the focus and touch listeners reattach the custom keyboard whenever the
                // field is focused or touched.
                host.editText.setMovementMethod(new ScrollingMovementMethod());
                host.editText.bringToFront();
                host.editText.setOnFocusChangeListener(new EditTextFocusListener(host));
                host.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                host.editText.setOnTouchListener(new EditTextTouchListener(host));
                host.showPanel(host.keyboardPanel);
                host.customKeyboard.attachTo(host.editText);
                host.editText.setCursorVisible(true);
                break;

            case R.id.text_lib_color:
                ((InputMethodManager) host.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(host.editText.getWindowToken(), 0);
                host.showPanel(host.colorPanel);
                break;

            case R.id.text_lib_bg_color:
                ((InputMethodManager) host.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(host.editText.getWindowToken(), 0);
                host.showPanel(host.bgColorPanel);
                break;

            case R.id.text_lib_align:
                // The counter keeps growing, and mod 3 cycles the alignment through 0, 1, 2, 0.
                // For example, a count of 4 gives alignment 1.
                host.alignmentCount++;
                host.setAlignment(host.alignmentCount % 3);
                break;

            case R.id.text_lib_ok:
                String text = host.textData.text;
                // Placeholder text or empty text is rejected with a toast and the listener is not
                // called, so the user must enter real text first.
                if (text.compareToIgnoreCase("Preview Text") == 0 || text.length() == 0) {
                    // host.activity can be null here, so it is fetched from the fragment before
                    // the toast needs a context.
                    if (host.activity == null)
                        host.activity = host.getActivity();

                    Toast toast = Toast.makeText(host.activity, host.getString(R.string.canvas_text_enter_text), Toast.LENGTH_LONG);
                    // The toast sits at the centre, moved by half of its default offsets.
                    toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                    toast.show();

                } else {
                    if (text.length() == 0) {
                        host.textData.text = "Preview Text";
                    } else {
                        host.textData.text=text;
                    }
                    // The listener is optional. Without one, OK only hides the system keyboard.
                    if (host.textListener != null) {
                        host.textListener.onTextData(host.textData);
                    }
                    ((InputMethodManager) host.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(host.editText.getWindowToken(), 0);

                }
                break;

        }

    }
}
