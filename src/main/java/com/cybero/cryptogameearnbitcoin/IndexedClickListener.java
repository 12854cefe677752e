/*
 * Click handler for two MainActivity buttons. The menu button opens MenuActivity. The small-ad
 * button shows the interstitial ad and credits one point when an ad is ready; otherwise it shows
 * an error toast and credits nothing.
 */
package com.cybero.cryptogameearnbitcoin;

import static app.listeners.ActionClickListener.startActivitySafely;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cybero.cryptogameearnbitcoin.activities.MenuActivity;

import messages.MessageHelper;

@SuppressWarnings("DanglingJavadoc")
public final class IndexedClickListener implements View.OnClickListener {
	public static final int MENU_REDIRECT = 0;
	public static final int WATCH_SMALL_AD = 1;
	
	/**
	 * Flag that selects the action of <code>onClick()</code>: {@link #MENU_REDIRECT} opens {@link MenuActivity}, {@link #WATCH_SMALL_AD} shows the interstitial ad and adds its point
	 */
	public final int action;
	/**
	 * A reference to {@link MainActivity}
	 */
	public final MainActivity activity;
	
	public IndexedClickListener(MainActivity instance, int action) {
		this.action = action;
		activity = instance;
	}
	
	@Override
	public final void onClick(View view) {
		switch (action) {
			case MENU_REDIRECT:
				startActivitySafely(activity, new Intent(activity.getApplicationContext(), MenuActivity.class));
				break;
			case WATCH_SMALL_AD:
				// The point is credited only when an ad was ready. It is added right after showAd
				// is called, without waiting for any ad callback.
				if (activity.interstitialAd.isReady()) {
					activity.interstitialAd.showAd();
					// keep this equal to the "1" shown on the watch small ads button label
					activity.addPoints(1);
				} else MessageHelper.makeText(activity, Toast.LENGTH_SHORT, "No Ads Now, Try Again!", MessageHelper.TYPE_ERROR).show();
				break;
		}
	}
}
