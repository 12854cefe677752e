/*
 * Stores a closed flag that arrives as message 1 on a handler bound to the given looper. Because
 * the field is volatile, other threads see the last value the looper thread wrote.
 */
package api.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Keeps the state flag that {@link HubStateListener} posts to its handler as message 1. */
public final class Hub implements Handler.Callback {
  public final Handler handler;
  public volatile boolean isClosed;

  public Hub(Looper looper) {
    this.handler = new Handler(looper, this);
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Other codes are returned as unhandled, so the Handler falls through to its own
    // handleMessage.
    if (msg.what != 1) {
      return false;
    }
    // msg.obj must be a Boolean; any other type throws ClassCastException, and null fails on
    // unboxing.
    isClosed = (Boolean) msg.obj;
    return true;
  }
}
