/*
 * Sets up the About screen: after inflating the layout and running the shared ActivityHelper
 * setup, it looks up the close image and five button rows, fills the version label, and hands each
 * view to a listener object built from this activity and an integer action code. The screen keeps
 * no state of its own beyond these view references; what each tap does is decided by the listener
 * class and the code passed to it.
 */
package com.cybero.cryptogameearnbitcoin.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cybero.cryptogameearnbitcoin.R;

import app.listeners.ActionClickListener;
import app.listeners.IndexedActionListener;
import app.listeners.IndexedClickListener;

import handlers.RateClickListener;

import utils.ActivityHelper;

public class AboutActivity extends AppCompatActivity {

    public ImageView closeImg;
    public TextView versionTxt;
    public LinearLayout contactBtn, rateBtn, shareBtn, privacyBtn, websiteBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_about );
        ActivityHelper.setup( this );
        // Casting
        closeImg = findViewById( R.id.close_img );
        versionTxt = findViewById( R.id.appVersionTxt );
        contactBtn = findViewById( R.id.contactBtn );
        rateBtn = findViewById( R.id.rateBtn );
        shareBtn = findViewById( R.id.shareBtn );
        privacyBtn = findViewById( R.id.privacyBtn );
        websiteBtn = findViewById( R.id.websiteBtn );
        // Assigning values
        versionTxt.setText( "1.3" );
        // onClick Listeners
        closeImg.setOnClickListener(new IndexedClickListener(this, IndexedClickListener.ABOUT_CLOSE));
        contactBtn.setOnClickListener(new IndexedActionListener(this, IndexedActionListener.ABOUT_EMAIL_DEVELOPER));
        rateBtn.setOnClickListener(new RateClickListener(this, RateClickListener.ABOUT_RATE_APP));
        shareBtn.setOnClickListener(new ActionClickListener(this, ActionClickListener.SHARE_APP));
        privacyBtn.setOnClickListener(new IndexedClickListener(this, IndexedClickListener.ABOUT_PRIVACY_POLICY));
        websiteBtn.setOnClickListener(new IndexedActionListener(this, IndexedActionListener.ABOUT_WEBSITE));
    }
}
