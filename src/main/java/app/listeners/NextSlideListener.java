package app.listeners;

import android.view.View;

import com.cybero.cryptogameearnbitcoin.activities.InstructionsActivity;

/**
 * Advances the instructions pager one page per click, and finishes the screen once the click would
 * go past the fourth page (index 3).
 */
public final class NextSlideListener implements View.OnClickListener {
	public final InstructionsActivity activity;
	
	public NextSlideListener(InstructionsActivity instance) {
		activity = instance;
	}
	
	@Override
	public final void onClick(View view) {
		int current = activity.pager.getCurrentItem() + 1;
		// Example: from item 2 the next index is 3, so the pager moves; from item 3 the next index
		// is 4, so the activity finishes.
		if (current < 4) activity.pager.setCurrentItem(current);
		else activity.finish();
	}
}
