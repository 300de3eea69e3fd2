package viewmodel

import androidx.lifecycle.ViewModel
import app.navigation.NavigationController

/**
 * Holds only the navigation controller for screens that need it.
 */
class HolderViewModel(
  val navigationController: NavigationController
) : ViewModel() {

}
