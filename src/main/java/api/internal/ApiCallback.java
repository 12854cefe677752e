package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public abstract class ApiCallback {
  public final int statusCode;

  public ApiCallback(int statusCode) {
    this.statusCode = statusCode;
  }

  /**
   * Invoked when a system API failure has occurred (i.e. the {@link #execute(ClientImpl)} call
   * failed).
   */
  public abstract void fail(@NonNull Status status);

  /** Invoked when a runtime exception is thrown */
  public abstract void failWithException(@NonNull RuntimeException e);

  /** Actually executes the call with the client. */
  public abstract void execute(ClientImpl<?> client) throws DeadObjectException;

  /** Registers this call with the given {@link PendingResultRegistry}. */
  public abstract void register(@NonNull PendingResultRegistry registry, boolean attempting);

  /**
   * Builds status 19 with text "ClassName: message", e.g. "DeadObjectException: null" when the
   * exception has no message.
   */
  public static Status statusFromException(RemoteException e) {
    return new Status(CommonStatusCodes.REMOTE_EXCEPTION, e.getClass().getSimpleName() + ": "
        + e.getLocalizedMessage());
  }
}
