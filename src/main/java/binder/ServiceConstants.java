/*
 * Non-instantiable holder of the constants used when writing service parcels.
 */
package binder;

/** Constants of the service transactions. */
public final class ServiceConstants {
  /** The flag written before a parcelable that follows. */
  public static final int MARKER = 1;

  private ServiceConstants() {}
}
