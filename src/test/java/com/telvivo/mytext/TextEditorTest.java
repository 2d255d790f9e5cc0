/*
 * Robolectric tests for the text editor. TextLibHelper shows a TextLibFragment over a FragmentHost
 * container, text is entered through the fragment's customKeyboard, and OK places or updates a
 * TextStickerView in that container. The helpers build on each other: open shows the fragment and
 * drains the main looper, type shows the custom keyboard and feeds it key codes, click performs a
 * click and drains the looper, and addText chains them and returns the placed view. The tests
 * cover refusal of empty text, reopening a placed text with taps, style changes, state saved
 * through a parcelled Bundle, and touch handling of placed texts.
 */
package com.telvivo.mytext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import com.telvivo.linecolorpicker.ColorPalette;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextEditorTest {
    /**
     * All four are set fresh in setUp from a new FragmentHost, so only static state can pass from
     * one test to the next.
     */
    private FragmentActivity activity;
    private FrameLayout container;
    private int fragmentId;
    private TextLibHelper helper;

    @Before
    public void setUp() {
        FragmentHost host = new FragmentHost();
        activity = host.activity;
        container = host.container;
        fragmentId = host.fragmentId;
        helper = new TextLibHelper();
        // The editor opens for free text, not for a status chosen in another test.
        TextLibTestActivity.isStatusMode = false;
    }

    /**
     * Runs every task already queued on the paused main looper, so fragment transactions committed
     * by the helper take effect before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextLibFragment open() {
        helper.showTextLibFragment(activity, container, fragmentId);
        idle();
        // The helper's textLibFragment field is read after the transaction has run; the reopen
        // test shows that a later show replaces it with a new fragment.
        return helper.textLibFragment;
    }

    private static void type(TextLibFragment editor, String text) {
        editor.getView().findViewById(R.id.text_lib_keyboard).performClick();
        for (char c : text.toCharArray()) {
            // A '\b' is sent as Keyboard.KEYCODE_DELETE and any other char as its own code, so
            // "سلامx\b" types four letters and an x, then deletes the x.
            editor.customKeyboard.onKey(c == '\b' ? Keyboard.KEYCODE_DELETE : c, null);
        }
    }

    private static void click(TextLibFragment editor, int id) {
        editor.getView().findViewById(id).performClick();
        idle();
    }

    private TextStickerView addText(String text) {
        TextLibFragment editor = open();
        type(editor, text);
        click(editor, R.id.text_lib_ok);
        // Each OK appends its view, so the newest text is the last child.
        return (TextStickerView) container.getChildAt(container.getChildCount() - 1);
    }

    private static void tapCentre(SelectableDecorView view) {
        // The pairs at indices 0-1 and 4-5 are opposite corners, so their midpoint is the centre
        // of the text.
        float[] c = view.corners();
        tap(view, (c[0] + c[4]) / 2, (c[1] + c[5]) / 2);
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form a tap with no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void textTypedWithTheCustomKeyboardIsPlacedOnOk() {
        TextLibFragment editor = open();
        type(editor, "سلامx\b");

        // The custom keyboard panel stays shown while typing.
        assertEquals(View.VISIBLE, editor.keyboardPanel.getVisibility());
        assertEquals("سلام", editor.editText.getText().toString());
        click(editor, R.id.text_lib_ok);

        assertEquals(1, container.getChildCount());
        assertEquals("سلام", ((TextStickerView) container.getChildAt(0)).textData.text);
        // OK hides the editor rather than removing it.
        assertTrue(editor.isHidden());
    }

    @Test
    public void backWhileTheKeyboardShowsOnlyHidesIt() {
        TextLibFragment editor = open();
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is shown first, so back has a keyboard to hide.
        keyboard.showSoftInput(editor.editText, 0);

        // True means the editor consumed the back key itself, so it does not also leave the
        // screen.
        assertTrue(editor.editText.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void thePlaceholderAndAnEmptyTextAreRefused() {
        TextLibFragment editor = open();
        // The first OK comes with the field as it opened, with no typed text, and is refused with
        // the enter-text toast.
        click(editor, R.id.text_lib_ok);
        assertEquals(activity.getString(R.string.canvas_text_enter_text), ShadowToast.getTextOfLatestToast());

        type(editor, "a\b");
        // The toast is reset so that the next check can only pass on a toast raised by the second
        // OK.
        ShadowToast.reset();
        click(editor, R.id.text_lib_ok);

        assertEquals(activity.getString(R.string.canvas_text_enter_text), ShadowToast.getTextOfLatestToast());
        assertEquals(0, container.getChildCount());
        assertFalse(editor.isHidden());
    }

    @Test
    public void aTapOnAPlacedTextReopensItAndOkUpdatesThatView() {
        TextStickerView view = addText("نور");
        TextLibFragment first = helper.textLibFragment;
        // The first tap selects the text, as the last test shows with a single tap; the second tap
        // on the selected text opens the editor for it.
        tapCentre(view);
        tapCentre(view);
        idle();

        TextLibFragment editor = helper.textLibFragment;
        // Reopening builds a new fragment rather than reusing the one that added the text.
        assertNotSame(first, editor);
        assertEquals("نور", editor.editText.getText().toString());
        // The field opens holding the current text and the typed letter is appended, so "نور"
        // becomes "نوري".
        type(editor, "ي");
        click(editor, R.id.text_lib_ok);

        assertEquals(1, container.getChildCount());
        // The same view is updated in place; no second child is added.
        assertSame(view, container.getChildAt(0));
        assertEquals("نوري", view.textData.text);
    }

    @Test
    public void styleReachesTheTextDataAndTheField() {
        TextLibFragment editor = open();
        click(editor, R.id.text_lib_font);
        assertEquals(View.VISIBLE, editor.fontPanel.getVisibility());
        ((ListView) editor.fontPanel).performItemClick(null, 6, 6);
        assertEquals("fonts/hindi7.TTF", editor.textData.getFontPath());
        assertSame(editor.textData.textPaint.getTypeface(), editor.editText.getTypeface());

        click(editor, R.id.text_lib_color);
        // Opening the colour panel hides the font panel.
        assertEquals(View.GONE, editor.fontPanel.getVisibility());
        ((SeekBar) editor.getView().findViewById(R.id.seekbar_text_color_opacity)).setProgress(100);
        editor.textColorList.performItemClick(null, 3, 3);
        // The expected colour keeps the palette entry's RGB and takes the seek bar value as alpha:
        // progress 100 puts 100 (0x64) in the top byte. Here the opacity is set before the pick,
        // and for the background below after it, so both orders must apply.
        int textColor = (ColorPalette.colors[3] & 0xFFFFFF) | (100 << 24);
        assertEquals(textColor, editor.textData.textPaint.getColor());
        assertEquals(textColor, editor.editText.getCurrentTextColor());

        click(editor, R.id.text_lib_bg_color);
        editor.bgColorList.performItemClick(null, 8, 8);
        ((SeekBar) editor.getView().findViewById(R.id.seekbar_text_background_color_opacity)).setProgress(50);
        assertEquals((ColorPalette.colors[8] & 0xFFFFFF) | (50 << 24), editor.textData.getBackgroundColor());

        // One press moves alignment from 0 to 1, centring the field; after three presses it is
        // back at 0, so it cycles through three values.
        click(editor, R.id.text_lib_align);
        assertEquals(1, editor.textData.alignment);
        assertEquals(Gravity.CENTER_HORIZONTAL, editor.editText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(editor, R.id.text_lib_align);
        click(editor, R.id.text_lib_align);
        assertEquals(0, editor.textData.alignment);
    }

    @Test
    public void textsAndTheEditorAreKeptThroughASavedBundle() {
        TextStickerView view = addText("قمر");
        // Red is set on the paint directly, so the restored colour shows that paint state travels
        // through the Bundle.
        view.textData.textPaint.setColor(Color.RED);
        // The editor is opened for this text before saving; after the restore, typing and OK
        // update the restored view instead of adding a new one.
        tapCentre(view);
        tapCentre(view);
        idle();

        Bundle saved = new Bundle();
        helper.saveTextData(saved, container);
        // Writing the Bundle to a Parcel and reading it back forces real marshalling, so the
        // restore cannot reuse the same live objects.
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restoredState = Bundle.CREATOR.createFromParcel(parcel);
        // The class loader lets the TextData entries be unmarshalled from the read-back Bundle.
        restoredState.setClassLoader(TextData.class.getClassLoader());
        // Clearing the container means every view checked below comes from restoreTextViews.
        container.removeAllViews();
        TextLibHelper restoredHelper = new TextLibHelper();
        restoredHelper.reopenTextLibFragment(activity, container, fragmentId);
        restoredHelper.restoreTextViews(activity, restoredState, container, fragmentId);
        idle();

        TextStickerView restored = (TextStickerView) container.getChildAt(0);
        assertEquals("قمر", restored.textData.text);
        assertEquals(Color.RED, restored.textData.textPaint.getColor());
        // The x position comes back exactly, with no tolerance.
        assertEquals(view.textData.posX, restored.textData.posX, 0f);
        assertTrue(restoredHelper.textLibFragment.isHidden());
        type(restoredHelper.textLibFragment, "ي");
        click(restoredHelper.textLibFragment, R.id.text_lib_ok);
        assertEquals(1, container.getChildCount());
        assertEquals("قمري", restored.textData.text);
    }

    @Test
    public void hideIsTrueOnlyWhileTheEditorShows() {
        // Hide returns false with no editor, true when it hides a shown one, and false again once
        // that hide has run.
        assertFalse(helper.hideTextLibFragment(activity));
        open();
        assertTrue(helper.hideTextLibFragment(activity));
        idle();
        assertFalse(helper.hideTextLibFragment(activity));
    }

    @Test
    public void aPlacedTextMovesSwitchesToTheBlackBarAndIsRemoved() {
        TextStickerView first = addText("أ");
        TextStickerView second = addText("ب");
        // A single tap selects a placed text.
        tapCentre(first);
        assertTrue(first.isDecorateViewSelected());
        float[] c = second.corners();
        float x = (c[0] + c[4]) / 2;
        float y = (c[1] + c[5]) / 2;
        float startX = second.textData.posX;
        long now = SystemClock.uptimeMillis();
        second.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A 25 px move along x shifts posX by 25, and touching second drops the selection from
        // first.
        second.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x + 25, y, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x + 25, y, 0));
        assertEquals(startX + 25, second.textData.posX, 0.01f);
        assertFalse(first.isDecorateViewSelected());

        float[] corners = second.corners();
        // A tap on the corner at indices 6-7 puts second on its black bar. deselectAllViews
        // reports true while it clears a selection and false when there is nothing left to clear.
        tap(second, corners[6], corners[7]);
        assertTrue(second.onBlackBar);
        assertTrue(TextLibHelper.deselectAllViews(container));
        assertFalse(second.isDecorateViewSelected());
        assertFalse(TextLibHelper.deselectAllViews(container));

        // After a tap 40 px above that corner, a tap on the corner at indices 0-1 leaves one
        // child; first still has its parent, so second is the one removed.
        tap(second, corners[6], corners[7] - 40);
        tap(second, corners[0], corners[1]);
        assertEquals(1, container.getChildCount());
        assertNotNull(first.getParent());
    }
}
