/*
 * Shows the wallpaper settings screen built from the settings XML, keeping each list's summary set
 * to its current choice. onCreate reads every stored value with its own default and turns it into
 * a label through the setSummary helpers. It then installs change listeners that relabel a list
 * from its own entries whenever a new value is picked. While the slide check box is checked, the
 * wall preference is disabled, both at start and on every change. Changing the direction also asks
 * WallpaperActivity to show its interstitial ad.
 */
package com.VALDARIO.LWP;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.VALDARIO.LWPHelper.R;

@SuppressWarnings("deprecation")
public class SettingActivity extends PreferenceActivity {
	
	/**
	 * Read only in onCreate to seed the summaries and the wall preference state; the listeners
	 * below work from the new values they receive instead.
	 */
	private SharedPreferences shareprefs;
	
	ListPreference bubblePref, speedPref, directionPref;
	ListPreference timingPref;
	CheckBoxPreference cbisSlide;
	Preference wallPref;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any findPreference call below, since the preferences exist only after
		// the XML is inflated.
		addPreferencesFromResource(R.xml.settings);
		
		shareprefs = getPreferenceManager().getSharedPreferences();
		
		bubblePref = (ListPreference) findPreference(this.getResources().getString(R.string.key_lp_bubble));
		// Stored list values are strings that parseInt needs to be numeric; "15" is used when
		// nothing is stored yet, which shows the second bubble label.
		String defbubble =  shareprefs.getString(getString(R.string.key_lp_bubble), "15");
		setSummaryBubble(bubblePref, Integer.parseInt(defbubble));
		
		wallPref = findPreference(this.getResources().getString(R.string.key_lp_wall));
		cbisSlide = (CheckBoxPreference) findPreference(this.getResources().getString(R.string.key_cb_slidewallpaper));
		
		// Reading the stored check box state here makes the wall preference match the screen
		// before any change event fires.
		boolean isLock = shareprefs.getBoolean(getString(R.string.key_cb_slidewallpaper), false);
		if (isLock)
			wallPref.setEnabled(false);
		else
			wallPref.setEnabled(true);
		
		speedPref = (ListPreference) findPreference(this.getResources().getString(R.string.key_lp_speed));
		String defspeed =  shareprefs.getString(getString(R.string.key_lp_speed), "3");
		setSummarySpeed(speedPref, Integer.parseInt(defspeed));
		
		timingPref = (ListPreference) findPreference(this.getResources().getString(R.string.key_lp_timing));
		// The default "10" reaches setSummaryTime as 10 and selects timearray[9].
		String deftime =  shareprefs.getString(getString(R.string.key_lp_timing), "10");
		setSummaryTime(timingPref, Integer.parseInt(deftime));
		
		directionPref = (ListPreference) findPreference(this.getResources().getString(R.string.key_lp_direction));
		String defdirection =  shareprefs.getString(getString(R.string.key_lp_direction), "left");
		setSummaryDirection(directionPref, defdirection);
		
		
		bubblePref.setOnPreferenceChangeListener( new Preference.OnPreferenceChangeListener() {

			@Override
			public boolean onPreferenceChange(Preference preference,
					Object newValue) {
					// The new value is looked up among this list's entry values, and the entry
					// text at the same index becomes the summary; returning true lets the value be
					// saved.
					int index = bubblePref.findIndexOfValue(newValue.toString());
					bubblePref.setSummary( bubblePref.getEntries()[index]);
				return true;
			}
		});
		
		
		speedPref.setOnPreferenceChangeListener( new Preference.OnPreferenceChangeListener() {

			@Override
			public boolean onPreferenceChange(Preference preference,
					Object newValue) {
					int index = speedPref.findIndexOfValue(newValue.toString());
					speedPref.setSummary( speedPref.getEntries()[index]);
				return true;
			}
		});
		
