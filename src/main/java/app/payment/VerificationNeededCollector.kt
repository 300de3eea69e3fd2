package app.payment

import kotlinx.coroutines.flow.FlowCollector
import tormevan.rider.data.user.User

/**
 * Kind 22 of the merged [MappingCollector] (which stays out: its other kinds are library
 * internals): for each user, whether they still have to verify (unverified, or documents
 * required) goes on to [delegate].
 */
class VerificationNeededCollector(val delegate: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val it = value as User
        // Emits true when the user is unverified or still has to verify documents.
        delegate.emit(!it.isVerified || it.isDocumentVerificationRequired)
    }
}
