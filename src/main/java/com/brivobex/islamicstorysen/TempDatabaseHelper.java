/*
 * Provides the app's SQLite database by copying the prebuilt Anbiaa.sqlite from assets into the
 * app's databases directory. createDataBase asks checkDataBase, which treats the file as present
 * only if it opens read-only and the "version" string in default shared preferences equals
 * DATABASE_VERSION; otherwise it calls getReadableDatabase so the directory and an empty file
 * exist, copies the asset over it, and stores the version. onCreate does nothing because the
 * tables come from the copied file. DATABASE_PATH is static and set by the constructor, so an
 * instance must be built before either check or copy reads it.
 */
package com.brivobex.islamicstorysen;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TempDatabaseHelper extends SQLiteOpenHelper
{


	private static final String DB_NAME = "Anbiaa.sqlite";
	/**
	 * Static, reassigned on every construction, and null until the first instance exists.
	 */
	public static String DATABASE_PATH;
	private static final String DB_PATH = "/data/data/com.brivobex.islamicstorysen/databases/";

	/**
	 * Raising this makes the stored preference differ, so createDataBase copies the asset again;
	 * for example stored "1" against 2 gives a recopy.
	 */
	private static final int DATABASE_VERSION = 1;
	private final Context context;

	public TempDatabaseHelper(Context context)
	{
		super(context, DB_NAME, null, DATABASE_VERSION);
		this.DATABASE_PATH = DB_PATH + DB_NAME;
		this.context = context;

	}

	public void createDataBase() throws IOException
	{
		boolean dbExist = checkDataBase();
		if (dbExist)
		{
			// ***** DATABASE ALREADY EXIST **************
		} else
		{
			// ****** BY CALLING THIS EMPTY DATABASE IS CREATED AND ANOTHER THAT
			// IS COPIED AND OVERWRIETEN LATER ON *******
			this.getReadableDatabase();

			try
			{
				copyDataBase();
				SharedPreferences preference = PreferenceManager
						.getDefaultSharedPreferences(context);
				SharedPreferences.Editor editor = preference.edit();

				// Stored only after the copy succeeds, so an interrupted copy leaves no matching
				// version and the next call copies again.
				editor.putString("version", String.valueOf(DATABASE_VERSION));

				editor.commit(); // commit the values

			} catch (IOException e)
			{
				// Copy failures are rethrown as an unchecked Error, not the declared IOException,
				// so a catch of IOException at the caller does not see them.
				throw new Error("ERROR COPYING DATABASE: \n" + e);
			}
		}
	}

	private void copyDataBase() throws IOException
	{

		// ******** OPENS LOCAL DATABASE AS INPUT STREAM *********

		InputStream myInput = context.getAssets().open(DB_NAME);

		String outFileName = DATABASE_PATH;

		// ****** OPENS EMPTY DATABASE STREAM ********
		OutputStream myOutput = new FileOutputStream(outFileName);

		// **** TRANSFER BYTES FROM INPUT FILE TO OUTPUT *********

		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop; each pass writes exactly the
		// bytes read, up to 1024.
		while ((length = myInput.read(buffer)) > 0)
		{
			myOutput.write(buffer, 0, length);
		}

		// *******CLOSES STREAM ************

		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	private boolean checkDataBase()
	{
		SQLiteDatabase checkDB = null;
		int PreferenceVersion;
		try
		{
			checkDB = SQLiteDatabase.openDatabase(DATABASE_PATH, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e)
		{
			// An open failure is expected when no copy exists yet; it is logged and the database
			// is treated as missing.
			Log.e("TEMP", "NOT ERROR JUST CHECK DATABASE EXIST", e);

		}

		if (checkDB != null)
		{
			checkDB.close();
		}

		// The handle was only opened to test existence and is already closed; only whether the
		// open succeeded matters.
		boolean dbExist = checkDB != null ? true : false;
		if (dbExist)
		{
			// ****READ STORED VERSION FROM PREFERENCES AND COMPARE WITH DATABASE VERSION****
			SharedPreferences preference = PreferenceManager
					.getDefaultSharedPreferences(context);

			// Defaults to "0" when no version has been stored, which never equals 1, so a file
			// without a recorded version is copied again.
			PreferenceVersion = Integer.parseInt(preference.getString(
					"version", "0"));

			if (PreferenceVersion == DATABASE_VERSION)
			{
				dbExist = true;
			} else
			{
				dbExist = false;
			}

		}

		return dbExist;
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// ****** DATABASE IS COPIED FROM ASSETS, NOTHING TO CREATE **********
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// No schema change happens here; replacing the file is left to the version check in
		// createDataBase.
		Toast.makeText(context, "update", Toast.LENGTH_LONG).show();
	}

}
