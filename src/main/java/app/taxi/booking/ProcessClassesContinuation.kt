/*
 * Calls fetchClasses on the view model's rides repository with the given strings and returns its
 * result untyped.
 */
package app.taxi.booking

import java.util.ArrayList

class ProcessClassesContinuation(
    private val viewModel: TaxiChoosePlaceOnMapViewModel,
    private val classes: ArrayList<String?>
) {
    suspend operator fun invoke(): Any =
        viewModel.ridesRepository.fetchClasses(classes)
}
