/*
 * Checks the settings screen: the summaries it shows for saved and changed values, how the
 * slideshow switch enables and disables the wallpaper choice, and the dialog that lists the ten
 * wallpapers. open reaches the screen through the main screen's Settings button and builds it with
 * the intent that button started. change calls a preference's change listener directly and
 * requires it to accept the value, so each check sees what the listener does to the screen.
 */
package com.VALDARIO.LWP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.VALDARIO.LWPHelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

	/** Opens the settings the way the app does: from the main screen's Settings button. */
	private SettingActivity open() {
		// setup runs the main screen through create, start and resume, as a launch does.
		WallpaperActivity main = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
		main.findViewById(R.id.btnSetting).performClick();
		// The settings screen gets exactly the intent that the button started.
		return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static void change(Preference pref, String value) {
		// Calls only the listener, without a preference view, and fails if the listener returns
		// false and so refuses the value.
		assertTrue(pref.getOnPreferenceChangeListener().onPreferenceChange(pref, value));
	}

	@Test
	public void showsTheSavedChoicesAndEachChange() {
		// Saved values are shown by name: 25 gives "25 bubbles", speed 6 gives "Fast" and
		// direction bottom gives "Bottom".
		prefs.edit().putString(context.getString(R.string.key_lp_bubble), "25")
				.putString(context.getString(R.string.key_lp_speed), "6")
				.putString(context.getString(R.string.key_lp_direction), "bottom").commit();
		SettingActivity settings = open();
		assertEquals("25 bubbles", settings.bubblePref.getSummary());
		assertEquals("Fast", settings.speedPref.getSummary());
		assertEquals("Bottom", settings.directionPref.getSummary());

		// After these changes, speed 1 is expected to read "Slow" and timing 4 to read "4
		// seconds".
		change(settings.bubblePref, "10");
		change(settings.speedPref, "1");
		change(settings.timingPref, "4");
		change(settings.directionPref, "random");
		assertEquals("10 bubbles", settings.bubblePref.getSummary());
		assertEquals("Slow", settings.speedPref.getSummary());
		assertEquals("4 seconds", settings.timingPref.getSummary());
		assertEquals("Random", settings.directionPref.getSummary());
	}

	@Test
	public void directionChangesWhenOpenedFromTheWallpaperPicker() throws ReflectiveOperationException {
		// The picker opens the settings directly, so no main screen has made an interstitial yet.
		Field interstitial = WallpaperActivity.class.getDeclaredField("mAdmobInterstitialAd");
		interstitial.setAccessible(true);
		// The field is static, so set(null, null) clears it for the whole process. The screen is
		// then built with no intent, as when it is opened on its own.
		interstitial.set(null, null);
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		change(settings.directionPref, "top");
		assertEquals("Top", settings.directionPref.getSummary());
	}

	@Test
	public void unknownDirectionFallsToTheFifthName() {
		// A direction outside the known values still gets a summary, expected to be "Random".
		prefs.edit().putString(context.getString(R.string.key_lp_direction), "diagonal").commit();
		assertEquals("Random", open().directionPref.getSummary());
	}

	@Test
	public void slideShowLocksTheWallpaperPicker() {
		prefs.edit().putBoolean(context.getString(R.string.key_cb_slidewallpaper), true).commit();
		SettingActivity settings = open();
		assertFalse(settings.wallPref.isEnabled());
		// The checkbox's listener receives the new value here as the string "false" or "true".
		change(settings.cbisSlide, "false");
		assertTrue(settings.wallPref.isEnabled());
		change(settings.cbisSlide, "true");
		assertFalse(settings.wallPref.isEnabled());
	}

	@Test
	public void wallpaperPickerListsTenRowsAndSavesThePick() {
		// Index 2 is the third wallpaper, because the summary counts from one.
		prefs.edit().putString(context.getString(R.string.key_lp_wall), "2").commit();
		SettingActivity settings = open();
		assertEquals("Wallpaper 3", settings.wallPref.getSummary());

		ListView list = settings.getListView();
		// Clicking the first row of the list opens the wallpaper choice, which is expected to be
		// an AlertDialog.
		list.performItemClick(null, 0, 0);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		ListAdapter rows = dialog.getListView().getAdapter();
		assertEquals(10, rows.getCount());
		// Each row shows its one-based name and an image, and only the row of the saved index is
		// checked.
		for (int i = 0; i < 10; i++) {
			View row = rows.getView(i, null, dialog.getListView());
			assertEquals("Wallpaper " + (i + 1), ((TextView) row.findViewById(R.id.fname)).getText().toString());
			assertNotNull(row.findViewById(R.id.photo).getBackground());
			assertEquals(i == 2, ((RadioButton) row.findViewById(R.id.rbSelect)).isChecked());
		}

		// Picking row 6 is expected to save "6", show "Wallpaper 7", check that row and close the
		// dialog.
		dialog.getListView().performItemClick(null, 6, 0);
		assertEquals("6", prefs.getString(context.getString(R.string.key_lp_wall), null));
		assertEquals("Wallpaper 7", settings.wallPref.getSummary());
		assertTrue(((RadioButton) rows.getView(6, null, dialog.getListView()).findViewById(R.id.rbSelect)).isChecked());
		assertFalse(dialog.isShowing());
	}
}
