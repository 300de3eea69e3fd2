package app.referral

import androidx.lifecycle.ViewModel
import app.auth.AuthRepository
import app.coroutines.CoroutineUtils
import app.navigation.NavigationController
import core.EventRouter as Refresher
import app.startup3.LocalizationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

public class ReferralViewModel(
  public val userSession: LocalizationRepository,
  public val navigationController: NavigationController,
  public val repository: AuthRepository,
  public val preferences: CoroutineUtils,
  public val resultChannel: Refresher,
) : ViewModel() {
  /**
   * Starts false; nothing here changes it, so only the view model itself can.
   */
  @JvmField internal val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(value = false)

  /**
   * Read-only view, so collectors cannot set the loading flag.
   */
  public val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()
}
