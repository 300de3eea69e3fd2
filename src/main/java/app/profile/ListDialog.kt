/*
 * Builds a modal choice list in Compose. The caller supplies the items, the marked id and both
 * loading flags, and every tap goes back out through the callbacks, so the dialog keeps no state
 * of its own beyond the list's scroll position. The loading flag decides between the spinner and
 * the list, and the save flag only matters once the list is shown.
 */
package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.theme2.Palette
import app.ui.components.LoadingIndicator
import app.ui.components2.ClickableListItem
import app.ui.components2.ListItem
import app.ui.components.radioButtonColors

/**
 * A dialog that lists choices under its [title] (the app's languages, the legal documents): a row
 * for each item of [languages], which runs the item's own click when it is a ClickableListItem; a
 * radio mark on each row when [selectedLanguageCode] is given (the item whose id it is marked); a
 * spinner in place of the rows while [loading]; and one button ([buttonText], [onButtonClick])
 * that shows a spinner while [saveButtonLoading].
 */
@Composable
fun ListDialog(
    onDismissRequest: () -> Unit,
    title: String,
    languages: List<ListItem>,
    selectedLanguageCode: String? = null,
    buttonText: String,
    onButtonClick: () -> Unit,
    saveButtonLoading: Boolean = false,
    loading: Boolean = false,
) {
    // Tapping outside the dialog or pressing back only calls onDismissRequest, so the dialog stays
    // up until the caller stops composing it.
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(shape = RoundedCornerShape(24.dp), color = Color.White) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // With maxLines = 1, a long title is cut to one line rather than wrapped.
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
                    color = Palette.ink,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 25.sp,
                    maxLines = 1,
                )
                // While loading, this spinner replaces both the rows and the button, because the
                // button branch sits inside the else.
                if (loading) {
                    Box(modifier = Modifier.padding(top = 18.dp, bottom = 32.dp), contentAlignment = Alignment.Center) {
                        LoadingIndicator(modifier = Modifier.size(48.dp))
                    }
                } else {
                    // The list grows to at most 400 dp and scrolls past that; rememberScrollState
                    // keeps the position across recompositions.
                    Column(
                        modifier = Modifier
                            .heightIn(max = 400.dp)
                            .verticalScroll(rememberScrollState())
                            .padding(top = 12.dp)
                    ) {
                        for (item in languages) {
                            // Only a ClickableListItem gets a click; for any other ListItem,
                            // onClick is null and its row ignores taps.
                            val onClick = (item as? ClickableListItem)?.onClick
                            // The clickable modifier comes before the padding, so the whole padded
                            // row is the tap target, not just its text.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                                    .padding(start = 24.dp, top = 14.dp, end = 24.dp, bottom = 14.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // weight(1f) gives the text the space that is left over, which
                                // pushes the radio mark to the end of the row.
                                Text(
                                    text = item.text,
                                    modifier = Modifier.weight(1f),
                                    color = Palette.textPrimary,
                                    fontSize = 16.sp,
                                )
                                // When no selectedLanguageCode is given, no row gets a radio mark
                                // at all.
                                if (selectedLanguageCode != null) {
                                    // The radio mark shares the row's onClick. A plain ListItem
                                    // yields a null id, so it is never marked, and if two items
                                    // carry the same id, both are marked.
                                    RadioButton(selected = (item as? ClickableListItem)?.id == selectedLanguageCode, onClick = onClick, colors = radioButtonColors())
                                }
                            }
                        }
                    }
                    // While saving, the spinner takes the button's place, so the button cannot be
                    // tapped again until saveButtonLoading turns false.
                    if (saveButtonLoading) {
                        Box(modifier = Modifier.padding(top = 16.dp, bottom = 16.dp)) {
                            LoadingIndicator(modifier = Modifier.size(48.dp))
                        }
                    } else {
                        TextButton(onClick = onButtonClick, modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)) {
                            Text(buttonText, color = Palette.textPrimary, fontSize = 16.sp, lineHeight = 21.sp)
                        }
                    }
                }
            }
        }
    }
}
