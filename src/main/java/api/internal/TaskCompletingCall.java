package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiException;

/**
 * A special-case {@link ApiCall} that also is able to complete a {@link TaskCompletionSource}.
 *
 * @param <T> The top-level API result type.
 */
public abstract class TaskCompletingCall<T> extends ApiCall {
  public final TaskCompletionSource<T> completer;

  /**
   * @param completer A {@link TaskCompletionSource} to associate with this API call.
   */
  public TaskCompletingCall(TaskCompletionSource completer) {
    super(4);
    this.completer = completer;
  }

  /**
   * Implement this method to perform actual work involved in your method.
   *
   * <p>Exceptions thrown here are turned into task failures by {@link #execute(ClientImpl)}.
   *
   * @param client The client to make the call with.
   */
  public abstract void doExecute(ClientImpl<?> client) throws RemoteException;

  @Override
  public final void execute(ClientImpl<?> client) throws DeadObjectException {
    try {
      doExecute(client);
    } catch (DeadObjectException e) {
      fail(ApiCallback.statusFromException(e));
      // A dead binder fails the task and is also rethrown, so the caller sees the lost connection.
      throw e;
    } catch (RemoteException e) {
      // Other remote errors only fail the task; nothing propagates to the caller.
      fail(ApiCallback.statusFromException(e));
    } catch (RuntimeException e) {
      // Runtime exceptions fail the task as they are, without wrapping in an ApiException.
      completer.trySetException(e);
    }
  }

  @Override
  public final void fail(@NonNull Status status) {
    // trySetException leaves an already completed task unchanged, so a second failure is ignored.
    completer.trySetException(new ApiException(status));
  }

  @Override
  public final void failWithException(@NonNull RuntimeException e) {
    completer.trySetException(e);
  }
}
