/*
 * Atomically rewrites the stored data with notification permission marked not granted.
 */
package app.map

suspend fun MapViewModel.receiveOffAlt() {
                session.dataStore.updateData { session ->
                    session.toBuilder().setIsNotificationsPermissionsGranted(false).build()
                }
            }
