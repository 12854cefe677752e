/*
 * Dismisses the AlertDialog given at construction when a plain view is clicked, such as a button
 * inside the dialog's custom layout.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
	public final AlertDialog dialog;
	
	public DismissClickListener(AlertDialog instance) {
		dialog = instance;
	}
	
	
	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
