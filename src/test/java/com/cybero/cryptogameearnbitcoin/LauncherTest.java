/*
 * Seeds 42 stored points, checks that the package's launch intent names MainActivity, and builds
 * that activity from the intent. It then checks the banner placeholder and the four label texts,
 * printing them first so the line appears even when an assertion fails.
 */
package com.cybero.cryptogameearnbitcoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: the launcher intent, resolved from the manifest by the package manager, opens
 * MainActivity, which shows the stored points and the three labels. README's start command runs
 * this test, which prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherOpensMainActivityWithStoredPoints() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putInt("points", 42).commit();
        // The package manager answers from the manifest; without a launcher activity this is null
        // and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ViewGroup banner = main.findViewById(R.id.MaxAdView);
        // The banner container gains a child only once its loadAd has run during setup.
        assertTrue(banner.getChildCount() > 0);

        System.out.println("Points: " + main.pointsText.getText() + " | Daily gift: " + main.dailyGiftText.getText()
                + " | Watch video: " + main.watchVideoText.getText() + " | Watch small ads: "
                + main.smallAdsPointsText.getText());
        assertEquals("42", main.pointsText.getText().toString());
        // These are the fixed rewards the other tests add: 10 for the gift, 5 for a video and 1
        // for a small ad.
        assertEquals("10", main.dailyGiftText.getText().toString());
        assertEquals("5", main.watchVideoText.getText().toString());
        assertEquals("1", main.smallAdsPointsText.getText().toString());
    }
}
