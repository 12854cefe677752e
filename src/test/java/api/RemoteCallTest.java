/*
 * Robolectric tests for the call pipeline. Requests go through a TaskRequest registered in a
 * ClientImpl and travel over a real local Binder, Svc, which records what it receives; idle()
 * drains the main looper so posted completions and results run. Other tests feed statuses and
 * exceptions straight into single pieces and check how they map to task failures,
 * ResolvableException, registry cleanup, disconnect reasons and hub state.
 */
package api;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import api.internal.*;
import base.RequestParcelable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;
import common.Feature;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import service.BaseHolder;
import service.ClientAdapter;
import service.ServiceProxy;

@RunWith(RobolectricTestRunner.class)
public class RemoteCallTest {
  /**
   * Local binder that records the transaction code, flags, marker and value of the last call, or
   * throws fault when one is set.
   */
  static class Svc extends Binder {
    int code, flags, flag, value;
    RemoteException fault;

    @Override
    protected boolean onTransact(int c, Parcel d, Parcel r, int f) throws RemoteException {
      // Throwing before any read lets a test make the transaction fail with a chosen
      // RemoteException.
      if (fault != null) throw fault;
      // Requires the "svc" descriptor that the test's ServiceProxy is built with; any other
      // descriptor makes the transaction throw SecurityException.
      d.enforceInterface("svc");
      code = c;
      flags = f;
      flag = d.readInt();
      // The value is read only after marker 1. A 0 marker, as for a null request, leaves -1.
      value = flag == 1 ? d.readInt() : -1;
      return true;
    }
  }

  static class Req implements RequestParcelable {
    public int describeContents() { return 0; }
    /**
     * Writes 42 so the test can see that the request body arrived in the parcel.
     */
    public void writeToParcel(Parcel p, int f) { p.writeInt(42); }
  }

  /**
   * Records the reason passed to disconnect, so a test can check both that the client was
   * disconnected and why.
   */
  static class Rec implements Api.Client {
    String reason;
    public void disconnect(String r) { reason = r; }
  }

  Svc svc = new Svc();
  /**
   * The client reaches svc through a ServiceProxy whose descriptor matches Svc's enforceInterface
   * check.
   */
  ClientImpl<?> client = new ClientImpl<>(new ClientAdapter(new ServiceProxy(svc, "svc")));

  /**
   * Runs every message queued on the main looper, so work posted there takes effect only after
   * this call.
   */
  static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

  static ApiException failure(TaskCompletionSource<?> t) {
    // The cast assumes the task failed with an ApiException; any other failure throws
    // ClassCastException in the test.
    return (ApiException) t.getTask().getException();
  }

  TaskCompletionSource<Object> send(Object request) throws Exception {
    // Only listenerHolder is set on the builder. It carries the request to be written, or null.
    RemoteCall.Builder b = new RemoteCall.Builder();
    b.listenerHolder = new BaseHolder(request);
    TaskCompletionSource<Object> t = new TaskCompletionSource<>();
    // Here null features with a third argument of true are accepted, unlike the empty array in
    // failureMapping.
    TaskRequest<Object> call = new TaskRequest<>(new ParcelableCall(b, null, true), t, null);
    // Registering before execute means the registry already holds the task when send returns. The
    // true value marks it as attempting.
    call.register(client.registry, true);
    call.execute(client);
    return t;
  }

  @Test
  public void sendsRequestOneWayAndDropsItOnceComplete() throws Exception {
    TaskCompletionSource<Object> t = send(new Req());
    // The task stays registered until its completion, posted to the main looper, has run.
    assertEquals(1, client.registry.pendingTasks.size());
    idle();
    assertTrue(t.getTask().isSuccessful());
    assertTrue(client.registry.pendingTasks.isEmpty());
    // The call arrives as transaction code 1, sent one-way, carrying the 42 that Req wrote.
    assertEquals(1, svc.code);
    assertEquals(Binder.FLAG_ONEWAY, svc.flags);
    assertEquals(42, svc.value);
    // A null request writes marker 0 and no parcelable after it.
    send(null);
    assertEquals(0, svc.flag);
  }

  @Test
  public void remoteFailuresFailTaskOrRethrow() throws Exception {
    svc.fault = new RemoteException("msg");
    Status s = failure(send(new Req())).status;
    // A plain RemoteException fails the task with status 19, whose message is the exception's
    // simple class name, a colon and its message.
    assertEquals(19, s.getStatusCode());
    assertEquals("RemoteException: msg", s.getStatusMessage());
    svc.fault = new DeadObjectException();
    // DeadObjectException is not folded into the task; execute throws it.
    assertThrows(DeadObjectException.class, () -> send(new Req()));
    idle();
    // After the queue drains, one entry is left registered across the two sends.
    assertEquals(1, client.registry.pendingTasks.size());
  }

