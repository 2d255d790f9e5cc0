/*
 * Tests the photo effects screen through the shared AppConfig.backgroundBitmap: each test puts in
 * a fresh 10x10 bitmap of rgb(200, 40, 90), opens the screen, taps effect buttons and checks the
 * filtered pixels, the result code and whether the shared bitmap was replaced.
 */
package com.myfilter.photo.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import com.telvivo.sticker.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsActivityTest {

    private EffectsActivity open() {
        // Set before the activity is built, and afresh for each test, so no test sees a bitmap
        // left behind by another.
        AppConfig.backgroundBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        AppConfig.backgroundBitmap.eraseColor(Color.rgb(200, 40, 90));
        return Robolectric.buildActivity(EffectsActivity.class).setup().get();
    }

    @Test
    public void grayscaleGivesEqualChannelsAndDoneKeepsIt() {
        EffectsActivity activity = open();
        Bitmap original = AppConfig.backgroundBitmap;

        activity.findViewById(R.id.effect_grayscale).performClick();
        activity.findViewById(R.id.effect_done).performClick();

        int pixel = AppConfig.backgroundBitmap.getPixel(5, 5);
        assertNotSame(original, AppConfig.backgroundBitmap);
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.green(pixel), Color.blue(pixel));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void negativeInvertsEachChannel() {
        EffectsActivity activity = open();

        activity.findViewById(R.id.effect_negative).performClick();

        // Inversion is 255 minus each channel: 255-200=55, 255-40=215, 255-90=165, with alpha
        // staying opaque.
        assertEquals(Color.rgb(55, 215, 165), activity.filteredBitmap.getPixel(5, 5));
    }

    @Test
    public void backLeavesTheBackgroundAsItWas() {
        EffectsActivity activity = open();
        Bitmap original = AppConfig.backgroundBitmap;

        activity.findViewById(R.id.effect_sepia).performClick();
        activity.onBackPressed();

        // Back after sepia must leave the very same object in place, not merely an equal copy, and
        // report RESULT_CANCELED.
        assertSame(original, AppConfig.backgroundBitmap);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
