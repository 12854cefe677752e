/*
 * Supplies the pages of a ViewPager as plain TextViews built in code, one per string in SLIDES.
 * The pager asks getCount how many pages exist, calls instantiateItem to build and attach a page,
 * uses isViewFromObject to match the returned key to its view, and calls destroyItem to detach it
 * again.
 */
package adapters;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

public final class DotsPagerAdapter extends PagerAdapter {
	/**
	 * The text of each of the four slides
	 */
	public static final String[] SLIDES = new String[]{
			"Earn points\n\nOn the main screen, watch a video for 5 points or a small ad for 1 point.",
			"Daily gift\n\nOpen the gift and watch an ad to get 10 points, once every day.",
			"Spin the wheel\n\nWatch an ad, then the wheel turns; the points where it stops are added to yours.",
			"Withdraw\n\nIn the menu, pick an amount of points, watch a video and enter your e-mail: the points are sent as a payment."
	};
	
	@Override
	public int getCount() {
		// The page count follows the array, so adding a fifth string adds a fifth page with no
		// other change.
		return SLIDES.length;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each call builds a fresh view and nothing is cached, so a page that scrolls back into
		// range is rebuilt from SLIDES[position].
		TextView slide = new TextView(container.getContext());
		slide.setText(SLIDES[position]);
		slide.setGravity(Gravity.CENTER);
		slide.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		// setPadding takes pixels, so these 48s vary in size with screen density, while the text
		// size above is in sp.
		slide.setPadding(48, 48, 48, 48);
		// The adapter attaches the page itself; the pager does not add the returned object to the
		// container.
		container.addView(slide);
		// The view itself is the page key, which is why isViewFromObject can compare by identity.
		return slide;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The key is the view returned by instantiateItem, so the cast holds and this removal
		// undoes the addView.
		container.removeView((View) object);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
