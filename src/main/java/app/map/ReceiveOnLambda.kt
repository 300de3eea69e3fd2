/*
 * Atomically rewrites the stored data with location permission marked granted.
 */
package app.map

suspend fun MapViewModel.receiveOn() {
                session.dataStore.updateData { session ->
                    session.toBuilder().setIsLocationPermissionsGranted(true).build()
                }
            }
