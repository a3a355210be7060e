/*
 * Opens the copied database read-only and hands out cursors over its three tables, each ordered by
 * id; callers must call open before any query and close afterwards, and they own the cursors
 * returned.
 */
package com.brivobex.islamicstorysen;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

/**
 * Reads the lists from the bundled Anbiaa.sqlite, which TempDatabaseHelper copies from the
 * assets to TempDatabaseHelper.DATABASE_PATH.
 */
public class TempDatabaseAdapter
{

	private final Context context;
	private TempDatabaseHelper helper;
	private SQLiteDatabase db;

	public TempDatabaseAdapter(Context context)
	{
		this.context = context;
	}

	public void open() throws SQLException, IOException
	{
		helper = new TempDatabaseHelper(context);
		// The copy must exist at DATABASE_PATH before openDatabase runs, which would otherwise
		// fail on the missing file.
		helper.createDataBase();
		db = SQLiteDatabase.openDatabase(TempDatabaseHelper.DATABASE_PATH, null,
				SQLiteDatabase.OPEN_READONLY);
	}

	public void close()
	{
		db.close();
		helper.close();
	}

	// The prophets in list order; column 1 is the name.
	public Cursor Name_Poem()
	{
		return db.rawQuery("SELECT id, name FROM prophets ORDER BY id", null);
	}

	// The second list's stories in list order; column 1 is the title.
	public Cursor Name_Poem2()
	{
		return db.rawQuery("SELECT id, title FROM stories2 ORDER BY id", null);
	}

	// The stories of the prophet at the given list position; column 1 is the title.
	public Cursor Namepoem(String prophet)
	{
		// The value is bound as a query argument, so it is compared as given with the prophet
		// column.
		return db.rawQuery(
				"SELECT id, title FROM stories WHERE prophet = ? ORDER BY id",
				new String[] { prophet });
	}

}
