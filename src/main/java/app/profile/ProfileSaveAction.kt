package app.profile

import kotlin.coroutines.Continuation
import tormevan.rider.data.user.UpdateUserResponse

class ProfileSaveAction(
    val viewModel: ProfileViewModel,
    val marketingChecked: Boolean
) : suspend () -> UpdateUserResponse {
    /** The form that compiled callers pass as a request's block, with their continuation (null). */
    constructor(viewModel: ProfileViewModel, marketingChecked: Boolean, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(viewModel, marketingChecked)

    /**
     * Only the marketing flag is sent to the repository. No other profile field is saved here.
     */
    override suspend operator fun invoke() = viewModel.repository.updateMarketing(marketingChecked)
}
