/*
 * Drives the spin wheel result for SpinActivity. The spin button is hidden while the animation
 * runs; at the end, the final rotation is turned into one of 37 wheel segments, whose label from
 * SpinActivity.RESULT_MESSAGES is shown in resultTv. The label is then matched back by its text to
 * decide how many points to award, so awards depend on the exact strings in that array. Most
 * awards go through SpinReward.give with a point count and toast text; one label adds points
 * directly.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import com.cybero.cryptogameearnbitcoin.activities.SpinActivity;

@SuppressWarnings("DanglingJavadoc")
public final class SpinAnimationListener implements Animation.AnimationListener {
	/**
	 * A reference of {@link SpinActivity}
	 */
	public final SpinActivity activity;
	
	public SpinAnimationListener(SpinActivity instance) {
		activity = instance;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		// Shows the button again so the user can start another spin; onAnimationStart hides it.
		activity.spinBtn.setVisibility(View.VISIBLE);
		//each of the 37 segments spans 2 * 4.864865 degrees, shifted by half a segment
		TextView resultTv = activity.resultTv;
		// Converts the end rotation into an angle from 1 to 360. Example: rotation 725 gives 725 %
		// 360 = 5, so degree is 355.
		int degree = 360 - activity.rotation % 360;
		//degrees 1 to 4 lie in the last segment, which wraps past 360
		if (degree < 4.864865f) degree += 360;
		String result = null;
		// Segment i covers the range from 4.864865 × (2i + 1) up to, but not including, 4.864865 ×
		// (2i + 3). Example: degree 355 is at least 345.41 and below 355.14, so i = 35. Rotation
		// 358 gives degree 2, which becomes 362 and falls in i = 36 (355.14 to 364.86).
		for (int i = 0; i < 37; i++) {
			if ((degree >= 4.864865f * (i * 2 + 1)) && (degree < 4.864865f * ((i * 2) + 3)))
				result = SpinActivity.RESULT_MESSAGES[i];
			
			// Stops at the first segment that matched, leaving result set to that label.
			if (result != null)
				break;
		}
		resultTv.setText(result);
		
		// This label bypasses SpinReward and adds the points directly through addPoints, with a
		// plain Toast; equals means only the exact label counts.
		if (activity.resultTv.getText().toString().equals("2 points,")) {
			Toast.makeText(activity.getApplication(), "Congrats, You Win 2 Points", Toast.LENGTH_SHORT).show();
			
			activity.addPoints(2);
		}
		
		if (activity.resultTv.getText().toString().equals("1 point,")) {
			// The checks all run in turn, not as else-if, and each reads resultTv again. Checks
			// using equals need the exact label, while checks using contains fire for any label
			// that includes the phrase. Label texts must therefore stay distinct enough that one
			// label matches only one check, or it would be awarded twice.
			SpinReward.give(activity, 1, "Congrats, You Win 1 Points", Toast.LENGTH_SHORT);
		}
		//2 point
		if (activity.resultTv.getText().toString().contains("2 point .")) {
			SpinReward.give(activity, 2, "Congrats, You Win 2 Points", Toast.LENGTH_SHORT);
		}
		//3points
		if (activity.resultTv.getText().toString().contains("3 points. good job")) {
			SpinReward.give(activity, 3, "Congrats, You Win 3 Points", Toast.LENGTH_SHORT);
		}
		//4points
		if (activity.resultTv.getText().toString().contains("4 points, Great")) {
			SpinReward.give(activity, 4, "Congrats, You Win 4 Points", Toast.LENGTH_SHORT);
		}
		//2points
		if (activity.resultTv.getText().toString().contains("2 points, nice one")) {
			SpinReward.give(activity, 2, "Congrats, You Win 2 Points", Toast.LENGTH_SHORT);
		}
		
		//1 point
		if (activity.resultTv.getText().toString().contains("1 point, not bad")) {
			SpinReward.give(activity, 1, "Congrats, You Win 1 Points", Toast.LENGTH_SHORT);
		}
		
		//3 points
		if (activity.resultTv.getText().toString().contains("3 points, Wow")) {
			SpinReward.give(activity, 3, "Congrats, You Win 3 Points", Toast.LENGTH_SHORT);
		}
		
		//2 point
		if (activity.resultTv.getText().toString().contains("2 point, good")) {
			SpinReward.give(activity, 2, "Congrats, You Win 2 Points", Toast.LENGTH_SHORT);
		}
		
		//4points
		if (activity.resultTv.getText().toString().contains("4 points, Fantastic")) {
			SpinReward.give(activity, 4, "Congrats, You Win 4 Points", Toast.LENGTH_SHORT);
		}
		
		//1 point
		if (activity.resultTv.getText().toString().contains("1 point, not so bad")) {
			SpinReward.give(activity, 1, "Congrats, You Win 1 Points", Toast.LENGTH_SHORT);
		}
		
		//2 point
		if (activity.resultTv.getText().toString().equals("2 point, nice")) {
			SpinReward.give(activity, 2, "Congrats, You Win 2 Points", Toast.LENGTH_SHORT);
		}
		//5 points
		if (activity.resultTv.getText().toString().contains("5 points, Great Spin")) {
			SpinReward.give(activity, 5, "Congrats, You Win 5 Points", Toast.LENGTH_SHORT);
		}
		
		//0 points
		if (activity.resultTv.getText().toString().equals("0 point, sorry")) {
			// Zero-point labels still go through SpinReward.give, with a count of 0 and a sorry
			// message instead of a congratulation.
			SpinReward.give(activity, 0, "Sorry, Nothing You Win", Toast.LENGTH_SHORT);
		}
		
		if (activity.resultTv.getText().toString().contains("1 point, dont be sad")) {
			SpinReward.give(activity, 1, "Congrats, You Win 1 Points", Toast.LENGTH_SHORT);
		}
		
		if (activity.resultTv.getText().toString().contains("4 points, Cool")) {
			SpinReward.give(activity, 4, "Congrats, You Win 4 Points", Toast.LENGTH_SHORT);
			
		}
		
		if (activity.resultTv.getText().toString().contains("3 points, good points")) {
			SpinReward.give(activity, 3, "Congrats, You Win 3 Points", Toast.LENGTH_SHORT);
		}
		
		if (activity.resultTv.getText().toString().contains("1 point, ooh")) {
			SpinReward.give(activity, 1, "Congrats, You Win 1 Points", Toast.LENGTH_SHORT);
		}
		if (activity.resultTv.getText().toString().contains("3 points, ooh nice")) {
			SpinReward.give(activity, 3, "Congrats, You Win 3 Points", Toast.LENGTH_SHORT);
		}
		
		if (activity.resultTv.getText().toString().contains("2 point, nice nice")) {
			SpinReward.give(activity, 2, "Congrats, You Win 2 Points", Toast.LENGTH_SHORT);
		}
		if (activity.resultTv.getText().toString().contains("0 point, sorry try again")) {
			SpinReward.give(activity, 0, "Sorry, 0 point", Toast.LENGTH_SHORT);
		}
		
		if (activity.resultTv.getText().toString().contains("1 point, emmm")) {
			SpinReward.give(activity, 1, "Congrats, You Win 1 Points", Toast.LENGTH_SHORT);
		}
		
		if (activity.resultTv.getText().toString().contains("4 points, its great")) {
			SpinReward.give(activity, 4, "Congrats, You Win 4 Points", Toast.LENGTH_SHORT);
		}
		
		if (activity.resultTv.getText().toString().contains("3 points, very nice")) {
			SpinReward.give(activity, 3, "Congrats, You Win 3 Points", Toast.LENGTH_SHORT);
		}
		
		if (activity.resultTv.getText().toString().contains("0 point, be nice")) {
			SpinReward.give(activity, 0, "Soory, 0 Point", Toast.LENGTH_SHORT);
		}
		
		if (activity.resultTv.getText().toString().contains("1 point, more spin")) {
			SpinReward.give(activity, 1, "Congrats, You Win 1 Points", Toast.LENGTH_SHORT);
		}
		
		if (activity.resultTv.getText().toString().contains("2 point, cool cool")) {
			SpinReward.give(activity, 2, "Congrats, You Win 2 Points", Toast.LENGTH_SHORT);
		}
		
		if (activity.resultTv.getText().toString().contains("3 point, pretty")) {
			SpinReward.give(activity, 3, "Congrats, You Win 3 Points", Toast.LENGTH_SHORT);
		}
		
		if (activity.resultTv.getText().toString().contains("1 point, keep up")) {
			SpinReward.give(activity, 1, "Congrats, You Win 1 Points", Toast.LENGTH_SHORT);
		}
		if (activity.resultTv.getText().toString().contains("4 point, wonderful")) {
			SpinReward.give(activity, 4, "Congrats, You Win 4 Points", Toast.LENGTH_SHORT);
		}
		
		if (activity.resultTv.getText().toString().contains("2 point, fabulous")) {
			SpinReward.give(activity, 2, "Congrats, You Win 2 Points", Toast.LENGTH_SHORT);
		}
		
		if (activity.resultTv.getText().toString().contains("3 points, superb")) {
			SpinReward.give(activity, 3, "Congrats, You Win 3 Points", Toast.LENGTH_SHORT);
		}
		if (activity.resultTv.getText().toString().contains("2 point, excellent")) {
			SpinReward.give(activity, 2, "Congrats, You Win 2 Points", Toast.LENGTH_SHORT);
		}
		
		//1 point
		if (activity.resultTv.getText().toString().contains("1 point, No comment")) {
			SpinReward.give(activity, 1, "Congrats, You Win 1 Points", Toast.LENGTH_SHORT);
		}
		//9 points
		if (activity.resultTv.getText().toString().contains("9 points, splendid")) {
			// The largest single award in this list.
			SpinReward.give(activity, 9, "Congrats, You Win 9 Points", Toast.LENGTH_SHORT);
		}
		
		//3 points
		if (activity.resultTv.getText().toString().contains("3 points, terrific")) {
			SpinReward.give(activity, 3, "Congrats, You Win 3 Points", Toast.LENGTH_SHORT);
		}
		
		//0 point
		if (activity.resultTv.getText().toString().contains("zero, sorry buddy")) {
			SpinReward.give(activity, 0, "Sorry, 0 point", Toast.LENGTH_SHORT);
		}
	}
	
	/**
	 * Nothing happens on repeats.
	 */
	@Override
	public final void onAnimationRepeat(Animation animation) {}
	
	@Override
	public final void onAnimationStart(Animation animation) {
		// Clearing the previous label keeps a stale result from showing during the spin. The
		// hidden button cannot be tapped, so a second spin cannot start until onAnimationEnd shows
		// it again.
		activity.resultTv.setText("");
		activity.spinBtn.setVisibility(View.INVISIBLE);
	}
	
}
