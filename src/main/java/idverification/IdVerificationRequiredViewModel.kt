/*
 * Decodes IdVerificationRequiredArgs from URL-encoded JSON held in saved state. On confirm, it
 * starts IdentityCheck from the given activity. When the check's callback runs, it pops the back
 * stack up to and including the id-verification-required route, then navigates to
 * VerificationUtils.idVerificationRoute(). isLoading is exposed read-only as isLoadingFlow, and
 * showLoadingDelayed sets it.
 */
package idverification

import values.ValueHolder as Analytics

import dispatch.DispatchChannel as DispatchRepository

import app.core.VerificationUtils
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo

import android.app.Activity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.squareup.moshi.Moshi

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import identitycheck.IdentityCheck

import java.net.URLDecoder

import app.startup3.LocalizationRepository

import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs

class IdVerificationRequiredViewModel(
    savedStateHandle: SavedStateHandle,
    val navController: LocalizationRepository,
    private val navigator: NavigationController,
    private val repository: DispatchRepository,
    val analytics: Analytics,
) : ViewModel() {

    /**
     * Set once in init; construction fails if the key is missing or if the JSON decodes to null.
     */
    private val idVerificationArgs: IdVerificationRequiredArgs

    val isLoading = MutableStateFlow(false)
    val isLoadingFlow = isLoading.asStateFlow()

    init {
        val argumentsPlaceholderJson: String =
            savedStateHandle
                .get<String>("argumentPlaceholder")
                ?: throw Throwable("argumentPlaceholder not set")

        // The saved value is URL-encoded JSON, so it is decoded as UTF-8 before Moshi parses it;
        // URLDecoder also turns '+' into a space.
        val argumentsInJson = URLDecoder.decode(argumentsPlaceholderJson, "utf-8")
        idVerificationArgs = Moshi.Builder().build().adapter(IdVerificationRequiredArgs::class.java).fromJson(argumentsInJson)!!
    }

    /**
     * The document-required alert's confirm: the rider's identity check starts from [activity]
     * (identitycheck.IdentityCheck); while it is pending review, the alert closes and the
     * verification-in-progress screen opens. Nothing here marks the rider verified.
     */
    fun onConfirm(activity: Activity) {
        IdentityCheck.start(activity) {
            // The pop runs before the push, so the new screen is not among the entries the pop
            // removes.
            navigateToIdVerificationRequired()
            navigator.navigate(VerificationUtils.idVerificationRoute())
        }
    }

    fun navigateToIdVerificationRequired() {
        navigator.navigate(PopBackStackUpTo("idVerificationRequiredRoute/{argumentPlaceholder}", inclusive = true))
    }
}
