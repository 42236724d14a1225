/*
 * Checks the main screen's four buttons and its ad handling with Robolectric. Each click is read
 * back through the intent the activity started. onlyResolves makes every other intent fail to
 * resolve, so a button's fallback intent can be checked. The ad classes report that no ad came, so
 * the banner stays hidden and the interstitial is only ever requested.
 */
package com.VALDARIO.LWP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.VALDARIO.LWPHelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

	/**
	 * A new activity for each test, already through create, start and resume.
	 */
	private final ActivityController<WallpaperActivity> controller = Robolectric.buildActivity(WallpaperActivity.class).setup();
	private final WallpaperActivity activity = controller.get();

	private Intent click(int buttonId) {
		activity.findViewById(buttonId).performClick();
		// Null when the click started nothing; each call takes the oldest intent not yet read.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Leaves the device with one other app, which takes only this intent. */
	private void onlyResolves(Intent intent) {
		// With activity checking on, starting an intent that no activity takes fails instead of
		// being recorded.
		shadowOf(activity.getApplication()).checkActivities(true);
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "app";
		app.activityInfo.name = "App";
		// Registers the one made-up app for this intent only.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, app);
	}

	@Test
	public void opensWithFourButtonsAndHidesTheBannerWithoutAnAd() {
		assertEquals("Set wallpaper", ((Button) activity.findViewById(R.id.btnWallpaper)).getText().toString());
		assertEquals("Settings", ((Button) activity.findViewById(R.id.btnSetting)).getText().toString());
		assertEquals("More apps", ((Button) activity.findViewById(R.id.btnMoreApps)).getText().toString());
		assertEquals("Rate us", ((Button) activity.findViewById(R.id.btnRateUs)).getText().toString());
		// The banner's load reports that no ad came, and the screen is expected to hide the
		// banner.
		assertEquals(View.GONE, activity.findViewById(R.id.ad_view).getVisibility());
	}

	@Test
	public void everySecondStartAsksForTheInterstitialAgain() {
		// No ad is ever ready, so each second start requests one instead of showing it.
		controller.pause().stop().restart().resume();
		controller.pause().stop().restart().resume();
		// setup counts as the first start and each restart adds one, which gives 3.
		assertEquals(3, activity.numOfStart);
	}

	@Test
	public void setWallpaperOpensTheLiveWallpaperPreview() {
		Intent intent = click(R.id.btnWallpaper);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		// The preview names this app's live wallpaper service as the one to show.
		assertEquals(new ComponentName(activity, LiveWallpaperService.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

		// Without an app for that preview, the same button opens the live wallpaper chooser.
		onlyResolves(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, click(R.id.btnWallpaper).getAction());
	}

	@Test
	public void settingsOpensTheSettingScreen() {
		assertEquals(new ComponentName(activity, SettingActivity.class), click(R.id.btnSetting).getComponent());
	}

	@Test
	public void moreAppsOpensTheDeveloperPage() {
		Intent intent = click(R.id.btnMoreApps);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The store page is a web address opened with ACTION_VIEW.
		assertEquals("https://play.google.com/store/apps/developer?id=Example%20Studio", intent.getDataString());
	}

	@Test
	public void rateUsOpensTheStoreAndFallsBackToTheWebPage() {
		String id = activity.getPackageName();
		// The first try uses the store's market: scheme with this package's id.
		assertEquals("market://details?id=" + id, click(R.id.btnRateUs).getDataString());

		// With no store app to take market:, the same button opens the web page.
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + id));
		onlyResolves(web);
		assertEquals(web.getData(), click(R.id.btnRateUs).getData());
		// Only the web intent was recorded, since the failed market: attempt leaves nothing
		// behind.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
