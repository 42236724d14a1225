/*
 * Stand-in for the ad service's full-screen ad (no ad network is reached here). A load reports to
 * the listener, once one is set, that no ad came, so no ad is ever loaded or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	private final NoAdLoad load = new NoAdLoad();

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		load.load();
	}

	public void setAdListener(AdListener listener) {
		load.setListener(listener);
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
