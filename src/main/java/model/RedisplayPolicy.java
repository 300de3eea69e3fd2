package model;

/**
 * Whether a saved payment method may be shown to the customer again in later checkouts:
 * UNSPECIFIED leaves it to the server's default, LIMITED shows it only in limited flows and ALWAYS
 * shows it everywhere. AllowRedisplayResolver picks one from the merchant's setting and the
 * customer's save choice.
 */
public enum RedisplayPolicy {
    UNSPECIFIED,
    LIMITED,
    ALWAYS
}
