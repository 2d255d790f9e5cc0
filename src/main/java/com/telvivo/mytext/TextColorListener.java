/*
 * Records the picked color on the activity and shows it in the color overlay as a solid bitmap the
 * size of the image view; Bitmap.createBitmap rejects a zero size, so the image view must already
 * be laid out.
 */
package com.telvivo.mytext;

import android.graphics.Bitmap;

import com.telvivo.linecolorpicker.OnColorChangedListener;

class TextColorListener implements OnColorChangedListener {

    final TextLibTestActivity activity;

    TextColorListener(TextLibTestActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onColorChanged(int color) {
        activity.overlayColor = color;

		// Fill an overlay bitmap of the image view's size with the chosen color.
		Bitmap overlayBitmap = Bitmap.createBitmap(activity.imageView.getWidth(),
                activity.imageView.getHeight(),
                Bitmap.Config.ARGB_8888);
		overlayBitmap.eraseColor(color);
		activity.colorOverlayView.setImageBitmap(overlayBitmap);
	};
}
