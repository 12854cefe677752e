/*
 * Pairs an Api.Client with the bookkeeping for the calls made through it: listener registrations
 * keyed by ListenerKey, and a PendingResultRegistry of pending tasks and results. disconnect
 * closes the client and fails everything registered. handleClientStatus fails only the entries
 * marked as attempting.
 */
package api.internal;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

import api.Api;

/**
 * Joins an {@link Api.Client} with the registry of the calls run on it.
 *
 * @param <T> The API's options type.
 */
public final class ClientImpl<T> {
  public final Api.Client apiClient;
  public final Map<ListenerKey<?>, RegistrationRecord<?>> registrations = new HashMap<>();
  /** Calls register here (ApiCallback.register) before they are executed on this client. */
  public final PendingResultRegistry registry = new PendingResultRegistry();

  public ClientImpl(Api.Client apiClient) {
    this.apiClient = apiClient;
  }

  /** Disconnects the client and fails every tracked call. */
  public void disconnect() {
    apiClient.disconnect("ClientImpl disconnecting.");
    // The client is told first. Then every registered call fails with RESULT_DEAD_CLIENT, whether
    // or not it was marked attempting.
    registry.failAll(true, Status.RESULT_DEAD_CLIENT);
  }

  /** Fails the calls tracked as attempting with a status of the given code. */
  public void handleClientStatus(int code) {
    // Passing false limits the failure to attempting entries. In the tests, code 7 fails the
    // attempting task and leaves the other one pending.
    registry.failAll(false, new Status(code));
  }
}
