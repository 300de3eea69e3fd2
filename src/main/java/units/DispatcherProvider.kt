package units

import android.content.Intent
import android.net.Uri
import app.navigation.NavigateTo
import app.navigation.NavigationController
import app.navigation.NavigationDispatcher
import app.navigation.StartActivity
import app.navigation.ToastData
import com.squareup.moshi.Moshi
import java.net.URLEncoder
import tormevan.app.ui.screens.webpayment.WebPaymentArgs

/**
 * Opens the payment page of a payment method: in the browser when the server asks for its
 * external flow (a page no browser can open shows its link as a message), otherwise on the web
 * payment screen, whose arguments carry the page, the payment provider and the route to pop back
 * to after a success.
 */
class DispatcherProvider(
    val kind: Int,
    private val navigator: NavigationController,
    private val navigationDispatcher: NavigationDispatcher,
) {
    fun openPaymentPage(link: String?, paymentProvider: String, afterSuccessPopUpTo: String?, externalBrowserFlow: Boolean) {
        if (link == null) return
        if (externalBrowserFlow) {
            navigator.navigate(
                StartActivity(
                    intent = { Intent(Intent.ACTION_VIEW, Uri.parse(link)) },
                    onActivityNotFoundException = { _, _ -> navigationDispatcher.dispatch(ToastData(link, 1)) },
                ),
            )
        } else {
            val json = moshi.adapter(WebPaymentArgs::class.java).toJson(WebPaymentArgs(link, paymentProvider, afterSuccessPopUpTo))
            val route = WEB_PAYMENT_ROUTE.replace(
                "{argumentPlaceholder}",
                URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8"),
            )
            navigator.navigate(NavigateTo(route, null, null))
        }
    }

    companion object {
        private const val WEB_PAYMENT_ROUTE = "webPaymentRoute/{argumentPlaceholder}"
        private val moshi: Moshi = Moshi.Builder().build()
    }
}
