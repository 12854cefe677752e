package base;

/** A client connected to a service. */
public interface ClientConnection {
  /** The proxy of the connected service. */
  Object getService();
}
