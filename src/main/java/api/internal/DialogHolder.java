package api.internal;

import android.app.AlertDialog;
import android.app.Dialog;

/** Holds a dialog together with its runnable. */
public final class DialogHolder {

  public final DialogDismissRunnable owner;
  public final Dialog dialog;

  /**
   * Takes an AlertDialog but keeps it only as a Dialog, alongside its owning runnable.
   */
  public DialogHolder(DialogDismissRunnable owner, AlertDialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }
}
