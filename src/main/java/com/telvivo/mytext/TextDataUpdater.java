package com.telvivo.mytext;

/**
 * Takes the text the editor confirmed, to add or update its view.
 */
interface TextDataUpdater {
    /**
     * Called with the TextData the editor confirmed, whether it is new or edited.
     */
    void onTextData(TextData textData);
}
