package app.map2

import A0.W2_2

/**
 * Calls b on the given service each time run is invoked.
 */
internal class ServiceSyncLambda(private val service: W2_2) {
    suspend fun run() {
        service.b()
    }
}
