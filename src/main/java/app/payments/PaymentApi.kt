/*
 * Declares a Retrofit endpoint that posts a form-encoded payment request, putting the provider
 * name into the URL path and sending amount and payment method as form fields.
 */
package app.payments

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import tormevan.rider.data.payment.custombaseurl.PaymentRequestResponse

interface PaymentApi {
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("user/{paymentProvider}/request/payment")
    suspend fun requestPayment(
        @Path("paymentProvider") paymentProvider: String,
        @Field("amount") amount: Long?,
        @Field("payment_method_id") paymentMethodId: String
    ): PaymentRequestResponse
}
