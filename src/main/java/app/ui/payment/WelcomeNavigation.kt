package app.ui.payment

import androidx.navigation.NavController
import androidx.navigation.NavOptions

object WelcomeNavigation {

    /**
     * Goes back to the welcome screen, the start of the registration graph: the screens above it
     * are popped and one copy of it stays on top.
     */
    @JvmStatic
    fun navigateToWelcome(navController: NavController) {
        navController.navigate(
            "registrationRoute",
            NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo("registrationRoute", false, false)
                .build(),
        )
    }
}
