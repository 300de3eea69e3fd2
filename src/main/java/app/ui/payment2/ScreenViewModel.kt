package app.ui.payment2

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Keeps, for one back stack entry, the key under which its screen's saved state is stored; the
 * key survives process death through [SavedStateHandle]. When the entry is cleared, the saved
 * state under that key is dropped from the holder.
 */
class ScreenViewModel(handle: SavedStateHandle) : ViewModel() {

    val stateKey: UUID = handle.get<UUID>(KEY) ?: UUID.randomUUID().also { handle[KEY] = it }

    lateinit var screenRef: WeakReference<SaveableStateHolder>

    override fun onCleared() {
        super.onCleared()
        screenRef.get()?.removeState(stateKey)
        screenRef.clear()
    }

    private companion object {
        const val KEY = "SaveableStateHolder_BackStackEntryKey"
    }
}
