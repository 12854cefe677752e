/*
 * Holds pending results and task sources as weak keys, each with an attempting flag, so that a
 * failure can fail them all at once. failAll copies both maps under their locks and then fails the
 * entries outside those locks.
 */
package api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import api.ApiException;

/** Tracks pending calls. */
public final class PendingResultRegistry {

  /**
   * Weak keys let results that are no longer referenced drop out by themselves, and the
   * synchronized wrapper guards single calls but not iteration.
   */
  public final Map<BasePendingResult<?>, Boolean> pendingResults =
      Collections.synchronizedMap(new WeakHashMap<BasePendingResult<?>, Boolean>());

  public final Map<TaskCompletionSource<?>, Boolean> pendingTasks =
      Collections.synchronizedMap(new WeakHashMap<TaskCompletionSource<?>, Boolean>());

  /** Fails tracked calls; unless {@code clearAttempting} is set, only those tracked with true. */
  public void failAll(boolean clearAttempting, Status status) {
    Map<BasePendingResult<?>, Boolean> pending;
    synchronized (pendingResults) {
      // Copying under the map's own lock makes iteration safe, and CleanupListener removals
      // triggered by failing a task cannot change the copy.
      pending = new HashMap<>(pendingResults);
    }
    Map<TaskCompletionSource<?>, Boolean> clientTasks;
    synchronized (pendingTasks) {
      clientTasks = new HashMap<>(pendingTasks);
    }
    for (Map.Entry<BasePendingResult<?>, Boolean> entry : pending.entrySet()) {
      // With clearAttempting false, an entry whose flag is false is skipped, while true fails
      // every entry.
      if (clearAttempting || entry.getValue()) {
        entry.getKey().forceFailureUnlessReady(status);
      }
    }
    for (Map.Entry<TaskCompletionSource<?>, Boolean> entry : clientTasks.entrySet()) {
      if (clearAttempting || entry.getValue()) {
        entry.getKey()
            .trySetException(
                new ApiException(status));
      }
    }
  }
}
