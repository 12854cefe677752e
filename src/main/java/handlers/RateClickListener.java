/*
 * One click handler shared by several screens. The action code chosen at construction decides the
 * effect: showing MainActivity's rewarded video, opening the store page to rate the app, closing
 * the daily gift or spin screen, or opening AboutActivity from the menu. The activity is held as
 * an AppCompatActivity, so each code must be paired with the screen it belongs to.
 */
package handlers;

import static app.listeners.ActionClickListener.startActivitySafely;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cybero.cryptogameearnbitcoin.MainActivity;
import com.cybero.cryptogameearnbitcoin.activities.AboutActivity;
import com.cybero.cryptogameearnbitcoin.activities.DailyGiftActivity;
import com.cybero.cryptogameearnbitcoin.activities.MenuActivity;
import com.cybero.cryptogameearnbitcoin.activities.SpinActivity;

import messages.MessageHelper;

@SuppressWarnings("DanglingJavadoc")
public final class RateClickListener implements View.OnClickListener {
	public static final int MAIN_WATCH_VIDEO = 2;
	public static final int ABOUT_RATE_APP = 3;
	public static final int DAILY_GIFT_CLOSE = 4;
	public static final int MENU_ABOUT_REDIRECT = 5;
	public static final int SPIN_CLOSE = 6;
	
	/**
	 * Flag that holds one of the action constants declared in this class so that <code>onClick()</code> can perform the action of each type of button
	 */
	public final int action;
	/**
	 * A reference to either {@link MainActivity}, {@link AboutActivity}, {@link DailyGiftActivity}, {@link MenuActivity} or {@link SpinActivity}
	 */
	public final AppCompatActivity activity;
	
	public RateClickListener(AppCompatActivity instance, int action) {
		this.action = action;
		activity = instance;
	}
	
	@Override
	public final void onClick(View view) {
		switch (action) {
			case MAIN_WATCH_VIDEO: {
				// The cast holds only when MAIN_WATCH_VIDEO is paired with a MainActivity; any
				// other activity throws ClassCastException here.
				MainActivity mainActivity = (MainActivity) activity;
				// This branch only shows the ad; it adds no points.
				if (mainActivity.rewardedAd.isReady()) mainActivity.rewardedAd.showAd();
				else MessageHelper.makeText(mainActivity, Toast.LENGTH_SHORT, "No Ads Now, Try Again!", MessageHelper.TYPE_ERROR).show();
				break;
			}
			case ABOUT_RATE_APP:
				try {
					// The market scheme asks an installed store app to open the details page of
					// this app's own package name.
					Uri ratePlayURI = Uri.parse("market://details?id=" + activity.getPackageName());
					startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, ratePlayURI));
				} catch (ActivityNotFoundException ex) {
					//user does not have any app to open "market://" URI
					startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
				}
				break;
			case DAILY_GIFT_CLOSE:
			// Both close codes share one branch, since each just finishes the screen that owns the
			// button.
			case SPIN_CLOSE:
				activity.finish();
				break;
			case MENU_ABOUT_REDIRECT:
				// The application context only supplies the package for the explicit intent to
				// AboutActivity.
				startActivitySafely(activity, new Intent(activity.getApplicationContext(), AboutActivity.class));
				break;
		}
	}
}
