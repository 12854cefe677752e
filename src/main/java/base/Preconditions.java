/*
 * Non-instantiable holder of argument checks. checkNotNull returns its argument unchanged, or
 * throws NullPointerException through Objects.requireNonNull.
 */
package base;

import java.util.Objects;

/** Argument checks. */
public final class Preconditions {

  private Preconditions() {}

  /** Returns the reference, or throws a NullPointerException if it is null. */
  public static <T> T checkNotNull(T reference) {
    return Objects.requireNonNull(reference);
  }
}
