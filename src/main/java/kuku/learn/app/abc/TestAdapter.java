/*
 * Reads quiz data from the kidsimage table of a SQLite database. Callers construct it, call
 * createDatabase, then open, run the query methods, and finally close. Each query reads a cursor
 * into new Imagedetails objects or a single value and closes the cursor before returning. The
 * query methods use mDb, which stays null until open succeeds.
 */
package kuku.learn.app.abc;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TestAdapter {

	protected static final String TAG = "DataAdapter";

	private final Context mContext;
	private SQLiteDatabase mDb;
	// Database helper
	private DataBaseHelper mDbHelper;

	public TestAdapter(Context context) {
		this.mContext = context;
		mDbHelper = new DataBaseHelper(mContext);
	}

	public TestAdapter createDatabase() throws SQLException {
		try {
			mDbHelper.createDataBase();
		} catch (IOException mIOException) {
			Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
			// The checked IOException is rethrown as an unchecked Error, so a failed creation
			// stops the caller instead of returning an unusable adapter.
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	public TestAdapter open() throws SQLException {
		try {
			mDbHelper.openDataBase();
			mDbHelper.close();
			// The helper's own open is closed first, and every query method then uses this handle.
			mDb = mDbHelper.getReadableDatabase();
		} catch (SQLException mSQLException) {
			Log.e(TAG, "open >>" + mSQLException.toString());
			throw mSQLException;
		}
		return this;
	}

	public void close() {
		mDbHelper.close();
	}

	/**
	 * Get letter and sound of every entry
	 */
	public List<Imagedetails> getAllno() {
		List<Imagedetails> grouplist = new ArrayList<Imagedetails>();

		String selectQuery = "SELECT letter, sound FROm kidsimage";

		Cursor cursor = mDb.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Imagedetails kw = new Imagedetails();
				// Index 1 is sound and index 0 is letter because of the column order in the
				// SELECT, so changing that order changes these indexes.
				kw.setSoundname(cursor.getString(1));
				kw.setImagename(cursor.getString(0));
				// adding entries to the list
				grouplist.add(kw);
			} while (cursor.moveToNext());
		}
		// close the cursor
		cursor.close();
		return grouplist;
	}

	/**
	 * Get five random questions from the database for the quiz
	 */
	public List<Imagedetails> getquestions() {
		List<Imagedetails> grouplist = new ArrayList<Imagedetails>();

		// Random ordering with LIMIT 5 gives up to five rows in a new order on each call, and
		// fewer rows if the table holds fewer.
		String selectQuery = "SELECT * FROm kidsimage ORDER BY RANDOM() LIMIT 5";

		Cursor cursor = mDb.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Imagedetails kw = new Imagedetails();
				// getColumnIndexOrThrow throws IllegalArgumentException if a named column is
				// missing from the table.
				kw.setSoundname(cursor.getString(cursor
						.getColumnIndexOrThrow("sound")));
				kw.setImagename(cursor.getString(cursor
						.getColumnIndexOrThrow("letter")));
				kw.setQuestion(cursor.getString(cursor
						.getColumnIndexOrThrow("question")));
				kw.setOpt1(cursor.getString(cursor
						.getColumnIndexOrThrow("option1")));
				kw.setOpt2(cursor.getString(cursor
						.getColumnIndexOrThrow("option2")));
				kw.setOpt3(cursor.getString(cursor
						.getColumnIndexOrThrow("option3")));
				grouplist.add(kw);
			} while (cursor.moveToNext());
		}
		// close the cursor
		cursor.close();
		return grouplist;
	}

	/**
	 * Method to get the question of a particular option
	 */
	public String getquestionsofoption(String opt) {
		String option = "";
		String selectQuery = "SELECT question FROm kidsimage WHERE letter = ?";

		Cursor cursor = mDb.rawQuery(selectQuery, new String[] { opt });

		// Each row overwrites option, so if several rows share a letter the last one wins, and
		// with no match the result is the empty string.
		if (cursor.moveToFirst()) {
			do {
				option = cursor.getString(cursor
						.getColumnIndexOrThrow("question"));
				System.out.println("option----" + option);
			} while (cursor.moveToNext());
		}
		// close the cursor
		cursor.close();
		return option;
	}

	public int numberofques() {
		String countQuery = "SELECT * FROM  kidsimage";
		Cursor cursor = mDb.rawQuery(countQuery, null);

		// getCount gives the total number of rows the query returns.
		int cnt = cursor.getCount();
		cursor.close();
		return cnt;
	}
}
