package app.ui.wrappers

class RequestCodeAction(
    private val viewModel: SignUpViewModel,
    private val phone: String,
    private val token: String
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        // Passes false and a fixed key string along with phone and token.
        return viewModel.resourceProvider.loginOrRegister(
            phone,
            token,
            false,
            "API_KEY_PLACEHOLDER"
        )
    }
}
