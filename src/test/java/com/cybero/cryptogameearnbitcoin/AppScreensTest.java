/*
 * Runs the app's screens under Robolectric the way a user would: each screen is reached by
 * clicking a button and rebuilt from the intent that click started, and points are read back from
 * the "User" preferences. Ad loads, SDK start-up and database completions arrive as tasks on the
 * main looper, so most steps call idle() or idleFor() before asserting. main() builds the first
 * screen, open() turns a click into the next screen, and menu() and fromMenuAndAbout() chain these
 * to reach deeper screens. Each test starts with empty preferences, because Robolectric resets app
 * state between tests.
 */
package com.cybero.cryptogameearnbitcoin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.cybero.cryptogameearnbitcoin.activities.AboutActivity;
import com.cybero.cryptogameearnbitcoin.activities.DailyGiftActivity;
import com.cybero.cryptogameearnbitcoin.activities.InstructionsActivity;
import com.cybero.cryptogameearnbitcoin.activities.MenuActivity;
import com.cybero.cryptogameearnbitcoin.activities.SpinActivity;
import com.cybero.cryptogameearnbitcoin.activities.WithdrawalActivity;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The app run as a user runs it: screens opened by their buttons, ads by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
    /**
     * Values written here before a screen is built are what that screen reads back.
     */
    private static SharedPreferences user() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE);
    }

    private static void idle() {
        // Runs only tasks already due on the main looper; delayed ones, such as timed load
        // retries, need idleFor with enough time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast().toString();
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent clicked(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns and gives null if the click started
        // nothing, so callers then fail with a NullPointerException.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the view and builds the screen it started from the started intent. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        Intent intent = clicked(from, id);
        // Checking the target before setup makes a click that opens the wrong screen fail by name
        // rather than later inside setup.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static MenuActivity menu() {
        return open(main(), R.id.menu_img, MenuActivity.class);
    }

    /** What the same row starts from the menu and from About. */
    private static Intent[] fromMenuAndAbout(int menuId, int aboutId) {
        MenuActivity menu = menu();
        AboutActivity about = open(menu, R.id.About_Btn, AboutActivity.class);
        // open already took the intent that started About, so the next one taken from the menu is
        // the row's own; both are collected before either is checked.
        return new Intent[]{clicked(menu, menuId), clicked(about, aboutId)};
    }

    @Test
    public void watchVideoAddsFivePoints() {
        // commit writes synchronously, so the activity built next reads 7, and one video then
        // gives 7 + 5 = 12.
        user().edit().putInt("points", 7).commit();
        MainActivity main = main();
        // Lets the posted SDK start-up and ad loads run, so the first click finds an ad ready.
        idle();
        main.watchButton.performClick();
        assertEquals(12, user().getInt("points", 0));
        assertEquals("12", main.pointsText.getText().toString());
        assertTrue(toast().endsWith("Points Added!"));
        // Showing used the ad up and its reload is still queued because the looper was not idled,
        // so this click finds no ad and pays nothing.
        main.watchButton.performClick();
        assertTrue(toast().endsWith("No Ads Now, Try Again!"));
        assertEquals(12, user().getInt("points", 0));
    }

    @Test
    public void watchSmallAdAddsOnePoint() {
        MainActivity main = main();
        idle();
        // Starting from 0 points, one small ad leaves 1.
        main.watchSmallButton.performClick();
        assertEquals(1, user().getInt("points", 0));
        main.watchSmallButton.performClick();
        assertTrue(toast().endsWith("No Ads Now, Try Again!"));
        assertEquals("1", main.pointsText.getText().toString());
    }

    @Test
    public void failedLoadRetriesAfterGrowingDelaysAndClosedAdReloads() {
        MainActivity main = main();
        idle();
        // The space in this id makes every load fail, so each failure reaches MainActivity through
        // its listener and schedules a retry.
        main.interstitialAd = new MaxInterstitialAd("no fill", main);
        main.interstitialAd.setListener(main);
        main.interstitialAd.loadAd();
        idle();
        for (int retry = 1; retry <= 7; retry++) {
            assertEquals(retry, main.adLoadRetryCount);
            // The delay after the nth failure is 1000 << min(6, n) ms: 2, 4, 8, 16, 32, 64 and
            // again 64 seconds. Checking one millisecond short and then exactly pins the cap as
            // well as the doubling.
            long wait = 1000L << Math.min(6, retry);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait - 1));
            assertEquals(retry, main.adLoadRetryCount);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
        // The first failure plus seven failed retries leave the count at 8.
        assertEquals(8, main.adLoadRetryCount);
        // A valid id from resources loads on the next idle, and the successful load resets the
        // count to 0.
        main.interstitialAd = new MaxInterstitialAd(main.getString(R.string.appLovin_interstitial_id), main);
        main.interstitialAd.setListener(main);
        main.interstitialAd.loadAd();
        idle();
        assertEquals(0, main.adLoadRetryCount);
        // The small-ad button shows the interstitial, using it up; the reload started when it is
        // hidden lands only once the looper runs.
        main.watchSmallButton.performClick();
        assertFalse(main.interstitialAd.isReady());
        idle();
        assertTrue(main.interstitialAd.isReady());

        // The rewarded ad feeds the same counter: its failed load makes it 1, and the first retry
        // after 2 seconds makes it 2.
        main.rewardedAd = MaxRewardedAd.getInstance("no fill", main);
        main.rewardedAd.setListener(main);
        main.rewardedAd.loadAd();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, main.adLoadRetryCount);
    }

    @Test
    public void menuOpensAndClosesWithTheSharedTransition() {
        MenuActivity menu = menu();
        menu.closeImg.performClick();
        // Closing starts MainActivity for a result and passes activity options with it; this line
        // checks that those options are present.
        ShadowActivity.IntentForResult back = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), back.intent.getComponent().getClassName());
        assertNotNull(back.options);
    }

    @Test
    public void dailyGiftIsGrantedOncePerDay() {
        // 3 stored points plus the 10-point gift give 13, and the gift also counts one game.
        user().edit().putInt("points", 3).commit();
        DailyGiftActivity gift = open(main(), R.id.DailyGift_Btn, DailyGiftActivity.class);
        idle();
        gift.giftBtn.performClick();
        assertTrue(toast().endsWith("Success !"));
        assertEquals(13, user().getInt("points", 0));
        assertEquals(1, user().getInt("game", 0));
        idle();
        // A second claim on the same day shows the refusal toast and leaves the 13 points
        // untouched.
        gift.giftBtn.performClick();
        assertTrue(toast().endsWith("Gift Today Received !"));
        assertEquals(13, user().getInt("points", 0));
        gift.closeImg.performClick();
        assertTrue(gift.isFinishing());
    }

    @Test
    public void spinAsksForAnAdThenTurnsTheWheelAndPaysItsSegmentOnce() {
        SpinActivity spin = open(main(), R.id.Spin_Btn, SpinActivity.class);
        idle();
        spin.spinBtn.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Watch Ads", shadowOf(ask).getTitle().toString());
        // Accepting the ad prompt closes the dialog, and after idle the interstitial is ready
        // again for the next spin.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertTrue(spin.interstitialAd.isReady());

        // Seeding the shared Random makes the spin repeatable, but the checks below still accept
        // any message, since the winning segment is not asserted.
        SpinActivity.random.setSeed(3);
        spin.spinBtn.performClick();
        // Declining the ad starts the wheel straight away, which the animation set on it shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNotNull(spin.wheel.getAnimation());
        // Four seconds of looper time let the animation end and its listener show and pay the
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        String result = spin.resultTv.getText().toString();
        assertTrue(Arrays.asList(SpinActivity.RESULT_MESSAGES).contains(result));
        // The expected points come from the text: "zero..." gives 0, otherwise the first digit
        // counts, so "4 points, Cool" gives 4.
        assertEquals(result.startsWith("zero") ? 0 : result.charAt(0) - '0', user().getInt("points", 0));
        // Exactly one toast shows the result was paid a single time.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(spin.interstitialAd.isReady());
        spin.findViewById(R.id.close_img).performClick();
        assertTrue(spin.isFinishing());
    }

    @Test
    public void instructionsShowFourSlidesAndClose() {
        MenuActivity menu = menu();
        InstructionsActivity guide = open(menu, R.id.Instructions_Btn, InstructionsActivity.class);
        assertEquals(4, ((LinearLayout) guide.findViewById(R.id.layoutDots)).getChildCount());
        // Three clicks move from slide 0 to slide 3, the last, where the button's label changes.
        for (int i = 0; i < 3; i++) {
            guide.nextBtn.performClick();
        }
        assertEquals(3, guide.pager.getCurrentItem());
        assertEquals("GOT IT", guide.nextBtn.getText().toString());
        // Back on slide 2 the button's plain background colour is grey_20; one click then reaches
        // the last slide and the next one finishes the screen.
        guide.pager.setCurrentItem(2);
        assertEquals(guide.getColor(R.color.grey_20), ((ColorDrawable) guide.nextBtn.getBackground()).getColor());
        guide.nextBtn.performClick();
        guide.nextBtn.performClick();
        assertTrue(guide.isFinishing());
        guide = open(menu, R.id.Instructions_Btn, InstructionsActivity.class);
        guide.findViewById(R.id.bt_close).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void menuAndAboutShareTheStoreLink() {
        for (Intent chooser : fromMenuAndAbout(R.id.share_img, R.id.shareBtn)) {
            // The click starts a chooser, and the share intent itself is carried in its
            // EXTRA_INTENT.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Points Game", share.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals("Play, collect points and withdraw them: https://play.google.com/store/apps/details?id=com.cybero.cryptogameearnbitcoin",
                    share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void menuAndAboutOpenTheStorePage() {
        for (Intent rate : fromMenuAndAbout(R.id.rate_img, R.id.rateBtn)) {
            assertEquals("market://details?id=com.cybero.cryptogameearnbitcoin", rate.getDataString());
        }
    }

    @Test
    public void menuAndAboutWriteToSupport() {
        for (Intent chooser : fromMenuAndAbout(R.id.Contact_Btn, R.id.contactBtn)) {
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertArrayEquals(new String[]{"support@developer.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        }
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsPages() {
        AboutActivity about = open(menu(), R.id.About_Btn, AboutActivity.class);
        assertEquals("1.3", about.versionTxt.getText().toString());
        assertEquals("https://developer.example/privacy", clicked(about, R.id.privacyBtn).getDataString());
        assertEquals("https://developer.example/", clicked(about, R.id.websiteBtn).getDataString());
        about.closeImg.performClick();
        assertTrue(about.isFinishing());
    }

    private static WithdrawalActivity withdrawal(int points) {
        // A games count of 4 is stored so the payment record's gamesPlayed can be checked.
        user().edit().putInt("points", points).putInt("game", 4).commit();
        WithdrawalActivity withdrawal = open(menu(), R.id.Withdrawal_Btn, WithdrawalActivity.class);
        idle();
        return withdrawal;
    }

    private static Map<?, ?> payments() {
        // Reading gives a copy, or null before any payment exists, which is treated as an empty
        // map.
        Object stored = FirebaseDatabase.getInstance().getReference("Payments").getValue();
        return stored == null ? new LinkedHashMap<>() : (Map<?, ?>) stored;
    }

    @Test
    public void withdrawalWithTooFewPointsIsRefused() {
        // 999 points is too few for a withdrawal, so a refusal dialog is shown instead of the
        // email form.
        withdrawal(999).findViewById(R.id.Withdraw_Btn).performClick();
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Not Enough Points", shadowOf(refused).getTitle().toString());
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(refused.isShowing());
    }

    @Test
    public void withdrawalRefusesABadEmailAndPaysToAGoodOne() {
        WithdrawalActivity withdrawal = withdrawal(3000);
        // With 3000 points, choosing 2500 must leave 3000 - 2500 = 500.
        withdrawal.findViewById(R.id.Amount_2500).performClick();
        withdrawal.findViewById(R.id.Withdraw_Btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText email = dialog.findViewById(R.id.Email_Edt);
        // Payments are counted first, so the checks hold whatever the database already held, and
        // the new record is the one at this index.
        int paid = payments().size();
        // Without an @ the address is refused with a field error and nothing is written.
        email.setText("player.example.org");
        dialog.findViewById(R.id.Submit_Btn).performClick();
        assertEquals("Enter Your Valid Email", email.getError().toString());
        assertEquals(paid, payments().size());

        email.setText("player@example.org");
        dialog.findViewById(R.id.Submit_Btn).performClick();
        // The save's completion is delivered on the main looper, so the progress dialog stays up
        // until idle runs it.
        assertTrue(withdrawal.progressDialog.isShowing());
        idle();
        assertFalse(withdrawal.progressDialog.isShowing());
        assertEquals(500, user().getInt("points", 0));
        assertTrue(toast().contains("player@example.org"));
        Map<?, ?> all = payments();
        assertEquals(paid + 1, all.size());
        // Push keys grow with each write and the map keeps insertion order, so the new record
        // comes last.
        Map<?, ?> record = (Map<?, ?>) all.values().toArray()[paid];
        assertEquals("player@example.org", record.get("email"));
        // points is stored as the text "2500" while remainingPoints is a number; 2500 points
        // become "2.50" dollars.
        assertEquals("2500", record.get("points"));
        assertEquals(500, record.get("remainingPoints"));
        assertEquals(4, record.get("gamesPlayed"));
        assertEquals("2.50", record.get("usd"));
    }
}
