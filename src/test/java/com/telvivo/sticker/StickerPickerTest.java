/*
 * Robolectric tests for the sticker picker. StickerManager shows a StickerFragment over a
 * FragmentHost container; choose picks a group in the navigation list and items in the gallery,
 * and OK places a StickerView per selection. Remote items are downloaded to their file on another
 * thread, so those tests poll with waitFor. The tests cover the empty-selection toast and drawer,
 * a failed load ending in the error dialog, the limit of twenty stickers, save and restore through
 * a parcelled Bundle, and dragging, turning and removing a placed sticker.
 */
package com.telvivo.sticker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import com.telvivo.mytext.FragmentHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerPickerTest {
    private FragmentActivity activity;
    private FrameLayout container;
    private int fragmentId;
    private StickerManager manager;

    @Before
    public void setUp() {
        FragmentHost host = new FragmentHost();
        activity = host.activity;
        container = host.container;
        fragmentId = host.fragmentId;
        manager = new StickerManager();
    }

    private static void idle() {
        // Unlike plain idle, this advances the looper clock by one second, so delayed tasks due
        // within it also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private StickerFragment open() {
        manager.showStickerFragment(activity, container, fragmentId);
        idle();
        return manager.stickerFragment;
    }

    /**
     * Choosing the same position twice undoes the pick, which the empty-selection test relies on.
     */
    private static void choose(StickerFragment fragment, int group, int... positions) {
        ListView groups = (ListView) fragment.getView().findViewById(R.id.sticker_nav_list);
        groups.performItemClick(null, group, group);
        GridView gallery = (GridView) fragment.getView().findViewById(R.id.sticker_gallery);
        for (int position : positions) {
            gallery.performItemClick(null, position, position);
        }
    }

    private static void ok(StickerFragment fragment) {
        fragment.getView().findViewById(R.id.sticker_gallery_ok).performClick();
    }

    /**
     * Polls for up to 10 seconds, draining the looper and sleeping 20 ms, until the container has
     * at least stickers children and, when a tag is given, a fragment with that tag exists. On
     * timeout it returns silently, leaving the failure to the assertions that follow.
     */
    private void waitFor(int stickers, String dialogTag) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (container.getChildCount() < stickers
                || (dialogTag != null && activity.getSupportFragmentManager().findFragmentByTag(dialogTag) == null)) {
            if (System.currentTimeMillis() > end) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The sticker's corners on the view: top-left, top-right, bottom-right, bottom-left. */
    private static float[] corners(StickerView view) {
        Matrix matrix = new Matrix();
        matrix.setValues(view.getStickerData().matrixValues);
        // These are the bitmap's corners in its own coordinates; mapping them through the saved
        // matrix gives their place in the view.
        float[] points = {0, 0, view.bitmap.getWidth(), 0, view.bitmap.getWidth(), view.bitmap.getHeight(),
                0, view.bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    /** Draws the window frame by frame, so that the drawer's animation runs to its end. */
    private void settle() {
        // Fifty frames 20 ms apart cover one second of the drawer's animation.
        Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 50; i++) {
            activity.getWindow().getDecorView().draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void twoLocalStickersChosenAndOkArePlacedAndThePickerHides() {
        StickerFragment fragment = open();
        // In group 1, positions 0 and 2 are the yellow diamond and the orange square, placed in
        // the order chosen.
        choose(fragment, 1, 0, 2);
        ok(fragment);
        idle();

        assertEquals(2, container.getChildCount());
        assertEquals(R.drawable.sticker_yellow_diamond, ((StickerView) container.getChildAt(0)).resId);
        assertEquals(R.drawable.sticker_orange_square, ((StickerView) container.getChildAt(1)).resId);
        assertTrue(fragment.isHidden());
    }

    @Test
    public void okWithNoneSelectedToastsAndOpensTheDrawer() {
        StickerFragment fragment = open();
        // Position 1 is chosen and then unchosen, so OK finds no selection.
        choose(fragment, 0, 1, 1);
        idle();

        ok(fragment);
        settle();

        assertEquals("Please Select Sticker!", ShadowToast.getTextOfLatestToast());
        assertTrue(fragment.drawer.isDrawerOpen(fragment.drawerView));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aRemoteStickerIsSavedToItsFileAndPlacedFromIt() throws Exception {
        StickerFragment fragment = open();
        // Group 2 holds items with a download file path; deleting that file makes the picker fetch
        // it again.
        StickerItem remote = fragment.stickerGroups[2][0];
        new File(remote.filePath).delete();

        choose(fragment, 2, 0);
        ok(fragment);
        waitFor(1, null);

        StickerView placed = (StickerView) container.getChildAt(0);
        assertEquals(remote.filePath, placed.path);
        // A width of 96 shows the bitmap was decoded from the saved file, and no "dialog" fragment
        // appears on success.
        assertEquals(96, placed.bitmap.getWidth());
        assertTrue(new File(remote.filePath).exists());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void aStickerThatCannotLoadEndsWithTheErrorDialog() throws Exception {
        StickerFragment fragment = open();
        String url = "file:///android_asset/stickers/none.png";
        // The file path is built the way the downloader builds it, from the URL's file name under
        // "/stickers/".
        fragment.stickerGroups[2][0] = new StickerItem(url, StickerFileDownloader.getLocalFile(
                StickerFileDownloader.fileNameFromUrl(url), activity, "", "/stickers/").getAbsolutePath());

        choose(fragment, 2, 0);
        ok(fragment);
        // With a target of 0 children, the wait ends as soon as the "dialog" fragment exists.
        waitFor(0, "dialog");

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof ErrorDialogFragment);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aPictureHoldsAtMostTwentyStickers() {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // 19 stickers already placed plus the first pick make 20, so the second pick is refused
        // with the limit toast and only one stays selected.
        for (int i = 0; i < 19; i++) {
            container.addView(new StickerView(activity, bitmap, null, null, null, 0, null));
        }
        StickerFragment fragment = open();

        choose(fragment, 0, 0, 1);

        assertEquals(1, fragment.selectedStickers.size());
        assertEquals(activity.getString(R.string.sticker_limit, 20), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stickersAreSavedAndRestoredThroughABundle() throws Exception {
        StickerFragment fragment = open();
        choose(fragment, 0, 0);
        ok(fragment);
        idle();
        File file = new File(activity.getFilesDir(), "file_sticker.png");
        BitmapSaveTask.save(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), file.getAbsolutePath());
        Matrix moved = new Matrix();
        moved.setTranslate(40, 50);
        float[] values = new float[9];
        moved.getValues(values);
        // This sticker has no bitmap, only a path and a matrix translated by 40 and 50, so the
        // restore must load it from the file.
        StickerView fileSticker = new StickerView(activity, null, new StickerData(0, file.getAbsolutePath(), values),
                null, null, 0, file.getAbsolutePath());
        container.addView(fileSticker);

        Bundle saved = new Bundle();
        manager.saveStickers(saved, container);
        Parcel parcel = Parcel.obtain();
        // The parcel round trip forces real marshalling; the class loader set next is needed to
        // read the StickerData entries back.
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restoredState = Bundle.CREATOR.createFromParcel(parcel);
        restoredState.setClassLoader(StickerData.class.getClassLoader());
        FrameLayout restored = new FrameLayout(activity);
        new StickerManager().restoreStickers(activity, restoredState, restored);

        // The restore keeps the order: the resource sticker first, then the file sticker reloaded
        // at width 30 with its exact matrix.
        assertEquals(2, restored.getChildCount());
        assertEquals(R.drawable.sticker_red_circle, ((StickerView) restored.getChildAt(0)).resId);
        StickerView restoredFile = (StickerView) restored.getChildAt(1);
        assertEquals(30, restoredFile.bitmap.getWidth());
        assertArrayEquals(fileSticker.getStickerData().matrixValues, restoredFile.getStickerData().matrixValues, 0f);
    }

    @Test
    public void dismissIsTrueOnlyWhileThePickerShows() {
        // Dismiss returns false with no picker, true when it hides a shown one, and false again
        // once it is hidden.
        assertFalse(manager.dismissStickerFragment());
        StickerFragment fragment = open();

        assertTrue(manager.dismissStickerFragment());
        idle();
        assertTrue(fragment.isHidden());
        assertFalse(manager.dismissStickerFragment());
    }

    @Test
    public void aPlacedStickerMovesScalesTurnsAndIsRemoved() {
        StickerFragment fragment = open();
        choose(fragment, 0, 0, 1);
        ok(fragment);
        idle();
        StickerView first = (StickerView) container.getChildAt(0);
        StickerView second = (StickerView) container.getChildAt(1);

        float[] corners = corners(second);
        float x = (corners[0] + corners[4]) / 2;
        float y = (corners[1] + corners[5]) / 2;
        // Events sent to first at second's centre select first. The same drag sent through the
        // container reaches second, the later child, which becomes selected and moves 30 px along
        // x.
        touch(first, MotionEvent.ACTION_DOWN, x, y);
        touch(first, MotionEvent.ACTION_UP, x, y);
        assertTrue(first.isDecorateViewSelected());
        touch(container, MotionEvent.ACTION_DOWN, x, y);
        touch(container, MotionEvent.ACTION_MOVE, x + 30, y + 10);
        touch(container, MotionEvent.ACTION_UP, x + 30, y + 10);
        assertTrue(second.isDecorateViewSelected());
        assertFalse(first.isDecorateViewSelected());
        assertEquals(corners[0] + 30, corners(second)[0], 0.01f);

        corners = corners(second);
        float size = Math.abs(corners[4] - corners[0]);
        // Dragging the corner at indices 4-5 both turns the sticker, moving the top edge's y, and
        // scales it, making that edge longer than the old x span.
        touch(second, MotionEvent.ACTION_DOWN, corners[4], corners[5]);
        touch(second, MotionEvent.ACTION_MOVE, corners[4] + 40, corners[5] - 10);
        touch(second, MotionEvent.ACTION_UP, corners[4] + 40, corners[5] - 10);
        float[] turned = corners(second);
        assertNotEquals(corners[1], turned[3], 1f);
        assertTrue(Math.hypot(turned[2] - turned[0], turned[3] - turned[1]) > size);

        // A down on the corner at indices 0-1 removes the sticker, leaving one child.
        touch(second, MotionEvent.ACTION_DOWN, turned[0], turned[1]);
        assertEquals(1, container.getChildCount());
        assertNotNull(container.getChildAt(0));
    }
}
