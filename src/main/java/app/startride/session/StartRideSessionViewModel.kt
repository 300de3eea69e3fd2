package app.startride.session

import androidx.lifecycle.ViewModel
import app.core2.WalletRepository
import app.navigation.NavigationController
import app.startup3.LocalizationRepository

/**
 * Holds the dependencies used by the start-ride session lambdas; it has no logic of its own.
 */
class StartRideSessionViewModel(
    val scope: LocalizationRepository,
    val navigator: NavigationController,
    val walletRepository: WalletRepository
) : ViewModel()
