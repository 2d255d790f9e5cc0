package com.telvivo.mytext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

/**
 * This class represents the "text" lib + it can help client activities quickly add text capabilities.
 */
public class TextLibHelper {
    static final String TAG = TextLibHelper.class.getSimpleName();

    /**
     * Font asset paths, index-addressable; entry 7 has an upper-case extension, and asset lookup
     * is case-sensitive, so it must match the file name exactly.
     */
    public static final String[] FONT_PATHS = new String[] {
            "fonts/hindi1.ttf",
            "fonts/hindi2.ttf",
            "fonts/hindi3.ttf",
            "fonts/hindi4.ttf",
            "fonts/hindi5.ttf",
            "fonts/hindi6.ttf",
            "fonts/hindi7.TTF",
            "fonts/hindi8.ttf",
            "fonts/hindi9.ttf",
            "fonts/hindi10.ttf",
            "fonts/hindi11.ttf",
            "fonts/hindi12.ttf",
            "fonts/hindi13.ttf",
            "fonts/hindi14.ttf",
            "fonts/hindi15.ttf",
            "fonts/hindi16.ttf",
            "fonts/hindi17.ttf",
            "fonts/hindi18.ttf",
            "fonts/hindi19.ttf",
            "fonts/hindi20.ttf",
            "fonts/hindi21.ttf",
            "fonts/hindi22.ttf",
            "fonts/hindi23.ttf",
            "fonts/hindi24.ttf",
            "fonts/hindi25.ttf",
            "fonts/hindi26.ttf",
            "fonts/hindi27.ttf",
            "fonts/hindi28.ttf",
            "fonts/hindi29.ttf",
            "fonts/hindi30.ttf",
            "fonts/hindi31.ttf",
            "fonts/hindi32.ttf",
            "fonts/hindi33.ttf",
            "fonts/hindi34.ttf",
            "fonts/hindi35.ttf"
    };

    TextLibFragment textLibFragment;
    Bitmap removeIconBitmap;
    Bitmap scaleIconBitmap;
    Bitmap editIconBitmap;
    Bitmap switchIconBitmap;
    Bitmap blackBarBitmap;
    TextDataUpdater textUpdater;

    /**
     * Clears selection on every child and reports whether anything was actually deselected, so a
     * caller can tell if a tap was consumed. A null container returns false.
     */
    public static boolean deselectAllViews(ViewGroup textViewContainer) {
        boolean isHandled = false;
        if (textViewContainer != null) {
            for (int i = 0; i < textViewContainer.getChildCount(); i++) {
                // Every child is cast without a check, so this container must hold only
                // SelectableDecorView children or a ClassCastException is thrown.
                SelectableDecorView view = (SelectableDecorView) textViewContainer.getChildAt(i);
                if (view.isDecorateViewSelected()) {
                    view.setDecorateViewSelected(false);
                    view.invalidate();
                    isHandled = true;
                }
            }
        }
        return isHandled;
    }

    /**
     * Returns null for a null container; callers pass the result straight to a view setter.
     */
    SelectionListener createSelectionListener(ViewGroup textViewContainer) {
        if (textViewContainer == null) {
            return null;
        }
        return new SelectionListenerImpl(this, textViewContainer);
    }

    /**
     * Saves the text data of every {@link TextStickerView} in the container to the bundle.
     * Pairs with {@link #restoreTextViews(android.support.v4.app.FragmentActivity, Bundle, ViewGroup, int)}.
     * @param bundle Where the text data is saved.
     * @param textViewContainer The container that holds {@link TextStickerView}s.
     */
    public void saveTextData(Bundle bundle, ViewGroup textViewContainer) {

        if (bundle == null || textViewContainer == null)
            return;

        // The array is sized by TextStickerView children only, so other child types are skipped
        // without leaving null slots.
        int textViewsCount = countTextViews(textViewContainer);
        // With no sticker views nothing is written, so a restore then finds no array and creates
        // no views.
        if (textViewContainer != null && textViewsCount > 0) {
            TextData[] textDataArray = new TextData[textViewsCount];
            int index = 0;
            for (int i = 0; i < textViewContainer.getChildCount(); i++) {
                View textView = textViewContainer.getChildAt(i);
                if (textView instanceof TextStickerView) {
                    TextStickerView textStickerView = (TextStickerView) textView;
                    TextData textData = textStickerView.textData;
                    // The view's own TextData object is stored, not a copy.
                    textDataArray[index] = textData;
                    index++;
                }
            }
            // This key must match the one read in restoreTextViews.
            bundle.putParcelableArray("text_data_array", textDataArray);
        }
    }

