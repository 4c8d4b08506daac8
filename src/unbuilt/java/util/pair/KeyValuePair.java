/*
 * Pairs a key with a metadata.Attributes value in two final fields, both set once by the
 * constructor.
 */
package util.pair;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.l_2;

public final class KeyValuePair {

  public final metadata.Attributes value;

  public final l_2 key;

  public KeyValuePair(l_2 key, metadata.Attributes value) {
    this.key = key;
    this.value = value;
  }
}
