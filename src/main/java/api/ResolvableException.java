/*
 * Marks a failed status that carries a resolution, so callers can tell it apart from a plain
 * ApiException by its type.
 */
package api;

import com.google.android.gms.common.api.Status;

/** An {@link ApiException} whose status has a resolution. */
public class ResolvableException extends ApiException {

  public ResolvableException(Status status) {
    super(status);
  }
}