    /**
     * Recreates text views from the text data saved in the bundle.
     *
     * @param activity  Parent activity.
     * @param restoreBundle Bundle to restore from.
     * @param textViewContainer The container that receives the recreated {@link TextStickerView}s.
     * @param parentBlockId Parent view id that will hold {@link TextLibFragment}.
     */
    public void restoreTextViews(android.support.v4.app.FragmentActivity activity, Bundle restoreBundle, ViewGroup textViewContainer,
                                 int parentBlockId) {
        if (activity != null && textViewContainer != null && restoreBundle != null) {
            Parcelable[] tdArray = restoreBundle.getParcelableArray("text_data_array");
            // A missing key gives a null array, which skips the whole restore.
            TextData[] textDataArray = TextData.fromParcelableArray(tdArray);

            // If array of text data exists, then create correspondent text view for each text data.
            if (textDataArray != null) {
                // The icons are decoded once per restore and shared by all recreated views; these
                // locals do not fill the helper's cached fields.
                Bitmap removeIconBitmap = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.remove_text);
                Bitmap scaleIconBitmap = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.scale_text);
                Bitmap editIconBitmap = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.ic_text_snap_edit2);
                Bitmap switchIconBitmap = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.ic_text_snap_switch);
                Bitmap blackBarBitmap = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.ic_text_black_bar);
                for (TextData textData : textDataArray) {
                    TextStickerView textView = new TextStickerView(activity, textData, removeIconBitmap,
                            scaleIconBitmap, editIconBitmap, switchIconBitmap, blackBarBitmap);
                    // Each restored view gets fresh selection and tap listeners, since listeners
                    // are not part of the saved data.
                    textView.setTextAndStickerViewSelectedListener(createSelectionListener(textViewContainer));
                    textView.setSingleTapListener(createTextDataListener(activity, textViewContainer, parentBlockId));
                    textViewContainer.addView(textView);
                }
            }
        }
    }

    /**
     * Places a new {@link TextLibFragment} in the view with id parentBlockId
     * and attaches the text updater for the given container to it.
     *
     * @param activity Parent activity.
     * @param textViewContainer The view container that holds {@link TextStickerView}s.
     * @param parentBlockId Parent view id that will hold {@link TextLibFragment}.
     */
    public void showTextLibFragment(android.support.v4.app.FragmentActivity activity, ViewGroup textViewContainer,
                                                 int parentBlockId) {
        if (activity == null || textViewContainer == null)
            return;

        // A new fragment replaces whatever is in parentBlockId each time; the field always points
        // at the latest one.
        textLibFragment = new TextLibFragment();
        textLibFragment.setArguments(new Bundle());
        // Place this fragment within your parentBlockId.
        activity.getSupportFragmentManager().beginTransaction().replace(parentBlockId,
                textLibFragment, "myTextLibFragmentTag").commit();
        // Edited text data from the fragment is passed to the text updater.
        textLibFragment.setTextDataUpdater(getTextUpdater(activity, textViewContainer, parentBlockId));
    }

    /**
     * Hides TextLibFragment from parent activity.
     *
     * @return Returns {@code true} if action was performed, i.e: if fragment exists and is visible.
     */
    public boolean hideTextLibFragment(android.support.v4.app.FragmentActivity activity) {
        if (activity == null) {
            return false;
        }
        // After a configuration change the field may be null while the fragment still exists, so
        // it is looked up by its tag.
        if (textLibFragment == null) {
            // Try to search for the fragment in the hierarchy.
            textLibFragment = (TextLibFragment) activity.getSupportFragmentManager().findFragmentByTag("myTextLibFragmentTag");
        }
        // Returns false when the fragment is missing or already hidden, letting back handling fall
        // through.
        if (textLibFragment != null && textLibFragment.isVisible()) {
            activity.getSupportFragmentManager().beginTransaction().hide(textLibFragment).commit();
            return true;
        }
        return false;
    }

    /**
     * Counts only TextStickerView children; the container must not be null.
     */
    int countTextViews(ViewGroup textViewContainer) {
        int count = 0;
        int childrenCount = textViewContainer.getChildCount();
        if (childrenCount > 0) {
            for (int i = 0; i < childrenCount; i++) {
                if (textViewContainer.getChildAt(i) instanceof TextStickerView) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Returns null for a null activity or container, leaving the view without a tap handler.
     */
    TextDataReceiver createTextDataListener(android.support.v4.app.FragmentActivity activity, ViewGroup textViewContainer,
                                                               int parentBlockId){
        if (activity == null || textViewContainer == null)
            return null;
        return new TextLibFragmentLauncher(this, activity, parentBlockId,
                textViewContainer);
    }

    /**
     * The updater is created once and cached; later calls return it even when the activity,
     * container or id differ from the first call.
     */
    TextDataUpdater getTextUpdater(android.support.v4.app.FragmentActivity activity, ViewGroup textViewContainer, int parentBlockId){
        if (activity == null || textViewContainer == null)
            return null;
        android.support.v4.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Refreshes the fragment reference so the updater can hide it after applying edits.
        if (textLibFragment == null) {
            textLibFragment = (TextLibFragment) fragmentManager.findFragmentByTag("myTextLibFragmentTag");
        }

        if (textUpdater == null) {
            textUpdater = new TextStickerUpdater(this, activity, textViewContainer, parentBlockId, fragmentManager);
        }
        return textUpdater;
    }

    /**
     * This method is a pair to {@link #hideTextLibFragment(android.support.v4.app.FragmentActivity)}.
     * It finds the existing TextLibFragment, hides it and attaches the text updater to it again.
     */
    public void reopenTextLibFragment(android.support.v4.app.FragmentActivity activity, ViewGroup textViewContainer,
                                                        int parentBlockId){
        if (activity == null || textViewContainer == null)
            return;
        android.support.v4.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Get a handle for existing TextLibFragment that we may have in our hierarchy.
        textLibFragment = (TextLibFragment) fragmentManager
                .findFragmentByTag("myTextLibFragmentTag");

        if (textLibFragment != null) {
            // Hide the existing fragment.
            fragmentManager.beginTransaction().hide(textLibFragment).commit();
            // Edited text data from the fragment is passed to the text updater.
            textLibFragment.setTextDataUpdater(getTextUpdater(activity, textViewContainer, parentBlockId));
        }
    }
}
