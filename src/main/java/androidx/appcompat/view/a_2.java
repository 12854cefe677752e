package androidx.appcompat.view;

import android.widget.Toast;

import com.cybero.cryptogameearnbitcoin.activities.SpinActivity;

public final class a_2 {
	/**
	 * The spin reward: the toast on the application context, then the points added to the stored total
	 */
	public static void g(SpinActivity activity, int points, String text, int duration) {
		Toast.makeText(activity.getApplication(), text, duration).show();
		activity.addPoints(points);
	}
}
