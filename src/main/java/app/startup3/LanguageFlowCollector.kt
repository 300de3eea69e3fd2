/*
 * Each invocation only calls onUnauthorized on the source's flowSyncer.
 */
package app.startup3

class LanguageFlowCollector(private val source: AppRemoteSource) : suspend () -> Unit {
    override suspend fun invoke() {
        source.flowSyncer.onUnauthorized()
    }
}
