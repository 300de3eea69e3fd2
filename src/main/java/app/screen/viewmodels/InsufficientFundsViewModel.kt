/*
 * Holds the navigator and localization repository for the insufficient-funds screen. It decodes
 * the screen's arguments once, at construction, from the URL-encoded JSON string stored under
 * argumentPlaceholder.
 */
package app.screen.viewmodels

import tormevan.app.ui.screens.insufficientfunds.InsufficientFundsArgs
import app.navigation.NavigationController
import app.startup3.LocalizationRepository
import com.squareup.moshi.Moshi.Builder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.net.URLDecoder

class InsufficientFundsViewModel(
    val navigator: NavigationController,
    savedStateHandle: SavedStateHandle,
    val localizationRepository: LocalizationRepository,
) : ViewModel() {
    val args: InsufficientFundsArgs = run {
        val argsDecoder = Builder().build()
        // An absent argument throws here; a JSON null fails the cast two lines below.
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val decodedArgs = URLDecoder.decode(encodedArgs, "utf-8")
        argsDecoder.adapter(InsufficientFundsArgs::class.java).fromJson(decodedArgs) as InsufficientFundsArgs
    }
}
