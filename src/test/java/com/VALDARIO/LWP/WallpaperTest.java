package com.VALDARIO.LWP;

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

	@Test
	public void setsTheThreeWallpapersInTurn() throws InterruptedException {
		Wallpaper service = Robolectric.buildService(Wallpaper.class).create().startCommand(0, 1).get();
		try {
			LiveWallpaperServiceTest.waitFor(() -> isSetTo(R.drawable.w1));
			LiveWallpaperServiceTest.waitFor(() -> isSetTo(R.drawable.w2));
			LiveWallpaperServiceTest.waitFor(() -> isSetTo(R.drawable.w3));
			LiveWallpaperServiceTest.waitFor(() -> isSetTo(R.drawable.w1));
		} finally {
			service.mytimer.cancel();
		}
	}
}
