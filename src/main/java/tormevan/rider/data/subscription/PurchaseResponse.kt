package tormevan.rider.data.subscription

/**
 * The answer to a subscription purchase: the purchase done ([PurchaseResponseSuccess]) or the
 * server's refusal ([PurchaseResponseError]).
 */
interface PurchaseResponse
