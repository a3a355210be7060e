/*
 * Checks when TempDatabaseHelper copies the bundled database: once on first open, not again while
 * the stored version matches, and again when the version preference differs.
 */
package com.brivobex.islamicstorysen;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TempDatabaseHelperTest
{

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void copiesOnFirstOpenKeepsTheCopyAndCopiesAgainWhenTheVersionDiffers() throws Exception
	{
		Host.install();
		assertEquals(3, prophets());

		SQLiteDatabase copy = SQLiteDatabase.openDatabase(TempDatabaseHelper.DATABASE_PATH, null,
				SQLiteDatabase.OPEN_READWRITE);
		// Emptying the copy tells a kept copy from a fresh one: 0 rows means no new copy was made.
		copy.execSQL("DELETE FROM prophets");
		copy.close();
		assertEquals(0, prophets());

		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("version", "2")
				.commit();
		assertEquals(3, prophets());
	}

	private int prophets() throws Exception
	{
		// A new adapter per count makes each call go through createDataBase again.
		TempDatabaseAdapter db = new TempDatabaseAdapter(context);
		db.open();
		Cursor prophets = db.Name_Poem();
		int count = prophets.getCount();
		prophets.close();
		db.close();
		return count;
	}

}
