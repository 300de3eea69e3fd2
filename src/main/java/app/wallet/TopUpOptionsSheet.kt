/*
 * The caller builds the sheet state with rememberTopUpSheetState, keeps it and opens the sheet
 * through it; the sheet itself only ever hides it. With no confirmValueChange given, every change
 * of the sheet's value is accepted. On each composition TopUpOptionsSheet reads the options, the
 * picked index and the loading flag. It reports a pick as an index through onOptionClick and a
 * press of the button through onAddBalance, so the caller keeps both the selection and the loading
 * flag.
 */
package app.wallet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette
import app.ui.base.LocalStringResolver
import kotlinx.coroutines.launch
import tormevan.rider.data.payment.TopUpOption
import app.ui.components.radioButtonColors

/**
 * The top-up sheet's state: it opens fully (no half-open stop); [confirmValueChange], when
 * given, may refuse a change of its value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberTopUpSheetState(confirmValueChange: ((SheetValue) -> Boolean)?): SheetState =
    rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = confirmValueChange ?: { true })

/**
 * The wallet's top-up sheet, shown while [sheetState] is open: the top-up options to pick from
 * ([selectedIndex] is the picked one, -1 none) and the add-balance button with the picked
 * option's title. While [loading] the options and the button are disabled and the button
 * spins.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopUpOptionsSheet(
    sheetState: SheetState,
    loading: Boolean,
    onAddBalance: () -> Unit,
    options: List<TopUpOption>,
    selectedIndex: Int,
    onOptionClick: (Int) -> Unit,
) {
    // Nothing is drawn while the sheet is hidden and stays hidden; once a show call moves its
    // target off Hidden, it composes and animates in, and while hiding it stays composed until it
    // is fully hidden.
    if (!sheetState.isVisible && sheetState.targetValue == SheetValue.Hidden) return
    val strings = LocalStringResolver.current
    // onDismissRequest is not a suspend function, so the suspending hide runs in a scope tied to
    // this composition.
    val scope = rememberCoroutineScope()
    // A dismissal only hides the shared state; the caller sees it through sheetState or
    // confirmValueChange.
    ModalBottomSheet(
        onDismissRequest = { scope.launch { sheetState.hide() } },
        sheetState = sheetState,
        containerColor = Palette.sheetBackground,
        dragHandle = { BottomSheetDefaults.DragHandle(color = Palette.gray) },
    ) {
        Text(
            text = strings.getString("wallet.topup.title"),
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 27.dp, end = 24.dp),
            color = Palette.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 19.sp,
        )
        // Each option is one row, and the row and its radio button report the same index, so a tap
        // anywhere on the row picks it.
        Column(modifier = Modifier.padding(start = 12.dp, top = 18.dp, end = 12.dp)) {
            options.forEachIndexed { index, option ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(enabled = !loading) { onOptionClick(index) }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The text column takes the width left beside the radio button, so long titles
                    // wrap instead of pushing the button off the row.
                    Column(modifier = Modifier.weight(1.0f)) {
                        Text(text = option.title, color = Palette.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                        // A row with no subtitle shows only its title.
                        option.subtitle?.let { Text(text = it, color = Palette.textSecondary, fontSize = 12.sp) }
                    }
                    // A row is checked only when its index equals selectedIndex; with -1, or an
                    // index past the list, no row is checked.
                    RadioButton(selected = index == selectedIndex, onClick = { onOptionClick(index) }, enabled = !loading, colors = radioButtonColors())
                }
            }
        }
        // A stale index (none picked, or past a shorter list) gives an empty title.
        val selectedTitle = if (selectedIndex > -1 && selectedIndex < options.size) options[selectedIndex].title else ""
        // The button stays enabled with nothing picked, and onAddBalance gets no index, so the
        // caller acts on its own selection; navigationBarsPadding keeps it above the navigation
        // bar.
        Button(
            onClick = onAddBalance,
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 38.dp, end = 24.dp, bottom = 24.dp).navigationBarsPadding(),
            enabled = !loading,
            colors = ButtonDefaults.buttonColors(containerColor = Palette.buttonBackground),
        ) {
            if (loading) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Palette.white, strokeWidth = 2.dp)
            } else {
                // If the key resolves to "Add" and the picked title is "10 EUR", the label reads
                // "Add: 10 EUR"; with nothing picked it ends in ": ".
                Text(text = "%s: %s".format(strings.getString("wallet.add.balance"), selectedTitle), color = Palette.white)
            }
        }
    }
}
