/*
 * Main screen that loads the user's point total and counter from the "User" preferences, shows
 * them, attaches click listeners to its buttons, and runs AppLovin MAX banner, interstitial and
 * rewarded ads. The activity is the listener for both full-screen ads, so their load failures,
 * closes and rewards all come back to the methods here. A granted reward goes through addPoints,
 * which updates the fields, saves them and refreshes the display. onResume rereads the preferences
 * each time the screen returns to the foreground.
 */
package com.cybero.cryptogameearnbitcoin;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import handlers.RateClickListener;

import java.util.concurrent.TimeUnit;

import messages.MessageHelper;
import utils.ActivityHelper;

public class MainActivity extends AppCompatActivity implements MaxAdListener, MaxRewardedAdListener {
    public TextView dailyGiftText, watchVideoText, pointsText, smallAdsPointsText;
    public ImageView menuImage;
    public SharedPreferences preferences;
    /**
     * Mirrors of the "points" and "game" preference keys; each addPoints call raises points by its
     * argument and gamesPlayed by one.
     */
    public int points, gamesPlayed;
    public MaxRewardedAd rewardedAd;
    public LinearLayout dailyGiftButton, spinButton, watchButton, watchSmallButton;
    public MaxInterstitialAd interstitialAd;
    /**
     * Count of consecutive load failures, shared by the interstitial and the rewarded ad; any
     * successful load resets it to zero.
     */
    public int adLoadRetryCount = 0;
    public static final int DEFAULT_VALUE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActivityHelper.setup(this);

        //We'll read our preferences here
        preferences = getSharedPreferences("User", MODE_PRIVATE);
        // On first launch neither key exists, so both start at DEFAULT_VALUE, zero.
        points = preferences.getInt("points", DEFAULT_VALUE);
        gamesPlayed = preferences.getInt("game", DEFAULT_VALUE);

        //Setup Ads***
        // Initialize the SDK with the MediationProvider.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The banner is loaded only inside this callback, after the SDK reports it is initialized.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override public void onSdkInitialized(AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                // Find the adView and load it
                MaxAdView maxAdView = findViewById(R.id.MaxAdView);
                maxAdView.loadAd();
            }
        });

        //Interstitial
        interstitialAd = new MaxInterstitialAd(getString(R.string.appLovin_interstitial_id), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        //Rewards
        rewardedAd = MaxRewardedAd.getInstance(getString(R.string.appLovin_rewards_id), this);
        rewardedAd.setListener(this);
        rewardedAd.loadAd();
        //Setup Ads End***

        //Find our stuff by id
        menuImage = findViewById(R.id.menu_img);
        pointsText = findViewById(R.id.Points_Txt);
        dailyGiftButton = findViewById(R.id.DailyGift_Btn);
        dailyGiftText = findViewById(R.id.DailyGiftTxt);
        spinButton = findViewById(R.id.Spin_Btn);
        watchButton = findViewById(R.id.Watch_Btn);
        watchVideoText = findViewById(R.id.WatchVideoTxt);
        watchSmallButton = findViewById(R.id.WatchSmall_Btn);
        smallAdsPointsText = findViewById(R.id.SmallAdsPointsTxt);

        //Insert our values in our textViews
        pointsText.setText(String.valueOf(points));
        dailyGiftText.setText(String.valueOf(10));
        // These labels are fixed literals; 5 matches the amount onUserRewarded passes to
        // addPoints.
        watchVideoText.setText(String.valueOf(5));
        smallAdsPointsText.setText(String.valueOf(1));

        //Menu Button Listener
        menuImage.setOnClickListener(new IndexedClickListener(this, IndexedClickListener.MENU_REDIRECT));

        //Daily Gift Button Listener
        dailyGiftButton.setOnClickListener(new DailyGiftClickListener(this));

        //Spin Button Listener
        spinButton.setOnClickListener(new ActivityClickListener(this, ActivityClickListener.SPIN_REDIRECT));

        //Watch Video Listener
        watchButton.setOnClickListener(new RateClickListener(this, RateClickListener.MAIN_WATCH_VIDEO));

        //Watch Small Ads Listener
        watchSmallButton.setOnClickListener(new IndexedClickListener(this, IndexedClickListener.WATCH_SMALL_AD));
    }

    /**
     * Adds to the in-memory total, then writes both values back. For example, 20 points plus 5
     * gives 25, and gamesPlayed goes up by one on every call, whatever the amount. apply() writes
     * asynchronously, but the fields and text update at once.
     */
    public void addPoints(int add) {
        points = points + add;
        gamesPlayed = gamesPlayed + 1;
        preferences = getSharedPreferences("User", MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = preferences.edit();
        editor.putInt("points", points);
        editor.putInt("game", gamesPlayed);
        editor.apply();
        pointsText.setText(String.valueOf(points));
        MessageHelper.makeText(this, Toast.LENGTH_SHORT, "Points Added!", MessageHelper.TYPE_SUCCESS).show();
    }

    /**
     * Called for either full-screen ad, so one success clears the backoff for both.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        // An ad is ready to be shown
        // Reset retry attempt
        adLoadRetryCount = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // An ad failed to load; reload that ad with exponentially higher delays
        adLoadRetryCount++;
        // The wait doubles with each failure and is capped at 2^6 seconds: retry 1 waits 2 s,
        // retry 3 waits 8 s, and retry 6 or later waits 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, adLoadRetryCount)));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A screen that has been left stops retrying.
                if (isDestroyed()) {
                    return;
                }
                // The failed unit is matched by its id; any id other than the rewarded ad's
                // reloads the interstitial.
                if (adUnitId.equals(rewardedAd.getAdUnitId())) {
                    rewardedAd.loadAd();
                } else {
                    interstitialAd.loadAd();
                }
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    /**
     * One listener serves both ads, and this does not check which ad closed, so both are reloaded
     * to have the next one ready.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        interstitialAd.loadAd();
        rewardedAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display also triggers a reload of both ads, just as a close does.
        interstitialAd.loadAd();
        rewardedAd.loadAd();
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // The reward is always 5 points; the amount in the MaxReward is not used.
        addPoints(5);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //We'll read our preferences here
        preferences = getSharedPreferences("User", MODE_PRIVATE);
        // onResume also runs right after onCreate, so on launch the values are read twice; later
        // it picks up whatever is stored when the screen comes back.
        points = preferences.getInt("points", DEFAULT_VALUE);
        gamesPlayed = preferences.getInt("game", DEFAULT_VALUE);
        //Show the current points
        pointsText.setText(String.valueOf(points));
    }
}
