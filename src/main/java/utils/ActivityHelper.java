/*
 * Applies the shared window set-up. FLAG_KEEP_SCREEN_ON keeps the display awake only while this
 * activity's window is visible.
 */
package utils;

import android.app.Activity;
import android.view.WindowManager;

public final class ActivityHelper {
	/**
	 * The window set-up every screen calls after <code>setContentView()</code>: the screen stays on while it is shown
	 */
	public static void setup(Activity activity) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
