package app.lifecycle2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.components.ViewModelBuilder
import app.ui.sheet.UnsupportedOperations
import kotlin.reflect.KClass
import androidx.lifecycle.viewmodel.CreationExtras

/** Only the [KClass] overload is supported; the [Class] overloads always fail. */
object ViewModelFactory : ViewModelProvider.Factory {
    /**
     * Throws on this overload; callers must pass CreationExtras with a KClass.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        UnsupportedOperations.throwUnsupported()
    }

    /**
     * Creates [modelClass] through its constructor without arguments; [extras] are not read.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return ViewModelBuilder.createViewModel(modelClass.java)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        UnsupportedOperations.throwUnsupported()
    }
}
