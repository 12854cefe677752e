package api.internal;

/** Holds a {@link ClientImpl}. */
public final class ClientHolder {
  /**
   * Fixed at construction; SignOutRunnable reaches the client's apiClient through this field.
   */
  public final ClientImpl client;

  public ClientHolder(ClientImpl client) {
    this.client = client;
  }
}
