/*
 * Builds toasts whose text starts with a mark chosen by the type. An unknown type adds no prefix.
 */
package messages;

import android.content.Context;
import android.widget.Toast;

public final class MessageHelper {
	public static final int TYPE_SUCCESS = 1;
	public static final int TYPE_ERROR = 2;
	
	/**
	 * A toast of the text, marked with a check for {@link #TYPE_SUCCESS} or a cross for {@link #TYPE_ERROR}
	 */
	public static Toast makeText(Context context, int duration, CharSequence text, int type) {
		// For example, TYPE_ERROR with "No Ads Now, Try Again!" gives the cross, a space, then the
		// text.
		String mark = type == TYPE_SUCCESS ? "\u2714 " : type == TYPE_ERROR ? "\u2716 " : "";
		return Toast.makeText(context, mark + text, duration);
	}
}
