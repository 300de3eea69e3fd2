package app.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that the legal dialog's first item launches: it resolves the terms link for the
 * app language and hands it to [onResult] with [title]. [completion] is the slot of the compiled
 * suspend lambda's constructor; launching passes its own.
 */
class LinkJob(
    private val viewModel: LinkViewModel,
    private val onResult: (OpenWebView) -> Unit,
    private val title: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HelpLinkLoader(viewModel, onResult, title)()
    }
}

/**
 * The coroutine that the legal dialog's second item launches: as [LinkJob], with the policy link.
 */
class AlternateLinkJob(
    private val viewModel: LinkViewModel,
    private val onResult: (OpenWebView) -> Unit,
    private val title: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SupportLinkLoader(viewModel, onResult, title)()
    }
}
