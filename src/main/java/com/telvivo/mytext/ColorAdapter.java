/*
 * Serves the shared palette to an AdapterView as one square swatch per colour, with the position
 * as the item id.
 */
package com.telvivo.mytext;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.telvivo.linecolorpicker.ColorPalette;

/**
 * The palette as a row of swatches; each item is its Integer colour.
 */
class ColorAdapter extends BaseAdapter {
    final Context context;

    ColorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return ColorPalette.colors.length;
    }

    @Override
    public Object getItem(int position) {
        return Integer.valueOf(ColorPalette.colors[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled view when one is offered, so only its size and colour are reset.
        View swatch = convertView != null ? convertView : new View(context);
        // 32 dp square; at density 3.0 that is 96 px.
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        // AbsListView.LayoutParams is the type that list and grid parents expect for their items.
        swatch.setLayoutParams(new AbsListView.LayoutParams(size, size));
        swatch.setBackgroundColor(ColorPalette.colors[position]);
        return swatch;
    }
}
