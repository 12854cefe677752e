/*
 * Delivers a spin result for SpinActivity: a toast on the application context first, then the
 * points passed to the activity's addPoints.
 */
package app.listeners;

import android.widget.Toast;

import com.cybero.cryptogameearnbitcoin.activities.SpinActivity;

public final class SpinReward {
	/**
	 * The spin reward: the toast on the application context, then the points added to the stored total
	 */
	public static void give(SpinActivity activity, int points, String text, int duration) {
		Toast.makeText(activity.getApplication(), text, duration).show();
		activity.addPoints(points);
	}
}
