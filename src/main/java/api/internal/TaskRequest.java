/*
 * Wraps a ParcelableCall as an ApiCall whose outcome goes to one TaskCompletionSource. register
 * tracks that source in the registry's pendingTasks under the attempting flag and attaches a
 * CleanupListener, which removes it again when the task completes. execute passes the client's
 * apiClient and the source to the remote call. It turns a RemoteException into a failed Status and
 * a runtime error into a failed task, and it rethrows DeadObjectException. Auto-resolve and
 * features come straight from the wrapped call.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiException;
import api.ResolvableException;
import common.Feature;
import notifier.Notifier;

/** A call that executes a {@link RemoteCall} and completes its task with the outcome. */
public final class TaskRequest<ResultT> extends ApiCall {
  public final RemoteCall<Object, ResultT> apiCall;
  public final TaskCompletionSource<ResultT> completer;

  public final Notifier notifier;

  public TaskRequest(
      ParcelableCall apicall,
      TaskCompletionSource<ResultT> completer,
      Notifier notifier) {
    super(2);
    this.completer = completer;
    this.apiCall = apicall;
    this.notifier = notifier;
    // RemoteCall sets autoResolve only when features are given, so a call with no features always
    // passes this check.
    if (apicall.autoResolve) {
      throw new IllegalArgumentException(
          "Best-effort write calls cannot pass methods that should auto-resolve missing features.");
    }
  }

  @Override
  public void register(@NonNull PendingResultRegistry registry, boolean attempting) {
    registry.pendingTasks.put(completer, attempting);
    completer
        .getTask()
        .addOnCompleteListener(new CleanupListener(registry, completer));
  }

  @Override
  public void execute(ClientImpl<?> client) throws DeadObjectException {
    try {
      apiCall.execute(client.apiClient, completer);
    } catch (DeadObjectException e) {
      // Rethrown as it is, and unlike TaskCompletingCall the task is not failed first.
      throw e;
    } catch (RemoteException e) {
      fail(ApiCallback.statusFromException(e));
    } catch (RuntimeException e) {
      completer.trySetException(e);
    }
  }

  @Override
  public void fail(@NonNull Status status) {
    // A status with a resolution fails with a ResolvableException; otherwise a plain
    // ApiException is used.
    completer.trySetException(
        status.hasResolution()
            ? new ResolvableException(status)
            : new ApiException(status));
  }

  @Override
  public void failWithException(@NonNull RuntimeException e) {
    completer.trySetException(e);
  }

  @Override
  public boolean shouldAutoResolve(ClientImpl<?> client) {
    return apiCall.autoResolve;
  }

  @Nullable
  @Override
  public Feature[] getFeatures(ClientImpl<?> client) {
    return apiCall.features;
  }
}
