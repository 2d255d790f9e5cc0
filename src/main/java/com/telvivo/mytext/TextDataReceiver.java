package com.telvivo.mytext;

/**
 * Takes the text data of a placed text that the user asked to edit.
 */
interface TextDataReceiver {
    /**
     * Called with the placed view's own TextData object, not a copy.
     */
    void onTextData(TextData textData);
}
