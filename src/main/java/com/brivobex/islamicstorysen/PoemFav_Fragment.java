/*
 * Shows the entries for one name and opens a Last_Fragment for the one tapped, with a full-screen
 * ad between. It expects arguments holding an int "No" and a string "Name"; the number selects
 * rows through db.Namepoem and the name becomes the title and the Body value of every row. The
 * interstitial is created and loaded at start, shown on a tap only if a load has finished, and
 * then reloaded so a later tap can show one. Rows are read from the cursor into mainlist for
 * LazyAdapter3, and the cursor and database are closed before the list is bound.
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
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("NewApi")
public class PoemFav_Fragment extends Fragment
{

	// All static variables
	static final String KEY_ADD = "Name";
	static final String KEY_P = "Body";
	static final String KEY_TITLE = "title";

	private String Temp_name;
	TempDatabaseAdapter db;
	LazyAdapter3 adapter;
	Integer value;
	ListView list;
	private String name;
	// *********************CLASS VARIABLES*************************
	private ListView mainListView;
	private ArrayAdapter<String> listAdapter;
	ArrayList<String> items;

	ArrayList<HashMap<String, String>> mainlist = new ArrayList<HashMap<String, String>>();
	private InterstitialAd mInterstitialAd;

	// ******************METHODS DECLARATION ***********************

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View rootView = inflater
				.inflate(R.layout.poem_fragment, container, false);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		AdView mAdView = (AdView) getActivity().findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		mInterstitialAd = new InterstitialAd(getActivity());
		mInterstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));
		// Create ad request.
		AdRequest adRequest1 = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		mInterstitialAd.loadAd(adRequest1);

		// Requires setArguments before attach; getInt falls back to 0 if "No" is absent.
		value = getArguments().getInt("No");
		name = getArguments().getString("Name");

		setTitle(name);

		mainListView = (ListView) getActivity().findViewById(R.id.list);

		final TempDatabaseAdapter db = new TempDatabaseAdapter(getActivity());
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

		// The int is turned into its decimal string for the query, so No = 2 becomes "2".
		final Cursor c = db.Namepoem("" + value);
		// #ARRAYLIST CREATION
		items = new ArrayList<String>();
		items.clear();
		// The instance comes back from the back stack and this method runs again, so clearing
		// keeps rows from doubling.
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
				// Every row carries the same Body: the name this screen was opened with.
				map.put(KEY_P, name);
				map.put(KEY_ADD, c.getString(1));
				// items takes column 0 while the maps use column 1; the click handler does not
				// read items.
				items.add(c.getString(0));
				mainlist.add(map);
			} while (c.moveToNext());
		}

		c.close();
		db.close();
		ListView list = (ListView) getView().findViewById(R.id.list);

		// Getting adapter by passing the list data
		LazyAdapter3 adapter = new LazyAdapter3(getActivity(), mainlist);
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id)
			{
				// Shows the ad only when a load has completed; otherwise the tap goes straight on
				// to navigation.
				if (mInterstitialAd.isLoaded())
				{
					mInterstitialAd.show();

				}

				// A fresh load is requested after each tap so a later tap may find an ad ready;
				// navigation below runs either way.
				AdRequest adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);

				Fragment newFragment = new Last_Fragment();
				Bundle args = new Bundle();

				args.putInt("No", value);
				// Here "Name" holds the int row position, unlike the incoming string "Name", so it
				// has to be read with getInt. Example: first row tapped with No = 3 sends No = 3,
				// Name = 0, PName = the title.
				args.putInt("Name", position);
				args.putString("PName", name);

				newFragment.setArguments(args);
				FragmentManager fragmentManager = getFragmentManager();
				// On the back stack, so Back returns to this list and onActivityCreated rebuilds
				// it.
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
		getActivity().getActionBar().setTitle(title);
	}

}
