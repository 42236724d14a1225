package com.VALDARIO.LWP;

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
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private boolean isSetTo(int drawable) {
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		return wallpaper != null && wallpaper.getPixel(0, 0)
				== BitmapFactory.decodeResource(context.getResources(), drawable).getPixel(0, 0);
	}

	private void waitUntilSetTo(int drawable) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!isSetTo(drawable)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}

	@Test
	public void setsTheThreeWallpapersInTurn() throws InterruptedException {
		Wallpaper service = Robolectric.buildService(Wallpaper.class).create().startCommand(0, 1).get();
		try {
			waitUntilSetTo(R.drawable.w1);
			waitUntilSetTo(R.drawable.w2);
			waitUntilSetTo(R.drawable.w3);
			waitUntilSetTo(R.drawable.w1);
		} finally {
			service.mytimer.cancel();
		}
	}
}
