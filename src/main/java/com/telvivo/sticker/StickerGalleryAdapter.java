/*
 * Serves the current group's stickers to the gallery grid. It reads the fragment's stickerGroups
 * and currentGroup on every call, so calling notifyDataSetChanged after showGroup or after a
 * selection change is enough to refresh the grid.
 */
package com.telvivo.sticker;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * The stickers of the picker's current group; selected ones are marked.
 */
class StickerGalleryAdapter extends BaseAdapter {
    final StickerFragment fragment;

    StickerGalleryAdapter(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.stickerGroups[fragment.currentGroup].length;
    }

    @Override
    public Object getItem(int position) {
        return fragment.stickerGroups[fragment.currentGroup][position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(fragment.context);
            // Cells are 96 dp square, for example 192 px at density 2.0; the padding of 8 is in
            // raw pixels.
            int size = (int) (96 * fragment.getResources().getDisplayMetrics().density);
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            cell.setPadding(8, 8, 8, 8);
        }
        StickerItem item = (StickerItem) getItem(position);
        if (item.isRemote) {
            // Remote stickers are loaded from their URL here, not from the local file.
            Picasso.with(fragment.context).load(item.url).into(cell);
        } else {
            cell.setImageResource(item.resId);
        }
        // The background is set on every bind, so a recycled cell shown for an unselected sticker
        // loses its grey.
        cell.setBackgroundColor(item.selectionState == 1 ? Color.LTGRAY : Color.TRANSPARENT);
        return cell;
    }
}
