/*
 * Serves as the scan callback for the given activity: each result is returned as an OK result
 * under the CardScanActivityResult extra, and the activity then finishes.
 */
package app.cardscan

import android.app.Activity
import android.content.Intent
import com.stripe.android.stripecardscan.cardscan.CardScanSheetResult
import com.stripe.android.ui.core.cardscan.CardScanActivity

class CardScanResultHandler(
    private val receiver: CardScanActivity
) : Function1<CardScanSheetResult, Unit> {

    override fun invoke(result: CardScanSheetResult) {
        receiver.setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(
                    "CardScanActivityResult",
                    result
                )
        )
        receiver.finish()
    }
}
