package com.telvivo.sticker;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one drawer row.
 */
class StickerNavViewHolder {
    /**
     * Plain fields with no constructor, so whoever inflates a row must fill all three.
     */
    TextView title;
    ImageView icon;
    ImageView newBadge;
}
