/*
 * Collects the activity's m.e.a flow into a ManageEffectCollector built with 0, the activity and
 * state; throws if m is null.
 */
package app.flow

import com.stripe.android.paymentelement.embedded.manage.ManageActivity

class ManageFlowCollector(
    val activity: ManageActivity,
    val state: D0.e0_2,
) {
    suspend fun collect() {
        activity.m!!.e.a.collect(ManageEffectCollector(0, activity, state))
    }
}
