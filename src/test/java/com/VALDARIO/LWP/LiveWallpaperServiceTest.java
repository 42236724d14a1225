/*
 * Drives the live wallpaper engine in Robolectric and checks what its frames draw and how its
 * bubbles move for each saved setting. start saves the settings, makes the engine, shows it and
 * waits until the engine's timer posts a first frame through ShadowEngineSurface. stopTimer then
 * halts that timer, so frame, touch events or a direct run of the engine's task are the only
 * things that change state. positions takes a snapshot of all 25 bubbles, and assertMoved compares
 * one bubble with that snapshot after a step. Settings saved in the middle of a test are expected
 * to reach the running engine without a restart.
 */
package com.VALDARIO.LWP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.VALDARIO.LWPHelper.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Native graphics mode lets bitmaps hold real pixels, so drawn frames and decoded drawables can be
 * compared by colour. The shadow gives each engine a surface that draws into
 * ShadowEngineSurface.frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowEngineSurface.class)
public class LiveWallpaperServiceTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The default preferences of the test application, which save writes and the engine is
	 * expected to read.
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	/**
	 * Set by start and torn down after each test; it stays null if a test fails before start makes
	 * it.
	 */
	private LiveWallpaperService.MyWallpaperEngine engine;
	private ShadowEngineSurface surface;

	/** Saves settings as the settings screen does: pairs of a key's string id and a value. */
	private void save(Object... settings) {
		SharedPreferences.Editor editor = prefs.edit();
		// Arguments come in key-value pairs: settings[i] is a string resource id and settings[i +
		// 1] is its value. An odd count throws ArrayIndexOutOfBoundsException, and a value that is
		// neither Boolean nor String throws ClassCastException.
		for (int i = 0; i < settings.length; i += 2) {
			String key = context.getString((Integer) settings[i]);
			if (settings[i + 1] instanceof Boolean)
				editor.putBoolean(key, (Boolean) settings[i + 1]);
			else
				editor.putString(key, (String) settings[i + 1]);
		}
		// commit writes at once rather than in the background, so the change is stored before the
		// test's next step.
		editor.commit();
	}

	/** Starts the wallpaper as the host does and waits for the timer's first frame. */
	private void start(Object... settings) throws InterruptedException {
		save(settings);
		// Builds and creates the service, then asks it for an engine as the wallpaper host would.
		LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
		engine = (LiveWallpaperService.MyWallpaperEngine) service.onCreateEngine();
		// The engine's shadow holds the fake surface whose post count and frame bitmap the tests
		// read.
		surface = Shadow.extract(engine);
		engine.onCreate(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
		// Becoming visible starts the engine's timer on its own thread, so the wait polls the post
		// count rather than running the looper.
		waitFor(() -> surface.posted >= 1);
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls every 5 ms for up to 5 seconds and fails with "timed out" if the condition is
		// still false; Start and WallpaperTest use it too.
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}

	/** Stops the engine's timer between two of its runs, so that only the test draws frames. */
	private void stopTimer() throws InterruptedException {
		Timer timer = engine.timer;
		CountDownLatch stopped = new CountDownLatch(1);
		// java.util.Timer runs its tasks one at a time on a single thread, so this task starts
		// only after any engine run in progress has ended. Calling cancel inside it keeps later
		// runs from starting.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				timer.cancel();
				stopped.countDown();
			}
		}, 0);
		// Blocks until the cancel has happened, so no timer run can move a bubble while the test
		// measures.
		stopped.await();
	}

	/** One frame of the loop that visibility starts. */
	private void frame() {
		// Runs only the next queued main-looper task, so the test decides how many steps take
		// place.
		shadowOf(Looper.getMainLooper()).runOneTask();
	}

	private int[][] positions() {
		// Snapshots all 25 bubbles, the most the bubble setting offers here, whether or not the
		// current count moves them.
		int[][] xy = new int[25][];
		for (int i = 0; i < 25; i++)
			xy[i] = new int[] { engine.bubbles.get(i).getX(), engine.bubbles.get(i).getY() };
		return xy;
	}

	private void assertMoved(int[][] before, int bubble, int dx, int dy) {
		// Checks the exact shift from the snapshot, so a bubble that has wrapped to the other side
		// of the screen fails here.
		assertEquals(before[bubble][0] + dx, engine.bubbles.get(bubble).getX());
		assertEquals(before[bubble][1] + dy, engine.bubbles.get(bubble).getY());
	}

	private int colourOf(int drawable) {
		// Uses only the top-left pixel of the decoded drawable, which the tests treat as that
		// image's colour.
		return BitmapFactory.decodeResource(context.getResources(), drawable).getPixel(0, 0);
	}

	private void assertBackground(int drawable) {
		// Reads the engine's current background bitmap directly, without drawing a frame.
		assertEquals(colourOf(drawable), engine.backgroundImage.getPixel(0, 0));
	}

	@After
	public void stop() {
		// Null when start failed before making an engine; onDestroy tears the engine down so it
		// does not run on into the next test.
		if (engine != null)
			engine.onDestroy();
	}

	@Test
	public void framesDrawTheScaledBackgroundAndMoveTheBubbles() throws InterruptedException {
		// Ten bubbles at speed 3 moving left, with the slideshow off and wallpaper index 4, which
		// selects w5.
		start(R.string.key_lp_direction, "left", R.string.key_lp_speed, "3", R.string.key_lp_bubble, "10",
				R.string.key_lp_wall, "4", R.string.key_cb_slidewallpaper, false);
		stopTimer();
		int[][] before = positions();
		frame();
		// Only the first ten bubbles move, each by -3 in x; bubbles 10 to 24 stay where they are.
		for (int i = 0; i < 25; i++)
			assertMoved(before, i, i < 10 ? -3 : 0, 0);
		frame();
		// A second frame moves bubble 0 by another -3, which makes -6 in all from the snapshot.
		assertMoved(before, 0, -6, 0);

		Bitmap frame = surface.frame;
		// The frame's bottom-right pixel has w5's colour, so the background is drawn out to the
		// far corner of the screen.
		assertEquals(colourOf(R.drawable.w5), frame.getPixel(frame.getWidth() - 1, frame.getHeight() - 1));
		// Bubble 9 is the last of the ten that move; its centre pixel is expected in the frame at
		// its position, drawn over the background.
		Bubble top = engine.bubbles.get(9);
		int half = top.getImage().getWidth() / 2;
		assertEquals(top.getImage().getPixel(half, half), frame.getPixel(top.getX() + half, top.getY() + half));
	}

	@Test
	public void eachDirectionMovesTheBubblesBySpeed() throws InterruptedException {
		// Speed 6 with ten bubbles; each later save changes only the direction and is expected to
		// apply on the next frame.
		start(R.string.key_lp_speed, "6", R.string.key_lp_bubble, "10", R.string.key_lp_direction, "right");
		stopTimer();
		int[][] before = positions();
		frame();
		assertMoved(before, 9, 6, 0);

		save(R.string.key_lp_direction, "top");
		before = positions();
		frame();
		assertMoved(before, 9, 0, -6);

		save(R.string.key_lp_direction, "bottom");
		before = positions();
		frame();
		assertMoved(before, 9, 0, 6);

		// With the random direction each bubble keeps its own heading: bubble 0 goes up-left, 1
		// down-right, 2 down-left, 3 down, 4 up-right and 5 right. Bubble 10, past the count of
		// ten, does not move.
		save(R.string.key_lp_direction, "random");
		before = positions();
		frame();
		assertMoved(before, 0, -6, -6);
		assertMoved(before, 1, 6, 6);
		assertMoved(before, 2, -6, 6);
		assertMoved(before, 3, 0, 6);
		assertMoved(before, 4, 6, -6);
		assertMoved(before, 5, 6, 0);
		assertMoved(before, 10, 0, 0);

		// Raising the count to 25 makes bubble 24 move too, downward by 6.
		save(R.string.key_lp_bubble, "25");
		before = positions();
		frame();
		assertMoved(before, 24, 0, 6);
	}

	@Test
	public void bubblesLeavingTheScreenComeBackOnTheOppositeSide() throws InterruptedException {
		start(R.string.key_lp_direction, "left", R.string.key_lp_bubble, "10");
		stopTimer();
		Bubble bubble = engine.bubbles.get(0);
		// Just past the left edge, so the next leftward step takes the bubble off the screen.
		bubble.setX(-1);
		frame();
		// The bubble is expected back at or past the right edge, at a y inside the screen.
		assertTrue(bubble.getX() >= Bubble.width && bubble.getY() >= 0 && bubble.getY() < Bubble.height);

		save(R.string.key_lp_direction, "right");
		// Moving right past the right edge is expected to bring the bubble back at or before the
		// left edge.
		bubble.setX(Bubble.width + 1);
		frame();
		assertTrue(bubble.getX() <= 0 && bubble.getY() >= 0 && bubble.getY() < Bubble.height);

		// All 25 come back below the screen, each somewhere across its width, which is less than
		// its height.
		save(R.string.key_lp_direction, "top", R.string.key_lp_bubble, "25");
		for (Bubble each : engine.bubbles)
			each.setY(-1);
		frame();
		for (Bubble each : engine.bubbles)
			assertTrue(each.getY() >= Bubble.height && each.getX() >= 0 && each.getX() < Bubble.width);

		save(R.string.key_lp_direction, "bottom");
		bubble.setY(Bubble.height + 1);
		frame();
		assertTrue(bubble.getY() <= 0 && bubble.getX() >= 0 && bubble.getX() < Bubble.width);

		save(R.string.key_lp_direction, "random");
		// In random mode bubble 0 moves up-left, so once it is off both edges it comes back past
		// both the right and the bottom edge.
		bubble.setX(-1);
		bubble.setY(-1);
		frame();
		assertTrue(bubble.getX() >= Bubble.width && bubble.getY() >= Bubble.height);
	}

	@Test
	public void slideShowStepsThroughTheTenImagesAtTheSavedInterval() throws InterruptedException {
		// Slideshow on with a one-second interval; the first frame is expected to show w2 already.
		start(R.string.key_cb_slidewallpaper, true, R.string.key_lp_timing, "1");
		assertBackground(R.drawable.w2);
		long firstRun = System.nanoTime();
		waitFor(() -> surface.posted >= 2);
		// The gap between the first and second post should be close to the one-second timing; the
		// range of 500 to 3000 ms leaves room for a slow test host.
		long interval = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - firstRun);
		assertTrue("interval " + interval, interval >= 500 && interval < 3000);
		assertBackground(R.drawable.w3);
		// From here on the test runs the engine's task by hand, and each run is expected to show
		// the next image.
		stopTimer();

		// After w10 the slideshow wraps round to w1 and then w2.
		int[] next = { R.drawable.w4, R.drawable.w5, R.drawable.w6, R.drawable.w7, R.drawable.w8,
				R.drawable.w9, R.drawable.w10, R.drawable.w1, R.drawable.w2 };
		for (int drawable : next) {
			engine.task.run();
			assertBackground(drawable);
		}
	}

	@Test
	public void changedSettingsAreTakenUpAtOnce() throws InterruptedException {
		// A ten-second slideshow interval, so the later change to 5 is a real change of interval.
		start(R.string.key_lp_direction, "left", R.string.key_lp_speed, "3", R.string.key_lp_bubble, "10",
				R.string.key_lp_timing, "10", R.string.key_cb_slidewallpaper, false);
		stopTimer();
		Timer timer = engine.timer;
		// Direction, speed and wallpaper change together. The same Timer is expected to stay, the
		// background becomes w8 for index 7, and bubble 0 now moves 1 to the right.
		save(R.string.key_lp_direction, "right", R.string.key_lp_speed, "1", R.string.key_lp_wall, "7");
		assertSame(timer, engine.timer);
		assertBackground(R.drawable.w8);
		int[][] before = positions();
		frame();
		assertMoved(before, 0, 1, 0);

		int posted = surface.posted;
		// Changing only the interval is expected to replace the Timer, and the new timer posts a
		// frame of its own. It is stopped again so it does not run past the test.
		save(R.string.key_lp_timing, "5");
		assertNotSame(timer, engine.timer);
		waitFor(() -> surface.posted > posted);
		stopTimer();
	}

	@Test
	public void touchesNudgeTheBubblesBySpeedSteps() throws InterruptedException {
		start(R.string.key_lp_speed, "1");
		stopTimer();
		// A single down touch at (10, 10), reused for every speed.
		MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
		String[] speeds = { "1", "3", "6", "2" };
		// Each row goes with the speed at the same index. For speed 1, bubble 1 moves by (5, 2),
		// bubble 5 by (-5, -1), bubble 12 by (2, 2) and bubble 24 by (2, 1). The row of zeros
		// expects no move for speed 2.
		int[][] steps = { { 5, 2, 1 }, { 7, 3, 2 }, { 9, 4, 3 }, { 0, 0, 0 } };
		for (int s = 0; s < speeds.length; s++) {
			save(R.string.key_lp_speed, speeds[s]);
			int[][] before = positions();
			engine.onTouchEvent(touch);
			int[] step = steps[s];
			assertMoved(before, 1, step[0], step[1]);
			assertMoved(before, 5, -step[0], -step[2]);
			assertMoved(before, 12, step[1], step[1]);
			assertMoved(before, 24, step[1], step[2]);
		}
	}
}
