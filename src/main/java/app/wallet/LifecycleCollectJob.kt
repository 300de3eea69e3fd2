/*
 * Each time the owner reaches STARTED, the block calls WalletNavigationEffect(); it is cancelled
 * when the owner stops.
 */
package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

private suspend fun LifecycleOwner.LifecycleCollectJob(viewModel: WalletViewModel) {
	repeatOnLifecycle(state = Lifecycle.State.STARTED) {
		app.wallet.WalletNavigationEffect()
	}
}
