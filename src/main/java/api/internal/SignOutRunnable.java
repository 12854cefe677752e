package api.internal;

import api.Api;

/**
 * Convenience {@link Runnable} for disconnecting a client because they've signed out.
 */
public final class SignOutRunnable implements Runnable {
  public final ClientHolder holder;

  public SignOutRunnable(ClientHolder holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    final Api.Client client = holder.client.apiClient;
    // The reason names the concrete client class, e.g. "FooClient disconnecting because it was
    // signed out."
    client.disconnect(client.getClass().getName() + " disconnecting because it was signed out.");
  }
}
