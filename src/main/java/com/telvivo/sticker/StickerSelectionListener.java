/*
 * Toggles a sticker's selection and keeps selectedStickers in step with selectionState. It
 * enforces MAX_STICKERS over the stickers already placed plus those selected. For a newly chosen
 * remote sticker with no local file yet, it starts a Picasso load into a BitmapLoadTarget for that
 * file path.
 */
package com.telvivo.sticker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Selects or unselects the tapped sticker; a remote one starts loading into its local file.
 */
class StickerSelectionListener implements AdapterView.OnItemClickListener {
    final StickerFragment fragment;
    /** Picasso holds targets weakly, so they are kept here until they end. */
    final List<BitmapLoadTarget> targets = new ArrayList<BitmapLoadTarget>();

    StickerSelectionListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StickerItem item = fragment.stickerGroups[fragment.currentGroup][position];
        if (item.selectionState == 1) {
            item.selectionState = 0;
            fragment.selectedStickers.remove(item);
        } else if (fragment.stickerCount + fragment.selectedStickers.size() >= StickerFragment.MAX_STICKERS) {
            Toast.makeText(fragment.context, fragment.getString(R.string.sticker_limit, StickerFragment.MAX_STICKERS),
                    Toast.LENGTH_SHORT).show();
            return;
        } else {
            item.selectionState = 1;
            fragment.selectedStickers.add(item);
            // The load starts only when the file is missing, so selecting the sticker again once
            // its file exists starts no new load.
            if (item.isRemote && !new File(item.filePath).exists()) {
                BitmapLoadTarget target = new BitmapLoadTarget(this, item.filePath);
                targets.add(target);
                Picasso.with(fragment.context).load(item.url).into(target);
            }
        }
        // Refreshes the grid so the highlight changes; the limit branch returns before this
        // because nothing changed.
        fragment.galleryAdapter.notifyDataSetChanged();
    }
}
