/*
 * Handles a tap in the fragment's background colour list. The tapped Integer becomes the text
 * data's background colour, and the edit field is then repainted with the colour the text data
 * reports back.
 */
package com.telvivo.mytext;

import android.view.View;
import android.widget.AdapterView;

class BgColorItemClickListener implements AdapterView.OnItemClickListener {

    final TextLibFragment host;

    BgColorItemClickListener (TextLibFragment textLibFragment) {
        host = textLibFragment;
    }

    @Override
    public void onItemClick (AdapterView adapterView, View view, int pos, long id) {

        Integer color = (Integer) host.bgColorList.getItemAtPosition(pos);

        host.textData.setBackgroundColor(color.intValue());
        host.editText.setBackgroundColor(host.textData.getBackgroundColor());
    }

}
