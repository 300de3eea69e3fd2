package unnamed

import A0.W2_2

import Eh.C_2

import f4.G_2

/**
 * Suspends until the flow emits an entry; only the first entry is checked.
 */
suspend fun routeCheck(navigator: G_2, viewModel: W2_2) {
    val entryFlow = navigator.F
    // Waits for the first back stack entry and checks its route
    val entry = C_2.t(entryFlow) as f4.n
    // The route must match this template string exactly, placeholder included.
    if (entry.b.i == "subscriptionsRoute/{argumentPlaceholder}") {
        viewModel.f()
    }
}
