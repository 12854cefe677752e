/*
 * Runnable meant for the main thread that keeps only the ServiceKey it was created with.
 */
package api.internal;

import androidx.annotation.MainThread;

public final class DialogDismissRunnable implements Runnable {
  public final ServiceKey key;

  public DialogDismissRunnable(ErrorDialogHandler errorDialogHandler, ServiceKey key) {
    this.key = key;
  }

  @MainThread
  @Override
  public void run() {
    throw null;
  }
}
