@file:JvmName("ModalBottomSheet")

package app.compat.calls

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.material.ModalBottomSheetLayout as LibraryModalBottomSheetLayout

// Forwarders to androidx.compose.material.ModalBottomSheetKt, with colors as Long and Dp as Float.

/**
 * ModalBottomSheetLayout(sheetContent, modifier, sheetState, sheetGesturesEnabled, sheetShape,
 * sheetElevation, sheetBackgroundColor, sheetContentColor, scrimColor, content). The compiled
 * callers pass their composable lambdas as the runtime's ComposableLambda, so the two content
 * parameters take any function of the library's arity.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ModalBottomSheetLayout(
    sheetContent: Function3<*, *, *, *>,
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    sheetGesturesEnabled: Boolean = true,
    sheetShape: Shape = MaterialTheme.shapes.large,
    sheetElevation: Float = ModalBottomSheetDefaults.Elevation.value,
    sheetBackgroundColor: Long = MaterialTheme.colors.surface.value.toLong(),
    sheetContentColor: Long = contentColorFor(Color(sheetBackgroundColor.toULong())).value.toLong(),
    scrimColor: Long = ModalBottomSheetDefaults.scrimColor.value.toLong(),
    content: Function2<*, *, *>,
) {
    LibraryModalBottomSheetLayout(
        sheetContent = sheetContent.asComposable<@Composable ColumnScope.() -> Unit>(),
        modifier = modifier,
        sheetState = sheetState,
        sheetGesturesEnabled = sheetGesturesEnabled,
        sheetShape = sheetShape,
        sheetElevation = Dp(sheetElevation),
        sheetBackgroundColor = Color(sheetBackgroundColor.toULong()),
        sheetContentColor = Color(sheetContentColor.toULong()),
        scrimColor = Color(scrimColor.toULong()),
        content = content as @Composable () -> Unit,
    )
}
