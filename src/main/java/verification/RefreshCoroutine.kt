package verification

// Restarts the verification; the result is not used.
internal suspend fun refresh(viewModel: VerificationViewModel) {
    // Any outcome of the restart is discarded.
    viewModel.repository.startVerification()
}
