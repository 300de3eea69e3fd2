/*
 * Suspending call that runs perform on the navigation controller it holds.
 */
package app.render

import kotlinx.coroutines.CoroutineScope

class SuspendOwnerCall(private val owner: NavController) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.perform()
    }
}
