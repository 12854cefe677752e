/*
 * Click handler for MainActivity whose only action, SPIN_REDIRECT, opens SpinActivity. Any other
 * code set at construction leaves clicks with no effect.
 */
package com.cybero.cryptogameearnbitcoin;

import static app.listeners.ActionClickListener.startActivitySafely;

import android.content.Intent;
import android.view.View;

import com.cybero.cryptogameearnbitcoin.activities.SpinActivity;

@SuppressWarnings("DanglingJavadoc")
public final class ActivityClickListener implements View.OnClickListener {
	/**
	 * The value is matched only inside this class, so it may equal constants in other listeners
	 * without a clash.
	 */
	public static final int SPIN_REDIRECT = 1;
	
	/**
	 * Flag that selects the action of <code>onClick()</code>: {@link #SPIN_REDIRECT} opens {@link SpinActivity}
	 */
	public final int action;
	/**
	 * A reference to {@link MainActivity}
	 */
	public final MainActivity activity;
	
	public ActivityClickListener(MainActivity instance, int action) {
		this.action = action;
		activity = instance;
	}
	
	@Override
	public final void onClick(View view) {
		switch (action) {
			case SPIN_REDIRECT:
				startActivitySafely(activity, new Intent(activity.getApplicationContext(), SpinActivity.class));
				break;
		}
	}
}
