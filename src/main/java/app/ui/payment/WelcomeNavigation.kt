package app.ui.payment

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** Leads back to the welcome screen, the start of the registration graph. */
object WelcomeNavigation {

    /**
     * The screens above the welcome screen are taken off, and the welcome screen itself is shown
     * afresh as the only copy.
     */
    @JvmStatic
    fun navigateToWelcome(navController: NavController) {
        navController.navigate(
            "registrationRoute",
            NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo("registrationRoute", true)
                .build(),
        )
    }
}
