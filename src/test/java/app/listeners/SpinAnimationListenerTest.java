/*
 * Calls SpinAnimationListener's end-of-spin handling directly on freshly built SpinActivity
 * instances, with the wheel rotation preset so the wheel rests at a chosen degree. It then checks
 * the message shown, the points saved in the "User" preferences and the single toast. The
 * preferences outlive each activity within a test, so every spin adds to the total the earlier
 * spins left.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cybero.cryptogameearnbitcoin.activities.SpinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpinAnimationListenerTest {

    /** Ends a spin that rests at the given degree (1 to 360, measured as the listener does). */
    private static SpinActivity spinTo(int degree) {
        SpinActivity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();
        // For 58 this is 1022, two whole turns plus 302; for any degree from 1 to 360 the value
        // stays between 720 and 1079.
        spin.rotation = 720 + 360 - degree;
        // A null animation is passed, so this relies on the listener never reading its argument.
        new SpinAnimationListener(spin).onAnimationEnd(null);
        return spin;
    }

    private static int storedPoints(SpinActivity spin) {
        return spin.getSharedPreferences("User", Context.MODE_PRIVATE).getInt("points", 0);
    }

    @Test
    public void segmentWhoseTextHoldsAnotherPaysWhatItSaysOnce() {
        SpinActivity spin = spinTo(58);
        assertEquals("2 points, nice one", spin.resultTv.getText().toString());
        assertEquals(2, storedPoints(spin));
        assertEquals(1, ShadowToast.shownToastCount());

        spin = spinTo(155);
        assertEquals("4 points, Cool", spin.resultTv.getText().toString());
        assertEquals(2 + 4, storedPoints(spin));

        spin = spinTo(68);
        assertEquals("1 point, not bad", spin.resultTv.getText().toString());
        assertEquals(2 + 4 + 1, storedPoints(spin));

        spin = spinTo(195);
        assertEquals("2 point, nice nice", spin.resultTv.getText().toString());
        assertEquals(2 + 4 + 1 + 2, storedPoints(spin));
    }

    @Test
    public void wheelTopLiesInTheLastSegment() {
        assertEquals("zero, sorry buddy", spinTo(2).resultTv.getText().toString());
    }
}
