/*
 * Grid adapter over a list of file paths appended by MyPhotos. For each cell it inflates a new
 * row, loads the file into the image with Glide bound to MyPhotos, and attaches a
 * PhotoClickListener for that position. getItem returns null, so the path list is read directly,
 * as PhotoClickListener does.
 */
package com.telvivo.creationlibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PhotoGridAdapter extends BaseAdapter {
    ArrayList<String> imagePaths;
    private LayoutInflater inflater;
    final MyPhotos photos;

    public PhotoGridAdapter(final MyPhotos photos, final Context context) {
        this.photos = photos;
        this.imagePaths = new ArrayList<String>();
        this.inflater = LayoutInflater.from(context);
    }

    void addImagePath(final String path) {
        this.imagePaths.add(path);
    }

    public int getCount() {
        return this.imagePaths.size();
    }

    public Object getItem(final int position) {
        return null;
    }

    public long getItemId(final int position) {
        // The position doubles as the item id.
        return position;
    }

    @SuppressLint({"ViewHolder"})
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row; attachToRoot is false because
        // the GridView adds the returned view itself.
        final View rowView = this.inflater.inflate(R.layout.grid_item2, parent, false);
        final ImageView imageView = (ImageView) rowView.findViewById(R.id.img_id);
        imageView.setOnClickListener(new PhotoClickListener(this, position));
        Glide.with(this.photos).load(this.imagePaths.get(position)).into(imageView);
        return rowView;
    }
}
