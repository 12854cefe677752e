/*
 * Click handler for the close and privacy buttons of AboutActivity, choosing between them by the
 * action code fixed at construction.
 */
package app.listeners;

import static app.listeners.ActionClickListener.startActivitySafely;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cybero.cryptogameearnbitcoin.activities.AboutActivity;

@SuppressWarnings("DanglingJavadoc")
public final class IndexedClickListener implements View.OnClickListener {
	public static final int ABOUT_CLOSE = 0;
	public static final int ABOUT_PRIVACY_POLICY = 1;
	
	/**
	 * Flag that selects the action of <code>onClick()</code>: {@link #ABOUT_CLOSE} finishes the screen, {@link #ABOUT_PRIVACY_POLICY} opens the privacy page
	 */
	public final int action;
	/**
	 * A reference to {@link AboutActivity}
	 */
	public final AboutActivity activity;
	
	public IndexedClickListener(AboutActivity instance, int action) {
		this.action = action;
		activity = instance;
	}
	
	@Override
	public final void onClick(View view) {
		// An action code other than the two constants matches no case, and the click has no
		// effect.
		switch (action) {
			case ABOUT_CLOSE:
				// Finishing removes AboutActivity from the back stack.
				activity.finish();
				break;
			case ABOUT_PRIVACY_POLICY:
				startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/privacy")));
				break;
		}
	}
}
