/*
 * Per-thread boolean flag that reads as false on any thread until it is set.
 */
package api.internal;

public final class BooleanThreadLocal extends ThreadLocal {

  @Override
  public Object initialValue() {
    return Boolean.FALSE;
  }
}
