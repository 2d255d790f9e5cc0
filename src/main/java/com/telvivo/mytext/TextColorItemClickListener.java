/*
 * Handles a tap in the text colour list. The Integer at that position goes through the text data's
 * applyTextColor, and the colour it returns is set on the edit field.
 */
package com.telvivo.mytext;

import android.view.View;
import android.widget.AdapterView;

class TextColorItemClickListener implements AdapterView.OnItemClickListener {

    final TextLibFragment host;

    TextColorItemClickListener (TextLibFragment textLibFragment) {
        host = textLibFragment;
    }

    @Override
    public void onItemClick (AdapterView adapterView, View view, int pos, long id) {
        Integer color = (Integer) host.textColorList.getItemAtPosition(pos);
        host.editText.setTextColor(host.textData.applyTextColor(color.intValue()));
    }

}
