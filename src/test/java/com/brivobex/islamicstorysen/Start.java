/*
 * Uses the same setup as MainActivityTest, a fresh install, a built activity and an idled looper,
 * before reading the screen.
 */
package com.brivobex.islamicstorysen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Starts the app in Robolectric, its host here, and prints the first screen: the action bar's
 * title and the rows of the list. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{

	@Test
	public void start()
	{
		Host.install();
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(activity.getActionBar().getTitle());
		ListView list = activity.findViewById(R.id.list);
		for (int i = 0; i < list.getCount(); i++)
		{
			// Each item is the row's map from the list adapter, so its title key gives the text
			// shown.
			System.out.println("  " + ((Map<?, ?>) list.getItemAtPosition(i)).get("title"));
		}
	}

}
