/*
 * Pairs a stop's text field state with a string id; the one-argument constructor generates a
 * random UUID.
 */
package app.taxi3

import androidx.compose.ui.text.input.TextFieldValue
import java.util.UUID

data class PlaceListItem(
    val id: String, // Уникальный ID
    val textFieldValue: TextFieldValue
) {
    constructor(textFieldValue: TextFieldValue) : this(UUID.randomUUID().toString(), textFieldValue)
}
