/*
 * Shows a paged introduction in a ViewPager with a row of four dot indicators below it. showDots
 * rebuilds the whole dot row on every call and tints only the dot of the current page, and the
 * page listener calls it on each page change and relabels the next button on the last dot.
 * onCreate draws the dots for page zero before the adapter is attached, so the first dot is lit
 * from the start; the next and close buttons delegate to listener objects that receive this
 * activity.
 */
package com.cybero.cryptogameearnbitcoin.activities;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.cybero.cryptogameearnbitcoin.R;

import app.listeners.CloseInstructionsListener;
import app.listeners.NextSlideListener;

import adapters.DotsPagerAdapter;

import utils.ActivityHelper;

public class InstructionsActivity extends AppCompatActivity {

    public static final int ZERO_INDEX = 0;

    public ViewPager pager;
    public Button nextBtn;
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int position) {
            showDots(position);
            // Index 3 is the fourth and last dot, where the button reads GOT_IT on an orange
            // background.
            if (position == 3) {
                nextBtn.setText(getString(R.string.GOT_IT));
                nextBtn.setBackgroundColor(getResources().getColor(R.color.orange_400));
            } else {
                // Paging back restores the text and the grey background the layout gives.
                nextBtn.setText(getString(R.string.NEXT));
                nextBtn.setBackgroundColor(getResources().getColor(R.color.grey_20));
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_instructions );
        pager = findViewById( R.id.view_pager );
        nextBtn = findViewById( R.id.btn_next );
        showDots( ZERO_INDEX );
        DotsPagerAdapter adapter = new DotsPagerAdapter();
        pager.setAdapter( adapter );
        pager.addOnPageChangeListener( pageListener );
        nextBtn.setOnClickListener( new NextSlideListener(this) );
        ImageButton closeBtn = findViewById( R.id.bt_close );
        closeBtn.setOnClickListener( new CloseInstructionsListener(this) );
        ActivityHelper.setup( this );
    }

    /**
     * position must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException when the
     * highlighted dot is picked.
     */
    public void showDots(int position) {
        LinearLayout dotsLayout = findViewById(R.id.layoutDots);
        ImageView[] dots = new ImageView[4];
        // Clearing first keeps the row at exactly four dots instead of adding four more on every
        // page change.
        dotsLayout.removeAllViews();
        for (int i = 0; i < 4; i++) {
            dots[i] = new ImageView( this );
            final int margin = 10;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins( margin, margin, margin, margin );
            // Layout parameter sizes and margins are in pixels, so each dot is 15 px square with
            // 10 px around it.
            params.width = 15;
            params.height = 15;
            dots[i].setLayoutParams( params );
            dots[i].setImageResource( R.drawable.shape_circle );
            dots[i].setColorFilter( getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            dotsLayout.addView(dots[i]);
        }
        dots[position].setImageResource( R.drawable.shape_circle );
        dots[position].setColorFilter( getResources().getColor(R.color.orange_400),
        PorterDuff.Mode.SRC_IN );
    }

}
