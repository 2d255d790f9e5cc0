/*
 * Uses the tapped position as an index into TextLibHelper.FONT_PATHS, so the list must follow that
 * order; the font is loaded into the text data first, then copied to the field.
 */
package com.telvivo.mytext;

import android.view.View;
import android.widget.AdapterView;

/**
 * Loads the chosen font into the text data and the field.
 */
class FontItemClickListener implements AdapterView.OnItemClickListener {

    final TextLibFragment host;

    FontItemClickListener(TextLibFragment textLibFragment) {
        host = textLibFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        host.textData.loadFont(TextLibHelper.FONT_PATHS[pos], host.activity);
        host.editText.setTypeface(host.textData.textPaint.getTypeface());
    }
}
