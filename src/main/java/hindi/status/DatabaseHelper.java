/*
 * Provides a read-write SQLite database whose contents come prebuilt from an asset file of the
 * same name. The constructor works out the folder path and calls openDatabase, which on first use
 * runs createDatabase. There a read-only probe checks whether the file already exists, and if it
 * does not, the asset is copied in. The opened handle is cached in myDataBase and returned by
 * later calls until close releases it.
 */
package hindi.status;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

	public static String DATABASE_PATH;
	public static String DATABASE_NAME;
	public SQLiteDatabase myDataBase;
	public final Context myContext;

	public DatabaseHelper(Context context, String db_name) {
		super(context, db_name, null, 1);
		this.myContext = context;
		this.DATABASE_PATH = myContext.getDatabasePath(db_name).getParent() + File.separator;
		this.DATABASE_NAME = db_name;
		openDatabase();
	}

	/**
	 * Any SQLException from the probe open is swallowed, so a missing or unreadable file simply
	 * yields false.
	 */
	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try {
			String myPath = DATABASE_PATH + DATABASE_NAME;
			checkDB = SQLiteDatabase
					.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLException e) {
		}

		if (checkDB != null) {
			checkDB.close();
		}
		return checkDB != null;
	}

	// Copies the bundled database from the assets into the app's database folder
	private void copyDataBase() throws IOException {
		InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
		String outFileName = DATABASE_PATH + DATABASE_NAME;
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		myOutput.close();
		myInput.close();
	}

	public void createDatabase() {
		boolean dbExist = checkDataBase();
		if (dbExist) {
		} else {
			// getReadableDatabase makes SQLiteOpenHelper create an empty database file, and the
			// databases folder with it, before the asset bytes are written over that file.
			this.getReadableDatabase();
			try {
				copyDataBase();
			} catch (IOException e) {
				throw new Error("Error copying database!");
			}
		}
	}

	public SQLiteDatabase openDatabase() {
		String myPath = DATABASE_PATH + DATABASE_NAME;
		if (myDataBase == null) {
			createDatabase();
			myDataBase = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READWRITE);
		}
		return myDataBase;
	}

	@Override
	public synchronized void close() {
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
