package api.internal;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

import api.Api;
import common.Feature;
import service.BaseHolder;

/**
 * A class that is able to request a remote service.
 *
 * @param <ResultT> The success result type.
 */
public abstract class RemoteCall<A, ResultT> {
  /**
   * May be null, meaning the call declares no required features.
   */
  @Nullable public final Feature[] features;
  public final boolean autoResolve;

  /**
   * Constructs a remote call.
   *
   * @param features The required features for this remote call.
   * @param autoResolve True if failures due to missing features should be automatically resolved;
   *     false otherwise. Only kept when features are given.
   */
  public RemoteCall(@Nullable Feature[] features, boolean autoResolve) {
    this.features = features;
    // autoResolve is forced to false when features is null, so a call that declares no required
    // features never auto-resolves, whatever the caller passed.
    this.autoResolve = features != null && autoResolve;
  }

  /** A method that actually executes the remote call with the given client. */
  public abstract void execute(
      @NonNull Api.Client client, @NonNull TaskCompletionSource taskCompletionSource)
      throws RemoteException;

  /** Holds the data that a remote call sends. */
  public static final class Builder<A, ResultT> {
    public BaseHolder listenerHolder;
  }
}
