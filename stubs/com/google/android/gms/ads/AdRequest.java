/*
 * Stand-in for the ad service's request (no ad network is reached here): an empty request that
 * its Builder makes.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
