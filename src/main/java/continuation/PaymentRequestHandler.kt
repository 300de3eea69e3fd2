/*
 * Builds one of three payment request models from the form event, sends it through the repository
 * with options from the config provider, and returns the repository's result. submitPaymentRequest
 * first derives the customer secret and the list of state types, then branches on the form event's
 * type. Only a PaymentMethodEvent goes through the extra step of building deferred intent params
 * from card or saved-method details. buildRequestOptions supplies the publishable key and account
 * id for every send, and handleError runs only when the result holds an exception.
 */
package continuation

import analytics.PaymentConfigProvider
import com.stripe.android.model.StripeIntent.Usage
import intent.CvcRecollectionEvent
import intent.FormArgs
import intent.NoOpPaymentEvent
import intent.PaymentMethodEvent
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import model.CaptureMethod
import model.CardParams
import model.CardPaymentRequest
import model.DeferredIntentParams
import model.PaymentIntentRequest
import model.PaymentMethodRequest
import model.PaymentParams
import model.PaymentRequest
import model.SetupParams
import network.ApiRequest
import repository.Repository
import app.flow4.CardPaymentMethod
import sheet.ContextProvider
import sheet.ListItem
import sheet.LiveDataState
import sheet.PaymentCapture
import app.flow4.PaymentCustomer
import sheet.SavedPaymentMethod
import sheet.SetupFutureUse

class PaymentRequestHandler(
    val paymentRepository: Repository,
    val configProvider: PaymentConfigProvider,
    val coroutineContext: CoroutineContext,
    val clientTag: String
) {
    suspend fun submitPaymentRequest(
        formArgs: FormArgs,
        customer: PaymentCustomer?,
        states: List<LiveDataState>,
        items: List<Any?>,
        selectedId: String?
    ): Result<Any> {
        // customerSecret is non-null only when a customer is given and its access type is
        // ContextProvider; a ListItem access or a null customer sends null.
        val customerSecret = if (customer != null) {
            when (val access = customer.accessType) {
                is ContextProvider -> access.clientSecret
                is ListItem -> null
            }
        } else {
            null
        }
        // Only each state's type is sent, in the same order as states.
        val types = states.map { it.type }
        // The locale tag, for example "en-US", is read from Locale.getDefault() at the moment the
        // request is built.
        val request: PaymentRequest = when (formArgs) {
            is CvcRecollectionEvent -> PaymentMethodRequest(
                formArgs.clientSecret,
                Locale.getDefault().toLanguageTag(),
                customerSecret,
                selectedId,
                types,
                items,
                clientTag
            )

            is NoOpPaymentEvent -> CardPaymentRequest(
                formArgs.clientSecret,
                Locale.getDefault().toLanguageTag(),
                customerSecret,
                selectedId,
                types,
                items,
                clientTag
            )

            is PaymentMethodEvent -> {
                val details = formArgs.details
                val params: PaymentParams = when (val paymentMethodType = details.type) {
                    is CardPaymentMethod -> {
                        // A card with a null setupFutureUse gets a null usage, whereas the
                        // saved-method branch below has no null case.
                        val usage = when (paymentMethodType.setupFutureUse) {
                            null -> null
                            SetupFutureUse.OnSession -> Usage.OnSession
                            SetupFutureUse.OffSession -> Usage.OffSession
                        }
                        // Capture modes map one to one, so PaymentCapture.Manual becomes
                        // CaptureMethod.Manual.
                        val captureMethod = when (paymentMethodType.captureMethod) {
                            PaymentCapture.Automatic -> CaptureMethod.Automatic
                            PaymentCapture.AutomaticAsync -> CaptureMethod.AutomaticAsync
                            PaymentCapture.Manual -> CaptureMethod.Manual
                        }
                        CardParams(paymentMethodType.amount, paymentMethodType.currency, usage, captureMethod)
                    }

                    is SavedPaymentMethod -> {
                        val usage = when (paymentMethodType.setupFutureUse) {
                            SetupFutureUse.OnSession -> Usage.OnSession
                            SetupFutureUse.OffSession -> Usage.OffSession
                        }
                        // Saved methods carry no amount or capture method, so they become
                        // SetupParams with only currency and usage.
                        SetupParams(paymentMethodType.currency, usage)
                    }
                }
                val intentParams = DeferredIntentParams(
                    params,
                    details.paymentMethodTypes,
                    details.onBehalfOf,
                    details.configurationId
                )
                // The argument order differs from the other two requests: the locale and intent
                // params come first, and formArgs carries no client secret here.
                PaymentIntentRequest(
                    Locale.getDefault().toLanguageTag(),
                    intentParams,
                    types,
                    items,
                    selectedId,
                    customerSecret,
                    clientTag
                )
            }
        }
        val apiRequest = buildRequestOptions()
        // A successful result is returned unchanged by the elvis return below.
        val result = paymentRepository.send(request, apiRequest)
        // A failed request is passed on to handleError.
        val error = result.exceptionOrNull() ?: return result
        return handleError(request, error)
    }

    /**
     * Calls provider.get() twice, taking the publishable key from the first result and the account
     * id from the second, and passes 4 as the third ApiRequest argument.
     */
    fun buildRequestOptions(): ApiRequest {
        val provider = this.configProvider
        val paymentConfiguration = provider.get()
        val accountConfiguration = provider.get()
        return ApiRequest(paymentConfiguration.publishableKey, accountConfiguration.stripeAccountId, 4)
    }

    /**
     * Switches to the injected coroutineContext and wraps the given error, unchanged, in
     * Result.failure.
     */
    suspend fun handleError(
        request: PaymentRequest,
        error: Throwable
    ): Result<Any> = withContext(this.coroutineContext) {
        Result.failure(error)
    }
}
