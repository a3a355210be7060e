/*
 * Hosts the story lists in frame_container, starting on Name_Fragment and letting the options menu
 * switch between the prophets list and the second list.
 */
package com.brivobex.islamicstorysen;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public class MainActivity extends Activity
{

	// Set by the list fragments: 1 while a list is shown, 2 once one of its rows is opened.
	static int chk;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// After recreation the fragment manager restores the fragment that was shown, so the first
		// list is only added on a fresh start.
		if (savedInstanceState == null)
		{
			getFragmentManager().beginTransaction()
					.replace(R.id.frame_container, new Name_Fragment()).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Every item but more_stories, the prophets item included, leads to Name_Fragment.
		Fragment list = item.getItemId() == R.id.more_stories ? new Fav_Fragment()
				: new Name_Fragment();
		FragmentManager fragmentManager = getFragmentManager();
		// A list chosen from the menu starts afresh: Back then leaves the app.
		fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		fragmentManager.beginTransaction().replace(R.id.frame_container, list).commit();
		return true;
	}

}
