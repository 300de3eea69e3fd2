/*
 * Bundles a localization scope, a navigator and an event router; StartRideWaitLambda reaches the
 * router through it.
 */
package app.startride.session

import androidx.lifecycle.ViewModel
import core.EventRouter
import app.navigation.NavigationController
import app.startup3.LocalizationRepository

class StartRideSessionViewModel(
    val scope: LocalizationRepository,
    val navigator: NavigationController,
    val walletRepository: EventRouter
) : ViewModel()
