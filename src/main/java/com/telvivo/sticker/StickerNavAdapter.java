/*
 * List adapter for the sticker navigation entries. Each row shows an item's title and icon, plus a
 * badge when the item is flagged new. Rows reuse recycled views through a view holder stored as
 * the view's tag, so views are looked up by id only when a row is first inflated.
 */
package com.telvivo.sticker;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

public class StickerNavAdapter extends BaseAdapter {

    StickerNavItem[] items;
    Context context;

    public StickerNavAdapter(Context context, StickerNavItem[] items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.length;
    }

    @Override
    public Object getItem(int position) {
        return this.items;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StickerNavViewHolder holder = null;

        if(convertView == null) {
             // The cast requires that the context given to the constructor is an Activity.
             LayoutInflater inflater = ((Activity)this.context).getLayoutInflater();
             convertView = inflater.inflate(R.layout.sticker_nav_list_item, parent, false);
             holder = new StickerNavViewHolder();
             holder.title = (TextView) convertView.findViewById(R.id.nav_list_text);
             holder.icon = (ImageView)convertView.findViewById(R.id.nav_list_image);
             holder.newBadge = (ImageView)convertView.findViewById(R.id.nav_list_new_badge);
             convertView.setTag(holder);
        } else {
             holder = (StickerNavViewHolder)convertView.getTag();
        }
        holder.title.setText(items[position].title);
        holder.icon.setImageResource(items[position].iconResId);

        // Setting the badge in both branches clears one left over from a recycled row; INVISIBLE
        // keeps its space in the layout.
        if(items[position].isNew) {
            holder.newBadge.setVisibility(View.VISIBLE);
        } else {
            holder.newBadge.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
