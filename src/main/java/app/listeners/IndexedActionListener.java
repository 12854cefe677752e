/*
 * Click handler for two AboutActivity buttons. The action code fixed at construction chooses, at
 * click time, between ActionClickListener's developer e-mail action and opening the website
 * through startActivitySafely.
 */
package app.listeners;

import static app.listeners.ActionClickListener.startActivitySafely;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cybero.cryptogameearnbitcoin.activities.AboutActivity;

@SuppressWarnings("DanglingJavadoc")
public final class IndexedActionListener implements View.OnClickListener {
	public static final int ABOUT_EMAIL_DEVELOPER = 0;
	public static final int ABOUT_WEBSITE = 1;
	
	/**
	 * Flag that selects the action of <code>onClick()</code>: {@link #ABOUT_EMAIL_DEVELOPER} opens an e-mail chooser to the support address, {@link #ABOUT_WEBSITE} opens the website
	 */
	public final int action;
	/**
	 * A reference to {@link AboutActivity}
	 */
	public final AboutActivity activity;
	
	public IndexedActionListener(AboutActivity instance, int action) {
		this.action = action;
		activity = instance;
	}
	
	@Override
	public final void onClick(View view) {
		// Codes other than the two constants match no case, and the click does nothing.
		switch (action) {
			case ABOUT_EMAIL_DEVELOPER:
				// A new ActionClickListener is built for each click and given the same view, so
				// the e-mail logic lives only in that class.
				new ActionClickListener(activity, ActionClickListener.EMAIL_DEVELOPER).onClick(view);
				break;
			case ABOUT_WEBSITE:
				startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/")));
				break;
		}
	}
}
