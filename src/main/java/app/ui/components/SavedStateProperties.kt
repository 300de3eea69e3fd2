package app.ui.components

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty

/**
 * View-model properties kept in a [SavedStateHandle], so that they outlive the process.
 */
object SavedStateProperties {
    /**
     * A read-write property stored in [handle] under the property's name; [init] gives its value
     * when the handle holds none.
     */
    @OptIn(SavedStateHandleSaveableApi::class)
    fun <T : Any> saveable(handle: SavedStateHandle, init: () -> T): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T>> =
        handle.saveable { mutableStateOf(init()) }
}
