package app.ui.wrappers

class RequestCodeAction(
    private val viewModel: SignUpViewModel,
    private val phonePrefix: String,
    private val phone: String
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        // Passes false and a fixed key string along with the phone and its prefix.
        return viewModel.authRepository.requestCode(
            phone,
            phonePrefix,
            false,
            "API_KEY_PLACEHOLDER"
        )
    }
}
