/*
 * Holds the join-fleet screen's state: the decoded screen arguments, a saved access-code field,
 * its flow and a loading flag. Typing updates the field through onAccessCodeChange. observeState
 * wires the submit and result helpers, which read and write this view model's fields directly.
 */
package app.garravex

import app.auth.AuthRepository
import app.navigation.NavigationController
import app.startup3.LocalizationRepository
import app.coroutines.CoroutineUtils as DialogStateHolder
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import tormevan.app.ui.screens.garravex.JoinFleetArgs
import tormevan.core.ui.base.TextField
import java.net.URLDecoder
import java.util.Locale
import java.util.regex.Pattern
import kotlin.reflect.KProperty

@OptIn(SavedStateHandleSaveableApi::class)
class JoinFleetViewModel(

    stateSavedStateHandle: SavedStateHandle,

    val localizationRepository: LocalizationRepository,
    val scope: NavigationController,
    val dialogState: DialogStateHolder,
    val repository: AuthRepository

) : ViewModel() {

    /**
     * Decoded once at construction, so a missing "argumentPlaceholder" argument makes the view
     * model throw as it is created.
     */
    val fleetArgs: JoinFleetArgs =
        URLDecoder.decode(
            stateSavedStateHandle.get<String>("argumentPlaceholder")
                ?: throw Throwable("argumentPlaceholder not set"),
            "utf-8"
        ).parse<JoinFleetArgs>()



    /**
     * Set true as submission starts; it is set back to false by the last observeState step and by
     * the error branch of the result handler.
     */
    val loadingState = MutableStateFlow(false)

    /**
     * Kept in the SavedStateHandle, so it survives process recreation. It is written inside
     * mutable snapshots here and in the result handler.
     */
    var _accessCodeField by stateSavedStateHandle.saveable { mutableStateOf(TextField()) }

    /**
     * Upstream collection stops 5 seconds after the last subscriber leaves; until the first
     * emission the value is a default TextField().
     */
    val accessCode =
        snapshotFlow { _accessCodeField }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TextField())


    /**
     * Takes the typed code when it is at most 32 letters or digits, upper-cased and without an
     * error; other input leaves the field as it was.
     */
    fun onAccessCodeChange(input: String) {
        // "ab12" becomes "AB12". "ab-1" and 33-character input are rejected. An empty string
        // matches, so the field can be cleared.
        if (Pattern.compile("^[A-Za-z\\d]{0,32}$").matcher(input).matches()) {
            Snapshot.withMutableSnapshot {
                // A null error clears any error the result handler set. Locale.ROOT keeps
                // upper-casing independent of the device language.
                _accessCodeField = TextField(input.uppercase(Locale.ROOT), null)
            }
        }
    }

    fun observeState() {
        // The steps are given in order: mark loading, submit via JoinFleetSubmitCollector, pass
        // the reply to JoinFleetResultHandler, clear loading.
        dialogState.collect(

            viewModelScope,
            { loadingState.value = true },
            { JoinFleetSubmitCollector(this@JoinFleetViewModel)() },
            { JoinFleetResultHandler(this@JoinFleetViewModel)(it) },
            { loadingState.value = false }
        )
    }

    companion object {
        /** The view model's delegated properties (the saved access-code field). */
        @JvmField val delegatedProperties: Array<KProperty<*>> = arrayOf(JoinFleetViewModel::_accessCodeField)
    }
}
