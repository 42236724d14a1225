/*
 * Stand-in for the ad service's banner view (no ad network is reached here): an empty View that
 * a layout inflates. A load reports to the listener, once one is set, that no ad came.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private final NoAdLoad load = new NoAdLoad();

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		load.load();
	}

	public void setAdListener(AdListener listener) {
		load.setListener(listener);
	}
}
