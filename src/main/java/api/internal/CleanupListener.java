/*
 * Completion listener for one TaskCompletionSource that drops that source from the registry's
 * pendingTasks once its task finishes.
 */
package api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Listener that removes a completed task from the registry's tracked tasks. */
public final class CleanupListener implements OnCompleteListener {
  public final TaskCompletionSource<?> source;
  public final PendingResultRegistry registry;

  public CleanupListener(PendingResultRegistry registry, TaskCompletionSource<?> source) {
    this.registry = registry;
    this.source = source;
  }

  @Override
  public void onComplete(@NonNull Task task) {
    // Removes by the stored source rather than the completed task, because pendingTasks is keyed
    // by sources.
    registry.pendingTasks.remove(source);
  }
}
