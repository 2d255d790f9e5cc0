/*
 * Uses the tapped row's position directly as the group index, matching navItems, which is built in
 * group order, and closes the drawer with no animation.
 */
package com.telvivo.sticker;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the chosen group and closes the drawer without animation.
 */
class StickerGroupClickListener implements AdapterView.OnItemClickListener {
    final StickerFragment fragment;

    StickerGroupClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.showGroup(position);
        fragment.drawer.closeDrawer(fragment.drawerView, false);
    }
}
