/*
 * Declares the Retrofit service for the payment endpoints; each suspend method is one HTTP request
 * whose JSON response is converted into the declared return type. Body methods serialize a data
 * object as the request body, while the @FormUrlEncoded ones send their parameters as form fields.
 * Three methods share the user/stripe/charge path and differ only in the fields they send and the
 * type the response is parsed into.
 */
package payment2

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import tormevan.rider.data.payment.ConfirmPaymentIntentResponse
import tormevan.rider.data.payment.RenlaLorBody
import tormevan.rider.data.payment.RenlaLorResponse
import tormevan.rider.data.payment.CorporateAccountsBody
import tormevan.rider.data.payment.CorporateAccountsResponse
import tormevan.rider.data.payment.DeleteRenlaLorBody
import tormevan.rider.data.payment.DeleteRenlaLorResponse
import tormevan.rider.data.payment.DeletePaymentMethodBody
import tormevan.rider.data.payment.DeletePaymentMethodResponse
import tormevan.rider.data.payment.PaymentIntentResponse
import tormevan.rider.data.payment.PaymentMethodsBody
import tormevan.rider.data.payment.PaymentMethodsResponse
import tormevan.rider.data.payment.SaveRenlaLorBody
import tormevan.rider.data.payment.SaveRenlaLorResponse
import tormevan.rider.data.payment.SetPaymentMethodAsSelectedBody
import tormevan.rider.data.payment.SetPaymentMethodAsSelectedResponse
import tormevan.rider.data.payment.StripeChargeResponse
import tormevan.rider.data.payment.WalletResponse

/**
 * Implemented at runtime by a Retrofit instance; the paths have no leading slash, so they resolve
 * relative to its base URL.
 */
interface PaymentApi {

    /**
     * Every method sets Accept: application/json so the server is asked for JSON.
     */
    @POST("user/corporate/account")
    @Headers("Accept: application/json")
    suspend fun createRenlaLor(@Body body: RenlaLorBody): RenlaLorResponse

    @POST("user/corporate/account/delete")
    @Headers("Accept: application/json")
    suspend fun deleteRenlaLor(@Body body: DeleteRenlaLorBody): DeleteRenlaLorResponse

    @POST("user/payment/methods/detach")
    @Headers("Accept: application/json")
    suspend fun detachPaymentMethod(@Body body: DeletePaymentMethodBody): DeletePaymentMethodResponse

    /**
     * Sends payment_intent_id as a form field rather than JSON; the same path also serves
     * chargeStripePaymentMethod and createPaymentIntent.
     */
    @FormUrlEncoded
    @POST("user/stripe/charge")
    @Headers("Accept: application/json")
    suspend fun confirmPaymentIntent(@Field("payment_intent_id") paymentIntentId: String): ConfirmPaymentIntentResponse

    /**
     * The only GET here: flow goes into the query string, so flow "abc" requests
     * user/topup/options?flow=abc.
     */
    @GET("user/topup/options")
    @Headers("Accept: application/json")
    suspend fun getTopupOptions(@Query(value = "flow") flow: String): WalletResponse

    /**
     * Listing is a POST, so the user id travels in the request body rather than in the URL.
     */
    @POST("user/corporate/accounts")
    @Headers("Accept: application/json")
    suspend fun getCorporateAccounts(@Body body: CorporateAccountsBody): CorporateAccountsResponse

    @POST("user/corporate/account/save")
    @Headers("Accept: application/json")
    suspend fun saveRenlaLor(@Body body: SaveRenlaLorBody): SaveRenlaLorResponse

    @POST("user/payment/methods")
    @Headers("Accept: application/json")
    suspend fun getPaymentMethods(@Body body: PaymentMethodsBody): PaymentMethodsResponse

    /**
     * Both fields are form-encoded; an amount of 500 is sent as amount=500.
     */
    @FormUrlEncoded
    @POST("user/stripe/charge")
    @Headers("Accept: application/json")
    suspend fun chargeStripePaymentMethod(
        @Field("payment_method_id") paymentMethodId: String,
        @Field("amount") amount: Long,
    ): StripeChargeResponse

    /**
     * Same path as the charge above, but it sends amount and type, and the response is parsed as a
     * payment intent.
     */
    @FormUrlEncoded
    @POST("user/stripe/charge")
    @Headers("Accept: application/json")
    suspend fun createPaymentIntent(@Field("amount") amount: Long, @Field("type") type: String): PaymentIntentResponse

    @POST("user/payment/methods/default")
    @Headers("Accept: application/json")
    suspend fun setDefaultPaymentMethod(@Body body: SetPaymentMethodAsSelectedBody): SetPaymentMethodAsSelectedResponse
}
