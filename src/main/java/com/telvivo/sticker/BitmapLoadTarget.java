/*
 * Picasso target that hands each loaded bitmap to a BitmapSaveTask running on a new thread, so
 * saving stays off the callback thread. Failed and preparing loads do nothing.
 */
package com.telvivo.sticker;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class BitmapLoadTarget implements Target
{
    final String path;
    final StickerSelectionListener owner;

    BitmapLoadTarget(StickerSelectionListener owner, String path)
    {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable)
    {
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from)
    {
        // The task receives this target itself, which is how it reaches the owner and path kept
        // here.
        new Thread(new BitmapSaveTask(this, bitmap)).start();
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable)
    {
    }
};
