/*
 * Runs the daily gift screen, which credits a reward once per calendar day after an interstitial
 * ad has been closed. onCreate starts the AppLovin SDK (the banner loads only once initialization
 * reports back), creates and loads the interstitial, and reads the saved points and game count
 * from the "User" preferences into fields. The ad callbacks keep the interstitial loading,
 * retrying failed loads with a growing delay, and onAdHidden checks a per-day flag in the "Gift"
 * preferences before adding the reward and writing the totals back.
 */
package com.cybero.cryptogameearnbitcoin.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.cybero.cryptogameearnbitcoin.R;

import app.listeners.ActionClickListener;

import handlers.RateClickListener;

import messages.MessageHelper;

import utils.ActivityHelper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class DailyGiftActivity extends AppCompatActivity implements MaxAdViewAdListener {

    /**
     * Used as the default for the preference reads, so a first launch starts at zero points and
     * zero games.
     */
    public static final int ZERO_INDEX = 0;

    public ImageView closeImg;
    public Button giftBtn;
    public MaxInterstitialAd interstitialAd;
    /**
     * Count of consecutive failed interstitial loads; it sets the retry delay and is reset to zero
     * by any successful load.
     */
    public int loadRetries;

    /**
     * In-memory totals read in onCreate; onAdHidden adds to them and writes them back.
     */
    public int points, gameCount;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_gift);
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                MaxAdView adView = findViewById( R.id.MaxAdView );
                adView.loadAd();
            }
        } );

        interstitialAd = new MaxInterstitialAd(getString( R.string.appLovin_interstitial_id ), DailyGiftActivity.this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
        // setup activity
        ActivityHelper.setup(this);
        // attaching views
        closeImg = findViewById(R.id.close_img);
        giftBtn = findViewById(R.id.Gift_Btn);
        // reading saved points and game count
        prefs = getSharedPreferences("User", MODE_PRIVATE);
        points = prefs.getInt( "points", ZERO_INDEX);
        gameCount = prefs.getInt( "game", ZERO_INDEX);
        // Assigning onClick Listeners
        closeImg.setOnClickListener(new RateClickListener(this, RateClickListener.DAILY_GIFT_CLOSE));
        giftBtn.setOnClickListener(new ActionClickListener(this, ActionClickListener.DAILY_GIFT_SHOW_INTERSTITIAL_AD));
    }

    @Override
    public void onAdLoaded(MaxAd ad)
    {
        loadRetries = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error)
    {
        loadRetries++;
        // The delay doubles per failure and stops growing at six: 1 failure gives 2 s, 3 give 8 s,
        // 6 or more give 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis(( long ) Math.pow(2, Math.min(6, loadRetries)));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A screen that has been left stops retrying.
                if (!isDestroyed()) {
                    interstitialAd.loadAd();
                }
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display gets no delay and no retry counting; it just requests a fresh ad.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Another ad starts loading before the reward check, so the next tap of the gift button
        // has one on the way.
        interstitialAd.loadAd();
        Calendar calendar = Calendar.getInstance();
        // The key joins the year, the zero-based Calendar month and the day of month with "-"
        // between them, so each calendar day has its own key (month index 0 and day 7 give "-0-7").
        String day = "" + calendar.get( Calendar.YEAR ) + "-" +
                calendar.get( Calendar.MONTH ) + "-" + calendar.get( Calendar.DAY_OF_MONTH );
        // Per-day flags live in the "Gift" file; a missing key reads as false, meaning today's
        // gift has not been claimed yet.
        prefs = getSharedPreferences( "Gift", MODE_PRIVATE );
        boolean gift = prefs.getBoolean( day, false );
        if ( !gift ) {
            MessageHelper.makeText( this, Toast.LENGTH_LONG, "Success !", MessageHelper.TYPE_SUCCESS ).show();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean( day, true );
            editor.apply();
            // The reward is 10 points and one counted game; from here the prefs field points at
            // the "User" file, while in the else branch it keeps pointing at "Gift".
            points+=10;
            gameCount++;
            prefs = getSharedPreferences( "User", MODE_PRIVATE );
            SharedPreferences.Editor userEditor = prefs.edit();
            userEditor.putInt( "points", points );
            userEditor.putInt( "game", gameCount );
            userEditor.apply();
        } else {
            MessageHelper.makeText( this, Toast.LENGTH_LONG, "Gift Today Received !", MessageHelper.TYPE_ERROR ).show();
        }

    }

}
