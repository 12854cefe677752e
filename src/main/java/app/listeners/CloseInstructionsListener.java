/*
 * Closes the instructions screen when the attached view is clicked, by finishing the
 * InstructionsActivity passed in at construction.
 */
package app.listeners;

import android.view.View;

import com.cybero.cryptogameearnbitcoin.activities.InstructionsActivity;

public final class CloseInstructionsListener implements View.OnClickListener {
	public final InstructionsActivity activity;
	
	public CloseInstructionsListener(InstructionsActivity instance) {
		activity = instance;
	}
	
	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
