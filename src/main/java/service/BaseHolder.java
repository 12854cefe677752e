/*
 * Holds one value for a call to send. The value may be null, and the tests send null to get a
 * request with no parcelable.
 */
package service;

/** Holds what a call sends. */
public final class BaseHolder {
  public final Object value;

  public BaseHolder(Object value) {
    this.value = value;
  }
}
