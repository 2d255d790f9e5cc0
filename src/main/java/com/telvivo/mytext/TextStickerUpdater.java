/*
 * Applies text data edited in TextLibFragment to the sticker views in a container, then hides that
 * fragment. A view whose data id matches is updated in place; otherwise a new view is positioned,
 * wired to the owner's listeners and added. The icon bitmaps and the fragment reference live on
 * the owning TextLibHelper, so owner.textLibFragment must be set before onTextData runs.
 */
package com.telvivo.mytext;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

class TextStickerUpdater implements TextDataUpdater {

    final TextLibHelper owner;
    final android.support.v4.app.FragmentActivity activity;
    final ViewGroup container;
    final int containerId;
    final android.support.v4.app.FragmentManager fragmentManager;

    TextStickerUpdater(TextLibHelper owner, android.support.v4.app.FragmentActivity activity,
                                 ViewGroup container, int containerId, android.support.v4.app.FragmentManager fragmentManager) {
        super();
        this.owner = owner;
        this.activity = activity;
        this.container = container;
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
    }

	@Override
	public void onTextData(TextData textData) {
        // Icons are decoded only once and cached on the owner, so all views this updater creates
        // share the same bitmaps.
        if (owner.removeIconBitmap == null)
            owner.removeIconBitmap = BitmapFactory.decodeResource(
                    activity.getResources(),
                    R.drawable.remove_text);
        if (owner.scaleIconBitmap == null)
            owner.scaleIconBitmap = BitmapFactory.decodeResource(
                    activity.getResources(),
                    R.drawable.scale_text);
        if (owner.editIconBitmap == null)
            owner.editIconBitmap = BitmapFactory.decodeResource(
                    activity.getResources(),
                    R.drawable.ic_text_snap_edit2);
        if (owner.switchIconBitmap == null)
            owner.switchIconBitmap = BitmapFactory.decodeResource(
                    activity.getResources(),
                    R.drawable.ic_text_snap_switch);
        if (owner.blackBarBitmap == null)
            owner.blackBarBitmap = BitmapFactory.decodeResource(
                    activity.getResources(),
                    R.drawable.ic_text_black_bar);

        TextStickerView targetView = null;
        // Children that are not TextStickerView are skipped; a view matches when its id compares
        // equal to the incoming id.
        for (int i = 0; i < container.getChildCount(); i++) {
            View childView = container.getChildAt(i);
            if (childView instanceof TextStickerView) {
                TextStickerView stickerView = (TextStickerView) childView;
                // Compare text data ids; the last matching view is used.
                if (stickerView.textData.id.compareTo(textData.id) == 0) {
                    targetView = stickerView;
                }
            }
        }

        // No match means new text, so the view gets the owner's listeners and a later single tap
        // launches a fresh fragment with this view's data.
        if (targetView == null) {
            targetView = initTextStickerView(activity,
                    textData.text, textData);
            targetView.setTextAndStickerViewSelectedListener(owner.createSelectionListener(container));
            targetView.setSingleTapListener(owner.createTextDataListener(activity, container, containerId));
            container.addView(targetView);
        } else {
            // The existing view keeps its own data object, which copyFrom fills from the edit; the
            // font is reloaded only when a path is given.
            targetView.textData.copyFrom(textData);
            if (textData.getFontPath() != null)
            {
                targetView.textData.loadFont(textData.getFontPath(), activity);
            }
        }
        targetView.invalidate();
        fragmentManager.beginTransaction().hide(owner.textLibFragment).commit();
	}

	private TextStickerView initTextStickerView(android.support.v4.app.FragmentActivity activity,
			String text, TextData textData) {
        String[] lines = text.split("\n");
        int width = 0;
        int height = 0;
        Rect bounds = new Rect();
        // Height is decreased by one line height per line; width is the widest line.
        for (String line : lines) {
            // Each line subtracts one line height (minus ascent plus descent) and one is added
            // back after the loop, so with ascent -30 and descent 8 three lines give -76 and one
            // line gives 0.
            height = (int) (height - (-textData.textPaint.ascent() + textData.textPaint.descent()));
            textData.textPaint.getTextBounds(line, 0, line.length(), bounds);
            if (bounds.width() > width) {
                width = bounds.width();
            }
        }
        height = (int) (height + (-textData.textPaint.ascent() + textData.textPaint.descent()));

        Log.e(TextLibHelper.TAG, "height " + height);
		float rootWidth = activity.getResources().getDisplayMetrics().widthPixels;
		float rootHeight = activity.getResources().getDisplayMetrics().heightPixels;

		// Default position of a newly created text view.
		float defaultX = rootWidth / 2.0f - width / 2;
		// With a 1080 pixel wide screen and a 301 pixel widest line, x is 540 - 150 = 390 after
		// integer halving; y is screen height over 3.5 minus height, so 1920 and three lines give
		// about 548.6 + 76.
		float defaultY = rootHeight / 3.5f - height;
        textData.posX = defaultX;
        textData.posY = defaultY;
		TextStickerView textView = new TextStickerView(activity, textData,
                owner.removeIconBitmap, owner.scaleIconBitmap, owner.editIconBitmap, owner.switchIconBitmap, owner.blackBarBitmap);
		return textView;
	}
}
