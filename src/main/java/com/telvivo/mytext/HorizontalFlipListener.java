package com.telvivo.mytext;

/**
 * Mirrors the picture being cropped left to right.
 */
class HorizontalFlipListener extends MirrorListener {

    HorizontalFlipListener(ImageCropActivity activity) {
        // x negated, y kept: a left-right mirror; a second tap restores the picture.
        super(activity, -1.0f, 1.0f);
    }
}
