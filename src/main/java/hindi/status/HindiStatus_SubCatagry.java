/*
 * Lists the statuses of one category and returns the tapped one to its caller. onCreate reads the
 * category index, title and text flag from the launching intent, opens the bundled
 * Arabic_Poetry.db through DatabaseHelper and fills list through loadStatuses. It then builds a
 * string array for StatusAdapter. The adapter and SubCategoryClickListener write back into this
 * activity's view fields and selectedStatus, so those fields hold whichever row was built or
 * tapped last.
 */
package hindi.status;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import com.telvivo.sticker.AppConfig;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class HindiStatus_SubCatagry extends Activity {

	String[] statusList;

	SQLiteDatabase database;
	DatabaseHelper helper;
	Cursor cursor;
	ArrayList<String> statusList1;
	ArrayList<String> list;
	TextView statusText;
	ListView listView;
	ImageView copyButton;
	ImageView shareButton;
	
	int status;

	Intent i;
	Boolean textFlag = false;
	String selectedStatus;

	// Loads the statuses of the category at the given position (category ids start at 1)
	private void loadStatuses(int index) {
		list = new ArrayList<String>();
		String strID = "";

		// Index 0 to 9 maps to c_id "1" to "10"; any other index, such as 12 or -1, falls back to
		// "1".
		if (index == 0) {
			strID = "1";
			
		} else if (index == 1) {
			strID = "2";
		} else if (index == 2) {
			strID = "3";
		} else if (index == 3) {
			strID = "4";
		} else if (index == 4) {
			strID = "5";
		} else if (index == 5) {
			strID = "6";
		} else if (index == 6) {
			strID = "7";
		} else if (index == 7) {
			strID = "8";
		} else if (index == 8) {
			strID = "9";
		} else if (index == 9) {
			strID = "10";
		} else {
			strID = "1";
		}

		// Fetches all rows of the poetry table with the matching c_id, and column 2 of each row is
		// taken as the status text.
		cursor = database.query("poetry", null, "c_id=?", new String[] { strID },
				null, null, null, null);

		cursor.moveToFirst();

		// An empty result leaves the cursor after the last row, so the loop is skipped and list
		// stays empty.
		if (!cursor.isAfterLast()) {
			do {

				String name = cursor.getString(2);

				list.add(name);
			} while (cursor.moveToNext());
		}

		cursor.close();

	}

	@SuppressLint("InlinedApi")
	@Override
	public void onBackPressed() {
		// Back starts the category grid again and finishes this screen rather than only closing
		// it.
		Intent intent = new Intent(HindiStatus_SubCatagry.this,
				HindiStatus_Catagory.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	@SuppressLint("CutPasteId")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onystatus_second);
		MobileAds.initialize(this,getString(R.string.APPID));
		AppConfig.initSubCategory(this);
		listView = (ListView) findViewById(R.id.list_second);
		TextView txt_status = (TextView) findViewById(R.id.txt_appname);
		i = getIntent();
		textFlag = i.getBooleanExtra("text_1", false);
		status = i.getIntExtra("gotostatus", 0);
		txt_status.setText(i.getStringExtra("category_status"));
		
		helper = new DatabaseHelper(this, "Arabic_Poetry.db");
		database = helper.openDatabase();
		loadStatuses(status);
		// The statuses are all read now, so the database is closed again.
		helper.close();

		statusList1 = new ArrayList<String>();
		// The list is copied into statusList1 and then into a String array of the same size,
		// because StatusAdapter takes an array.
		statusList1.addAll(list);

		statusList = new String[statusList1.size()];
		statusList = statusList1.toArray(statusList);
		StatusAdapter adapter=new StatusAdapter(this,HindiStatus_SubCatagry.this,statusList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SubCategoryClickListener(this));
		
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
