/*
 * Builds the app's launcher activity and its live wallpaper service from what the package manager
 * reports rather than from named classes, then draws each into a Bitmap and saves it as a PNG.
 * launcherActivity draws the activity's window view. liveWallpaper runs the engine through create,
 * surface, visibility and teardown, then saves the frame bitmap that its ShadowEngineSurface was
 * drawn into.
 */
package com.VALDARIO.LWP;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app in Robolectric as the launcher does and the live wallpaper as the wallpaper
 * picker does, and writes a picture of each to target/. Not part of the test run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowEngineSurface.class)
public class Start {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * The path is relative to the working directory, so the target folder must exist there or
	 * FileOutputStream throws.
	 */
	private static void write(Bitmap picture, String name) throws IOException {
		try (FileOutputStream out = new FileOutputStream("target/" + name)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote target/" + name);
	}

	@Test
	public void launcherActivity() throws Exception {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launch intent names the activity class, which is loaded and checked to be an
		// Activity before Robolectric builds it with that same intent.
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(main, launch).setup().get();
		// Runs the main looper's pending tasks, so work posted while the activity started is done
		// before the window is measured and drawn.
		ShadowLooper.idleMainLooper();
		View window = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		write(screen, "main-screen.png");
	}

	@Test
	public void liveWallpaper() throws Exception {
		// Takes the first service in this package that answers the wallpaper service action.
		ServiceInfo info = context.getPackageManager()
				.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName()), 0)
				.get(0).serviceInfo;
		WallpaperService service = Robolectric.buildService(Class.forName(info.name).asSubclass(WallpaperService.class)).create().get();
		WallpaperService.Engine engine = service.onCreateEngine();
		ShadowEngineSurface surface = Shadow.extract(engine);
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
		LiveWallpaperServiceTest.waitFor(() -> surface.posted > 0); // the timer's first frame, drawn on its own thread
		// Advances the main looper by half a second, running the frames it schedules in that time.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		// Teardown comes before the frame is written, in the order a host uses.
		engine.onVisibilityChanged(false);
		engine.onDestroy();
		write(surface.frame, "live-wallpaper.png");
	}
}
