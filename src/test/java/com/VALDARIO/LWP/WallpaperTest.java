/*
 * Checks the Wallpaper service, which changes the device's system wallpaper over time, through
 * Robolectric's WallpaperManager shadow. The first test waits for w1, w2, w3 and then w1 again, in
 * that order. The second counts wallpaper changes by the manager's wallpaper id to check that a
 * second start keeps a single cycle and that destroying the service ends it.
 */
package com.VALDARIO.LWP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.VALDARIO.LWPHelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private boolean isSetTo(int drawable) {
		// Null until the service sets a wallpaper; only the top-left pixel is compared with the
		// drawable's.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		return wallpaper != null && wallpaper.getPixel(0, 0)
				== BitmapFactory.decodeResource(context.getResources(), drawable).getPixel(0, 0);
	}

	@Test
	public void setsTheThreeWallpapersInTurn() throws InterruptedException {
		// startCommand(0, 1) delivers a start with no flags and start id 1, as for a first start.
		Wallpaper service = Robolectric.buildService(Wallpaper.class).create().startCommand(0, 1).get();
		try {
			LiveWallpaperServiceTest.waitFor(() -> isSetTo(R.drawable.w1));
			LiveWallpaperServiceTest.waitFor(() -> isSetTo(R.drawable.w2));
			LiveWallpaperServiceTest.waitFor(() -> isSetTo(R.drawable.w3));
			LiveWallpaperServiceTest.waitFor(() -> isSetTo(R.drawable.w1));
		} finally {
			// Cancels the service's timer so that its thread stops changing the wallpaper after
			// the test.
			service.mytimer.cancel();
		}
	}

	@Test
	public void aSecondStartKeepsOneCycleAndStoppingEndsIt() throws InterruptedException {
		// Each change gives the wallpaper a new id, so the ids count the changes.
		WallpaperManager manager = WallpaperManager.getInstance(context);
		int before = manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
		// Two starts in a row, with start ids 1 and 2.
		ServiceController<Wallpaper> controller = Robolectric.buildService(Wallpaper.class).create()
				.startCommand(0, 1).startCommand(0, 2);
		// One cycle changes it at once and again a second later: at most three changes by 1.5 s,
		// one of them from the first start's cycle before the second start replaced it.
		Thread.sleep(1500);
		assertTrue(manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM) - before <= 3);

		controller.destroy();
		// A 50 ms pause lets a change already under way finish before the count is taken.
		Thread.sleep(50);
		int stopped = manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
		Thread.sleep(1000);
		// No further change during the next second shows that the cycle has ended.
		assertEquals(stopped, manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM));
	}
}
