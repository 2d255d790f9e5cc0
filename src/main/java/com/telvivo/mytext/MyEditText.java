/*
 * Keeps the constructor's context so onKeyPreIme can look up the input method service.
 */
package com.telvivo.mytext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

/**
 * Edit field whose Back key, while the soft keyboard shows, only hides the keyboard.
 */
public class MyEditText extends android.support.v7.widget.AppCompatEditText {

    Context context;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }


    @Override
    public boolean onKeyPreIme ( int keyCode, KeyEvent event ) {
        boolean result = false;
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            result = ((InputMethodManager)context.
                    getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(
                            getWindowToken(), 0);

        }
        return result;
    }

}
