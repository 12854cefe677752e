/*
 * Completes the withdrawal's payment task. The progress dialog always closes. Only a successful
 * task saves the screen's points to the "User" preferences and shows a success toast naming the
 * payout e-mail.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.cybero.cryptogameearnbitcoin.activities.WithdrawalActivity;

import messages.MessageHelper;

/**
 * Completion of the payment push: on success the remaining points are stored; a failure is told by
 * {@link PaymentFailureListener}.
 */
public final class PaymentCompleteListener implements OnCompleteListener<Void> {
	public final WithdrawalActivity activity;
	
	public PaymentCompleteListener(WithdrawalActivity instance) {
		activity = instance;
	}
	
	@Override
	public final void onComplete(Task<Void> task) {
		// The dialog is dismissed before the success check, so it closes however the task ended.
		activity.progressDialog.dismiss();
		if (task.isSuccessful()) {
			SharedPreferences.Editor editor = activity.getSharedPreferences("User", Context.MODE_PRIVATE).edit();
			// The stored total becomes whatever activity.points holds when the task completes.
			editor.putInt("points", activity.points);
			// apply writes to disk asynchronously, so the toast that follows does not wait for the
			// write.
			editor.apply();
			MessageHelper.makeText(activity, Toast.LENGTH_LONG, "Withdrawal Requested! Payment goes to " + activity.email, MessageHelper.TYPE_SUCCESS).show();
		}
	}
}
