package com.telvivo.sticker;

/**
 * A sticker group as the drawer lists it.
 */
class StickerNavItem {
    String title;
    int iconResId;
    /**
     * Whether the group is flagged as new in the drawer.
     */
    boolean isNew;

    StickerNavItem(String title, int iconResId, boolean isNew) {
        this.title = title;
        this.iconResId = iconResId;
        this.isNew = isNew;
    }
}
