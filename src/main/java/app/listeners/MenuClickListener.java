/*
 * Click handler for MenuActivity. The action code fixed at construction either launches
 * InstructionsActivity or passes the click to ActionClickListener's share action.
 */
package app.listeners;

import static app.listeners.ActionClickListener.startActivitySafely;

import android.content.Intent;
import android.view.View;

import com.cybero.cryptogameearnbitcoin.activities.InstructionsActivity;
import com.cybero.cryptogameearnbitcoin.activities.MenuActivity;

@SuppressWarnings("DanglingJavadoc")
public final class MenuClickListener implements View.OnClickListener {
	public static final int INSTRUCTIONS_REDIRECT = 0;
	public static final int MENU_SHARE_APP = 1;
	
	/**
	 * Flag that selects the action of <code>onClick()</code>: {@link #INSTRUCTIONS_REDIRECT} opens {@link InstructionsActivity}, {@link #MENU_SHARE_APP} opens the share chooser
	 */
	public final int action;
	/**
	 * A reference to {@link MenuActivity}
	 */
	public final MenuActivity activity;
	
	public MenuClickListener(MenuActivity instance, int action) {
		this.action = action;
		activity = instance;
	}
	
	@Override
	public final void onClick(View view) {
		switch (action) {
			case INSTRUCTIONS_REDIRECT:
				// The application context only supplies the package for the explicit intent; the
				// launch itself goes through the activity.
				startActivitySafely(activity, new Intent(activity.getApplicationContext(), InstructionsActivity.class));
				break;
			case MENU_SHARE_APP:
				// Sharing reuses ActionClickListener's SHARE_APP branch with this activity and the
				// clicked view.
				new ActionClickListener(activity, ActionClickListener.SHARE_APP).onClick(view);
				break;
		}
	}
}
