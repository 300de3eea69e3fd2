/*
 * Fetches the user's fleet id, stores it as the selected package id, and returns it.
 */
package app.map2

private suspend fun intResultCoroutine(viewModel: SharingViewModel): Int {
    val id = viewModel.authRepository.getUserFleetId()
    viewModel.selectedPackageId = id
    return id
}
