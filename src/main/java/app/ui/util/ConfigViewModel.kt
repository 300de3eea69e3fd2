package app.ui.util

import androidx.lifecycle.ViewModel
import link.confirm.MultiTypeHolder

/**
 * The view model base that declares a screen's state holder as a property, so that Kotlin view
 * models override it as `config` and Java reads it through getConfig().
 */
abstract class ConfigViewModel : ViewModel() {

    /** The screen's state holder, which the screen reads its state from. */
    abstract val config: MultiTypeHolder<Any?>
}
