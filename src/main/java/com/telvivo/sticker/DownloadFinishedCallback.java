/*
 * Runs as each sticker download of a batch completes. It counts down the fragment's
 * pending-download counter and, once that reaches zero, finishes the batch. It hides the progress
 * view, hands the whole sticker array to the selection listener or hides the gallery, and shows a
 * download error dialog if any file-based sticker has no local file. Each download of a batch gets
 * its own callback over the same array, so whichever runs last reports for all of them.
 */
package com.telvivo.sticker;

import android.view.View;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import java.io.File;

class DownloadFinishedCallback implements DownloadCallback
{
    final StickerItem sticker;
    final StickerGalleryOkClickListener clickListener;
    final StickerItem[] stickers;

    DownloadFinishedCallback(StickerGalleryOkClickListener clickListener, StickerItem sticker, StickerItem[] stickers)
    {
        this.clickListener = clickListener;
        this.sticker = sticker;
        this.stickers = stickers;
    }

    @Override
    public void onDownloadFinished()
    {
        // The counter is raised once per remote sticker by StickerGalleryOkClickListener; testing
        // for <= 0 rather than == 0 still finishes the batch if the count has dropped below zero.
        --clickListener.fragment.pendingDownloads;
        if (clickListener.fragment.pendingDownloads <= 0)
        {
            // The error dialog below is shown only when a sticker of the batch has no local file.
            boolean failed = false;
            for (StickerItem item : stickers)
            {
                failed |= item.fromFile && (item.filePath == null || !new File(item.filePath).exists());
            }
            if (clickListener.fragment.progressView != null)
            {
                clickListener.fragment.progressView.setVisibility(View.INVISIBLE);
            }

            if (clickListener.fragment.onStickersSelectedListener != null)
            {
                clickListener.fragment.onStickersSelectedListener.addStickers(stickers);
            }
            else
            {
                if (clickListener.fragment.onStickersSelectedListener == null)
                {
                    clickListener.fragment.getActivity().getSupportFragmentManager().beginTransaction().hide(clickListener.fragment.galleryFragment).commit();
                }
            }

            if (failed && clickListener.fragment.getActivity() != null)
            {
                ErrorDialogFragment f = ErrorDialogFragment.newInstance(R.string.no_network_dialog_title,
                        clickListener.fragment.getString(R.string.pip_lib_file_download_error));
                f.show(clickListener.fragment.getActivity().getSupportFragmentManager(), "dialog");
            }
        }
    }
}
