package base;

import android.os.Parcelable;

/** The request a call sends to the service. */
public interface RequestParcelable extends Parcelable {

}
