package app.lifecycle;

import java.io.Closeable;

/** An implementation of Closeable that does nothing. */
public final class NoOpCloseable implements Closeable {
  /**
   * This is a shared instance, and close never does anything.
   */
  public static final NoOpCloseable INSTANCE = new NoOpCloseable();

  @Override public final void close() {
    // No op!
  }
}
