/*
 * Wraps a BufferedSource as a response body, and closing the body closes the source.
 */
package network

internal data class SourceResponseBody(
  val source: okio.BufferedSource,
) : AutoCloseable {
  override fun close() {
    source.close()
  }
}
