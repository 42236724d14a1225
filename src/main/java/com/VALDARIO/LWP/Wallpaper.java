/*
 * Runs as a started service that changes the system wallpaper on a timer, cycling through three
 * bundled drawables in turn. onCreate builds the timer and gets the WallpaperManager. Each start
 * replaces the timer with a fresh schedule, and onDestroy cancels it. The counter prev is the only
 * state carried between ticks and decides which image comes next.
 */
package com.VALDARIO.LWP;

import android.app.Service;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;

import com.VALDARIO.LWPHelper.R;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class Wallpaper extends Service {

	Timer mytimer;
	WallpaperManager wpm;
	Drawable drawable;
	
	/**
	 * With no initial delay and a 1000 ms period, the image changes about once a second from the
	 * moment the service starts.
	 */
	int initialStart = 0;
	int interval = 1000;
	/**
	 * Holds the image for the next tick: 1 selects w1, 2 selects w2, anything else w3; it is
	 * changed only inside the timer task.
	 */
	int prev = 1;
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		mytimer = new Timer();
		wpm = WallpaperManager.getInstance(this);
	}
	
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Cycle through the three wallpapers on a fixed interval; a new start replaces the running
		// cycle instead of adding another.
		mytimer.cancel();
		// A cancelled Timer cannot schedule new tasks, so a new one is made; prev is kept, so a
		// restart continues the cycle instead of returning to w1.
		mytimer = new Timer();
		mytimer.schedule(new TimerTask() {

			@Override
			public void run() {
				if (prev == 1)	{
					drawable = getResources().getDrawable(R.drawable.w1);
					prev = 2;
				}
				else if (prev == 2) {
					drawable = getResources().getDrawable(R.drawable.w2);
					prev = 3;
				}
				else {
					drawable = getResources().getDrawable(R.drawable.w3);
					prev = 1;
				}
				// The cast requires w1, w2 and w3 to be bitmap images; a failed setBitmap is only
				// logged, and the next tick moves on to the following image.
				Bitmap wallpaper = ((BitmapDrawable) drawable).getBitmap();
				try {
					wpm.setBitmap(wallpaper);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		}, initialStart, interval);
		
		
		return super.onStartCommand(intent, flags, startId);
	}
	
	
	
	@Override
	public void onDestroy() {
		mytimer.cancel();
		super.onDestroy();
	}
	
	@Override
	public IBinder onBind(Intent intent) {

		return null;
	}
}
