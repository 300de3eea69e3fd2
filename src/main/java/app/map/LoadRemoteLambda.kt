/*
 * Delegates to model.loadRemote and returns whatever it returns.
 */
package app.map

suspend fun MapViewModel.loadRemote() = model.loadRemote()
