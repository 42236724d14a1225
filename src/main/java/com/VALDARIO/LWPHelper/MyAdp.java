/*
 * Turns a list of ListData into rows showing a name, an image and a radio button, and checks only
 * the row whose index matches a selected position. That position starts from the integer stored
 * under key_lp_wall in the default shared preferences, and getposition and setposition read or
 * change it.
 */
package com.VALDARIO.LWPHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

public class MyAdp extends BaseAdapter{
LayoutInflater inflater;
ArrayList<ListData> arrlist=new ArrayList<ListData>();
Context context;
SharedPreferences sp;
int selectedWallPosition=0;
	public MyAdp(ArrayList<ListData> arrlist, Context context) {
		this.arrlist=arrlist;
		this.context=context;
		inflater=LayoutInflater.from(context);
		sp=PreferenceManager.getDefaultSharedPreferences(context);
		// A missing key defaults to row 0; a stored string that is not a number makes parseInt
		// throw NumberFormatException.
		selectedWallPosition=Integer.parseInt(sp.getString(context.getResources().getString(R.string.key_lp_wall), "0"));
	}
	@Override
	public int getCount() {
		return arrlist.size();
	}

	@Override
	public Object getItem(int pos) {
		return arrlist.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Every row reports id 0, so only the position tells rows apart.
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int pos, View v, ViewGroup g) {
		MyViewHolder h;
		if (v==null) {
			v=inflater.inflate(R.layout.list_item, null);
			h=new MyViewHolder();
			v.setTag(h);
		}else {
			h=(MyViewHolder)v.getTag();
		}
		h.fname=v.findViewById(R.id.fname);
		h.photo=v.findViewById(R.id.photo);
		h.isSelect=v.findViewById(R.id.rbSelect);
		h.fname.setText(arrlist.get(pos).fname);
		h.photo.setBackgroundResource(arrlist.get(pos).photo);
		// Both branches are needed because a recycled row view keeps its earlier checked state.
		if (pos==selectedWallPosition) {
			h.isSelect.setChecked(true);
		} else
			h.isSelect.setChecked(false);
		
		return v;
	}
	
	class MyViewHolder
	{
		ImageView photo;
		TextView fname;
		RadioButton isSelect;
	}
	public void setposition(int id) {
		selectedWallPosition=id;
	}
	public int getposition() {
		return selectedWallPosition;
	}
}
