package app.webpayment

import com.squareup.moshi.Moshi
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import app.ui.util.ScopedViewModel
import java.net.URLDecoder
import link.confirm.MultiTypeHolder
import tormevan.app.ui.screens.webpayment.WebPaymentArgs

class WebPaymentViewModel(
  savedStateHandle: SavedStateHandle,
  private val localizationRepository: LocalizationRepository,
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
          value = null,
          route = WebPaymentRoutes.successRoute
        )
      )
    )
  }
}
