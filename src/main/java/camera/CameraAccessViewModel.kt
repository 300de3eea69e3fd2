package camera

import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import navigation.NavigationResultType

/**
 * The no-camera dialog (noCameraFoundRoute): its texts come from [localizationProvider]; closing
 * it leaves the dialog and hands the screen below the no-camera result, on which the photo
 * screens that opened it close too.
 */
class CameraAccessViewModel(
    val localizationProvider: LocalizationRepository,
    val navigator: NavigationController,
) : ViewModel() {

    /** Pops the dialog with the result true under the no-camera result's key. */
    fun onDismissRequest() {
        navigator.navigate(
            PopBackStackUpTo(
                ROUTE,
                true,
                NavigationResultItem(NavigationResultType.NoCameraFoundNavigationResult.key, null, true)
            )
        )
    }

    companion object {
        private const val ROUTE = "noCameraFoundRoute"
    }
}
