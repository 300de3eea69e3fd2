/*
 * Non-inline form that calls block on the receiver and returns its result.
 */
package coroutine

suspend fun <T, R> R.runReceiverBlock(block: suspend R.() -> T): T {
    return block()
}