  @Test
  public void clientStatusFailsAttemptingAndDisconnectFailsAll() {
    Rec rec = new Rec();
    // Built directly on a Rec, so disconnect reasons can be checked without any binder.
    ClientImpl<?> c = new ClientImpl<>(rec);
    TaskCompletionSource<Object> attempting = new TaskCompletionSource<>();
    TaskCompletionSource<Object> other = new TaskCompletionSource<>();
    // The map value marks whether each task is attempting; only attempting entries fail on a
    // client status.
    c.registry.pendingTasks.put(attempting, true);
    c.registry.pendingTasks.put(other, false);
    // A pending result whose failed result is the status itself, so the callback sees exactly the
    // code that was passed in.
    BasePendingResult<Status> result = new BasePendingResult<Status>(Looper.getMainLooper()) {
      @Override
      protected Status createFailedResult(Status s) { return s; }
    };
    Status[] got = new Status[1];
    // Results are delivered on the main looper, so got[0] is filled only after idle.
    result.setResultCallback(r -> got[0] = r);
    c.registry.pendingResults.put(result, true);
    // Status code 7 reaches the attempting task and the attempting result; idle lets the result
    // callback run.
    new ClientStatusRunnable(c, 7).run();
    idle();
    assertEquals(7, failure(attempting).status.getStatusCode());
    assertEquals(7, got[0].getStatusCode());
    // The non-attempting task survives a client status.
    assertFalse(other.getTask().isComplete());
    // Disconnect also fails the remaining task and passes a reason to the client.
    new ClientDisconnectTask(c).run();
    assertNotNull(failure(other));
    assertNotNull(rec.reason);
  }

  @Test
  public void failureMapping() {
    // Android requires a mutability flag such as FLAG_IMMUTABLE when creating a PendingIntent on
    // recent versions.
    PendingIntent pi = PendingIntent.getActivity(
        RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
    TaskCompletionSource<Object> r = new TaskCompletionSource<>();
    TaskCompletionSource<Object> p = new TaskCompletionSource<>();
    // A status carrying a PendingIntent becomes a ResolvableException; status 8 without one stays
    // a plain ApiException.
    new TaskRequest<>(new ParcelableCall(null, null, false), r, null).fail(new Status(6, "", pi));
    new TaskRequest<>(new ParcelableCall(null, null, false), p, null).fail(new Status(8));
    assertTrue(failure(r) instanceof ResolvableException);
    assertFalse(failure(p) instanceof ResolvableException);
    // The TaskRequest constructor refuses a non-null feature array, even an empty one, when the
    // third argument is true.
    assertThrows(IllegalArgumentException.class,
        () -> new TaskRequest<>(new ParcelableCall(null, new Feature[0], true), r, null));
  }

  static TaskCompletingCall<Object> call(TaskCompletionSource<Object> t, Exception e) {
    // Builds a call whose execution only throws the given exception. Registration, auto-resolve
    // and features are stubbed out.
    return new TaskCompletingCall<Object>(t) {
      public void doExecute(ClientImpl<?> c) throws RemoteException {
        // Runtime exceptions are thrown as they are; anything else is cast to RemoteException, so
        // only those two kinds may be passed in.
        if (e instanceof RuntimeException) throw (RuntimeException) e;
        throw (RemoteException) e;
      }
      public void register(PendingResultRegistry reg, boolean a) {}
      public boolean shouldAutoResolve(ClientImpl<?> c) { return false; }
      public Feature[] getFeatures(ClientImpl<?> c) { return null; }
    };
  }

  @Test
  public void taskCompletingCallMapsFailures() throws Exception {
    TaskCompletionSource<Object> a = new TaskCompletionSource<>();
    TaskCompletionSource<Object> b = new TaskCompletionSource<>();
    TaskCompletionSource<Object> d = new TaskCompletionSource<>();
    IllegalStateException ise = new IllegalStateException();
    // A null client is enough, because doExecute ignores it.
    call(a, ise).execute(null);
    // A runtime exception fails the task with the very same object.
    assertSame(ise, a.getTask().getException());
    call(b, new RemoteException()).execute(null);
    assertEquals(19, failure(b).status.getStatusCode());
    // DeadObjectException is both rethrown and recorded on the task as status 19. A plain
    // RemoteException, by contrast, only fails the task.
    assertThrows(DeadObjectException.class, () -> call(d, new DeadObjectException()).execute(null));
    assertEquals(19, failure(d).status.getStatusCode());
  }

  @Test
  public void unknownListenerKeyCompletesWithFalse() throws Exception {
    TaskCompletionSource<Boolean> t = new TaskCompletionSource<>();
    // A fresh key has no entry in client.registrations, so the unregister finds nothing to remove.
    new ListenerUnregisterCall(new ListenerKey<>(), t).execute(client);
    // The task completes successfully with false rather than failing.
    assertEquals(false, t.getTask().getResult());
  }

  @Test
  public void runnablesReachClientAndHub() {
    Rec rec = new Rec();
    new SignOutRunnable(new ClientHolder(new ClientImpl<>(rec))).run();
    // The sign-out reason starts with the client's class name.
    assertEquals(Rec.class.getName() + " disconnecting because it was signed out.", rec.reason);
    Hub hub = new Hub(Looper.getMainLooper());
    // The state change reaches the hub through its handler, so isClosed changes only after idle.
    new HubStateListener(hub).onStateChanged(true);
    idle();
    assertTrue(hub.isClosed);
    // ServiceKey rejects a null first argument with NullPointerException.
    assertThrows(NullPointerException.class, () -> new ServiceKey(null, 0));
  }
}