		timingPref.setOnPreferenceChangeListener( new Preference.OnPreferenceChangeListener() {

			@Override
			public boolean onPreferenceChange(Preference preference,
					Object newValue) {
					int index = timingPref.findIndexOfValue(newValue.toString());
					timingPref.setSummary( timingPref.getEntries()[index]);
				return true;
			}
		});
		

		
		// Parsing the new value's string form gives the state about to be saved, so the wall
		// preference toggles in step with the box.
		cbisSlide.setOnPreferenceChangeListener( new Preference.OnPreferenceChangeListener() {

			@Override
			public boolean onPreferenceChange(Preference preference,
					Object newValue) {
				boolean isLock = Boolean.parseBoolean(newValue.toString());
				if (isLock)
					wallPref.setEnabled(false);
				else
					wallPref.setEnabled(true);
				return true;
			}
		});
		
		// Besides relabeling, each direction change calls showInterstitial, which does nothing
		// unless WallpaperActivity has already set up the ad.
		directionPref.setOnPreferenceChangeListener( new Preference.OnPreferenceChangeListener() {

			@Override
			public boolean onPreferenceChange(Preference preference,
					Object newValue) {
					int index = directionPref.findIndexOfValue(newValue.toString());
					directionPref.setSummary( directionPref.getEntries()[index]);
			 
				// Show an interstitial ad.
					WallpaperActivity.showInterstitial();
				return true;
			}
		});
		
		
		
		
		
	}
	
	@Override
	public void onResume() {
	    super.onResume();      
	}
	
	@Override
	public void onPause() {
	    super.onPause();      
	}
	
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * Stored bubble values 10, 15 and 25 select bubbleName entries 0, 1 and 2; any other value
	 * leaves the summary unchanged.
	 */
	void setSummaryBubble(ListPreference pref, int key) {
		String[] bubblearray = getResources().getStringArray(R.array.bubbleName);
		switch (key) {
		case (10):
			pref.setSummary(bubblearray[0]);
			break;
		case (15):
			pref.setSummary(bubblearray[1]);
			break;
		case (25):
			pref.setSummary(bubblearray[2]);
			break;
		}
	}
	
	/**
	 * Same scheme for speed: 1, 3 and 6 select entries 0, 1 and 2, so the default 3 shows the
	 * middle label; other values change nothing.
	 */
	void setSummarySpeed(ListPreference pref, int key) {
		String[] speedarray = getResources().getStringArray(R.array.speedName);
		switch(key) {
		case (1):
			pref.setSummary(speedarray[0]);
			break;
		case (3):
			pref.setSummary(speedarray[1]);
			break;
		case (6):
			pref.setSummary(speedarray[2]);
			break;
		}
	}
	
	/**
	 * Values 1 through 10 select timeName entry key minus one, so 4 gives timearray[3]; anything
	 * outside that range leaves the summary unchanged.
	 */
	void setSummaryTime(ListPreference pref, int key) {
		String[] timearray = getResources().getStringArray(R.array.timeName);
		switch(key) {
		case (1):
			pref.setSummary(timearray[0]);
			break;
		case (2):
			pref.setSummary(timearray[1]);
			break;
		case (3):
			pref.setSummary(timearray[2]);
			break;
		case (4):
			pref.setSummary(timearray[3]);
			break;
		case (5):
			pref.setSummary(timearray[4]);
			break;
		case (6):
			pref.setSummary(timearray[5]);
			break;
		case (7):
			pref.setSummary(timearray[6]);
			break;
		case (8):
			pref.setSummary(timearray[7]);
			break;
		case (9):
			pref.setSummary(timearray[8]);
			break;
		case (10):
			pref.setSummary(timearray[9]);
			break;
		}
	}
	
	/**
	 * The four direction words are matched case-sensitively to entries 0 to 3; every other string,
	 * including a differently cased one, takes entry 4, so directionName needs at least five
	 * items.
	 */
	void setSummaryDirection(ListPreference pref, String key) {
		String[] directionarray = getResources().getStringArray(R.array.directionName);
		if (key.equals("left"))
			pref.setSummary(directionarray[0]);
		else if (key.equals("right"))
			pref.setSummary(directionarray[1]);
		else if(key.equals("top"))
			pref.setSummary(directionarray[2]);
		else if (key.equals("bottom"))
			pref.setSummary(directionarray[3]);
		else 
			pref.setSummary(directionarray[4]);
	}
}
