/*
 * Click handler for MainActivity that always opens DailyGiftActivity. It builds an explicit intent
 * on the application context and starts it with the activity through startActivitySafely.
 */
package com.cybero.cryptogameearnbitcoin;

import static app.listeners.ActionClickListener.startActivitySafely;

import android.content.Intent;
import android.view.View;

import com.cybero.cryptogameearnbitcoin.activities.DailyGiftActivity;

public final class DailyGiftClickListener implements View.OnClickListener {
	public final MainActivity activity;
	
	public DailyGiftClickListener(MainActivity instance) {
		activity = instance;
	}
	
	@Override
	public final void onClick(View view) {
		startActivitySafely(activity, new Intent(activity.getApplicationContext(), DailyGiftActivity.class));
	}
}
