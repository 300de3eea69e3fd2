package app.core

import androidx.navigation.NavController

object RegistrationExitNavigation {

    /**
     * Leaves the registration screens once the rider is signed up or signed in, for the home
     * graph; the registration screens are taken off the back stack.
     */
    @JvmStatic
    fun navigateNext(navController: NavController) {
        val next = Routes.afterLogin()
        navController.navigate(next.route, next.navOptions)
    }
}
