/*
 * Holds the arguments and confirmation flag of the subscription cancel screen. The arguments are
 * read once from saved state during construction. CancelSubscriptionCollector takes
 * args.subscriptionId and cancelRepository from here. Outside callers can only read the flag
 * through isConfirmed, while setConfirmed is the only writer.
 */
package app.subscription.cancel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.coroutines.CoroutineUtils
import app.navigation.NavigationController
import app.startup3.LocalizationRepository
import app.subscription2.SubscriptionRepository
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import tormevan.app.ui.screens.subscriptioncancel.CancelSubscriptionArgs
import java.net.URLDecoder

// ViewModel that manages subscription cancellation confirmation.
class CancelSubscriptionViewModel(
    savedStateHandle: SavedStateHandle,
    val subscriptionService: LocalizationRepository,
    @JvmField val subscriptionRepository: NavigationController,
    val resources: CoroutineUtils,
    val cancelRepository: SubscriptionRepository,

    ) : ViewModel() {

    /**
     * The stored value is URL-encoded JSON that is URL-decoded as UTF-8 and parsed by Moshi into
     * CancelSubscriptionArgs. A missing key throws during construction, and a JSON null makes the
     * !! throw.
     */
    val args: CancelSubscriptionArgs = savedStateHandle.get<String>("argumentPlaceholder")
        ?.let { Moshi.Builder().build().adapter(CancelSubscriptionArgs::class.java).fromJson(URLDecoder.decode(it, "utf-8"))!! }
        ?: throw Throwable("argumentPlaceholder not set")


    private val _isConfirmed = MutableStateFlow(false)
    // Read-only view of the confirmation state.
    val isConfirmed = _isConfirmed.asStateFlow()

    /** Sets the confirmation state: the cancel request's start and error steps write it. */
    fun setConfirmed(confirmed: Boolean) {
        _isConfirmed.value = confirmed
    }
}
