/*
 * Checks that Glide, loading a local file from a FragmentActivity, goes through the project's
 * support fragment. An 8x8 green PNG is written to the files folder and loaded into a 40x40
 * ImageView, the test waits for a drawable and then draws it and reads its centre pixel. It then
 * finds the fragment that Glide attached under its tag and expects it to hold a request manager
 * and a fragment-backed tree node.
 */
package com.bumptech.glide.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupportRequestManagerFragmentTest {

    @Test
    public void glideShowsAFileThroughTheProjectFragment() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File file = new File(activity.getFilesDir(), "green.png");
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ImageView imageView = new ImageView(activity);
        activity.setContentView(imageView, new ViewGroup.LayoutParams(40, 40));

        // Glide decodes off the main thread and posts the result back, so the loop runs the paused
        // main looper and sleeps until a drawable arrives or ten seconds pass.
        Glide.with(activity).load(file.getAbsolutePath()).into(imageView);
        long end = System.currentTimeMillis() + 10000;
        while (imageView.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        Drawable shown = imageView.getDrawable();
        // When the result is shown through a cross-fade, layer 1 of the TransitionDrawable holds
        // the loaded image; drawing that layer alone avoids a half-faded mix.
        if (shown instanceof TransitionDrawable) {
            shown = ((TransitionDrawable) shown).getDrawable(1);
        }
        Bitmap drawn = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        shown.setBounds(0, 0, 40, 40);
        shown.draw(new Canvas(drawn));
        // The 8x8 source is scaled up to 40x40, so the centre pixel (20, 20) stays pure green
        // whatever the scaling filter.
        assertEquals(Color.GREEN, drawn.getPixel(20, 20));
        SupportRequestManagerFragment fragment = (SupportRequestManagerFragment) activity
                .getSupportFragmentManager().findFragmentByTag(RequestManagerRetriever.FRAGMENT_TAG);
        assertNotNull(fragment.getRequestManager());
        assertTrue(fragment.getRequestManagerTreeNode() instanceof FragmentRequestManagerTreeNode);
    }
}
