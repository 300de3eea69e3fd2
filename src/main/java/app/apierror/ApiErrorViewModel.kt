/*
 * Backs an API error dialog: at creation it decodes URL-encoded JSON arguments from saved state
 * into DialogArgs with Moshi, and navigate later pops the back stack past the dialog, optionally
 * returning the error code.
 */
package app.apierror

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import com.squareup.moshi.Moshi
import java.net.URLDecoder
import tormevan.core.ui.screens.apierror.DialogArgs

class ApiErrorViewModel(
    private val navigator: NavigationController,
    savedStateHandle: SavedStateHandle,
    private val stateFlow: LocalizationRepository
) : ViewModel() {
    val dialogArgs: DialogArgs

    /** The localized strings that the dialog shows. */
    val strings = stateFlow.observe()

    init {
        val argsDecoder = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // A missing argument throws here, so the view model can't be built without it.
        val string = savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set")
        val decodedString = URLDecoder.decode(string, "utf-8")
        dialogArgs = argsDecoder.adapter(DialogArgs::class.java).fromJson(decodedString) as DialogArgs
    }

    /**
     * Pops inclusively to the args' route, or this dialog's route pattern when none; a result is
     * sent only when errorCode is set and optOut is false.
     */
    fun navigate(optOut: Boolean) {
        navigator.navigate(PopBackStackUpTo(
            route = dialogArgs.route ?: "apiErrorRoute/{argumentPlaceholder}",
            inclusive = true,
            result = dialogArgs.errorCode?.let { errorCode ->
                if (optOut) null else NavigationResultItem("apiErrorNavigationResult", null, ApiErrorResult(code = errorCode))
            }
        ))
    }
}
