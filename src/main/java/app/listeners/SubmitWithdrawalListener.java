/*
 * Submits a withdrawal request from the withdrawal dialog. An entered e-mail is accepted only if
 * it is non-empty and contains "@". The points on the selected radio button are then subtracted
 * from the activity's balance, and one record is pushed under "Payments" in Firebase Realtime
 * Database. The completion and failure listeners get the activity so they can react to the write.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.cybero.cryptogameearnbitcoin.activities.WithdrawalActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class SubmitWithdrawalListener implements View.OnClickListener {
	public final WithdrawalActivity activity;
	public final EditText emailField;
	public final AlertDialog dialog;
	
	
	public SubmitWithdrawalListener(WithdrawalActivity instance, EditText editText, AlertDialog emailDialog) {
		activity = instance;
		emailField = editText;
		dialog = emailDialog;
	}
	
	@Override
	public final void onClick(View view) {
		// A value without "@" keeps the dialog open and puts an error on the field; nothing is
		// written.
		if (emailField.getText().toString().isEmpty() || !emailField.getText().toString().contains("@")) {
			emailField.setError("Enter Your Valid Email");
			emailField.requestFocus();
		} else {
			dialog.dismiss();
			activity.email = emailField.getText().toString();
			// The progress dialog is stored on the activity so the payment listeners can reach it
			// once the write finishes.
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setMessage("Please wait...");
			activity.progressDialog.setCancelable(true);
			activity.progressDialog.setCanceledOnTouchOutside(false);
			activity.progressDialog.show();
			
			DatabaseReference payments = FirebaseDatabase.getInstance().getReference("Payments");
			String currentPaymentPoint = activity.selectedRadio.getText().toString();
			// The radio button's label must be a plain integer, since Integer.parseInt throws
			// otherwise. The balance drops locally before the write completes. Example: 1000
			// points and "500" selected leave 500, which is also stored as remainingPoints.
			activity.points -= Integer.parseInt(currentPaymentPoint);
			Map<String, Object> map = new HashMap<>();
			Date date = new Date();
			// The pattern gives a 12-hour time with an AM/PM marker, formatted in the device's
			// default locale and time zone.
			map.put("date", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(date));
			map.put("email", activity.email);
			map.put("points", activity.selectedRadio.getText().toString());
			map.put("gamesPlayed", activity.gameCount);
			map.put("remainingPoints", activity.points);
			map.put("usd", activity.usdAmount);
			map.put("method", "Coinbase");
			
			// store the payment under a new push id
			Task<Void> task = payments.push().setValue(map);
			task.addOnCompleteListener(new PaymentCompleteListener(activity)).addOnFailureListener(new PaymentFailureListener(activity));
		}
	}
}
