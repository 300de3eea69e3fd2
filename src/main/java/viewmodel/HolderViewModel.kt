/*
 * A ViewModel with no behaviour that only holds a LocalizationRepository, exposed as
 * navigationController.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.startup3.LocalizationRepository

class HolderViewModel(
  val navigationController: LocalizationRepository
) : ViewModel() {

}
