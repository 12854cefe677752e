/*
 * Builds the menu screen: it binds the close, share and rate images and four menu rows, then wires
 * each to a click listener chosen by an integer code. The close image is handled inline and opens
 * MainActivity with a shared-element scene transition, launching it through
 * startActivityWithLogging, which writes a debug log line before starting the activity.
 */
package com.cybero.cryptogameearnbitcoin.activities;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.safedk.android.utils.Logger;
import com.cybero.cryptogameearnbitcoin.MainActivity;
import com.cybero.cryptogameearnbitcoin.R;

import app.listeners.ActionClickListener;
import app.listeners.MenuClickListener;
import app.listeners.MenuItemClickListener;

import handlers.RateClickListener;

import utils.ActivityHelper;

public class MenuActivity extends AppCompatActivity {

    public static final int ZERO_INDEX = 0;

    public ImageView closeImg, rateImg, shareImg;
    public LinearLayout instructionsBtn, withdrawalBtn, aboutBtn, contactBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_menu );
        // setup activity
        ActivityHelper.setup( this );
        // attaching views
        closeImg = findViewById( R.id.close_img );
        shareImg = findViewById( R.id.share_img );
        rateImg = findViewById( R.id.rate_img );
        instructionsBtn = findViewById(R.id.Instructions_Btn);
        withdrawalBtn = findViewById(R.id.Withdrawal_Btn);
        aboutBtn = findViewById(R.id.About_Btn);
        contactBtn = findViewById(R.id.Contact_Btn);
        // Assigning onClick Listeners
        closeImg.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close image is paired with the transition name "imageTransition"; the
                // started screen needs a view with that same name for the shared-element animation
                // to connect the two.
                Pair[] pairs = new Pair[1];
                pairs[ZERO_INDEX] = new Pair<View, String>(closeImg, "imageTransition");
                Intent intent = new Intent( MenuActivity.this, MainActivity.class );
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation( MenuActivity.this, pairs);
                startActivityWithLogging( MenuActivity.this, intent, options.toBundle() );
            }
        } );
        instructionsBtn.setOnClickListener( new MenuClickListener(this, MenuClickListener.INSTRUCTIONS_REDIRECT) );
        withdrawalBtn.setOnClickListener( new MenuItemClickListener(this, MenuItemClickListener.WITHDRAWAL_REDIRECT) );
        aboutBtn.setOnClickListener( new RateClickListener(this, RateClickListener.MENU_ABOUT_REDIRECT) );
        contactBtn.setOnClickListener(new ActionClickListener(this, ActionClickListener.EMAIL_DEVELOPER));
        shareImg.setOnClickListener( new MenuClickListener(this, MenuClickListener.MENU_SHARE_APP) );
        // The rate image gets MenuItemClickListener with the plain code 1, so its action depends
        // on which constant in that class equals 1.
        rateImg.setOnClickListener( new MenuItemClickListener(this, 1) );
    }

    // logs the call, then starts the activity unless the intent is missing
    public static void startActivityWithLogging(Context context, Intent intent, Bundle options) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V");
        // In this file the only caller passes a freshly built intent, so the check never fires
        // here; a null options bundle is accepted and starts the activity without transition
        // settings.
        if (intent == null) {
            return;
        }
        context.startActivity(intent, options);
    }
}
