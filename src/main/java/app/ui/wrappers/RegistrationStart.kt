package app.ui.wrappers

import androidx.navigation.NavOptions
import app.navigation.NavigateTo

/**
 * The start of the registration graph as a navigation request: one copy of its start screen on
 * top.
 */
object RegistrationStart {
    @JvmField
    val route: NavigateTo = NavigateTo(
        "registrationRoute",
        NavOptions.Builder().setLaunchSingleTop(true).build(),
        null,
    )
}
