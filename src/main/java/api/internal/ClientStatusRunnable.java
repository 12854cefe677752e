package api.internal;

/**
 * Runnable that passes a status code to the client. Helper class for {@link ClientImpl}.
 */
public final class ClientStatusRunnable implements Runnable {
  public final ClientImpl client;
  /**
   * Fixed at construction and passed unchanged to handleClientStatus each time the runnable runs.
   */
  public final int code;

  public ClientStatusRunnable(ClientImpl client, int code) {
    this.client = client;
    this.code = code;
  }

  @Override
  public void run() {
    client.handleClientStatus(code);
  }
}
