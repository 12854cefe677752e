/*
 * Holds a remote IBinder and its interface descriptor. In the tests, the descriptor "svc" is what
 * the binder checks with enforceInterface.
 */
package binder;

import android.os.IBinder;

/** A proxy of a remote service: its binder and interface descriptor. */
public class BaseProxy {
  public final IBinder remote;
  public final String descriptor;

  public BaseProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }
}
