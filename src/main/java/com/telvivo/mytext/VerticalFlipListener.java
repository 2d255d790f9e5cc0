package com.telvivo.mytext;

/**
 * Mirrors the picture being cropped top to bottom.
 */
class VerticalFlipListener extends MirrorListener {

    VerticalFlipListener(ImageCropActivity activity) {
        // Only the second factor is negated, which gives the top-to-bottom flip.
        super(activity, 1.0f, -1.0f);
    }
}
