package unnamed

import A0.W2_2

/**
 * Suspends only as long as the view model's c call takes.
 */
suspend fun reload(viewModel: W2_2) {
    viewModel.c()
}
