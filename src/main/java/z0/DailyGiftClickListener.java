package z0;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;
import com.cybero.cryptogameearnbitcoin.MainActivity;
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
	
	public static void startActivitySafely(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		context.startActivity(intent);
	}
}
