/*
 * Copies the asset database into the app's database path once, then opens that copy read-only.
 * createDataBase must run before openDataBase, because openDatabase fails when the file is absent.
 * close shuts this handle first and then whatever the superclass opened.
 */
package kuku.learn.app.abc;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves the database bundled in assets: createDataBase copies it to the app's database path
 * when it isn't there yet, and the helper then opens that copy.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "kids.db";

	private final Context mContext;
	private SQLiteDatabase mDataBase;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.mContext = context;
	}

	public void createDataBase() throws IOException {
		File dbFile = mContext.getDatabasePath(DB_NAME);
		// An existing file is always kept, so a changed asset never replaces an earlier copy; the
		// fixed version 1 and the empty onUpgrade don't refresh it either.
		if (dbFile.exists()) {
			return;
		}
		// On a fresh install the databases folder may be missing, and FileOutputStream would then
		// throw.
		dbFile.getParentFile().mkdirs();
		InputStream in = mContext.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(dbFile);
		byte[] buffer = new byte[4096];
		int length;
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		out.close();
		in.close();
	}

	public void openDataBase() throws SQLException {
		// The file is opened directly rather than through getReadableDatabase, so onCreate and
		// onUpgrade never run for it, and writes through mDataBase fail.
		mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(),
				null, SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public synchronized void close() {
		if (mDataBase != null) {
			mDataBase.close();
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The tables come with the bundled copy.
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
