/*
 * Robolectric tests, with native graphics, for the image resize helper and for ImageCropActivity.
 * writePicture draws a picture whose top-left quarter is red and the rest blue, and saves it as a
 * PNG in the app's files directory. The tests pass that file to ImageUtils.resizeImageFile, or
 * hand its path to the crop screen through the "uri" extra. The crop test then reads the
 * activity's cropBitmap and the static scaledBitmap directly, checking pixels after each flip
 * button and the result after done. A path with no file behind it must close the screen at once.
 */
package com.telvivo.mytext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropTest {

    /**
     * The red area covers x below width/2 and y below height/2, so for 300 by 200 the pixels
     * 0..149 by 0..99 are red. Corner (0,0) is therefore red and the other three corners blue, so
     * a single pixel read shows which way a flip went. Every call writes over the same
     * "picked.png".
     */
    static File writePicture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int x = 0; x < width / 2; x++) {
            for (int y = 0; y < height / 2; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the decoded pixels are exactly Color.RED or Color.BLUE, which the
        // exact equality checks depend on.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    @Test
    public void resizeKeepsTheRatioAtTheGivenWidth() throws Exception {
        // Resizing 400 by 300 to width 200 keeps the 4:3 ratio: the height becomes 300 * 200 / 400
        // = 150.
        File source = writePicture(400, 300);
        File resized = new File(source.getParent(), "resized.jpg");

        ImageUtils.resizeImageFile(source.getAbsolutePath(), resized.getAbsolutePath(), 200);

        Bitmap result = BitmapFactory.decodeFile(resized.getAbsolutePath());
        assertEquals(200, result.getWidth());
        assertEquals(150, result.getHeight());
    }

    @Test
    public void flipsMirrorThePictureAndDoneHandsTheCropBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageCropActivity.class);
        intent.putExtra("uri", writePicture(300, 200).getAbsolutePath());
        ImageCropActivity activity = Robolectric.buildActivity(ImageCropActivity.class, intent).setup().get();
        // The last column and row are read once, before any flip; the later checks reuse them, so
        // the flips must keep the bitmap's size.
        int right = activity.cropBitmap.getWidth() - 1;
        int bottom = activity.cropBitmap.getHeight() - 1;
        assertEquals(Color.RED, activity.cropBitmap.getPixel(0, 0));

        // A horizontal flip moves the red quarter from the left edge to the right, so (right, 0)
        // turns red and (0, 0) blue.
        activity.findViewById(R.id.horizontalflip).performClick();
        assertEquals(Color.RED, activity.cropBitmap.getPixel(right, 0));
        assertEquals(Color.BLUE, activity.cropBitmap.getPixel(0, 0));

        // A vertical flip then moves it from top to bottom, leaving red at (right, bottom) and
        // blue at (right, 0).
        activity.findViewById(R.id.verticalflip).performClick();
        assertEquals(Color.RED, activity.cropBitmap.getPixel(right, bottom));
        assertEquals(Color.BLUE, activity.cropBitmap.getPixel(right, 0));

        // scaledBitmap is static and outlives a test, so clearing it first makes the not-null
        // check prove that done set it here.
        ImageCropActivity.scaledBitmap = null;
        activity.findViewById(R.id.done).performClick();
        assertNotNull(ImageCropActivity.scaledBitmap);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPathThatDoesNotDecodeClosesTheCropScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageCropActivity.class);
        // missing.jpg is never written, so decoding this path fails.
        intent.putExtra("uri", new File(RuntimeEnvironment.getApplication().getFilesDir(), "missing.jpg").getAbsolutePath());

        assertTrue(Robolectric.buildActivity(ImageCropActivity.class, intent).setup().get().isFinishing());
    }
}
