package app.cards.delete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import app.coroutines.CoroutineUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel for managing the logic and state for deleting a card.
 *
 * @property navigator Navigator for handling navigation events.
 * @property deleteCardUseCase Use case for deleting a card.
 */
class DeleteCardViewModel(
    val coroutineContext: LocalizationRepository,
    val navigator: NavigationController,
    val deleteCardUseCase: AuthRepository,
    val preferences: CoroutineUtils,
) : ViewModel() {

    /**
     * Kept public and mutable so callers can flip the flag; isDeleting is the read-only view of
     * the same flow.
     */
    val isDeletingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isDeleting: StateFlow<Boolean> = isDeletingState.asStateFlow()

    /**
     * Pops the back stack up to and including the delete card route.
     */
    fun onDismissRequest() {
        // Inclusive pop removes the delete card route itself as well, so the screen is gone after
        // deletion.
        navigator.navigate(
            PopBackStackUpTo(
                route = "deleteCardRoute",
                inclusive = true
            )
        )
    }

    /**
     * Deletes the saved card: the spinner shows while the request runs; once the card is deleted
     * the dialog closes, and on failure the spinner hides and the error goes to the launcher's
     * error handler.
     */
    fun onPositiveButtonClick() {
        preferences.launchRequest(
            scope = viewModelScope,
            onStart = { isDeletingState.value = true },
            block = DeleteCardSuspendLambda(this),
            onSuccess = { onDismissRequest() },
            onFinally = { isDeletingState.value = false },
        )
    }
}
