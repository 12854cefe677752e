package app.listeners;

import android.widget.RadioGroup;

import com.cybero.cryptogameearnbitcoin.activities.WithdrawalActivity;

/**
 * Keeps WithdrawalActivity.selectedRadio pointing at the currently checked button, which
 * SubmitWithdrawalListener reads for the points to withdraw.
 */
public final class WithdrawalRadioListener implements RadioGroup.OnCheckedChangeListener {
	public final WithdrawalActivity activity;
	
	public WithdrawalRadioListener(WithdrawalActivity instance) {
		activity = instance;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		// Looks the button up from the group's checked id rather than the callback argument; when
		// the group is cleared, that id is -1 and the lookup yields null.
		activity.selectedRadio = activity.findViewById(radioGroup.getCheckedRadioButtonId());
	}
}
