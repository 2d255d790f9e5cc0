/*
 * Fragment callback that turns picked stickers into StickerView children of the container and then
 * hides the fragment. It keeps the activity and container it was built with. It also reads and
 * writes the owning StickerManager's handle bitmaps and stickerFragment field, so it depends on
 * that manager's state.
 */
package com.telvivo.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

class StickerRestorer implements StickerCallback {
    final FragmentActivity activity;
    final ViewGroup container;
    final StickerManager owner;

    StickerRestorer(StickerManager theOwner, FragmentActivity theActivity, ViewGroup theContainer) {
        this.owner = theOwner;
        this.activity = theActivity;
        this.container = theContainer;
    }

    @Override
    public void removeFragment() {
        // The fragment is hidden rather than removed, so owner.stickerFragment must already be set
        // when this runs.
        this.activity.getSupportFragmentManager().beginTransaction().hide(this.owner.stickerFragment).commit();
    }

    @Override
    public void addStickers(StickerItem[] stickers) {
        // The handle icons are decoded only once and stored on the owner, so later calls and all
        // added views share them.
        if (this.owner.removeBitmap == null) {
            this.owner.removeBitmap = BitmapFactory.decodeResource(this.activity.getResources(),
                    R.drawable.remove_text);
        }
        if (this.owner.scaleBitmap == null) {
            this.owner.scaleBitmap = BitmapFactory.decodeResource(this.activity.getResources(),
                    R.drawable.scale_text);
        }
        // stickers must be non-null. An empty array adds no views, but the fragment is still
        // hidden.
        for (int i = 0; i < stickers.length; i++) {
            StickerView view;
            // Resource stickers are decoded from resId and get a null path. File stickers with a
            // null path are skipped, and those whose file fails to decode (decodeFile returns
            // null) are dropped without notice.
            if (!stickers[i].fromFile) {
                view = new StickerView(this.activity,
                        BitmapFactory.decodeResource(this.activity.getResources(), stickers[i].resId),
                        null,
                        this.owner.removeBitmap,
                        this.owner.scaleBitmap,
                        stickers[i].resId,
                        null);
                view.setTextAndStickerViewSelectedListener(StickerManager.createStickerListener(this.container));
                this.container.addView(view);
            } else if (stickers[i].filePath == null) {
                continue;
            } else {
                Bitmap image = BitmapFactory.decodeFile(stickers[i].filePath);
                if (image != null) {
                    view = new StickerView(this.activity,
                            image,
                            null,
                            this.owner.removeBitmap,
                            this.owner.scaleBitmap,
                            stickers[i].resId,
                            stickers[i].filePath);
                    view.setTextAndStickerViewSelectedListener(StickerManager.createStickerListener(this.container));
                    this.container.addView(view);
                }
            }
        }
        FragmentManager fm = this.activity.getSupportFragmentManager();
        // Falls back to the tag lookup when the owner holds no fragment reference. The fragment is
        // then hidden rather than removed, so showStickerFragment can find it again and show it.
        if (this.owner.stickerFragment == null) {
            this.owner.stickerFragment = (StickerFragment) fm.findFragmentByTag("myStickerFragmentTag");
        }
        fm.beginTransaction().hide(this.owner.stickerFragment).commit();
    }
}
