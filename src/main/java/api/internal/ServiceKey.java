/*
 * Pairs an ApiKey with an integer index, and the key is checked for null before it is stored.
 */
package api.internal;

import base.Preconditions;
import common.ApiKey;

public final class ServiceKey {
  public final ApiKey key;
  public final int index;


  public ServiceKey(ApiKey key, int index) {
    Preconditions.checkNotNull(key);
    this.key = key;
    this.index = index;
  }
}
