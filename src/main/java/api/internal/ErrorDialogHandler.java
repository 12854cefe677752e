/*
 * Concrete dialog lifecycle callback whose connection-failure and dialog-cancel hooks both do
 * nothing.
 */
package api.internal;

import android.content.DialogInterface;

import common.ApiKey;

public final class ErrorDialogHandler extends DialogLifecycleCallback {

  @Override
  public void onConnectionFailed(ApiKey autoResolveKey, int connectionError) {}

  @Override
  public void onCancel(DialogInterface dialog) {}
}
