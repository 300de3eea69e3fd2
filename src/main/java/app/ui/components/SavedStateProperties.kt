package app.ui.components

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * View-model properties kept in a [SavedStateHandle], so that they outlive process death: each is
 * stored under its property's name and starts from the stored value, or from [init] when none is
 * stored. The value is snapshot state, so snapshotFlow and composition see its changes.
 */
object SavedStateProperties {
    fun <T : Any> saveable(handle: SavedStateHandle, init: () -> T): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T>> =
        PropertyDelegateProvider { _, property ->
            val key = property.name
            val state = mutableStateOf(handle.get<T>(key) ?: init())
            handle[key] = state.value
            object : ReadWriteProperty<Any?, T> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): T = state.value

                override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
                    state.value = value
                    handle[key] = value
                }
            }
        }
}
