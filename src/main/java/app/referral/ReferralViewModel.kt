package app.referral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.coroutines.CoroutineUtils
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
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

  /**
   * The delete-customer dialog's dismiss and cancel: closes the dialog's route.
   */
  public fun onDismissRequest() {
    navigationController.navigate(PopBackStackUpTo("deleteAccountRoute", true, null, 12))
  }

  /**
   * The delete-customer dialog's confirm, through the request launcher:
   * the flag is up while the server deletes the user (ReadySetter, the request through
   * ReferralLoadLambda's fetcher, which ends the session on a 401); once deleted, the refresher
   * ends the session. A failure drops the flag (ErrorResetter), which answers that it didn't
   * handle it, so the launcher's error handler shows it; the dialog stays.
   */
  @Suppress("UNCHECKED_CAST")
  public fun onPositiveButtonClick() {
    preferences.launchRequest(
      viewModelScope,
      onStart = ReadySetter(this, null) as suspend () -> Unit,
      block = { ReferralLoadLambda(this).invoke() },
      onSuccess = { ReferralRefreshLambda(this).invoke() },
      onError = ErrorResetter(this, null) as suspend (Throwable) -> Unit,
    )
  }
}
