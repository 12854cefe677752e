package api.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import api.Api;
import base.ClientConnection;
import base.RequestParcelable;
import binder.BaseProxy;
import binder.ServiceConstants;
import common.Feature;
import service.ClientAdapter;
import service.ServiceProxy;

/** A RemoteCall that sends the held parcelable to the service in a one-way transaction. */
public final class ParcelableCall extends RemoteCall {
  public final RemoteCall.Builder builder;

  public ParcelableCall(Builder builder, Feature[] features, boolean autoResolve) {
    super(features, autoResolve);
    this.builder = builder;
  }

  @Override
  public final void execute(Api.Client client, TaskCompletionSource topLevelApiCallTask)
      throws RemoteException {
    // The request comes from the builder's listener holder; a null value is allowed and is written
    // as flag 0 below.
    Parcelable requestParcelable = (RequestParcelable) builder.listenerHolder.value;
    ClientConnection connection = (ClientAdapter) client;
    BaseProxy proxy = (ServiceProxy) connection.getService();
    // The pooled parcel must be returned, hence the recycle in finally even when transact throws.
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(proxy.descriptor);
    // A leading flag tells whether a parcelable follows.
    if (requestParcelable == null) {
      data.writeInt(0);
    } else {
      data.writeInt(ServiceConstants.MARKER);
      requestParcelable.writeToParcel(data, 0);
    }
    try {
      // One-way transaction, so there is no reply parcel.
      proxy.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
    } finally {
      data.recycle();
    }
    // Success is reported once the transaction is handed off; no reply from the service is
    // awaited.
    topLevelApiCallTask.setResult(null);
  }
}
