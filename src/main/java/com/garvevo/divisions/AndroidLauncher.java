/*
 * Sets up a full-screen Android activity that stacks a libGDX game view above a bottom banner ad
 * inside one RelativeLayout, and sends a plain-text share intent for the sharing_game callback.
 * onCreate must build the ad view first, because the game view's layout rule refers to the ad
 * view's id and the listener is attached through the adView field that createAdView assigns. The
 * ad request is sent only after the layout has been set as content.
 */
package com.garvevo.divisions;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AndroidLauncher extends AndroidApplication implements sharing_game{
	private AdView adView,admobView;
	public static Context context;
	View gameView;
	private FirebaseAnalytics mFirebaseAnalytics;
	private static final int REQUEST_INVITE = 0;
	@Override
	protected void onCreate (Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before any content is set, so this must stay ahead
		// of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		RelativeLayout layout = new RelativeLayout(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(params);
		admobView=createAdView();
		// adView and admobView refer to the same object at this point, since createAdView stores
		// the new view in adView and also returns it.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {}
			@Override
			public void onAdFailedToLoad(int errorCode) {}
			@Override
			public void onAdOpened() {}
			@Override
			public void onAdLeftApplication() {}
			@Override
			public void onAdClosed() {}
		});
		layout.addView(admobView);
		layout.addView(createGameView(config));
		setContentView(layout);
		startAdvertising(admobView);
	}

	/**
	 * Initializes the ads SDK, then builds a smart-banner view pinned to the bottom centre and
	 * gives it an id for the game view's ABOVE rule to use.
	 */
	private AdView createAdView() {
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
	    adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");
		adView.setId(R.id.ad_view);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
		adView.setLayoutParams(params);
		adView.setBackgroundColor(Color.parseColor("#535150"));
		return adView;
	}

	private View createGameView(AndroidApplicationConfiguration config) {
     // Principal receives this activity, which implements sharing_game; together, the top
     // alignment and the ABOVE rule make the game view fill the space above the banner.
     gameView = initializeForView(new Principal(this),config);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ABOVE,adView.getId());
		gameView.setLayoutParams(params);
		return gameView;
	}

	final private void startAdvertising(AdView adView) {
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
@Override
	public void Share() {
	Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.putExtra(Intent.EXTRA_TEXT, "Division with Toby. Practice and learn Division. Get it on Google Play: http://play.google.com/store/apps/details?id=com.garvevo.divisions\n"+
	" ExampleGames");
    sendIntent.setType("text/plain");
    startActivity(sendIntent);
	}
}
