/*
 * Handles button clicks on several screens, picking one behaviour from the action code given at
 * construction. It can share the app's store link, show the daily-gift interstitial ad, open an
 * e-mail chooser addressed to support, or show the withdrawal screen's rewarded ad. The two ad
 * actions cast the held activity to a concrete screen, so the action code and the activity passed
 * in must match, or onClick throws ClassCastException. Both intent actions start through
 * startActivitySafely.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.safedk.android.utils.Logger;
import com.cybero.cryptogameearnbitcoin.R;
import com.cybero.cryptogameearnbitcoin.activities.AboutActivity;
import com.cybero.cryptogameearnbitcoin.activities.DailyGiftActivity;
import com.cybero.cryptogameearnbitcoin.activities.MenuActivity;
import com.cybero.cryptogameearnbitcoin.activities.WithdrawalActivity;

import messages.MessageHelper;

@SuppressWarnings("DanglingJavadoc")
public final class ActionClickListener implements View.OnClickListener {
	/**
	 * Action codes for the constructor; any value other than these three falls through to the
	 * default branch, which needs a WithdrawalActivity.
	 */
	public static final int SHARE_APP = 0;
	public static final int DAILY_GIFT_SHOW_INTERSTITIAL_AD = 1;
	public static final int EMAIL_DEVELOPER = 2;
	
	/**
	 * Flag that holds one of the action constants declared in this class so that <code>onClick()</code> can perform the action of each type of button; any other value shows the ad of {@link WithdrawalActivity}
	 */
	public final int action;
	/**
	 * A reference to either {@link AboutActivity}, {@link DailyGiftActivity}, {@link MenuActivity} or {@link WithdrawalActivity}; the share and e-mail actions serve any screen
	 */
	public final AppCompatActivity activity;
	
	public ActionClickListener(AppCompatActivity instance, int action) {
		this.action = action;
		activity = instance;
	}
	
	@Override
	public final void onClick(View view) {
		switch (action) {
			case SHARE_APP: {
				// Plain-text share whose body is the share string followed by a store link built
				// from the installed package name, so the link always names this build's package.
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
				share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.Share_Text) + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
				// Wrapping in a chooser makes the user pick a target app on every share instead of
				// reusing a default.
				startActivitySafely(activity, Intent.createChooser(share, "choose one"));
				break;
			}
			case DAILY_GIFT_SHOW_INTERSTITIAL_AD: {
				// Only valid when the listener was built with a DailyGiftActivity.
				DailyGiftActivity dailyGiftActivity = (DailyGiftActivity) activity;
				// The ad is shown only once it reports ready; otherwise the user gets an error
				// toast and can tap again.
				if (dailyGiftActivity.interstitialAd.isReady()) dailyGiftActivity.interstitialAd.showAd();
				else MessageHelper.makeText(dailyGiftActivity, Toast.LENGTH_SHORT, "No Ads Now, Try Again!", MessageHelper.TYPE_ERROR).show();
				break;
			}
			case EMAIL_DEVELOPER: {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@developer.example"});
				i.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
				// The message/rfc822 type limits the chooser to apps that declare this mail type;
				// EXTRA_EMAIL takes an array of recipient addresses.
				i.setType("message/rfc822");
				startActivitySafely(activity, Intent.createChooser(i, "Choose an Email client :"));
				break;
			}
			default: {
				// Every unknown action code lands here, so the activity must be a
				// WithdrawalActivity.
				WithdrawalActivity withdrawalActivity = (WithdrawalActivity) activity;
				if (withdrawalActivity.rewardedAd.isReady()) withdrawalActivity.rewardedAd.showAd();
				else MessageHelper.makeText(withdrawalActivity, Toast.LENGTH_SHORT, "No Ads Now, Try Again!", MessageHelper.TYPE_ERROR).show();
				break;
			}
		}
	}
	
	/**
	 * Logs a debug line on every call, returns quietly for a null intent, and otherwise starts the
	 * intent; ActivityNotFoundException from startActivity is not caught here and reaches the
	 * caller.
	 */
	public static void startActivitySafely(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		context.startActivity(intent);
	}
}
