package app.auth.sms

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The continue button's collector, which the view model's start (StartupCoroutine) launches: the
 * button is enabled once no code field is empty.
 */
class CollectOtpLambda(
    private val viewModel: PhoneConfirmationViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** The compiled start's form; the completion is not used. */
    constructor(viewModel: PhoneConfirmationViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.collectContinueEnabled()
    }
}
