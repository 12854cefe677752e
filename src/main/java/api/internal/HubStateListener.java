/*
 * Forwards closed-state changes from StateCallbacks to the hub's Handler as messages.
 */
package api.internal;

import android.os.Handler;

public final class HubStateListener implements StateCallbacks.Listener {
  public final Hub hub;

  public HubStateListener(Hub hub) {
    this.hub = hub;
  }

  @Override
  public void onStateChanged(boolean isClosed) {
    Handler handler = hub.handler;
    // Message code 1 carries the boxed isClosed flag as its object and is processed on the
    // handler's thread.
    handler.sendMessage(handler.obtainMessage(1, isClosed));
  }
}
