package api.internal;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import common.ApiKey;

/** A lifecycle callback that also listens for canceled dialogs. */
public abstract class DialogLifecycleCallback
    extends LifecycleCallback implements DialogInterface.OnCancelListener {

  protected DialogLifecycleCallback() {
    // LifecycleCallback receives null, so this constructor supplies no lifecycle fragment to it.
    super(null);
  }

  public abstract void onConnectionFailed(ApiKey autoResolveKey, int connectionError);

}
