/*
 * Part of the stand-in for the ad service (no ad network is reached here): what a load does for
 * AdView and InterstitialAd. It reports to the listener, once one is set, that no ad came.
 */
package com.google.android.gms.ads;

final class NoAdLoad {

	/** The code that a load reports when no ad came. */
	private static final int ERROR_CODE_NO_FILL = 3;

	private AdListener listener;
	private boolean loading;

	void load() {
		loading = true;
		report();
	}

	void setListener(AdListener listener) {
		this.listener = listener;
		report();
	}

	private void report() {
		if (loading && listener != null) {
			loading = false;
			listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
		}
	}
}
