/*
 * Timeout step posted by the gallery OK handler. If downloads are still counted as pending, it
 * hides the progress view and the gallery fragment. It leaves the pending count unchanged, so
 * later download callbacks still count it down.
 */
package com.telvivo.sticker;

import android.view.View;

class GalleryTimeoutRunnable implements Runnable
    {
    final StickerGalleryOkClickListener clickListener;

    GalleryTimeoutRunnable(StickerGalleryOkClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void run()
    {
        if (clickListener.fragment.pendingDownloads > 0)
        {
            if (clickListener.fragment.progressView != null)
            {
                clickListener.fragment.progressView.setVisibility(View.INVISIBLE);
            }
            if (clickListener.fragment.getActivity() != null)
            {
                clickListener.fragment.getActivity().getSupportFragmentManager().beginTransaction().hide(clickListener.fragment.galleryFragment).commit();
            }
        }
    }
}
