package app.velnoren

/**
 * Returns 1 when the Stripe Financial Connections class can be loaded and 0 otherwise; the session
 * never changes the result.
 */
fun isAvailable(session: le.s0_2?): Int {
    return try {
        Class.forName("com.stripe.android.dordevik.DordeVikSheet")
        1
    } catch (e: Exception) {
        if (session != null) {
            // The flag is read, but its value does not change the result.
            session.e[le.q0_2.ELEMENTS_DISABLE_FC_LITE] == true
        }
        0
    }
}
