/*
 * Atomically rewrites the stored data with location permission marked not granted.
 */
package app.map

suspend fun MapViewModel.receiveOff() {
                session.dataStore.updateData { session ->
                    session.toBuilder().setIsLocationPermissionsGranted(false).build()
                }
            }
