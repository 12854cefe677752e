/*
 * Adapts a ServiceProxy to both Api.Client and ClientConnection, so ClientImpl can own it as a
 * client. getService returns the proxy with its narrower type.
 */
package service;

import api.Api;
import base.ClientConnection;

/** An {@link Api.Client} connected to the service through its {@link ServiceProxy}. */
public class ClientAdapter implements Api.Client, ClientConnection {
  public final ServiceProxy service;

  public ClientAdapter(ServiceProxy service) {
    this.service = service;
  }

  @Override
  public ServiceProxy getService() {
    return service;
  }

  /** The proxy holds no connection of its own, so there is nothing to close. */
  @Override
  public void disconnect(String reason) {}
}
