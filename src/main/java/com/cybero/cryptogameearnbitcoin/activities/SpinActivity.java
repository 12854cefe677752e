/*
 * Runs the spin-wheel screen: each spin is gated behind a dialog and an interstitial ad, and the
 * wheel animation starts when that ad is closed. onCreate wires the close image, binds the
 * annotated views through the generated SpinActivity_ViewBinding class found by ButterKnife,
 * starts the AppLovin SDK and the interstitial, and reads the saved points and game count from the
 * "User" preferences. onAdHidden spins the wheel and hands the animation events to
 * SpinAnimationListener; addPoints updates and saves the totals.
 */
package com.cybero.cryptogameearnbitcoin.activities;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.cybero.cryptogameearnbitcoin.R;

import handlers.RateClickListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.listeners.CancelDialogListener;
import app.listeners.SpinAnimationListener;
import app.listeners.WatchAdListener;

public class SpinActivity extends AppCompatActivity implements MaxAdViewAdListener {

    /**
     * Thirty-seven result texts; this class only declares them and does not read them itself.
     */
    public static final String[] RESULT_MESSAGES = new String[]{
            "2 points,",
            "1 point,",
            "2 point .",
            "3 points. good job",
            "4 points, Great",
            "2 points, nice one",
            "1 point, not bad",
            "3 points, Wow",
            "2 point, good",
            "4 points, Fantastic",
            "1 point, not so bad",
            "2 point, nice",
            "5 points, Great Spin",
            "0 point, sorry",
            "1 point, dont be sad",
            "4 points, Cool",
            "3 points, good points",
            "1 point, ooh",
            "3 points, ooh nice",
            "2 point, nice nice",
            "0 point, sorry try again",
            "1 point, emmm",
            "4 points, its great",
            "3 points, very nice",
            "0 point, be nice",
            "1 point, more spin",
            "2 point, cool cool",
            "3 point, pretty",
            "1 point, keep up",
            "4 point, wonderful",
            "2 point, fabulous",
            "3 points, superb",
            "2 point, excellent",
            "1 point, No comment",
            "9 points, splendid",
            "3 points, terrific",
            "zero, sorry buddy"
    };
    /**
     * One shared generator for all spins; nextInt(360) picks the stop angle.
     */
    public static final Random random = new Random();

    /**
     * Filled by SpinActivity_ViewBinding during onCreate; they stay null if no binding class is
     * found.
     */
    @BindView
    public TextView resultTv;
    @BindView
    public Button spinBtn;
    @BindView
    public ImageView wheel;

    public int points, gameCount;
    public SharedPreferences prefs;
    public MaxInterstitialAd interstitialAd;
    public int loadRetries;


    /**
     * rotation is the end angle of the latest spin in degrees, above 360 after any spin;
     * lastRotation is that angle reduced to 0–359, the start of the next spin.
     */
    public int rotation = 0;
    public int lastRotation = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_spin );
        // Attaching onclick Listeners
        ImageView closeImg = findViewById( R.id.close_img );
        closeImg.setOnClickListener(new RateClickListener(this, RateClickListener.SPIN_CLOSE));
        // End of attaching listeners
        // binding the annotated views through the generated binding class
        View decorView = getWindow().getDecorView();
        // Binding runs after setContentView because the views are looked up under the window's
        // decor view; with no binding class found the step is skipped silently.
        Constructor constructor = ButterKnife.findBindingConstructorForClass(getClass());
        if (constructor != null) {
            try {
                constructor.newInstance(this, decorView);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Unable to invoke " + constructor, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Unable to invoke " + constructor, e);
            } catch (InvocationTargetException e) {
                // Exceptions thrown inside the binding constructor are unwrapped so the original
                // RuntimeException or Error reaches the caller; other causes are wrapped.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException("Unable to create binding instance.", cause);
            }
        }
        AppLovinSdk.getInstance( this ).setMediationProvider("max");
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                MaxAdView adView = findViewById( R.id.MaxAdView );
                adView.loadAd();
            }
        } );
        interstitialAd = new MaxInterstitialAd(getString( R.string.appLovin_interstitial_id ), SpinActivity.this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
        // reading saved points and game count
        prefs = getSharedPreferences("User", MODE_PRIVATE);
        points = prefs.getInt( "points", 0);
        gameCount = prefs.getInt( "game", 0);
    }

    /**
     * size is added as is; only a positive size counts as a game, so a zero-point result saves the
     * totals without raising the game count.
     */
    public void addPoints(int size) {
        points += size;
        if ( size > 0 ) {
            gameCount++;
        }
        prefs = getSharedPreferences("User", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt( "points", points );
        editor.putInt( "game", gameCount );
        editor.apply();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        loadRetries = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        loadRetries++;
        // The delay is 2^min(6, failures) seconds: 2 s after the first failure, 64 s from the
        // sixth on.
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
        interstitialAd.loadAd();
        // Starting from the previous end angle modulo 360 matches where setFillAfter left the
        // wheel, so it does not jump back before spinning.
        lastRotation = rotation % 360;
        int spinWheelTurns = 2;
        // Two full turns plus 0 to 359 degrees: a previous rotation of 900 gives a start of 180,
        // and a draw of 45 gives an end of 765, a 585-degree turn.
        rotation = spinWheelTurns * 360 + random.nextInt( 360 );
        // The pivot sits at half the view's width and height, so the wheel turns about its centre.
        Animation rotateAnimation = new RotateAnimation( lastRotation, rotation,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f );
        // The spin lasts 3.6 s and slows toward the end; setFillAfter keeps the final angle on
        // screen after the animation finishes.
        int animationDuration = 3600;
        rotateAnimation.setDuration( animationDuration );
        rotateAnimation.setFillAfter( true );
        rotateAnimation.setInterpolator( new DecelerateInterpolator() );
        rotateAnimation.setAnimationListener( new SpinAnimationListener(this) );
        wheel.startAnimation( rotateAnimation );
    }

    /**
     * Reached through SpinClickListener from the binding class; the dialog cannot be dismissed by
     * back or outside taps, and "Continue" sits in the negative button slot while "Not Now" sits
     * in the positive one.
     */
    @OnClick
    public void spin(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder( this );
        builder.setTitle( "Watch Ads" );
        builder.setMessage( "Watch a Video Ads to continue playing..." );
        builder.setCancelable( false );
        builder.setPositiveButton( "Not Now", new CancelDialogListener() );
        builder.setNegativeButton( "Continue", new WatchAdListener(this));
        builder.create().show();
    }

}
