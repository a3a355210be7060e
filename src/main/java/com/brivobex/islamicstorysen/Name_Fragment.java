/*
 * Shows a list of names read from the bundled database and opens a Poem_Fragment for the row that
 * is tapped. onCreateView only inflates the layout, and the work happens in onActivityCreated once
 * the view exists: it loads the banner ad, reads every row of db.Name_Poem() into mainlist for
 * LazyAdapter and into items as plain strings in the same order, then closes the cursor and
 * database before binding the adapter. A click puts the row position under "No" and that row's
 * text under "Name", replaces the content of frame_container and adds the step to the back stack
 * so Back returns here.
 */
package com.brivobex.islamicstorysen;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("NewApi")
public class Name_Fragment extends Fragment
{

	// All static variables
	static final String KEY_ADD = "Name";
	static final String KEY_TITLE = "title";

	TempDatabaseAdapter db;
	LazyAdapter adapter;
	ListView list;
	// *********************CLASS VARIABLES*************************
	private ListView mainListView;
	private ArrayAdapter<String> listAdapter;
	private ArrayList<String> items;

	ArrayList<HashMap<String, String>> mainlist = new ArrayList<HashMap<String, String>>();

	// ******************METHODS DECLARATION ***********************

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View rootView = inflater
				.inflate(R.layout.name_fragment, container, false);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// The ad banner is found through the activity. The list is looked up in this fragment's
		// own view: during a replace the outgoing list, with the same id, may still be attached.
		AdView mAdView = (AdView) getActivity().findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// Shared static flag on MainActivity, set to 1 while this list is shown and to 2 by the
		// click handler just before the next screen opens.
		MainActivity.chk = 1;
		mainListView = (ListView) getActivity().findViewById(R.id.list);
		setTitle("Prophets Stories");
		db = new TempDatabaseAdapter(getActivity());
		try
		{
			db.open();

		} catch (SQLException e)
		{
			Log.e("TEMP", "PROBLEM WITH OPEN DATABASE", e);
		} catch (IOException e)
		{

			Log.e("TEMP", "PROBLEM WITH OPEN DATABASE", e);

		}
		// Only cursor column 1 is read below, for both map keys and for items.
		final Cursor c = db.Name_Poem();
		// #ARRAYLIST CREATION
		items = new ArrayList<String>();
		items.clear();
		// The fragment instance is kept on the back stack and onActivityCreated runs again on
		// return, so without this clear every row would appear twice.
		mainlist.clear();
		// #ARRAYLIST ITEM POPULATION
		if (c.moveToFirst())
		{
			do
			{
				// #HASHMAP CREATION
				HashMap<String, String> map = new HashMap<String, String>();
				// #ADDING VALUES TO HASHMAP
				map.put(KEY_TITLE, c.getString(1));
				map.put(KEY_ADD, c.getString(1));
				// items runs in parallel with mainlist, so index i in both is cursor row i; the
				// click handler relies on this for items.get(position).
				items.add(c.getString(1));
				mainlist.add(map);
			} while (c.moveToNext());
		}

		// The maps already hold the strings, so closing here does not affect the adapter.
		c.close();
		db.close();
		ListView list = (ListView) getView().findViewById(R.id.list);

		// Getting adapter by passing the list data
		LazyAdapter adapter = new LazyAdapter(getActivity(), mainlist);
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id)
			{
				MainActivity.chk = 2;
				Fragment newFragment = new Poem_Fragment();
				Bundle args = new Bundle();
				// position is zero-based: tapping the third row sends No = 2 and Name =
				// items.get(2).
				args.putInt("No", position);
				args.putString("Name", items.get(position));
				newFragment.setArguments(args);
				FragmentManager fragmentManager = getFragmentManager();
				fragmentManager.beginTransaction()
						.replace(R.id.frame_container, newFragment, null)
						.addToBackStack(null).commit();

			}

		});

	}

	// *****************IS USED TO SET THE TITLE OF THE ACTION
	// BAR*******************

	public void setTitle(CharSequence title)
	{
		// Writes through the host activity, so it can only be called while the fragment is
		// attached.
		getActivity().getActionBar().setTitle(title);
	}

}
