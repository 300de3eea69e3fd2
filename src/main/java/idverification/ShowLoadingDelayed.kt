/*
 * Sets isLoading only after 500 ms, so work cancelled sooner never shows loading.
 */
package idverification

import kotlinx.coroutines.delay

private suspend fun showLoadingDelayed(viewModel: IdVerificationRequiredViewModel) {
    delay(500)
    viewModel.isLoading.value = true
}
