package unnamed

import A0.W2_2

/**
 * Refresh calls the same c method as reload.
 */
suspend fun refresh(viewModel: W2_2) {
    viewModel.c()
}
