/*
 * Manages sticker views placed in a ViewGroup container and the StickerFragment used to pick them.
 * saveStickers writes each StickerView's StickerData into a Bundle under "sticker_data_array", and
 * restoreStickers rebuilds views from that array. showStickerFragment, reattachStickerFragment and
 * dismissStickerFragment show, hide and close the fragment found by the tag
 * "myStickerFragmentTag". One StickerRestorer is created lazily and handed to the fragment as its
 * callback. It reads and writes this manager's stickerFragment and handle-bitmap fields, so those
 * fields are state shared between the two classes.
 */
package com.telvivo.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;
import com.telvivo.mytext.SelectionListener;

public class StickerManager {
    /**
     * Assigned from the tag lookup in showStickerFragment and reattachStickerFragment;
     * StickerRestorer reads it and fills it in when it is still null.
     */
    StickerFragment stickerFragment;
    StickerCallback stickerCallback;
    /**
     * The remove and scale handle icons are decoded lazily by StickerRestorer and reused for every
     * sticker it adds; restoreStickers decodes its own copies instead of using these fields.
     */
    Bitmap removeBitmap;
    Bitmap scaleBitmap;

    private static final String TAG = StickerManager.class.getSimpleName();

    public static SelectionListener createStickerListener(ViewGroup container) {
        return new TextStickerListener(container);
    }

    /**
     * Only StickerView children are counted and other child views are skipped, so an empty
     * container gives 0.
     */
    int countStickers(ViewGroup container) {
        int stickerCount = 0;
        int count = container.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                if (container.getChildAt(i) instanceof StickerView) {
                    stickerCount++;
                }
            }
        }
        return stickerCount;
    }

    /**
     * Returns null when either argument is null. Otherwise the StickerRestorer is built on the
     * first call, and that same instance is returned afterwards, even if a later call passes a
     * different activity or container.
     */
    StickerCallback getStickerCallback(FragmentActivity activity, ViewGroup container) {
        if (activity == null || container == null) {
            return null;
        }
        if (this.stickerCallback == null) {
            this.stickerCallback = new StickerRestorer(this, activity, container);
        }
        return this.stickerCallback;
    }

    public void saveStickers(Bundle outstate, ViewGroup container) {
        if (outstate != null && container != null) {
            int count = countStickers(container);
            // When there are no stickers nothing is written, so the key stays absent from the
            // bundle.
            if (container != null && count > 0) {
                StickerData[] stickerDataArray = new StickerData[count];
                int i = 0;
                // j walks all children while i fills the array, so stickers keep their child
                // order; on restore addView appends them, giving back the same stacking order.
                for (int j = 0; j < container.getChildCount(); j++) {
                    View view = container.getChildAt(j);
                    if (view instanceof StickerView) {
                        stickerDataArray[i] = ((StickerView) view).getStickerData();
                        i++;
                    }
                }
                outstate.putParcelableArray("sticker_data_array", stickerDataArray);
            }
        }
    }

    /**
     * Unlike activity and container, savedInstance is not null-checked, so the caller must pass a
     * non-null Bundle.
     */
    public void restoreStickers(FragmentActivity activity, Bundle savedInstance, ViewGroup container) {
        if (activity != null && container != null) {
            StickerData[] stickerDataArray = StickerData.fromParcelableArray(
                    savedInstance.getParcelableArray("sticker_data_array"));
            if (stickerDataArray != null) {
                // Both handle icons are decoded once per restore and shared by all restored views.
                Bitmap tempRemoveBitmap = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.remove_text);
                Bitmap tempScaleBitmap = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.scale_text);
                for (int i = 0; i < stickerDataArray.length; i++) {
                    // The sticker image is decoded from the resource id stored in each
                    // StickerData, and the stored path is passed to the view as well.
                    StickerView view = new StickerView(activity,
                            BitmapFactory.decodeResource(activity.getResources(), stickerDataArray[i]
                                    .getResId()),
                            stickerDataArray[i],
                            tempRemoveBitmap,
                            tempScaleBitmap,
                            stickerDataArray[i].getResId(),
                            stickerDataArray[i].path);
                    view.setTextAndStickerViewSelectedListener(createStickerListener(container));
                    container.addView(view);
                }
            }
        }
    }

    /**
     * If a fragment with the tag already exists, it is only shown. Otherwise a new one is added
     * into fragmentId and given the callback. In both cases the fragment receives the container's
     * current sticker count.
     */
    public void showStickerFragment(FragmentActivity activity, ViewGroup container, int fragmentId) {
        if (activity != null && container != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            this.stickerFragment = (StickerFragment) fm.findFragmentByTag("myStickerFragmentTag");
            if (this.stickerFragment == null) {
                this.stickerFragment = new StickerFragment();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(fragmentId, this.stickerFragment, "myStickerFragmentTag");
                ft.commit();
                // The callback is bound only on a newly created fragment; a fragment that already
                // exists gets it through reattachStickerFragment.
                this.stickerFragment.setStickerCallback(getStickerCallback(activity, container));
            } else {
                activity.getSupportFragmentManager().beginTransaction().show(this.stickerFragment).commit();
            }
            this.stickerFragment.setStickerCount(countStickers(container));
        }
    }

    /**
     * Returns true only when a visible fragment was closed, so the caller can tell whether the
     * dismissal did anything.
     */
    public boolean dismissStickerFragment() {
        if (this.stickerFragment == null || !this.stickerFragment.isVisible()) {
            return false;
        }
        this.stickerFragment.close();
        return true;
    }

    /**
     * Unlike showStickerFragment, this never creates a fragment. The field is overwritten with the
     * lookup result, which is null when no fragment with the tag exists, and
     * dismissStickerFragment then returns false.
     */
    public void reattachStickerFragment(FragmentActivity activity, ViewGroup container) {
        if (activity != null && container != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            this.stickerFragment = (StickerFragment) fm.findFragmentByTag("myStickerFragmentTag");
            if (this.stickerFragment != null) {
                // hide the existing fragment and rebind its callback
                fm.beginTransaction().hide(this.stickerFragment).commit();
                this.stickerFragment.setStickerCallback(getStickerCallback(activity, container));
            }
        }
    }
}
