package unnamed

import A0.W2_2

import D0.e0_2

/**
 * The state flag makes sure f runs only once while no id is selected.
 */
suspend fun stateUpdate(enabled: Boolean, selectedId: Int?, viewModel: W2_2, state: e0_2<Boolean>) {
    if (enabled && selectedId == null && !state.value) {
        viewModel.f()
        // The flag is set after f is called, so it stays false if f throws.
        state.value = true
    }
}
