package app.core

import androidx.navigation.NavController
import tormevan.app.ui.screens.tutorial.TutorialArgs

object TutorialNavigation {

    /**
     * Opens the tutorial of the given kind ("RENTAL" or "SHARING") on top of the current screen.
     */
    @JvmStatic
    fun navigateToTutorial(navController: NavController, args: TutorialArgs) {
        navController.navigate(routeWithArgs("tutorialRoute/{argumentPlaceholder}", args), singleTopNavOptions())
    }
}
