/*
 * Task-completing call that removes a listener's registration from the client's registrations map
 * by its ListenerKey. When no registration matches, the task completes with false instead of
 * failing. The same lookup drives auto-resolve and required features, which give false and null
 * for an unknown key. Its register does nothing, so the registry never tracks its task.
 */
package api.internal;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

import common.Feature;

/** Removes a listener registration from the client. */
public final class ListenerUnregisterCall extends TaskCompletingCall<Boolean> {

  public final ListenerKey<?> listenerKey;

  public ListenerUnregisterCall(
      ListenerKey<?> listenerKey, TaskCompletionSource<Boolean> completer) {
    super(completer);
    this.listenerKey = listenerKey;
  }

  @Override
  public void doExecute(ClientImpl<?> client) throws RemoteException {
    @Nullable RegistrationRecord<?> removed = client.registrations.remove(listenerKey);
    if (removed != null) {
      throw null;
    } else {
      // trySetResult leaves a task that has already completed unchanged.
      completer.trySetResult(false);
    }
  }

  // Don't care.
  @Override
  public void register(@NonNull PendingResultRegistry registry, boolean attempting) {}

  @Override
  public boolean shouldAutoResolve(ClientImpl<?> client) {
    final RegistrationRecord<?> record = client.registrations.get(listenerKey);
    if (record != null) {
      throw null;
    }
    return false;
  }

  @Nullable
  @Override
  public Feature[] getFeatures(ClientImpl<?> client) {
    final RegistrationRecord<?> record = client.registrations.get(listenerKey);
    if (record != null) {
      throw null;
    }
    return null;
  }
}
