/*
 * Handles the menu screen's item clicks. One action code opens the withdrawal screen, and any
 * other code opens the app's store page so the user can rate it. A market link is tried first,
 * with a web link as the fallback. Activities start through the same logging helper used by
 * ActionClickListener.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.safedk.android.utils.Logger;
import com.cybero.cryptogameearnbitcoin.activities.MenuActivity;
import com.cybero.cryptogameearnbitcoin.activities.WithdrawalActivity;

@SuppressWarnings("DanglingJavadoc")
public final class MenuItemClickListener implements View.OnClickListener {
	/**
	 * The only named action; any other value given to the constructor means "rate the app".
	 */
	public static final int WITHDRAWAL_REDIRECT = 0;
	
	/**
	 * Flag that selects the action of <code>onClick()</code>: {@link #WITHDRAWAL_REDIRECT} opens {@link WithdrawalActivity}, any other value opens the store page to rate the app
	 */
	public final int action;
	/**
	 * A reference to {@link MenuActivity}
	 */
	public final MenuActivity activity;
	
	public MenuItemClickListener(MenuActivity instance, int action) {
		this.action = action;
		activity = instance;
	}
	
	
	@Override
	public final void onClick(View view) {
		switch (action) {
			case WITHDRAWAL_REDIRECT:
				// The explicit intent is built from the application context but started from the
				// menu activity, so the new screen joins the current task.
				startActivitySafely(activity, new Intent(activity.getApplicationContext(), WithdrawalActivity.class));
				break;
			default:
				try {
					// A market: URI needs a store app to handle it; when none is installed,
					// startActivity throws ActivityNotFoundException, which the catch turns into
					// an http link to the same store page.
					Uri ratePlayURI = Uri.parse("market://details?id=" + activity.getPackageName());
					startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, ratePlayURI));
				} catch (ActivityNotFoundException ex) {
					//user does not have any app to open "market://" URI
					startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
				}
				break;
		}
	}
	
	/**
	 * Same helper as ActionClickListener's: logs, skips a null intent, and lets
	 * ActivityNotFoundException reach the caller, which the rate branch relies on.
	 */
	public static void startActivitySafely(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		context.startActivity(intent);
	}
}
