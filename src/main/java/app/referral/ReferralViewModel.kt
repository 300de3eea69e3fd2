package app.referral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.DeleteUserLambda
import app.auth.AuthRepository
import app.coroutines.CoroutineUtils
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import core.EventRouter as Refresher
import app.startup3.LocalizationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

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
   * The delete-customer dialog's confirm: the flag is up while the server deletes the user; once
   * deleted, the refresher ends the session. On a failure the flag drops and the dialog stays.
   */
  public fun onPositiveButtonClick() {
    viewModelScope.launch {
      loadingState.value = true
      try {
        DeleteUserLambda(repository).invoke()
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        loadingState.value = false
        return@launch
      }
      ReferralRefreshLambda(this@ReferralViewModel).invoke()
    }
  }
}
