/*
 * Drives the text-on-photo editor end to end in TextLibTestActivity. Helpers click a tool and then
 * run the paused main looper, find the text fragment by its tag, and check the request code of the
 * next activity started for a result. Tests feed results back with receiveResult or
 * onActivityResult and check the shown bitmap, the panels and the fragments. Saving is polled
 * until an activity starts, a toast appears or ten seconds pass, and one test recreates the screen
 * through the shared controller to check that texts and stickers survive.
 */
package com.telvivo.mytext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import com.myfilter.photo.effect.EffectsActivity;
import com.telvivo.creationlibrary.LargeImageActivity;
import com.telvivo.linecolorpicker.ColorPalette;
import com.telvivo.sticker.AppConfig;

import hindi.status.HindiStatus_Catagory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorScreenTest {
    /**
     * Built once per test instance and kept, so recreate() can later be called on the same
     * controller.
     */
    private final ActivityController<TextLibTestActivity> controller = Robolectric.buildActivity(TextLibTestActivity.class);

    private TextLibTestActivity start() {
        TextLibTestActivity activity = controller.setup().get();
        // Fragment transactions and work posted during setup only run once the paused main looper
        // is idled.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tool(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static TextLibFragment textEditor(TextLibTestActivity activity) {
        return (TextLibFragment) activity.getSupportFragmentManager().findFragmentByTag("myTextLibFragmentTag");
    }

    private static ShadowActivity.IntentForResult startedFor(Activity activity, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Fails the test at once if the next activity was started with another request code.
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    /**
     * The image view must hold a BitmapDrawable, or the cast fails the test with
     * ClassCastException.
     */
    private static Bitmap shown(TextLibTestActivity activity) {
        return ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
    }

    private static void addText(TextLibTestActivity activity, String text) {
        tool(activity, R.id.text_lib_test_add_text);
        TextLibFragment editor = textEditor(activity);
        editor.editText.setText(text);
        // The OK button is looked up in the fragment's own view, and idling afterwards lets the
        // work it posts run.
        editor.getView().findViewById(R.id.text_lib_ok).performClick();
        idle();
    }

    private static Intent save(TextLibTestActivity activity) throws InterruptedException {
        tool(activity, R.id.btnSave);
        Intent opened = null;
        long end = System.currentTimeMillis() + 10000;
        // Returns the first started activity, or null once a toast or the ten-second limit ends
        // the wait.
        while (opened == null && ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
            opened = shadowOf(activity).getNextStartedActivity();
        }
        return opened;
    }

    @Test
    public void everyLauncherSaysItIsExported() throws Exception {
        // From API 31 a package is refused at install when an activity with an intent filter leaves
        // android:exported unset; Robolectric installs it all the same, so the manifest itself is read.
        NodeList activities = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("activity");
        int launchers = 0;
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            if (activity.getElementsByTagName("intent-filter").getLength() > 0) {
                launchers++;
                // The activity name is the assertion message, so a failure names the activity
                // concerned.
                assertEquals(activity.getAttribute("android:name"), "true", activity.getAttribute("android:exported"));
            }
        }
        // Exactly two activities in the manifest must declare an intent filter.
        assertEquals(2, launchers);
    }

    @Test
    public void addTextOpensTheEditorOverThePicture() {
        TextLibTestActivity activity = start();
        tool(activity, R.id.text_lib_test_add_text);
        // isVisible is true only when the fragment is added, not hidden and its view is attached.
        assertTrue(textEditor(activity).isVisible());
    }

    @Test
    public void aChosenStatusOpensTheEditorHoldingIt() {
        TextLibTestActivity activity = start();
        tool(activity, R.id.text_Status);
        // 888 is the request code the status picker must be started with; the chosen status is
        // handed back through AppConfig.selectedStatus rather than the Intent, so it is set before
        // receiveResult.
        ShadowActivity.IntentForResult started = startedFor(activity, 888);
        assertEquals(HindiStatus_Catagory.class.getName(), started.intent.getComponent().getClassName());

        AppConfig.selectedStatus = "من صبر ظفر";
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        idle();

        assertEquals("من صبر ظفر", textEditor(activity).editText.getText().toString());
    }

    @Test
    public void stickersOpenThePicker() {
        TextLibTestActivity activity = start();
        tool(activity, R.id.text_lib_add_sticker);
        // The sticker picker lives in sticker_fragment_container and must be shown by the tool.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.sticker_fragment_container).isVisible());
    }

    @Test
    public void theFilteredBackgroundIsShown() {
        TextLibTestActivity activity = start();
        tool(activity, R.id.btnfilter);
        // 666 marks the effects screen; its result comes back through AppConfig.backgroundBitmap,
        // which must then be shown as that same object.
        ShadowActivity.IntentForResult started = startedFor(activity, 666);
        assertEquals(EffectsActivity.class.getName(), started.intent.getComponent().getClassName());

        AppConfig.backgroundBitmap = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);

        assertSame(AppConfig.backgroundBitmap, shown(activity));
    }

    @Test
    public void aPickedPhotoIsResizedCroppedAndShown() throws Exception {
        TextLibTestActivity activity = start();
        File photo = new File(activity.getFilesDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Storage is marked mounted before the gallery tool is tapped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tool(activity, R.id.btngallery);
        ShadowActivity.IntentForResult pick = startedFor(activity, 555);

        // A file URI of the 640x480 PNG is returned; the crop screen, code 5, must get the path of
        // a resized copy in the temp file at the storage root, as wide as the display.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = startedFor(activity, 5);
        String resized = crop.intent.getStringExtra("uri");
        assertEquals(Environment.getExternalStorageDirectory() + "/" + AppConfig.tempImageFileName, resized);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, BitmapFactory.decodeFile(resized).getWidth());

        // The crop result also comes back through a static, ImageCropActivity.scaledBitmap, which
        // must be shown as it is.
        ImageCropActivity.scaledBitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertSame(ImageCropActivity.scaledBitmap, shown(activity));
    }

    @Test
    public void aSaveThatCannotWriteSaysSoAndOpensNothing() throws Exception {
        TextLibTestActivity activity = start();
        // A plain file stands where the pictures' folder belongs.
        new File(Environment.getExternalStorageDirectory() + activity.getString(R.string.directory)).createNewFile();

        assertNull(save(activity));
        assertEquals(activity.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedPhotoWithNoMediaRowOpensNoCrop() {
        TextLibTestActivity activity = start();
        // A MediaStore row id that was never inserted, so looking it up finds no row and no crop
        // may start.
        Uri gone = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "404");

        activity.onActivityResult(555, Activity.RESULT_OK, new Intent().setData(gone));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aCancelledCropKeepsThePicture() {
        TextLibTestActivity activity = start();
        Bitmap before = shown(activity);
        ImageCropActivity.scaledBitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);

        // Even with a scaledBitmap waiting, a cancelled crop result must leave the shown bitmap
        // untouched.
        activity.onActivityResult(5, Activity.RESULT_CANCELED, null);
        assertSame(before, shown(activity));
    }

    @Test
    public void aTextureTapSetsTheBackground() {
        TextLibTestActivity activity = start();
        tool(activity, R.id.btnbackground);
        LinearLayout row = (LinearLayout) activity.findViewById(R.id.linear_texure);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hsc_texurelayout).getVisibility());
        // 55 texture thumbnails are expected, and tapping child 4 must show drawable image5,
        // compared by its top-left pixel.
        assertEquals(55, row.getChildCount());

        row.getChildAt(4).performClick();

        int expected = BitmapFactory.decodeResource(activity.getResources(), R.drawable.image5).getPixel(0, 0);
        assertEquals(expected, shown(activity).getPixel(0, 0));
    }

    @Test
    public void theOverlayTakesThePickedColourAndAlpha() {
        TextLibTestActivity activity = start();
        tool(activity, R.id.btncoloroverlays);
        View picker = activity.findViewById(R.id.line_color_picker);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Relbgcolor).getVisibility());
        // Idling again lets the picker be laid out so its width is known before x is computed.
        idle();

        // With the strip split evenly over the palette, 3.5 swatch widths is the centre of swatch
        // index 3, the colour the overlay must take.
        float x = picker.getWidth() * 3.5f / ColorPalette.colors.length;
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        ((SeekBar) activity.findViewById(R.id.seekcoloralpha)).setProgress(200);

        // Pixel (1, 1) of the overlay bitmap must be the exact palette colour, and the seek bar's
        // 200 becomes the image alpha.
        assertEquals(ColorPalette.colors[3], ((BitmapDrawable) activity.colorOverlayView.getDrawable()).getBitmap().getPixel(1, 1));
        assertEquals(200, activity.colorOverlayView.getImageAlpha());
    }

    @Test
    public void saveWritesAJpegAndOpensIt() throws Exception {
        TextLibTestActivity activity = start();
        addText(activity, "حفظ");
        Intent opened = save(activity);

        assertEquals(LargeImageActivity.class.getName(), opened.getComponent().getClassName());
        File saved = new File(opened.getStringExtra("iimage"));
        assertEquals(new File(Environment.getExternalStorageDirectory() + activity.getString(R.string.directory)),
                saved.getParentFile());
        // The saved JPEG must be twice as wide as the main frame on screen.
        assertEquals(2 * activity.findViewById(R.id.FrameLayoutmain).getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    @Test
    public void backClosesThePanelThenTheEditorThenThePickerThenTheScreen() {
        TextLibTestActivity activity = start();
        tool(activity, R.id.text_lib_add_sticker);
        tool(activity, R.id.text_lib_test_add_text);
        tool(activity, R.id.btnbackground);

        // The panel's GONE holds at once, while the fragment hides below need an idle before they
        // show.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.hsc_texurelayout).getVisibility());
        activity.onBackPressed();
        idle();
        assertTrue(textEditor(activity).isHidden());
        activity.onBackPressed();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.sticker_fragment_container).isHidden());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatingTheScreenKeepsItsTextsAndStickers() {
        TextLibTestActivity activity = start();
        addText(activity, "باق");
        tool(activity, R.id.text_lib_add_sticker);
        // Picks the first sticker in the grid and confirms it, adding one sticker after the text.
        View picker = activity.getSupportFragmentManager().findFragmentById(R.id.sticker_fragment_container).getView();
        ((android.widget.GridView) picker.findViewById(R.id.sticker_gallery)).performItemClick(null, 0, 0);
        picker.findViewById(R.id.sticker_gallery_ok).performClick();
        idle();

        // recreate() runs the full save-state, destroy and rebuild cycle, so the new activity must
        // restore both children from saved state, text first.
        TextLibTestActivity recreated = controller.recreate().get();
        idle();

        ViewGroup container = (ViewGroup) recreated.findViewById(R.id.text_view_container);
        assertEquals(2, container.getChildCount());
        assertEquals("باق", ((TextStickerView) container.getChildAt(0)).textData.text);
        assertEquals("StickerView", container.getChildAt(1).getClass().getSimpleName());
    }

    @Test
    public void withoutANetworkTheBannerCollapses() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network info means offline, and the banner must start collapsed to height 0.
        shadowOf(manager).setActiveNetworkInfo(null);
        TextLibTestActivity activity = start();
        assertEquals(0, activity.findViewById(R.id.bannerid).getLayoutParams().height);
    }
}
