package com.VALDARIO.LWP;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part that Robolectric lacks: it gives a wallpaper engine a surface of the screen's
 * size whose canvas draws into a Bitmap, and counts the frames posted to it.
 */
@Implements(WallpaperService.Engine.class)
public class ShadowEngineSurface {

	private static final DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
	final Bitmap frame = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
	volatile int posted;

	private final SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
		@Override
		public Canvas lockCanvas() {
			return new Canvas(frame);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			posted++;
		}
	};

	@Implementation
	protected SurfaceHolder getSurfaceHolder() {
		return holder;
	}
}
