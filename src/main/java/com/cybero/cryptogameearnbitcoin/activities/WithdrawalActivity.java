/*
 * Runs the withdrawal screen. It loads a rewarded ad, reads the stored points and game count, and
 * tracks the checked amount button. When the ad reports a reward, onUserRewarded compares the
 * amount with the points and either explains the shortfall or opens the e-mail dialog, whose
 * submit button is wired to SubmitWithdrawalListener. Failed loads retry with growing delays.
 * Every hidden or failed ad starts a new load, so an ad can be ready for the next attempt.
 */
package com.cybero.cryptogameearnbitcoin.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.cybero.cryptogameearnbitcoin.R;

import app.listeners.ActionClickListener;
import app.listeners.DismissClickListener;
import app.listeners.DismissDialogListener;
import app.listeners.SubmitWithdrawalListener;
import app.listeners.WithdrawalRadioListener;

import utils.ActivityHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Withdrawal screen. The user picks an amount of points and watches the rewarded ad; once rewarded,
 * the e-mail dialog asks where to pay, and SubmitWithdrawalListener stores the payment.
 */
public class WithdrawalActivity extends AppCompatActivity implements MaxRewardedAdListener {

    /**
     * The rate the screen shows: 1000 points are worth 1 USD.
     */
    public static final int POINTS_PER_USD = 1000;

    /**
     * This class never assigns it; PaymentCompleteListener reads it for the success toast.
     */
    public String email;
    /**
     * This class never creates it; both payment listeners dismiss it when the payment task ends.
     */
    public ProgressDialog progressDialog;
    /**
     * The checked amount button. Its label must parse as an integer, because onUserRewarded reads
     * the amount from its text.
     */
    public RadioButton selectedRadio;
    /**
     * points is the in-memory copy of the stored "points" total: PaymentFailureListener reloads it
     * and PaymentCompleteListener saves it.
     */
    public int points, gameCount;
    /**
     * The USD value of the chosen amount, set when the user is rewarded.
     */
    public String usdAmount;
    public MaxRewardedAd rewardedAd;
    /**
     * Counts consecutive failed loads. onAdLoaded resets it to 0, and it serves as the backoff
     * exponent.
     */
    public int loadRetries;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ActivityHelper.setup(this);

        // The listener is set before loadAd, so the result of the first load reaches this
        // activity's callbacks.
        rewardedAd = MaxRewardedAd.getInstance(getString(R.string.appLovin_rewards_id), this);
        rewardedAd.setListener(this);
        rewardedAd.loadAd();

        prefs = getSharedPreferences("User", MODE_PRIVATE);
        // A missing key gives 0 for both points and the game count.
        points = prefs.getInt("points", 0);
        gameCount = prefs.getInt("game", 0);

        RadioGroup amountGroup = findViewById(R.id.Amount_Group);
        // Takes the group's initially checked button. If none is checked, the id is -1,
        // findViewById returns null, and selectedRadio starts null.
        selectedRadio = findViewById(amountGroup.getCheckedRadioButtonId());
        amountGroup.setOnCheckedChangeListener(new WithdrawalRadioListener(this));
        Button withdrawBtn = findViewById(R.id.Withdraw_Btn);
        withdrawBtn.setOnClickListener(new ActionClickListener(this, 3));
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // The amount comes from the checked button's label; for example, a label "5000" gives
        // 5000. A non-numeric label throws NumberFormatException.
        int amount = Integer.parseInt(selectedRadio.getText().toString());
        // This method only compares; it never takes points off the total.
        if (points < amount) {
            new AlertDialog.Builder(this)
                    .setTitle("Not Enough Points")
                    .setMessage("You need " + amount + " points for this withdrawal and you have " + points + ".")
                    .setPositiveButton("OK", new DismissDialogListener())
                    .show();
            return;
        }
        // Locale.US keeps a dot as the decimal separator. At 1000 points per USD, 5000 points
        // become "5.00" and 2500 become "2.50".
        usdAmount = String.format(Locale.US, "%.2f", (double) amount / POINTS_PER_USD);
        // Inflating with a null parent works here because the dialog supplies the container
        // through setView.
        View view = getLayoutInflater().inflate(R.layout.dialog_email, null);
        EditText emailEdt = view.findViewById(R.id.Email_Edt);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        // The submit listener gets the field itself rather than its text, so the address is read
        // when Submit is pressed.
        view.findViewById(R.id.Submit_Btn).setOnClickListener(new SubmitWithdrawalListener(this, emailEdt, dialog));
        view.findViewById(R.id.Cancel_Btn).setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // A successful load resets the backoff, so the next failure waits 2 s again.
        loadRetries = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Only the exponent is capped, not the counter, so repeated failures keep counting without
        // making the delay grow past 64 s.
        loadRetries++;
        // Same backoff as the other screens: 2, 4, 8… s, capped at 64 s from the sixth retry.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, loadRetries)));
        // The no-argument Handler binds to the calling thread's looper, so the retry runs on the
        // thread that received the failure.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A screen that has been left stops retrying.
                if (!isDestroyed()) {
                    rewardedAd.loadAd();
                }
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Each closed ad starts loading the next one, so a later withdrawal does not have to wait
        // for onCreate.
        rewardedAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A display failure triggers the same immediate reload as a hidden ad, with no backoff and
        // no change to loadRetries.
        rewardedAd.loadAd();
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }
}
