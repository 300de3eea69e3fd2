package app.ui.components

import androidx.lifecycle.ViewModel

/**
 * Creates view models through their constructor without arguments.
 */
object ViewModelBuilder {

    /**
     * A new [modelClass] from its constructor without arguments; a class without one, or one
     * that can't be created, fails with a RuntimeException that names it.
     */
    @JvmStatic
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T =
        try {
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
}
