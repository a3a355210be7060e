/*
 * Lets tests open the bundled database at the device path.
 */
package com.brivobex.islamicstorysen;

import java.io.File;

/**
 * What the device does on install and Robolectric does not: it makes the app's databases folder,
 * where TempDatabaseHelper's fixed path puts the copied database. Each run starts as a new install.
 */
class Host
{

	static void install()
	{
		File folder = new File("/data/data/com.brivobex.islamicstorysen/databases");
		folder.mkdirs();
		// Removing the old copy makes the helper copy the asset again.
		new File(folder, "Anbiaa.sqlite").delete();
	}

}
