package listeners

import app.branch.BranchLifecycleObserver
import app.branch.LoyaltyLookupCoroutine
import io.branch.referral.Branch
import io.branch.referral.BranchError
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Deep-link session callbacks; kind picks the receiver: 3 is a BranchLifecycleObserver, which
 * keeps the vehicle id that a link carries.
 */
class BranchInitListener(
    private val kind: Int,
    private val target: Any
) : Branch.BranchReferralInitListener {

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        when (kind) {
            3 -> {
                val observer = target as BranchLifecycleObserver
                // A failed session or a link without a vehicle id leaves the stored id as it is.
                if (error != null || referringParams == null) {
                    return
                }
                val vehicleId = referringParams.optString(VEHICLE_ID_KEY)
                if (vehicleId.isEmpty()) {
                    return
                }
                // The store is written on the activity's scope; before onCreate there is none
                // and the link is dropped.
                observer.lifecycleScope?.launch {
                    LoyaltyLookupCoroutine(observer, vehicleId).lookup()
                }
            }
            else -> throw IllegalArgumentException("No listener $kind")
        }
    }

    companion object {
        /** The link data key that holds the vehicle to open. */
        const val VEHICLE_ID_KEY = "vehicle_id"
    }
}
