/*
 * Holds one network response: status code, request and response times, headers and an optional
 * body.
 */
package network

internal data class NetworkResponse(
  val code: Int,
  val requestMillis: Long,
  val responseMillis: Long,
  val headers: coil3.network.NetworkHeaders,
  val body: SourceResponseBody?,
  val delegate: Any?,
)
