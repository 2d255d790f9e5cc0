/*
 * Robolectric tests for the status library screens. HindiStatus_Catagory shows ten category cells;
 * a tap starts HindiStatus_SubCatagry with the position in the "gotostatus" extra and finishes
 * itself. The list screen fills rows from the bundled database through StatusAdapter. Each row's
 * copy button uses the clipboard and its share button a chooser, and both skip an empty status; a
 * row tap stores the status in AppConfig.selectedStatus and returns RESULT_OK. Back from the list
 * reopens the categories.
 */
package hindi.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import com.telvivo.sticker.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusLibraryTest {

    /**
     * The category screen is driven for real: the cell is clicked, the started Intent is captured,
     * and that same Intent builds the list screen, so the extras are the ones the grid sets.
     */
    private HindiStatus_SubCatagry openCategory(int position) {
        HindiStatus_Catagory categories = Robolectric.buildActivity(HindiStatus_Catagory.class).setup().get();
        GridView grid = (GridView) categories.findViewById(R.id.grid_cat_image);
        // The clicked view comes from the adapter, so a handler that reads the clicked view gets a
        // real cell.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        Intent opened = shadowOf(categories).getNextStartedActivity();
        assertTrue(categories.isFinishing());
        return Robolectric.buildActivity(HindiStatus_SubCatagry.class, opened).setup().get();
    }

    private View row(HindiStatus_SubCatagry statuses, int position) {
        ListView list = (ListView) statuses.findViewById(R.id.list_second);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void categoriesShowTheTenTitles() {
        HindiStatus_Catagory categories = Robolectric.buildActivity(HindiStatus_Catagory.class).setup().get();
        GridView grid = (GridView) categories.findViewById(R.id.grid_cat_image);
        String[] titles = categories.getResources().getStringArray(R.array.CatTitle);

        // There are ten categories, and cell 9 shows the last entry of CatTitle.
        assertEquals(10, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(9, null, grid);
        assertEquals(titles[9], ((TextView) cell.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aTapListsThatCategorysStatusesFromTheBundledDatabase() {
        HindiStatus_SubCatagry statuses = openCategory(2);

        // The category position arrives as "gotostatus"; category 2 lists three statuses.
        assertEquals(2, statuses.getIntent().getIntExtra("gotostatus", -1));
        assertEquals(statuses.getResources().getStringArray(R.array.CatTitle)[2],
                ((TextView) statuses.findViewById(R.id.txt_appname)).getText().toString());
        assertEquals(3, ((ListView) statuses.findViewById(R.id.list_second)).getAdapter().getCount());
        assertEquals("من صبر ظفر", ((TextView) row(statuses, 0).findViewById(R.id.txt_status)).getText().toString());
    }

    @Test
    public void copyPutsTheStatusOnTheClipboardAndSkipsAnEmptyOne() {
        HindiStatus_SubCatagry statuses = openCategory(0);
        ClipboardManager clipboard = (ClipboardManager) statuses.getSystemService(Context.CLIPBOARD_SERVICE);

        // An adapter over a single empty string checks the empty case: copy leaves the clipboard
        // with no clip.
        new StatusAdapter(statuses, statuses, new String[] {""}).getView(0, null, null)
                .findViewById(R.id.img_copy123).performClick();
        assertFalse(clipboard.hasPrimaryClip());

        row(statuses, 1).findViewById(R.id.img_copy123).performClick();
        assertEquals("قلبي يبتسم حين أراك", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareSendsTheStatusAsText() {
        HindiStatus_SubCatagry statuses = openCategory(0);

        new StatusAdapter(statuses, statuses, new String[] {""}).getView(0, null, null)
                .findViewById(R.id.img_share456).performClick();
        // Sharing an empty status starts no activity.
        assertEquals(null, shadowOf(statuses).getNextStartedActivity());

        row(statuses, 0).findViewById(R.id.img_share456).performClick();
        Intent chooser = shadowOf(statuses).getNextStartedActivity();
        // The share Intent is wrapped in a chooser, so the ACTION_SEND Intent is read from its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("الحب نور يضيء القلب", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aRowTapPicksThatStatus() {
        HindiStatus_SubCatagry statuses = openCategory(9);
        ListView list = (ListView) statuses.findViewById(R.id.list_second);

        // A row tap sets the static selectedStatus, sets RESULT_OK and finishes the screen.
        list.performItemClick(row(statuses, 2), 2, 2);

        assertEquals("اللهم ارزقنا راحة البال", AppConfig.selectedStatus);
        assertEquals(Activity.RESULT_OK, shadowOf(statuses).getResultCode());
        assertTrue(statuses.isFinishing());
    }

    @Test
    public void backFromTheListReopensTheCategories() {
        HindiStatus_SubCatagry statuses = openCategory(4);

        // Back starts the category screen again and finishes the list.
        statuses.onBackPressed();

        assertEquals(HindiStatus_Catagory.class.getName(),
                shadowOf(statuses).getNextStartedActivity().getComponent().getClassName());
        assertTrue(statuses.isFinishing());
    }
}
