package app.profile

class ProfileSaveAction(
    val viewModel: ProfileViewModel,
    val marketingChecked: Boolean
) {
    /**
     * Only the marketing flag is sent to the repository. No other profile field is saved here.
     */
    suspend operator fun invoke() = viewModel.repository.updateMarketing(marketingChecked)
}
