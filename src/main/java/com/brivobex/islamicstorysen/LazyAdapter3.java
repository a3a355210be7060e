/*
 * Reuses LazyAdapter's row building, with a different layout set in the constructor.
 */
package com.brivobex.islamicstorysen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A list row for each map, showing its "title" and, below it, its "Body".
 */
public class LazyAdapter3 extends LazyAdapter
{

	public LazyAdapter3(Activity activity, ArrayList<HashMap<String, String>> data)
	{
		super(activity, data);
		// Set before any getView call, so the inherited inflation uses list_row3, which must hold
		// both the title and the body views.
		layout = R.layout.list_row3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = super.getView(position, convertView, parent);
		((TextView) row.findViewById(R.id.body)).setText(data.get(position).get("Body"));
		return row;
	}

}
