package api.internal;

/** Runnable that disconnects the client. Helper class for {@link ClientImpl}. */
public final class ClientDisconnectTask implements Runnable {
  public final ClientImpl client;

  public ClientDisconnectTask(ClientImpl client) {
    this.client = client;
  }

  @Override
  public void run() {
    // Runs on whichever thread or handler this task is posted to.
    client.disconnect();
  }
}
