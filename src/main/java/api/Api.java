/*
 * Declares the generic API type, with options type O, and the Client contract, whose only
 * operation is a disconnect with a reason.
 */
package api;

/**
 * An API whose calls run against a {@link Client}.
 *
 * @param <O> The API's options type.
 */
public final class Api<O> {

  /** A client connected to the API's service. */
  public interface Client {
    void disconnect(String reason);
  }
}
