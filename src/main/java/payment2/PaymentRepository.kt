/*
 * Runs the rider app's payment requests and returns each one's typed response. Nine methods each
 * build a new CachedFetcher around one request and suspend on the fetcher's flow until its first
 * value. The request is either a call object given this repository or a lambda on api. Each
 * fetcher also gets Dispatchers.IO, a null third argument and, last, a sync call object that
 * differs by method. The last two methods invoke a call object directly. The api and store fields
 * are the only state; call objects receive this repository and so can reach both.
 */
package payment2

import app.fetch.CachedFetcher
import core.EventRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import tormevan.rider.data.payment.DeletePaymentMethodResponse
import tormevan.rider.data.payment.DeleteRenlaLorResponse
import tormevan.rider.data.payment.PaymentMethodsResponse
import tormevan.rider.data.payment.RenlaLorResponse
import tormevan.rider.data.payment.SaveRenlaLorResponse
import tormevan.rider.data.payment.PaymentIntentResponse
import tormevan.rider.data.payment.SetPaymentMethodAsSelectedResponse
import tormevan.rider.data.payment.StripeChargeResponse
import tormevan.rider.data.payment.WalletResponse

/**
 * The payment server calls. Each runs once on the IO dispatcher and returns the server's answer;
 * a rejected session goes to the store, which ends it.
 */
class PaymentRepository(
    val api: PaymentApi,
    val store: EventRouter
) {
    /**
     * limit and forceRefresh go to the request unchanged; first() takes only the first value the
     * fetcher's flow emits and then stops collecting, so any later emission is never seen here.
     */
    suspend fun listPaymentMethods(userId: String, limit: Long?, forceRefresh: Boolean): PaymentMethodsResponse =
        CachedFetcher(
            ListPaymentMethodsCall(this, userId, limit, forceRefresh),
            Dispatchers.IO,
            null,
            SyncPaymentMethodsCall(this)
        ).flow.first()

    /**
     * Both this and setDefaultPaymentMethod take the method id before the customer id; deletion
     * pairs with the Stripe state sync, setting a default with the billing sync.
     */
    suspend fun deletePaymentMethod(paymentMethodId: String, customerId: String): DeletePaymentMethodResponse =
        CachedFetcher(
            DeletePaymentMethodCall(this, paymentMethodId, customerId),
            Dispatchers.IO,
            null,
            SyncStripeStateCall(this)
        ).flow.first()

    suspend fun setDefaultPaymentMethod(paymentMethodId: String, customerId: String): SetPaymentMethodAsSelectedResponse =
        CachedFetcher(
            SetDefaultPaymentMethodCall(this, paymentMethodId, customerId),
            Dispatchers.IO,
            null,
            SyncBillingCall(this)
        ).flow.first()

    /** A payment intent of [amount] for a method of [type] ("CREDIT_CARD", "BANCONTACT", "IDEAL"). */
    suspend fun methodPaymentIntents(amount: Long, type: String): PaymentIntentResponse =
        CachedFetcher(
            { api.createPaymentIntent(amount, type) },
            Dispatchers.IO,
            null,
            SyncStripeStateCall(this)
        ).flow.first()

    /** Charges the saved method [paymentMethodId] the [amount]. */
    suspend fun chargeStripePaymentMethod(paymentMethodId: String, amount: Long): StripeChargeResponse =
        CachedFetcher(
            { api.chargeStripePaymentMethod(paymentMethodId, amount) },
            Dispatchers.IO,
            null,
            SyncStripeStateCall(this)
        ).flow.first()

    /**
     * accountId may be null here and in saveRenlaLor, but deleteRenlaLor requires one.
     */
    suspend fun createRenlaLor(accountId: Int?): RenlaLorResponse =
        CachedFetcher(
            CreateRenlaLorCall(this, accountId),
            Dispatchers.IO,
            null,
            SyncRiderAccountCall(this)
        ).flow.first()

    suspend fun deleteRenlaLor(accountId: Int): DeleteRenlaLorResponse =
        CachedFetcher(
            DeleteRenlaLorCall(this, accountId),
            Dispatchers.IO,
            null,
            SyncRiderAccountCall(this)
        ).flow.first()

    /**
     * details is a LinkedHashMap, so its entries keep insertion order for the call that reads
     * them.
     */
    suspend fun saveRenlaLor(
        accountId: Int?,
        details: LinkedHashMap<String, Any>,
        accountName: String,
        accountNumber: String
    ): SaveRenlaLorResponse =
        CachedFetcher(
            SaveRenlaLorCall(this, accountId, details, accountName, accountNumber),
            Dispatchers.IO,
            null,
            SyncRiderAccountCall(this)
        ).flow.first()

    suspend fun getTopUpOptions(flow: String): WalletResponse =
        CachedFetcher(
            { api.getTopupOptions(flow) },
            Dispatchers.IO,
            null,
            SyncTopupOptionsCall(this)
        ).flow.first()

    /**
     * Hands a rejected session to the store.
     */
    suspend fun syncStripeState() {
        SyncStripeStateCall(this)()
    }

    /**
     * Unlike the fetcher methods, this invokes SyncWalletCall directly, so no dispatcher is named
     * here and no response comes back to the caller.
     */
    suspend fun syncWallet() {
        SyncWalletCall(this)()
    }
}
