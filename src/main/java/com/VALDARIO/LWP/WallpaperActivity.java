/*
 * Hosts the main screen with four buttons and both ad formats. onCreate sets up a banner that
 * appears only once an ad loads, plus an interstitial held in a static field. Because that field
 * is static, SettingActivity can show the ad through showInterstitial without a reference to this
 * activity. The buttons open the settings screen, the live wallpaper picker for
 * LiveWallpaperService and two store pages. Every second time the activity starts, onStart asks
 * for the interstitial.
 */
package com.VALDARIO.LWP;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.VALDARIO.LWPHelper.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class WallpaperActivity extends Activity {

	String interstitialAdUnitId = "";
	
	private AdView mAdView;
	/**
	 * Static so the settings screen can reach it; it stays null until initAdMobInterstitial first
	 * runs.
	 */
	private static InterstitialAd mAdmobInterstitialAd;
	
	/**
	 * Counts onStart calls for this instance only, so it starts again from zero whenever the
	 * activity is recreated.
	 */
	int numOfStart = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallpaper_activity);
		
		initAdMobBanner();
		initAdMobInterstitial();
		
		
		Button btnSetWall = findViewById(R.id.btnWallpaper);
		Button btnSetting = findViewById(R.id.btnSetting);
		Button btnMoreApps = findViewById(R.id.btnMoreApps);
		Button btnRateUs = findViewById(R.id.btnRateUs);
		
		btnSetting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WallpaperActivity.this, SettingActivity.class);
				startActivity(intent);
			}
		});
		
		btnSetWall.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
	            try{
	            	intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
	            	// Asks the system to preview this app's wallpaper service directly; if that
	            	// start fails, the catch reuses the same intent with the general chooser
	            	// action.
	            	intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(WallpaperActivity.this, LiveWallpaperService.class));
	            	startActivity(intent);
	            } catch(Exception e){
	                e.printStackTrace();
	                // Fall back to the generic live wallpaper chooser
	                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
	                startActivity(intent);
	            }
			}
		});
		
		btnMoreApps.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio"));
				// No-history keeps the store screen out of the back stack; if no activity handles
				// the intent, the catch retries the same address without these flags.
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				try {
					startActivity(intent);
					
				} catch( ActivityNotFoundException e ) {
					intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio")); 
					startActivity(intent);
				}
			}
		});
		
		btnRateUs.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// Open this app's store page, falling back to the web page
				
				Intent intent = new Intent(Intent.ACTION_VIEW, 
		                Uri.parse("market://details?id=" + getApplication().getPackageName())); 	        
				// The package name comes from the running application, so both the market and web
				// addresses point at the installed package.
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		       try { 
		    	   		startActivity(intent); 
		       } catch ( ActivityNotFoundException e ) { 
		    	   		intent = new Intent(Intent.ACTION_VIEW, 
		                Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())); 
		    	   		startActivity(intent); 
		       }
			}
		});
		
	}
	
	public void initAdMobBanner() {
		mAdView = findViewById(R.id.ad_view);

		AdRequest mBannerRequest = new AdRequest.Builder().build();
		mAdView.loadAd(mBannerRequest);
		// Kept gone, taking no layout space, until onAdLoaded makes it visible; a failed load
		// keeps it gone.
		mAdView.setVisibility(View.GONE);
		
		mAdView.setAdListener(new AdListener() {			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				mAdView.setVisibility(View.GONE);				
			}
			
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				mAdView.setVisibility(View.VISIBLE);
			}
		});
	}
	
	public void initAdMobInterstitial() {
		interstitialAdUnitId = getResources().getString(R.string.generalNumber);
		// Each creation of this activity replaces any earlier interstitial with a new one whose
		// unit id comes from a string resource.
		mAdmobInterstitialAd = new InterstitialAd(this);
		mAdmobInterstitialAd.setAdUnitId(interstitialAdUnitId);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdmobInterstitialAd.loadAd(adRequest);
		mAdmobInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
			
			@Override
			public void onAdOpened() {
				
			}
			
			@Override
			public void onAdClosed() {
				// An interstitial is shown only once, so a new request starts as soon as it
				// closes, leaving an ad ready for the next showInterstitial call.
				AdRequest adRequest = new AdRequest.Builder().build();
				mAdmobInterstitialAd.loadAd(adRequest);
			}
			
			@Override
			public void onAdLeftApplication() {
				
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				
			}
		});
		
	}
	
	/**
	 * Does nothing if called before initAdMobInterstitial has run, as when the settings are opened
	 * from the wallpaper picker. When no ad is ready this only requests one and shows nothing.
	 */
	public static void showInterstitial() {
		if (mAdmobInterstitialAd == null)
			return;
		if (mAdmobInterstitialAd.isLoaded()) {
			mAdmobInterstitialAd.show();
		} else {
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdmobInterstitialAd.loadAd(adRequest);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		++numOfStart;
		// Shows on even counts: the launch gives 1 and no ad, returning from the settings gives 2
		// and shows the ad if loaded, and 3 skips again.
		if (numOfStart % 2 == 0) {
			showInterstitial();
		}
	}
	
	@Override
	public void onResume() {
	    super.onResume();     
	    
	}
	
}
