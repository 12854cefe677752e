/*
 * Abstract call type that adds two per-client questions to ApiCallback: whether a failure should
 * be resolved automatically, and which service features the call needs. The feature array may be
 * null.
 */
package api.internal;

import androidx.annotation.Nullable;

import common.Feature;

/** An {@link ApiCallback} that also tells whether it auto-resolves and which features it needs. */
public abstract class ApiCall extends ApiCallback {

  public ApiCall(int statusCode) {
    super(statusCode);
  }

  public abstract boolean shouldAutoResolve(ClientImpl<?> client);

  @Nullable
  public abstract Feature[] getFeatures(ClientImpl<?> client);
}
