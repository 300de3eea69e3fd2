package app.auth.sms

import tormevan.app.ui.screens.rateride.RateRideArgs
import tormevan.app.ui.screens.reportdamage.ReportDamageArgs

/**
 * The rate-ride screen's damage-report link: hands the ride's vehicle, as the damage report's
 * arguments, to the damage-report callback (the graph's RouteNavigationHandler kind 3, which opens
 * reportDamageRoute for ReportDamageArgs). It is kind 7 of callbacks.ArgsCallback, the merged
 * holder of such callbacks.
 */
class DamageReportClick(
    @JvmField val handler: Function1<*, *>?,
    @JvmField val args: RateRideArgs,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        args.vehicleId?.let { (handler as Function1<ReportDamageArgs, Any?>).invoke(ReportDamageArgs(it)) }
    }
}
