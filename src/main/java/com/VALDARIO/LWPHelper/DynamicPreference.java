/*
 * Offers a dialog of ten wallpaper rows, each a name and an image, drawn by a MyAdp that shares
 * this preference's list. The list is filled just before the dialog is built. Tapping a row saves
 * its index under key_lp_wall, moves the adapter's selection, updates the summary and closes the
 * dialog.
 */
package com.VALDARIO.LWPHelper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import com.VALDARIO.LWP.WallpaperActivity;

import java.util.ArrayList;

public class DynamicPreference extends ListPreference{
	private MyAdp adp;
	ArrayList<ListData> arraylist=new ArrayList<ListData>();
	String[] fname={"Wallpaper 1","Wallpaper 2","Wallpaper 3","Wallpaper 4","Wallpaper 5","Wallpaper 6","Wallpaper 7","Wallpaper 8","Wallpaper 9","Wallpaper 10"};
	int[] phid={R.drawable.w1,R.drawable.w2,R.drawable.w3,R.drawable.w4,R.drawable.w5,R.drawable.w6,R.drawable.w7,R.drawable.w8,R.drawable.w9,R.drawable.w10};
	private int mClickedDialogEntryIndex;
	
	
	public DynamicPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// The adapter keeps this same list, so filldata later supplies its rows; the summary is
		// the saved index plus one, e.g. stored "2" gives "Wallpaper 3".
		adp=new MyAdp(arraylist, getContext());
		if(adp!=null){
			setSummary("Wallpaper "+(adp.getposition()+1));
		}
	}
	
	public DynamicPreference(Context context) {
		this(context, null);
		adp=new MyAdp(arraylist, getContext());
		if(adp!=null){
			setSummary("Wallpaper "+(adp.getposition()+1));
		}
		
	}
	
	private int getValueIndex() {
		// A null value becomes "null"; an unmatched value gives -1, so the dialog starts with no
		// item checked.
		return findIndexOfValue(this.getValue()+"");
	}
	
	private void filldata() {
		// Clearing first keeps each dialog opening at ten rows instead of appending ten more.
		arraylist.clear();
		for (int i = 0; i < 10; i++) {
			ListData l = new ListData();
			l.fname = fname[i];
			l.photo=phid[i];
			arraylist.add(l);
		}
	}
	
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		super.onPrepareDialogBuilder(builder);
		
		filldata();
		mClickedDialogEntryIndex=getValueIndex();
		builder.setSingleChoiceItems(adp, mClickedDialogEntryIndex, new  DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Store the chosen wallpaper index directly in the default shared preferences
		        PreferenceManager.getDefaultSharedPreferences(DynamicPreference.this.getContext()).edit().putString(DynamicPreference.this.getContext().getString(R.string.key_lp_wall), ""+which).commit();
		        adp.setposition(which);
		        adp.notifyDataSetChanged();
				setSummary("Wallpaper "+(which+1));
				getDialog().dismiss();
				WallpaperActivity.showInterstitial();

			}
		});
	}
}
