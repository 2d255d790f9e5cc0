package com.telvivo.mytext;

/**
 * Told which text or sticker view the user has just selected.
 */
public interface SelectionListener {
    /**
     * Called with the view the user has just touched, per this interface's contract.
     */
    void onViewSelected(SelectableDecorView view);
}
