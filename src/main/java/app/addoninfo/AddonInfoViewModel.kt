package app.addoninfo

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import com.squareup.moshi.Moshi
import java.net.URLDecoder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlin.reflect.KProperty
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import navigation.NavigationResultType
import app.startup3.LocalizationRepository
import tormevan.app.ui.screens.addoninfo.AddonInfoArgs

@OptIn(SavedStateHandleSaveableApi::class)
class AddonInfoViewModel(
    val navController: NavigationController,
    savedStateHandle: SavedStateHandle,
    val addonsRepository: LocalizationRepository
) : ViewModel() {

    /**
     * The arguments arrive as URL-encoded JSON. A missing key throws, and the fromJson result is
     * used without a null check.
     */
    val args: AddonInfoArgs = Moshi.Builder().build().adapter(AddonInfoArgs::class.java).fromJson(
        URLDecoder.decode(savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set"), "utf-8")
    )!!

    /**
     * Saved through the SavedStateHandle, so the selection survives process death. It starts
     * as the arguments' selected.
     */
    var _selected: Boolean by savedStateHandle.saveable { mutableStateOf(args.selected) }

    /**
     * Emits on each change to _selected. Collection keeps running for 5s after the last subscriber
     * leaves, so short gaps such as rotation do not restart it.
     */
    val uiState = snapshotFlow { _selected }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        false,
    )

    /** Closes the addon's sheet. */
    fun onCloseButtonClick() {
        navController.navigate(PopBackStackUpTo("addonInfoRoute/{argumentPlaceholder}", true))
    }

    /**
     * Records the rider's choice for the addon and hands it to the home route
     * (AddonInfoNavigationCheckChangeResult), whose rental and sharing views update their addon
     * selection from it.
     */
    fun onAddonCheckChange(checked: Boolean) {
        _selected = checked
        navController.setResult(
            NavigationResultType.AddonInfoNavigationCheckChangeResult.key,
            "homeRoute",
            AddonCheckChangeResult(args.addon.id, args.vehicleModelId, checked)
        )
    }

    /** The class-level holder that the DI reads before building the view model. */
    companion object {
        /** The view model's delegated properties (the saved selection). */
        @JvmField val delegatedProperties: Array<KProperty<*>> = arrayOf(AddonInfoViewModel::_selected)
    }
}
