/*
 * Each invocation only calls onUnauthorized on the startup remote's flowSyncer.
 */
package app.startup3

class StartupFlowCollector(
    private val source: AppStartupRemote
) : suspend () -> Unit {

    override suspend fun invoke() {
        source.flowSyncer.onUnauthorized()
    }
}
