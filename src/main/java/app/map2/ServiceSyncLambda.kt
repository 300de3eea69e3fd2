/*
 * Expands the held sheet state, suspending until the expansion finishes.
 */
package app.map2

import androidx.compose.material3.SheetState

internal class ServiceSyncLambda(private val service: SheetState) {
    suspend fun run() {
        service.expand()
    }
}
