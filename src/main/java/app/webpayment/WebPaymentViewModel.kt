package app.webpayment

import com.squareup.moshi.Moshi
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import app.ui.util.ScopedViewModel
import java.net.URLDecoder
import link.confirm.MultiTypeHolder
import tormevan.app.ui.screens.webpayment.WebPaymentArgs

class WebPaymentViewModel(
  savedStateHandle: SavedStateHandle,
  @JvmField val localizationRepository: LocalizationRepository,
) : ScopedViewModel() {

  /**
   * Built once at construction, so a missing or malformed argument fails when the view model is
   * created, not when a screen reads it.
   */
  val webPaymentArgs: WebPaymentArgs = run {
    val argument = savedStateHandle.get<String>("argumentPlaceholder")
      ?: throw Throwable("argumentPlaceholder not set")
    // The route argument arrives URL-encoded; it is decoded as UTF-8 before being parsed into
    // WebPaymentArgs.
    val decoded = URLDecoder.decode(argument, "utf-8")
    Moshi.Builder().build().adapter(WebPaymentArgs::class.java).fromJson(decoded) as WebPaymentArgs
  }

  /**
   * Starts with all three page flags false.
   */
  val pageState = MultiTypeHolder(scope = viewModelScope, WebPaymentUiState(false, false, false))

  override val config get() = pageState

  fun navigateOnSuccess() {

    val afterSuccessPopUpTo = webPaymentArgs.afterSuccessPopUpTo

    // navigator is the inherited navigation handle of ScopedViewModel
    navigationController.navigate(
      PopBackStackUpTo(
        route = afterSuccessPopUpTo ?: "webPaymentRoute/{argumentPlaceholder}",
        inclusive = true,
        result = NavigationResultItem(
          key = "WebPaymentSuccessNavigationResult",
          value = webpayment.WebPaymentResult,
          route = WebPaymentRoutes.successRoute
        )
      )
    )
  }

  /** Back, or the page's own close: the web payment route leaves the back stack. */
  fun onBackButtonClick() {
    navigationController.navigate(PopBackStackUpTo(ROUTE, true))
  }

  /** The payment page was closed: the same as back. */
  fun onPaymentClose() {
    navigationController.navigate(PopBackStackUpTo(ROUTE, true))
  }

  /** The page reports a payment: the success dialog shows over it. */
  fun onPaymentSuccess() {
    viewModelScope.launch { pageState.update { it.copy(showSuccessDialog = true) } }
  }

  /** The page reports a payment that needs no dialog: the screen closes with its success result. */
  fun onPaymentSuccessNoDialog() {
    navigateOnSuccess()
  }

  /** The page reports a failed payment: the error dialog shows over it. */
  fun onPaymentError() {
    viewModelScope.launch { pageState.update { it.copy(showErrorDialog = true) } }
  }

  /** The payment session expired: the expiration dialog shows over the page. */
  fun onPaymentExpired() {
    viewModelScope.launch { pageState.update { it.copy(showExpirationDialog = true) } }
  }

  /**
   * The page saved a card: the route given in the arguments is popped without a result, or else
   * the web payment route with the card-added result for the screen below.
   */
  fun onCardSaved() {
    val returnRoute = webPaymentArgs.afterSuccessPopUpTo
    if (returnRoute != null) {
      navigationController.navigate(PopBackStackUpTo(returnRoute, true))
    } else {
      navigationController.navigate(
        PopBackStackUpTo(ROUTE, true, NavigationResultItem("WebPaymentCardAddedNavigationResult", null, true))
      )
    }
  }

  companion object {
    const val ROUTE = "webPaymentRoute/{argumentPlaceholder}"
  }
}
