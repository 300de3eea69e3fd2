package app.auth.sms

import tormevan.app.ui.screens.rateride.RateRideArgs

/**
 * The rate-ride screen's damage-report link: hands the ride's arguments to the damage-report
 * callback. It is kind 7 of callbacks.ArgsCallback, the merged holder of such callbacks.
 */
class DamageReportClick(
    @JvmField val handler: Function1<*, *>?,
    @JvmField val args: RateRideArgs,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (handler as Function1<RateRideArgs, Any?>).invoke(args)
    }
}
