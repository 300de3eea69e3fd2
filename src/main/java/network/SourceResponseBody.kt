package network

/**
 * Owns the source; closing this body closes the underlying source.
 */
internal data class SourceResponseBody(
  val source: Vh.m_2,
) : AutoCloseable {
  override fun close() {
    source.close()
  }
}
