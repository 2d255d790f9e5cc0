/*
 * Tests the saved-pictures gallery and its full-size viewer on JPEGs written straight into the
 * app's folder on external storage. MyPhotos must list each file there in its grid adapter and
 * open LargeImageActivity with the path in the "iimage" extra. The viewer's delete, share and
 * wallpaper buttons are driven and their effects checked, and its sample-size helper is checked
 * against fixed sizes. Setting the wallpaper goes through a recording shadow.
 */
package com.telvivo.creationlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationsTest {

    private File savePicture(String name) throws Exception {
        // The folder is the external storage root joined with the directory string resource, where
        // the gallery must look; mkdirs creates it if absent.
        File folder = new File(Environment.getExternalStorageDirectory().toString(),
                RuntimeEnvironment.getApplication().getString(R.string.directory));
        folder.mkdirs();
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        // A blank 60x40 JPEG is enough; its width of 60 is what the wallpaper test checks later.
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    private LargeImageActivity view(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LargeImageActivity.class);
        intent.putExtra("iimage", file.getAbsolutePath());
        return Robolectric.buildActivity(LargeImageActivity.class, intent).setup().get();
    }

    @Test
    public void theGridShowsEverySavedPictureAndATapOpensItFullSize() throws Exception {
        File first = savePicture("1.jpg");
        File second = savePicture("2.jpg");
        MyPhotos photos = Robolectric.buildActivity(MyPhotos.class).setup().get();
        GridView grid = (GridView) photos.findViewById(R.id.gridView);
        PhotoGridAdapter adapter = (PhotoGridAdapter) grid.getAdapter();

        assertEquals(2, adapter.getCount());
        // Compared as sets because the test does not fix the order in which the two files are
        // listed.
        assertEquals(new HashSet<Object>(Arrays.asList(first.getAbsolutePath(), second.getAbsolutePath())),
                new HashSet<Object>(adapter.imagePaths));
        // Clicking the view built for position 1 must open the viewer with the path at that same
        // index, whichever file that is.
        adapter.getView(1, null, grid).performClick();
        Intent opened = shadowOf(photos).getNextStartedActivity();
        assertEquals(LargeImageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(adapter.imagePaths.get(1), opened.getStringExtra("iimage"));
    }

    @Test
    public void aMissingFolderLeavesTheGridEmpty() {
        MyPhotos photos = Robolectric.buildActivity(MyPhotos.class).setup().get();
        // Nothing is saved here, so the folder does not exist and the adapter must still build,
        // with zero items.
        assertEquals(0, ((GridView) photos.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void deleteRemovesThePictureAndClosesTheViewer() throws Exception {
        File file = savePicture("gone.jpg");
        LargeImageActivity activity = view(file);

        activity.findViewById(R.id.btn_delete).performClick();

        assertFalse(file.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsThePicturesContentUri() throws Exception {
        LargeImageActivity activity = view(savePicture("shared.jpg"));

        activity.findViewById(R.id.btn_share).performClick();

        // The started intent is a chooser, so the real ACTION_SEND intent is read from its
        // EXTRA_INTENT.
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The stream must be a MediaStore images content URI, not a file URI.
        assertTrue(stream.toString().startsWith(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.app_name)));
    }

    /**
     * Robolectric 4.18.1's own WallpaperManager shadow needs an SDK 36 class, so on SDK 35 this one
     * records the wallpaper instead.
     */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        /**
         * Holds the last bitmap given to setBitmap, read by the test through the class.
         */
        static Bitmap wallpaper;

        @Implementation
        protected static WallpaperManager getInstance(Context context) {
            // Returns a bare instance made without running its constructor, so the activity gets a
            // WallpaperManager whose setBitmap lands in this shadow.
            return Shadow.newInstanceOf(WallpaperManager.class);
        }

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            wallpaper = bitmap;
        }
    }

    @Test
    @Config(shadows = RecordingWallpaperManager.class)
    public void wallpaperIsSetOnYesAndAMissingFileIsReported() throws Exception {
        LargeImageActivity activity = view(savePicture("wall.jpg"));
        activity.findViewById(R.id.btn_wallpaper).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets any work posted by the positive button finish before the
        // bitmap is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60, RecordingWallpaperManager.wallpaper.getWidth());

        // A path in the files folder that was never written is a missing picture; confirming must
        // then show a toast and set no wallpaper.
        LargeImageActivity missing = view(new File(activity.getFilesDir(), "none.jpg"));
        missing.findViewById(R.id.btn_wallpaper).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No image was chosen.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sampleSizeIsTheLargestPowerOfTwoKeepingBothSides() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 3000;
        // From 4000x3000 with a 1000x700 request, size 4 gives 1000x750, both sides still at least
        // the request, while 8 would give 500x375; for 1000x1000, 2 gives 2000x1500 while 4 would
        // cut the height to 750.
        assertEquals(4, LargeImageActivity.calculateInSampleSize(options, 1000, 700));
        assertEquals(2, LargeImageActivity.calculateInSampleSize(options, 1000, 1000));
        // A request equal to the source, or one with a side larger than it (5000 over 4000),
        // allows no reduction, so the size stays 1.
        assertEquals(1, LargeImageActivity.calculateInSampleSize(options, 4000, 3000));
        assertEquals(1, LargeImageActivity.calculateInSampleSize(options, 5000, 100));
    }
}
