package f1;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;
import com.cybero.cryptogameearnbitcoin.MainActivity;
import com.cybero.cryptogameearnbitcoin.activities.SpinActivity;

@SuppressWarnings("DanglingJavadoc")
public final class ActivityClickListener implements View.OnClickListener {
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
	
	public static void startActivitySafely(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		context.startActivity(intent);
	}
}
