package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.cybero.cryptogameearnbitcoin.activities.SpinActivity;

import messages.MessageHelper;

/**
 * Handles a dialog button on the spin screen by showing SpinActivity's interstitial ad once it is
 * ready, and otherwise showing an error toast so the user can try again.
 */
public final class WatchAdListener implements DialogInterface.OnClickListener {
	public final SpinActivity activity;
	
	public WatchAdListener(SpinActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		if (activity.interstitialAd.isReady()) activity.interstitialAd.showAd();
		else MessageHelper.makeText(activity, Toast.LENGTH_SHORT, "No Ads Now, Try Again!", MessageHelper.TYPE_ERROR).show();
	}
}
