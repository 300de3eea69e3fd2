package empty

import androidx.lifecycle.ViewModel

/**
 * The view model of screens that hold no state of their own.
 */
class EmptyViewModel : ViewModel()
