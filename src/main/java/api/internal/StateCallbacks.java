/*
 * Groups the Listener callback, which receives the closed flag each time the state changes.
 */
package api.internal;

/** Callbacks for state changes. */
public final class StateCallbacks {

  public interface Listener {
    void onStateChanged(boolean isClosed);
  }
}
