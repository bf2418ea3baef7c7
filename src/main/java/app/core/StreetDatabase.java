package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import util.AppLog;

/**
 * Wraps one SQLite table of path object blobs. open() must run before delete, query, insert or
 * update, and close() after.
 */
public class StreetDatabase {
	// Table name
	public static final String TABLE_NAME = "pathobjecttable";

	// Path object column name
	public static final String KEY_PATHOBJECT = "pathobject";

	public static final String[] TABLE_COLUMNS = new String[] {
			"_id integer primary key autoincrement",
			KEY_PATHOBJECT + " blob not null" };


	/**
	 * Database creation sql statement
	 */
	public static String buildCreateTableSql(String tableName, String[] tableColumns) {
		// Example: TABLE_COLUMNS yields "create table pathobjecttable (_id integer primary key
		// autoincrement,pathobject blob not null);". The substring drops the trailing comma.
		String sqlQuery = "(";
		for (int i = 0; i < tableColumns.length; i++) {
			sqlQuery = sqlQuery + tableColumns[i] + ",";
		}
		sqlQuery = sqlQuery.substring(0, sqlQuery.length() - 1) + ");";
		String finalqueryStrin = "create table " + tableName + " " + sqlQuery;
		AppLog.d("sqlQuery", finalqueryStrin);
		System.out.println("finalqueryStrin==" + finalqueryStrin);
		return finalqueryStrin;
	}

	private DatabaseHelper helper;
	private SQLiteDatabase database;

	private final Context context;

	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			// The database file is "mapsruler2" at schema version 2. Raising the version makes
			// SQLiteOpenHelper call onUpgrade on existing files.
			super(context, "mapsruler2", null,
					2);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(buildCreateTableSql(TABLE_NAME, TABLE_COLUMNS));
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			AppLog.e("NotesDbAdapter", "Upgrading database from version "
					+ oldVersion + " to " + newVersion
					+ ", which will destroy all old data");
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			onCreate(db);
		}
	}

	/**
	 * Constructor - takes the context to allow the database to be
	 * opened/created
	 * 
	 * @param ctx
	 *            the Context within which to work
	 */
	public StreetDatabase(Context ctx) {
		this.context = ctx;
	}

	/**
	 * Close the database.
	 */
	public void close() {
		helper.close();
	}

	/**
	 * Delete the row with the given id
	 * 
	 * @param id
	 *            id of the row to delete
	 * @return true if deleted, false otherwise
	 */
	public boolean deleteById(long id) {

		// id is a long, so concatenating it into the where clause yields only digits.
		return database.delete(TABLE_NAME, "_id" + "=" + id, null) > 0;
	}

	/**
	 * Return a Cursor over all rows in the table
	 * 
	 * @return Cursor over all path objects
	 */
	public Cursor queryAll() throws SQLException {
		// "_id > 0" matches every autoincrement row. The cursor is moved to its first row. With an
		// empty table it has no current row.
		Cursor mCursor = database.query(true, TABLE_NAME, new String[] {
				"_id", KEY_PATHOBJECT }, "_id" + ">" + 0, null, null,
				null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	/**
	 * Insert a new row with the given path object. If the row is
	 * successfully created return its rowId, otherwise return
	 * a -1 to indicate failure.
	 * 
	 * @param pathobject
	 *            the serialized path object
	 * @return rowId or -1 if failed
	 */
	public long insert(byte[] pathobject) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_PATHOBJECT, pathobject);

		// SQLiteDatabase.insert returns -1 when the row cannot be inserted.
		return database.insert(TABLE_NAME, null, initialValues);
	}

	/**
	 * Open the database. If it cannot be opened, try to create a
	 * new instance of the database. If it cannot be created, throw an exception
	 * to signal the failure
	 * 
	 * @return this (self reference, allowing this to be chained in an
	 *         initialization call)
	 * @throws SQLException
	 *             if the database could be neither opened or created
	 */
	public StreetDatabase open() throws SQLException {
		// Each call creates a new helper. getWritableDatabase creates or upgrades the file on
		// first use.
		helper = new DatabaseHelper(context);
		database = helper.getWritableDatabase();
		return this;
	}

	/**
	 * Update the row specified by rowId so that it holds the given
	 * path object
	 * 
	 * @param rowId
	 *            id of the row to update
	 * @param pathobject
	 *            the serialized path object
	 * @return true if the row was successfully updated, false otherwise
	 */
	public boolean update(Long rowId, byte[] pathobject) {
		ContentValues args = new ContentValues();
		args.put(KEY_PATHOBJECT, pathobject);

		// With a null rowId the clause becomes "_id=null", which matches no row, so the result is
		// false.
		return database.update(TABLE_NAME, args, "_id" + "=" + rowId, null) > 0;
	}
}
