/*
 * Runs refresh for each userData emission whose coupon tab state is active, repeats included.
 */
package app.map

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

suspend fun MapViewModel.collectFlow() {
    session.userData()
        .map { it.couponTabState }
        .filter { it.isActive }
        .collect {
            refresh()
        }
}
