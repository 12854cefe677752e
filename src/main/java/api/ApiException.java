/*
 * Turns a failed Status into a checked exception and keeps the status for callers to inspect.
 */
package api;

import com.google.android.gms.common.api.Status;

/** A failed API call, with the {@link Status} it failed with. */
public class ApiException extends Exception {
  public final Status status;

  public ApiException(Status status) {
    // For example, code 19 with message "RemoteException: msg" gives the message "19:
    // RemoteException: msg". A null status throws NullPointerException here.
    super(status.getStatusCode() + ": " + status.getStatusMessage());
    this.status = status;
  }
}
