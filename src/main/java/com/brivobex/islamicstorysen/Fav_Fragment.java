/*
 * Lists rows read from the local database through TempDatabaseAdapter and shows them with
 * LazyAdapter, loading a banner ad first. Every row of the Name_Poem2 cursor is copied into
 * mainlist and items, then the cursor and database are closed before the ListView gets its
 * adapter. Tapping a row replaces the frame_container content with LastFav_Fragment, passing the
 * row position as No and the row text as Name. The transaction goes on the back stack, so Back
 * returns to this list.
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
public class Fav_Fragment extends Fragment {
 
    private ListView mainListView ;  
    private ArrayAdapter<String> listAdapter ; 
    TempDatabaseAdapter db;
	private ArrayList<String> items;   
	ListView list;    
	LazyAdapter adapter;   
	/**
	 * Each map holds column 1 of one row under both the title and Name keys. The list is cleared
	 * before filling, so creating the activity again does not duplicate rows.
	 */
	ArrayList<HashMap<String, String>> mainlist = new ArrayList<HashMap<String, String>>();
	static final String KEY_ADD = "Name";
	static final String KEY_TITLE = "title";
	
	public Fav_Fragment() {
        
    }
	
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.name_fragment, container, false);
        return rootView;
    }

    public void onActivityCreated(Bundle savedInstanceState){
    	super.onActivityCreated(savedInstanceState);

		AdView mAdView;
    	mAdView = (AdView) getActivity().findViewById(R.id.adView);

    	AdRequest adRequest = new AdRequest.Builder().build();

    	mAdView.loadAd(adRequest);

       	// MainActivity.chk is set to 1 while this list is shown and to 2 when a row is opened.
       	MainActivity.chk = 1;
    	mainListView = (ListView) getActivity().findViewById( R.id.list );  
       	setTitle("Prophets Stories"); 
      	

       	
       	db = new TempDatabaseAdapter(getActivity());
	     

		// Open failures are only logged, and the query below still runs on the adapter.
		try {
			db.open();
		} catch (SQLException e) {
			Log.e("TEMP", "PROBLEM WITH OPEN DATABASE", e);
		} catch (IOException e) {
			Log.e("TEMP", "PROBLEM WITH OPEN DATABASE", e);
		}

		Cursor c=db.Name_Poem2();
		
		items = new ArrayList<String>();
	 	items.clear();  
	
		mainlist.clear();
		// An empty cursor makes moveToFirst return false, which leaves both lists empty and the
		// ListView blank.
		if (c.moveToFirst()) {
		    
			do {
		    	HashMap<String, String> map = new HashMap<String, String>();
				map.put(KEY_TITLE, c.getString(1));
				map.put(KEY_ADD, c.getString(1));
				// items is filled in the same loop as mainlist, so items.get(position) in the
				// click handler returns the text of the tapped row.
				items.add(c.getString(1));
				
				mainlist.add(map);
				
					
			  
		      }while (c.moveToNext());
			
		
		   }
		c.close();
		db.close();
	
	      ListView list=(ListView)getView().findViewById(R.id.list);

	        // Getting adapter by passing the ArrayList
	          LazyAdapter adapter=new LazyAdapter(getActivity(), mainlist);        
	        list.setAdapter(adapter); 
		     


           list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

  			@Override
  			public void onItemClick(AdapterView<?> parent, View view,
  					int position, long id) {
  				MainActivity.chk = 2;

  				 Fragment newFragment = new LastFav_Fragment();
                   Bundle args = new Bundle();
                   // position is the zero-based row index, and LastFav_Fragment uses it as its
                   // file number, so row 0 opens V1/0_Story.txt.
                   args.putInt("No", position);
                   args.putString("Name", items.get(position));
                  
                   newFragment.setArguments(args);
                   FragmentManager fragmentManager = getFragmentManager();
                   fragmentManager.beginTransaction()
                     .replace(R.id.frame_container, newFragment, null).addToBackStack(null).commit();
  				
  			}
           });
    }


    
    public void setTitle(CharSequence title) {
        getActivity().getActionBar().setTitle(title);
    }
}
