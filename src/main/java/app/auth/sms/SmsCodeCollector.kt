package app.auth.sms

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the codes that the SMS receiver reads for the phone confirmation: a six-character code
 * fills the code fields, all at once in a mutable snapshot, and is checked; any other length is
 * left alone. It is kind 2 of app.branch.EventCollector, a merged collector that stays out, for
 * app.auth.sms.FlowCollectSuspendLambda.
 */
class SmsCodeCollector(private val viewModel: PhoneConfirmationViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val code = value as String
        if (code.length == 6) {
            Snapshot.withMutableSnapshot {
                viewModel.codeDigits = code.toList()
            }
            viewModel.confirmCode()
        }
    }
}
