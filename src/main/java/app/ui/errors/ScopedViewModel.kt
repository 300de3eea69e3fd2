/*
 * A ViewModel holding a LocalizationRepository and a NavigationController, with no behavior of its
 * own.
 */
package app.ui.errors

import app.startup3.LocalizationRepository
import app.navigation.NavigationController
import androidx.lifecycle.ViewModel

class ScopedViewModel(
  @JvmField val scope: LocalizationRepository,
  @JvmField val actions: NavigationController,
) : ViewModel()
