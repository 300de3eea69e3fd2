/*
 * Suspends while it collects the repository's flow combined with two further flows, and it ignores
 * every emitted value.
 */
package app.velnolia

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal suspend fun combineTwi(viewModel: VelnoLiaViewModel) = combine(
    viewModel.repository.observe(),
    Eh.q0_2(viewModel.settings.observe(), 0),
    Eh.c0_2(viewModel, null, 3),
).collect()
