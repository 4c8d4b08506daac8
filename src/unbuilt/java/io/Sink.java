package io;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Receives a stream of bytes.
 */
public interface Sink extends Closeable, Flushable {
  /** Writes {@code byteCount} bytes taken from {@code source}. */
  void write(Buffer source, long byteCount);

  /**
   * Redeclared so flush throws no checked exceptions, the same as close.
   */
  void flush();

  /** Returns the timeout for this sink. */
  Timeout timeout();

  @Override // Narrow the interface to throw no checked exceptions.
  void close();
}
