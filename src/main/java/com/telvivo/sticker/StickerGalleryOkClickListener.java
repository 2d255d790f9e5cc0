/*
 * Click handler for the sticker gallery's header and OK button. On OK it resets every sticker's
 * selection state and copies, then clears, the fragment's selected list. It then either hides the
 * gallery or, when a selection listener exists, resolves remote stickers: files already on disk
 * are reused, and the rest start downloads that each report through a DownloadFinishedCallback.
 * The fragment's pending-download counter ties these together. This method finishes the batch when
 * nothing is left to download, otherwise the last callback does, and a 30 second timeout hides the
 * gallery if downloads remain.
 */
package com.telvivo.sticker;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import java.io.File;

class StickerGalleryOkClickListener implements View.OnClickListener
    {
    final StickerFragment fragment;

    StickerGalleryOkClickListener(StickerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        final int id = view.getId();
        if (id == R.id.textView_header)
        {
            fragment.onHeaderClicked();
        }

        if (id == R.id.sticker_gallery_ok)
        {
            // Close the gallery after 30s if downloads are still pending
            new Handler().postDelayed(new GalleryTimeoutRunnable(this), 30 * 1000);

            // The timeout above is posted even when the selection is empty; it then does nothing
            // unless the count is still above zero.
            for(final StickerItem[] group : fragment.stickerGroups)
            {
                for(final StickerItem sticker:group)
                {
                    sticker.selectionState = 0;
                }
            }

            final int size = fragment.selectedStickers.size();
            if(size == 0)
            {
                Toast.makeText(fragment.context, "Please Select Sticker!", Toast.LENGTH_LONG).show();
                fragment.drawer.openDrawer(fragment.drawerView);
                return;
            }

            // The selection is copied before the list is cleared, so the batch and its callbacks
            // keep their stickers.
            final StickerItem[] selStickers = new StickerItem[size];
            for(int i = 0; i < size; ++i)
            {
                selStickers[i] = fragment.selectedStickers.get(i);
            }

            fragment.selectedStickers.clear();
            if(fragment.onStickersSelectedListener == null)
            {
                fragment.getActivity().getSupportFragmentManager().beginTransaction().hide(fragment.galleryFragment).commit();
                return;
            }
            else
            {
                for(int i = 0; i < selStickers.length; ++i)
                {
                    // Only remote stickers change the counter. Example: of three selected
                    // stickers, two are remote and one of those is already on disk, so the count
                    // goes up twice and down once, leaving one download pending.
                    if(selStickers[i].isRemote)
                    {
                        if(fragment.progressView.getVisibility() != View.VISIBLE)
                        {
                            fragment.progressView.setVisibility(View.VISIBLE);
                        }
                        ++fragment.pendingDownloads;
                        final StickerItem item = selStickers[i];
                        final File imageFile = StickerFileDownloader.fileNameFromUrl(selStickers[i].url);
                        File imageOutFile = StickerFileDownloader.getLocalFile(imageFile, fragment.context, "", "/stickers/");
                        if(imageOutFile.exists())
                        {
                            Log.e("StickerGalleryFragment", "file already downloaded!");
                            item.path = imageOutFile.getAbsolutePath();
                            // A file already on disk cancels the increment above.
                            --fragment.pendingDownloads;
                        }
                        else
                        {
                            StickerFileDownloader.download(fragment.getActivity(), selStickers[i].url,
                                    new DownloadFinishedCallback(this, item, selStickers));
                        }
                    }
                }

                // If no sticker needed downloading, no callback will arrive, so the batch is
                // finished here.
                if(fragment.pendingDownloads <= 0)
                {
                    if(fragment.progressView != null)
                    {
                        fragment.progressView.setVisibility(View.INVISIBLE);
                    }
                    if(fragment.onStickersSelectedListener != null)
                    {
                        fragment.onStickersSelectedListener.addStickers(selStickers);
                    }
                    else
                    {
                        fragment.getActivity().getSupportFragmentManager().beginTransaction().hide(fragment.galleryFragment).commit();
                    }
                }
            }
        }
    }
}
