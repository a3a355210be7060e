/*
 * Binds a list of string maps to a ListView, one row per map, by inflating the layout in the
 * layout field and setting its title view; LazyAdapter3 changes layout and extends getView.
 */
package com.brivobex.islamicstorysen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A list row for each map, showing its "title".
 */
public class LazyAdapter extends BaseAdapter
{

	final ArrayList<HashMap<String, String>> data;
	private final Activity activity;
	int layout = R.layout.list_row;

	public LazyAdapter(Activity activity, ArrayList<HashMap<String, String>> data)
	{
		this.activity = activity;
		this.data = data;
	}

	@Override
	public int getCount()
	{
		return data.size();
	}

	@Override
	public Object getItem(int position)
	{
		return data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled row is reused untouched apart from its title, so convertView is assumed to
		// come from this same layout.
		View row = convertView != null ? convertView
				: activity.getLayoutInflater().inflate(layout, parent, false);
		((TextView) row.findViewById(R.id.title)).setText(data.get(position).get("title"));
		return row;
	}

}
