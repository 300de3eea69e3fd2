package unnamed

import A0.W2_2

/**
 * Reset calls the same c method as reload and refresh.
 */
suspend fun reset(viewModel: W2_2) {
    viewModel.c()
}
