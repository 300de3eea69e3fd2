/*
 * Draws a stateless search row made of an icon, a text field with a hint layered beneath it, and a
 * clear button that appears while there is text. The caller owns the query: each edit goes out
 * through onQueryChange, and the field shows only the text it is given.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette

/**
 * A rounded search box: [text] with [hint] shown while it is empty; each edit goes to
 * [onQueryChange], and the clear button at the end, shown while there is text, calls [onClear].
 */
@Composable
fun SearchField(
    modifier: Modifier,
    text: String,
    hint: String,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    singleLine: Boolean = true,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Palette.sky, RoundedCornerShape(8.dp))
            .padding(start = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.Search, contentDescription = null, tint = Palette.textSecondary)
        // The weight lets the field take all the width between the search icon and the clear
        // button, even when the clear button is missing.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp, vertical = 14.dp),
        ) {
            // The hint sits in the same Box under the field. It disappears with the first
            // character typed and comes back once the text is empty again.
            if (text.isEmpty()) {
                Text(hint, color = Palette.textSecondary, fontSize = 16.sp)
            }
            // Edits only reach the screen if the caller passes the new value back in as text.
            // Otherwise every keystroke appears to do nothing.
            BasicTextField(
                value = text,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth(),
                singleLine = singleLine,
                textStyle = TextStyle(color = Palette.textPrimary, fontSize = 16.sp),
            )
        }
        // The clear button does not change the text itself. The row empties only when onClear
        // leads the caller to pass in an empty text.
        if (text.isNotEmpty()) {
            IconButton(onClick = onClear) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = Palette.textSecondary)
            }
        }
    }
}
