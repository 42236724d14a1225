/*
 * Runs an animated live wallpaper that draws a background bitmap with up to 25 bubble sprites
 * drifting across it. The engine reads speed, bubble count, direction, slide-show flag and
 * interval from the default shared preferences in onCreate, and reads them again on every
 * preference change. Each frame goes through draw(), which picks one of the drawX methods by the
 * direction string. That method locks the surface canvas, paints the scaled background, moves and
 * paints the bubbles, then reposts drawRunner 10 ms later while the wallpaper is visible. A Timer
 * task also calls draw and, when sliding is on, cycles the background through ten drawables via
 * setBitmap; touches shift bubbles by steps that depend on speed.
 */
package com.VALDARIO.LWP;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.VALDARIO.LWPHelper.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class LiveWallpaperService extends WallpaperService {
	
	
	int r = 15;

	public LiveWallpaperService() {

	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		// Each call builds a new engine with its own bubble list, handler and timer.
		return new MyWallpaperEngine();
	}

	class MyWallpaperEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
		/**
		 * Pixels added to or subtracted from a bubble coordinate per frame in the drawCircleCanvas
		 * methods; it also selects the touch step sizes.
		 */
		private int speed = 1;
		/**
		 * Number of list entries the directional draws loop over, so it must not exceed 25, the
		 * list size; drawRandom only recognises 10, 15 and 25.
		 */
		private int bubble = 8;
		/**
		 * Matched against "left", "right", "top" and "bottom"; any other value selects drawRandom.
		 */
		private String bubbleDirection = "left";
		private SharedPreferences mPreferences;
		/**
		 * Timer period in milliseconds: the preference stores seconds, so "10" becomes 10000.
		 */
		private int wallpaperTiming ;
		private boolean isChangeWallpaper= false;
		private final Handler handler = new Handler();
		/**
		 * The runnable reads bubbleDirection when it runs, so a changed direction takes effect on
		 * the next frame without reposting.
		 */
		private final Runnable drawRunner = new Runnable() {
			public void run() {
				draw(bubbleDirection);
			}
		};
		/**
		 * Checked at the end of every frame; while false, no new drawRunner is posted and the loop
		 * stops.
		 */
		private boolean visible = true;
		/**
		 * Positions in this list matter: touchEvent and drawRandom address bubbles by fixed index
		 * 0 to 24.
		 */
		ArrayList<Bubble> bubbles =new ArrayList<Bubble>();
		/**
		 * Replaced by setBitmap and rescaled to the canvas size on every frame.
		 */
		public Bitmap backgroundImage;
		Timer timer; 
		TimerTask task;


		MyWallpaperEngine() {
			// Called before any Bubble is built; the movement methods compare positions with the
			// static Bubble.width and Bubble.height.
			Bubble.setHeightWidth(getApplicationContext());
			bubbles.clear();
			// Twenty-five bubbles drawn from three drawables, all starting at (240, 240); the draw
			// methods move them from there.
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_1));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_2));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_3));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_1));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_2));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_3));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_1));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_2));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_3));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_1));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_2));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_3));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_1));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_2));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_1));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_2));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_3));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_1));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_2));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_3));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_1));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_2));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_3));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_1));
			bubbles.add(new Bubble(240, 240, R.drawable.bubble_2));


			// Same image as setBitmap(0); onCreate then replaces it with the image the preference
			// selects.
			backgroundImage = BitmapFactory.decodeResource(
					getResources(), R.drawable.w1);

		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			
			// The listener is registered before the values are read, so later edits reach
			// onSharedPreferenceChanged. Integer.parseInt throws NumberFormatException for a
			// non-numeric stored string.
			mPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			mPreferences.registerOnSharedPreferenceChangeListener(this);
			setBackGroundImage(mPreferences);
			// Must be set before runTimerTask, which uses it as the period; Timer.schedule rejects
			// a period of zero or less, so a stored "0" would throw there.
			wallpaperTiming = Integer.parseInt(mPreferences.getString(getString(R.string.key_lp_timing), "10"))*1000;
			speed = Integer.parseInt(mPreferences.getString(getString(R.string.key_lp_speed), "3"));
			bubble = Integer.parseInt(mPreferences.getString(getString(R.string.key_lp_bubble), "10"));

			bubbleDirection = mPreferences.getString(getString(R.string.key_lp_direction), "random");

			boolean isSlide = mPreferences.getBoolean(getString(R.string.key_cb_slidewallpaper), true);

			// Copies the slide-show checkbox into the flag the timer task reads on each run.
			if(isSlide){
				isChangeWallpaper = true;
			}else{
				isChangeWallpaper = false;
			}

			// The task's first run has no delay, so the first frame comes from the timer thread
			// right away.
			runTimerTask();
			// Without this, onTouchEvent is not delivered to the engine.
			setTouchEventsEnabled(true);
		}

		// Nudges every bubble by a fixed step in its own direction on touch.
		synchronized void touchEvent(int stepX,int stepY,int stepZ){

				// Only bubble 0 wraps here: when x or y falls to 0 or below it is given getRandomX
				// or getRandomY. For example, stepX 7 moves x 5 to -2, which is reset. The other
				// bubbles move without checks and are put back by the movement methods on a later
				// frame.
				int tempx = bubbles.get(0).getX();
				tempx = tempx- stepX;
				if(tempx <= 0){
					bubbles.get(0).setX(bubbles.get(0).getRandomX());
				}else{
					bubbles.get(0).setX(tempx);
				}
				int tempy = bubbles.get(0).getY();
				tempy = tempy - stepY;
				if(tempy <= 0){
					bubbles.get(0).setY(bubbles.get(0).getRandomY());
				}else{
					bubbles.get(0).setY(tempy);
				}
				// Each index has its own fixed signs, so touching pushes bubble 1 right and down
				// and bubble 2 right and up.
				tempx = bubbles.get(1).getX();
				tempx = tempx+ stepX;	
				bubbles.get(1).setX(tempx);
				tempy = bubbles.get(1).getY();
				tempy = tempy + stepY;
				bubbles.get(1).setY(tempy);
				
				tempx = bubbles.get(2).getX();
				tempx = tempx+ stepX;	
				bubbles.get(2).setX(tempx);
				tempy = bubbles.get(2).getY();
				tempy = tempy - stepY;
				bubbles.get(2).setY(tempy);
				
				
				tempx = bubbles.get(3).getX();
				tempx = tempx+ stepX;	
				bubbles.get(3).setX(tempx);
				tempy = bubbles.get(3).getY();
				tempy = tempy - stepY;
				bubbles.get(3).setY(tempy);
				
				tempx = bubbles.get(4).getX();
				tempx = tempx- stepX;	
				bubbles.get(4).setX(tempx);
				tempy = bubbles.get(4).getY();
				tempy = tempy + stepY;
				bubbles.get(4).setY(tempy);
				
				tempx = bubbles.get(5).getX();
				tempx = tempx- stepX;	
				bubbles.get(5).setX(tempx);
				tempy = bubbles.get(5).getY();
				// Bubbles 5, 8 and 9 move vertically by stepZ rather than stepY.
				tempy = tempy - stepZ;
				bubbles.get(5).setY(tempy);
				
				tempx = bubbles.get(6).getX();
				tempx = tempx- stepX;	
				bubbles.get(6).setX(tempx);
				tempy = bubbles.get(6).getY();
				tempy = tempy - stepY;
				bubbles.get(6).setY(tempy);
				
				tempx = bubbles.get(7).getX();
				tempx = tempx- stepX;	
				bubbles.get(7).setX(tempx);
				tempy = bubbles.get(7).getY();
				tempy = tempy + stepY;
				bubbles.get(7).setY(tempy);
				
				tempx = bubbles.get(8).getX();
				tempx = tempx- stepX;	
				bubbles.get(8).setX(tempx);
				tempy = bubbles.get(8).getY();
				tempy = tempy - stepZ;
				bubbles.get(8).setY(tempy);
				
				tempx = bubbles.get(9).getX();
				tempx = tempx- stepX;	
				bubbles.get(9).setX(tempx);
				tempy = bubbles.get(9).getY();
				tempy = tempy - stepZ;
				bubbles.get(9).setY(tempy);
				
				tempx = bubbles.get(10).getX();
				tempx = tempx- stepX;	
				bubbles.get(10).setX(tempx);
				tempy = bubbles.get(10).getY();
				tempy = tempy - stepY;
				bubbles.get(10).setY(tempy);
				
				tempx = bubbles.get(11).getX();
				tempx = tempx- stepX;	
				bubbles.get(11).setX(tempx);
				tempy = bubbles.get(11).getY();
				tempy = tempy + stepY;
				bubbles.get(11).setY(tempy);
				
				tempx = bubbles.get(12).getX();
				// From bubble 12 on, x moves by stepY, the second argument; from bubble 13 on, y
				// moves by stepZ.
				tempx = tempx+ stepY;	
				bubbles.get(12).setX(tempx);
				tempy = bubbles.get(12).getY();
				tempy = tempy + stepY;
				bubbles.get(12).setY(tempy);
				
				tempx = bubbles.get(13).getX();
				tempx = tempx+ stepY;	
				bubbles.get(13).setX(tempx);
				tempy = bubbles.get(13).getY();
				tempy = tempy + stepZ;
				bubbles.get(13).setY(tempy);
				
				tempx = bubbles.get(14).getX();
				tempx = tempx+ stepY;	
				bubbles.get(14).setX(tempx);
				tempy = bubbles.get(14).getY();
				tempy = tempy + stepZ;
				bubbles.get(14).setY(tempy);
				
				tempx = bubbles.get(15).getX();
				tempx = tempx+ stepY;	
				bubbles.get(15).setX(tempx);
				tempy = bubbles.get(15).getY();
				tempy = tempy + stepZ;
				bubbles.get(15).setY(tempy);
				
				tempx = bubbles.get(16).getX();
				tempx = tempx+ stepY;	
				bubbles.get(16).setX(tempx);
				tempy = bubbles.get(16).getY();
				tempy = tempy + stepZ;
				bubbles.get(16).setY(tempy);
				
				tempx = bubbles.get(17).getX();
				tempx = tempx+ stepY;	
				bubbles.get(17).setX(tempx);
				tempy = bubbles.get(17).getY();
				tempy = tempy + stepZ;
				bubbles.get(17).setY(tempy);
				
				tempx = bubbles.get(18).getX();
				tempx = tempx+ stepY;	
				bubbles.get(18).setX(tempx);
				tempy = bubbles.get(18).getY();
				tempy = tempy + stepZ;
				bubbles.get(18).setY(tempy);
				
				tempx = bubbles.get(19).getX();
				tempx = tempx+ stepY;	
				bubbles.get(19).setX(tempx);
				tempy = bubbles.get(19).getY();
				tempy = tempy + stepZ;
				bubbles.get(19).setY(tempy);
				
				tempx = bubbles.get(20).getX();
				tempx = tempx+ stepY;	
				bubbles.get(20).setX(tempx);
				tempy = bubbles.get(20).getY();
				tempy = tempy + stepZ;
				
				bubbles.get(20).setY(tempy);
				tempx = bubbles.get(21).getX();
				tempx = tempx+ stepY;	
				bubbles.get(21).setX(tempx);
				tempy = bubbles.get(21).getY();
				tempy = tempy + stepZ;
				bubbles.get(21).setY(tempy);
				
				tempx = bubbles.get(22).getX();
				tempx = tempx+ stepY;	
				bubbles.get(22).setX(tempx);
				tempy = bubbles.get(22).getY();
				tempy = tempy + stepZ;
				bubbles.get(22).setY(tempy);
				
				tempx = bubbles.get(23).getX();
				tempx = tempx+ stepY;	
				bubbles.get(23).setX(tempx);
				tempy = bubbles.get(23).getY();
				tempy = tempy + stepZ;
				bubbles.get(23).setY(tempy);
				
				tempx = bubbles.get(24).getX();
				tempx = tempx+ stepY;	
				bubbles.get(24).setX(tempx);
				tempy = bubbles.get(24).getY();
				tempy = tempy + stepZ;
				bubbles.get(24).setY(tempy);
		 
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			
			// Speed 1 gives steps (5, 2, 1), 3 gives (7, 3, 2) and 6 gives (9, 4, 3); any other
			// speed ignores touches. Every MotionEvent action, including down, move and up, causes
			// one nudge.
			if (speed == 1)	
				touchEvent(5, 2, 1); //1
			else if (speed == 3)
				touchEvent(7, 3, 2); //3
			else if (speed == 6)
				touchEvent(9, 4, 3); //6
			
		}
		
		@Override
		public void onDestroy() {
			// Stops the timer-driven frames and slides, and later setting changes no longer reach
			// this engine; both are set in onCreate, so onCreate must have run first.
			timer.cancel();
			mPreferences.unregisterOnSharedPreferenceChangeListener(this);
			super.onDestroy();
		}
		
		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				// Posting starts the self-reposting frame loop; removing the pending callback ends
				// it, because each frame schedules the next.
				handler.post(drawRunner);
			} else {
				handler.removeCallbacks(drawRunner);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {			
			super.onSurfaceDestroyed(holder);
			// Clearing the flag as well keeps a frame already running from posting another one
			// onto a dead surface.
			this.visible = false;
			handler.removeCallbacks(drawRunner);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			// Draws a frame at once while the home screen scrolls; that frame removes the pending
			// runner before reposting, so the loop never doubles.
			draw(bubbleDirection);
		}

		@SuppressLint("WrongCall")
		void drawRandom() {
			// Each preset gives every index a fixed direction; a bubble count other than 10, 15 or
			// 25 paints only the background.
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			r = r + 15;
			try {
				// Any exception in drawing is caught and the frame is skipped; the finally block
				// unlocks only a canvas that was actually locked, so the surface is not left
				// locked.
				c = holder.lockCanvas();
				if (c != null) {
					c.drawColor(Color.BLACK);
					// A new scaled copy is made every frame so the image fills the canvas; false
					// turns off bilinear filtering.
					Bitmap bm = Bitmap.createScaledBitmap(backgroundImage,
							c.getWidth(), c.getHeight(), false);

					c.drawBitmap(bm, 0, 0, null);
					if(bubble==10){
					drawCircleCanvasToLeftTop(c, bubbles.get(0));
					drawCircleCanvasToRightBottom(c, bubbles.get(1));
					drawCircleCanvasToLeftBottom(c, bubbles.get(2));
					drawCircleCanvasToBottom(c, bubbles.get(3));
					drawCircleCanvasToRightTop(c, bubbles.get(4));
					drawCircleCanvasToRight(c, bubbles.get(5));
					drawCircleCanvasToLeftBottom(c, bubbles.get(6));
					drawCircleCanvasToBottom(c, bubbles.get(7));
					drawCircleCanvasToRightTop(c, bubbles.get(8));
					drawCircleCanvasToRight(c, bubbles.get(9));
					}else if(bubble==15){
						drawCircleCanvasToLeftTop(c, bubbles.get(0));
						drawCircleCanvasToRightBottom(c, bubbles.get(1));
						drawCircleCanvasToLeftBottom(c, bubbles.get(2));
						drawCircleCanvasToBottom(c, bubbles.get(3));
						drawCircleCanvasToRightTop(c, bubbles.get(4));
						drawCircleCanvasToRight(c, bubbles.get(5));
						
						drawCircleCanvasToRightBottom(c, bubbles.get(6));
						drawCircleCanvasToUp(c, bubbles.get(7));
						drawCircleCanvasToRight(c, bubbles.get(8));
						drawCircleCanvasToLeft(c, bubbles.get(9));
						drawCircleCanvasToRight(c, bubbles.get(10));
						
						drawCircleCanvasToRightBottom(c, bubbles.get(11));
						drawCircleCanvasToUp(c, bubbles.get(12));
						drawCircleCanvasToRight(c, bubbles.get(13));
						drawCircleCanvasToLeft(c, bubbles.get(14));
						
					}else if(bubble==25){
						drawCircleCanvasToLeftTop(c, bubbles.get(0));
						drawCircleCanvasToRightBottom(c, bubbles.get(1));
						drawCircleCanvasToLeftBottom(c, bubbles.get(2));
						drawCircleCanvasToBottom(c, bubbles.get(3));
						drawCircleCanvasToRightTop(c, bubbles.get(4));
						drawCircleCanvasToRight(c, bubbles.get(5));
						drawCircleCanvasToRightBottom(c, bubbles.get(6));
						drawCircleCanvasToUp(c, bubbles.get(7));
						drawCircleCanvasToRight(c, bubbles.get(8));
						drawCircleCanvasToLeft(c, bubbles.get(9));
						drawCircleCanvasToLeftTop(c, bubbles.get(10));
						drawCircleCanvasToRightBottom(c, bubbles.get(11));
						drawCircleCanvasToLeftBottom(c, bubbles.get(12));
						drawCircleCanvasToBottom(c, bubbles.get(13));
						drawCircleCanvasToRightTop(c, bubbles.get(14));
						drawCircleCanvasToRight(c, bubbles.get(15));
						
						drawCircleCanvasToRightBottom(c, bubbles.get(16));
						drawCircleCanvasToUp(c, bubbles.get(17));
						drawCircleCanvasToRight(c, bubbles.get(18));
						drawCircleCanvasToLeft(c, bubbles.get(19));
						
						drawCircleCanvasToLeftTop(c, bubbles.get(20));
						drawCircleCanvasToRightBottom(c, bubbles.get(21));
						drawCircleCanvasToLeftBottom(c, bubbles.get(22));
						drawCircleCanvasToBottom(c, bubbles.get(23));
						drawCircleCanvasToBottom(c, bubbles.get(24));
					}
				}
			} catch (Exception e) {

			} finally {
				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}

			// Removing before posting keeps at most one pending drawRunner, even when frames are
			// also drawn by the timer or by offset changes.
			handler.removeCallbacks(drawRunner);
			if (visible) {
				handler.postDelayed(drawRunner, 10);
			}
		}

		/**
		 * Uses the same lock, paint, unlock and repost sequence as drawRandom, with the first
		 * bubble entries all moving left.
		 */
		@SuppressLint("WrongCall")
		void drawLeft() {
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			r = r + 15;
			try {
				c = holder.lockCanvas();
				if (c != null) {
					c.drawColor(Color.BLACK);
					Bitmap bm = Bitmap.createScaledBitmap(backgroundImage,
							c.getWidth(), c.getHeight(), false);

					c.drawBitmap(bm, 0, 0, null);
					for (int i = 0; i < bubble; i++) {
						drawCircleCanvasToLeft(c, bubbles.get(i));
					}
				}
			} catch (Exception e) {

			} finally {
				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}

			handler.removeCallbacks(drawRunner);
			if (visible) {
				handler.postDelayed(drawRunner, 10);
			}
		}

		/**
		 * Same frame sequence, with the first bubble entries all moving right.
		 */
		@SuppressLint("WrongCall")
		void drawRight() {
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			r = r + 15;
			try {
				c = holder.lockCanvas();
				if (c != null) {
					c.drawColor(Color.BLACK);
					Bitmap bm = Bitmap.createScaledBitmap(backgroundImage,
							c.getWidth(), c.getHeight(), false);

					c.drawBitmap(bm, 0, 0, null);
					for (int i = 0; i < bubble; i++) {
						drawCircleCanvasToRight(c, bubbles.get(i));
					}
				}
			} catch (Exception e) {

			} finally {
				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}

			handler.removeCallbacks(drawRunner);
			if (visible) {
				handler.postDelayed(drawRunner, 10);
			}
		}

		/**
		 * Same frame sequence, with the first bubble entries all moving up.
		 */
		@SuppressLint("WrongCall")
		void drawTop() {
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			r = r + 15;
			try {
				c = holder.lockCanvas();
				if (c != null) {
					c.drawColor(Color.BLACK);
					Bitmap bm = Bitmap.createScaledBitmap(backgroundImage,
							c.getWidth(), c.getHeight(), false);

					c.drawBitmap(bm, 0, 0, null);
					for (int i = 0; i < bubble; i++) {
						drawCircleCanvasToUp(c, bubbles.get(i));
					}
				}
			} catch (Exception e) {

			} finally {
				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}

			handler.removeCallbacks(drawRunner);
			if (visible) {
				handler.postDelayed(drawRunner, 10);
			}
		}

		/**
		 * Same frame sequence, with the first bubble entries all moving down.
		 */
		@SuppressLint("WrongCall")
		void drawBottom() {
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			r = r + 15;
			try {
				c = holder.lockCanvas();
				if (c != null) {
					c.drawColor(Color.BLACK);
					Bitmap bm = Bitmap.createScaledBitmap(backgroundImage,
							c.getWidth(), c.getHeight(), false);

					c.drawBitmap(bm, 0, 0, null);
					for (int i = 0; i < bubble; i++) {
						drawCircleCanvasToBottom(c, bubbles.get(i));
					}
				}
			} catch (Exception e) {

			} finally {
				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}

			handler.removeCallbacks(drawRunner);
			if (visible) {
				handler.postDelayed(drawRunner, 10);
			}
		}

		private void drawCircleCanvasToRightBottom(Canvas c, Bubble image1) {

			// Resets only when both edges are passed. With width 1080, height 1920 and speed 3, a
			// bubble at (1081, 500) keeps moving, because y is still within the height.
			if (image1.getX() > Bubble.width && image1.getY() > Bubble.height) {
				image1.setX(image1.getRandomX());
				image1.setY(image1.getRandomY());
			} else {
				image1.setX(image1.getX() + speed);
				image1.setY(image1.getY() + speed);

			}
			// Drawn after the move, so a reset bubble appears at its new place in the same frame.
			c.drawBitmap(image1.getImage(), image1.getX(), image1.getY(), null);
		}

		private void drawCircleCanvasToLeftTop(Canvas c, Bubble image1) {

			// Needs both coordinates negative before it resets to the getRandomXend and
			// getRandomYend positions.
			if (image1.getX() < 0 && image1.getY() < 0) {
				image1.setX(image1.getRandomXend());
				image1.setY(image1.getRandomYend());
			} else {
				image1.setX(image1.getX() - speed);
				image1.setY(image1.getY() - speed);

			}
			c.drawBitmap(image1.getImage(), image1.getX(), image1.getY(), null);
		}

		private void drawCircleCanvasToLeftBottom(Canvas c, Bubble image1) {

			// Resets only when x is negative and y is past the height at the same time.
			if (image1.getX() < 0 && image1.getY() > Bubble.height) {
				image1.setX(image1.getRandomXend());
				image1.setY(image1.getRandomY());
			} else {
				image1.setX(image1.getX() - speed);
				image1.setY(image1.getY() + speed);

			}
			c.drawBitmap(image1.getImage(), image1.getX(), image1.getY(), null);
		}

		private void drawCircleCanvasToBottom(Canvas c, Bubble image1) {

			// Only y changes; x keeps its value until a reset gives it getRandomXany. The check is
			// inclusive, so the bubble overshoots the height by up to speed pixels before the
			// reset.
			if (image1.getY() <= Bubble.height) {
				image1.setY(image1.getY() + speed);
	 
			} else {
				image1.setX(image1.getRandomXany());
				image1.setY(image1.getRandomY());
			}
			c.drawBitmap(image1.getImage(), image1.getX(), image1.getY(), null);
		}

		private void drawCircleCanvasToRightTop(Canvas c, Bubble image1) {

			// Resets only when x is past the width and y is negative at the same time.
			if (image1.getX() > Bubble.width && image1.getY() < 0) {
				image1.setX(image1.getRandomX());
				image1.setY(image1.getRandomYend());
			} else {
				image1.setX(image1.getX() + speed);
				image1.setY(image1.getY() - speed);

			}
			c.drawBitmap(image1.getImage(), image1.getX(), image1.getY(), null);
		}

		private void drawCircleCanvasToRight(Canvas c, Bubble image1) {

			// Only x changes; y is chosen again with getRandomYany when x passes the width.
			if (image1.getX() <= Bubble.width) {
				image1.setX(image1.getX() + speed);
	 
			} else {
				image1.setX(image1.getRandomX());
				image1.setY(image1.getRandomYany());
			}
			c.drawBitmap(image1.getImage(), image1.getX(), image1.getY(), null);
		}

		private void drawCircleCanvasToUp(Canvas c, Bubble image1) {

			// Moves up until y goes negative, then takes a new position from the random getters.
			if (image1.getY() >= 0) {
				image1.setY(image1.getY() - speed);
	 
			} else {
				image1.setX(image1.getRandomXany());
				image1.setY(image1.getRandomYend());
			}
			c.drawBitmap(image1.getImage(), image1.getX(), image1.getY(), null);
		}

		private void drawCircleCanvasToLeft(Canvas c, Bubble image1) {

			// Moves left until x goes negative, then takes a new position from the random getters.
			if (image1.getX() >= 0) {
				image1.setX(image1.getX() - speed);
	 
			} else {
				image1.setX(image1.getRandomXend());
				image1.setY(image1.getRandomYany());
			}
			c.drawBitmap(image1.getImage(), image1.getX(), image1.getY(), null);
		}

		@SuppressWarnings("unused")
		private void rotateAndTranslate(Canvas c, Bubble image1) {
			Matrix matrix = new Matrix();
			// The angle sweeps 60 * speed degrees per second. At 500 ms past the second with speed
			// 3 it is 0.5 * 60 * 3 = 90 degrees.
			float angle = (System.currentTimeMillis() % 1000) / 1000.0f * 60.0f
					* speed;
			// The bitmap is rotated about its own centre, then moved to the bubble's position;
			// post operations apply in call order.
			matrix.postRotate(angle, image1.getImage().getWidth() / 2, image1
					.getImage().getHeight() / 2);
			matrix.postTranslate(image1.getX(), image1.getY());
			c.drawBitmap(image1.getImage(), matrix, null);
		}

		@Override
		public void onSharedPreferenceChanged(
				SharedPreferences sharedPreferences, String key) {

			
			// Every key is read again whatever key changed. The defaults here ("1", "6", "left")
			// differ from those in onCreate, and speed and bubble come from mPreferences rather
			// than the parameter.
			speed = Integer.parseInt(mPreferences.getString(getString(R.string.key_lp_speed), "1"));
			bubble = Integer.parseInt(mPreferences.getString(getString(R.string.key_lp_bubble), "6"));
			bubbleDirection = sharedPreferences.getString(getString(R.string.key_lp_direction), "left");

			boolean isSlide = sharedPreferences.getBoolean(getString(R.string.key_cb_slidewallpaper), true);

			if(isSlide){
				isChangeWallpaper = true;
			}else{
				isChangeWallpaper = false;
			}
			// The timer is restarted only when the interval changes. Cancelling first leaves a
			// single running task, and the new task's counter starts again at 1.
			int oldtime = wallpaperTiming;
			wallpaperTiming = Integer.parseInt(sharedPreferences.getString(getString(R.string.key_lp_timing), "10"))*1000;
			if(wallpaperTiming!=oldtime){
				timer.cancel();
				runTimerTask();
			}

			// Reapplied on every preference change, so the chosen image replaces any slide shown
			// at that moment.
			setBackGroundImage(sharedPreferences);

		}
		public void runTimerTask(){
			task = new TimerTask() {
				// The counter advances only while sliding is on. After setBitmap(9) it reaches 10
				// and becomes 0, so slides cycle 1 to 9, then 0, then 1 again.
				int i=1;

				@Override
				public void run() {
					if(isChangeWallpaper){
						setBitmap(i);
						i++;
					}
					if(i==10)
						i=0;
					// Runs on the Timer's own thread and draws a frame directly, besides the
					// handler loop.
					draw(bubbleDirection);
				}
			};
			timer = new Timer(); 
			// First run at once, then one run every wallpaperTiming milliseconds, timed from each
			// run's actual start.
			timer.schedule(task, 0l, wallpaperTiming);
		}
		public void setBackGroundImage(SharedPreferences prefs){
			// A stored "0" to "9" selects w1 to w10 through setBitmap; other numbers leave the
			// background unchanged.
			int value = Integer.parseInt(prefs.getString(getString(R.string.key_lp_wall), "0"));
			setBitmap(value);
			
		}

		private synchronized void draw(String bubbleDirection) {
			// Compares exactly and is case-sensitive; an unmatched string falls through to
			// drawRandom.
			if (bubbleDirection.equals("left"))
				drawLeft();
			else if (bubbleDirection.equals("right"))
				drawRight();
			else if (bubbleDirection.equals("top"))
				drawTop();
			else if (bubbleDirection.equals("bottom"))
				drawBottom();
			else
				drawRandom();
		}

		private void setBitmap(int i) {
			// Maps 0 to w1 through 9 to w10; a value outside 0 to 9 matches no case and keeps the
			// current bitmap. Each call decodes a new bitmap that replaces the field.
			switch (i) {
			case 0:
				backgroundImage = BitmapFactory.decodeResource(
						getResources(), R.drawable.w1);
				break;

			case 1:
				backgroundImage = BitmapFactory.decodeResource(
						getResources(), R.drawable.w2);
				break;
			case 2:
				backgroundImage = BitmapFactory.decodeResource(
						getResources(), R.drawable.w3);
				break;
			case 3:
				backgroundImage = BitmapFactory.decodeResource(
						getResources(), R.drawable.w4);
				break;
			case 4:
				backgroundImage = BitmapFactory.decodeResource(
						getResources(), R.drawable.w5);
				break;
			case 5:
				backgroundImage = BitmapFactory.decodeResource(
						getResources(), R.drawable.w6);
				break;
			case 6:
				backgroundImage = BitmapFactory.decodeResource(
						getResources(), R.drawable.w7);
				break;
			case 7:
				backgroundImage = BitmapFactory.decodeResource(
						getResources(), R.drawable.w8);
				break;
			case 8:
				backgroundImage = BitmapFactory.decodeResource(
						getResources(), R.drawable.w9);
				break;
			case 9:
				backgroundImage = BitmapFactory.decodeResource(
						getResources(), R.drawable.w10);
				break;
			}
		}
		
	}	

}
