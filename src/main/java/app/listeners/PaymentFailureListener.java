/*
 * Handles a failed payment task: it closes the progress dialog, reloads the points from the "User"
 * preferences and shows an error toast.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.cybero.cryptogameearnbitcoin.activities.WithdrawalActivity;

import messages.MessageHelper;

/**
 * Failure of the payment push: the stored points stay as they were, and so does the screen's copy.
 */
public final class PaymentFailureListener implements OnFailureListener {
	public final WithdrawalActivity activity;
	
	public PaymentFailureListener(WithdrawalActivity instance) {
		activity = instance;
	}
	
	@Override
	public final void onFailure(Exception e) {
		activity.progressDialog.dismiss();
		// Reading back the stored value discards any in-memory change to points made for this
		// attempt. A missing key gives 0.
		activity.points = activity.getSharedPreferences("User", Context.MODE_PRIVATE).getInt("points", 0);
		MessageHelper.makeText(activity, Toast.LENGTH_LONG, "Withdrawal Failed, Try Again!", MessageHelper.TYPE_ERROR).show();
	}
}
