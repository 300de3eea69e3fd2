package tormevan.rider.data.subscription

/**
 * The outcome of a subscription purchase: the success body the endpoint answers, or the error
 * body of a rejected request.
 */
sealed class PurchaseResponse
