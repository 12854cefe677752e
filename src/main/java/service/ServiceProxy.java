/*
 * The BaseProxy subtype that service calls go through. It adds nothing to the binder and
 * descriptor.
 */
package service;

import android.os.IBinder;

import binder.BaseProxy;

/** The proxy of the service calls are sent to. */
public final class ServiceProxy extends BaseProxy {

  public ServiceProxy(IBinder remote, String descriptor) {
    super(remote, descriptor);
  }
}
