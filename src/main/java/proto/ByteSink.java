package proto;

import java.io.IOException;

/**
 * Destination that accepts ranges of a {@code byte[]}.
 */
public abstract class ByteSink {
  /**
   * Writes a subset of the given {@code byte[]}.
   */
  public abstract void write(byte[] value, int offset, int length) throws IOException;
}
