/*
 * Invoking it only forwards to onUnauthorized on the source's flowSyncer.
 */
package app.startup3

class LocalFlowCollector(private val source: AppRemoteSource) : suspend () -> Unit {
    override suspend fun invoke() {
        source.flowSyncer.onUnauthorized()
    }
}
