/*
 * Inline helper that runs a suspend block with the receiver as this.
 */
package coroutine

suspend inline fun <T, R> R.runBlock(block: suspend R.() -> T): T = block.invoke(this)
