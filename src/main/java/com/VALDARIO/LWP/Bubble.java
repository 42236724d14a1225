package com.VALDARIO.LWP;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.util.Random;

/**
 * One bubble sprite of the live wallpaper: its position and image. The getRandom methods give the
 * coordinate a bubble takes when it leaves the screen: at the start side (left or top), at the
 * far side (right or bottom), or anywhere across the width or height.
 */
public class Bubble {

	/** The screen's size in pixels, set by setHeightWidth before any bubble is made. */
	static int width, height;
	private static Resources resources;
	private static final Random random = new Random();

	private int x, y;
	private final Bitmap image;

	public Bubble(int x, int y, int drawableId) {
		this.x = x;
		this.y = y;
		image = BitmapFactory.decodeResource(resources, drawableId);
	}

	static void setHeightWidth(Context context) {
		resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		width = metrics.widthPixels;
		height = metrics.heightPixels;
	}

	public Bitmap getImage() {
		return image;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	/** Just off the left edge, so the bubble comes in from there. */
	public int getRandomX() {
		return -random.nextInt(image.getWidth() + 1);
	}

	/** Just off the top edge. */
	public int getRandomY() {
		return -random.nextInt(image.getHeight() + 1);
	}

	/** At or just past the right edge. */
	public int getRandomXend() {
		return width + random.nextInt(image.getWidth() + 1);
	}

	/** At or just past the bottom edge. */
	public int getRandomYend() {
		return height + random.nextInt(image.getHeight() + 1);
	}

	/** Anywhere across the width. */
	public int getRandomXany() {
		return random.nextInt(width);
	}

	/** Anywhere across the height. */
	public int getRandomYany() {
		return random.nextInt(height);
	}
}
