package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty

/**
 * View-model properties kept in a SavedStateHandle: each is a snapshot state that [init] creates
 * the first time, saved under the property's name and restored from the handle after the process
 * is recreated.
 */
@OptIn(SavedStateHandleSaveableApi::class)
object SavedStateDelegates {
    /** A saved property of any saveable type; [init] returns its MutableState. */
    @Suppress("UNCHECKED_CAST")
    fun <T> saveable(handle: SavedStateHandle, init: () -> Any?): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T>> =
        handle.saveable { init() as MutableState<T> }
}
