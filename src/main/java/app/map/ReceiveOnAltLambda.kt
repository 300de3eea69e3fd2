/*
 * Atomically rewrites the stored data with notification permission marked granted.
 */
package app.map

suspend fun MapViewModel.receiveOnAlt() {
                session.dataStore.updateData { session ->
                    session.toBuilder().setIsNotificationsPermissionsGranted(true).build()
                }
            }
