/*
 * Draws one stop of an editable route list as a Compose row; the caller sets it up through
 * constructor values and callbacks and then calls invoke from inside a Column. The row's position,
 * index out of count, picks the marker icon and the placeholder label. Text edits, clearing,
 * focus, IME Done and removal all go back to the caller through callbacks and are not stored here.
 * Edit mode adds a drag handle, bound to the shared reorder state by the item's id, and a remove
 * button; pressing the handle or dragging the row raises a shadow. Focus is pulled into the row
 * whose index equals focusedIndex unless skipFocusRequest is set.
 */
package app.taxi3

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.ComponentFactory.Companion.drawBadge as ActionIcon
import app.ui.StringResolver
import reorder.DragDropState as ReorderState
import reorder.dragHandle
import shadow.softShadow
import app.theme.LocalAppColors
import app.theme2.Palette
import ui.applyItemStyle
import tormevan.app.R

/**
 * Строка точки маршрута: иконка точки, поле адреса, кнопки очистки и перетаскивания, удаление точки
 */
class StopRowContent(
    val isEditMode: Boolean,
    val index: Int,
    val count: Int,
    val stringResolver: StringResolver,
    val onRemoveClick: () -> Unit,
    val item: PlaceListItem,
    val onTextChanged: (TextFieldValue) -> Unit,
    val reorderState: ReorderState,
    val focusedIndex: Int,
    val onFocused: () -> Unit,
    val onImeDone: () -> Unit,
    val skipFocusRequest: Boolean,
) {

    /**
     * The caller supplies isDragging; together with the handle's pressed state it drives the
     * shadow, the handle tint and whether removal is allowed.
     */
    @Composable
    operator fun invoke(scope: ColumnScope, isDragging: Boolean) {
        // Keyed on isEditMode, so switching modes discards the old source and any stale pressed
        // state; the same source is passed to the drag handle below, which is how isHandlePressed
        // sees presses.
        val interactionSource = remember(isEditMode) { MutableInteractionSource() }
        val isHandlePressed by interactionSource.collectIsPressedAsState()

        // The first branch wins when count is 1, so a single row gets the pickup marker; with
        // count 3, index 0 gets ic_route_a, index 2 gets ic_finish and index 1 gets null, which
        // selects the plus icon below.
        val placeLocation = when (index) {
            0 -> R.drawable.ic_route_a
            count - 1 -> R.drawable.ic_finish
            else -> null
        }

        // The placeholder follows the same index rule: the pickup key for the first row, the
        // destination key for the last, and the add-stop key for any row between them.
        val label = stringResolver.resolve(
            when (index) {
                0 -> "taxi.choose.destination.pick.up.location"
                count - 1 -> "taxi.choose.destination.destination"
                else -> "taxi.add.stop"
            }
        )

        Row {
            // Тень видна, пока строку перетаскивают или держат за ручку
            val shadowModifier = when {
                !isDragging && !isHandlePressed -> Modifier
                // Below API 28 the platform elevation shadow is used; from API 28 on, softShadow
                // draws it.
                Build.VERSION.SDK_INT < 28 -> Modifier.shadow(2.dp, RoundedCornerShape(18.dp))
                else -> Modifier.softShadow(22, 0, 4, 0.2f, Color.Black)
            }

            // Modifier order matters here: the 24 dp outer padding comes before the shadow and
            // background so both are inset, and the 10 dp padding after the background spaces the
            // content inside the rounded field.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .applyItemStyle()
                    .padding(start = 24.dp)
                    .then(shadowModifier)
                    .background(Palette.inputBackground, RoundedCornerShape(14.dp))
                    .padding(start = 10.dp)
                    .height(44.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (placeLocation == null) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_plus),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 6.5.dp),
                        tint = LocalAppColors.current.accent
                    )
                } else {
                    // The two icons are stacked in the Box: the accent route point is drawn first
                    // and the white position marker is painted over it.
                    Box(
                        modifier = Modifier
                            .padding(start = 4.dp, end = 10.dp)
                            .height(25.dp)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_route_point),
                            contentDescription = null,
                            tint = LocalAppColors.current.accent
                        )
                        Icon(
                            painter = painterResource(id = placeLocation),
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                }

                // This value is recomputed only when the text changes, and it decides both whether
                // the placeholder shows and whether the clear button can appear.
                val isTextEmpty = remember(item.textFieldValue.text) { item.textFieldValue.text.isEmpty() }
                // Mirrors the field's focus from onFocusChanged; it gates the clear button, and
                // with neither focus nor edit mode the field gets a 14 dp end padding in place of
                // the absent trailing buttons.
                val isFocused = remember { mutableStateOf(false) }

                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    if (isTextEmpty) {
                        // Composed before the text field in the same Box, so it sits under the
                        // empty field as a placeholder.
                        Text(
                            text = label,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp, end = 14.dp, bottom = 4.dp),
                            color = Palette.textSecondary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.W200,
                            lineHeight = 20.sp,
                            maxLines = 1
                        )
                    }

                    // When no keyboard controller is available this is null; onDone then skips
                    // hiding the keyboard and still calls onImeDone.
                    val keyboardController = LocalSoftwareKeyboardController.current
                    val focusRequester = remember { FocusRequester() }

                    // The field keeps no text of its own: it shows item.textFieldValue and
                    // forwards each edit to onTextChanged, so the caller must pass the new value
                    // back in.
                    BasicTextField(
                        value = item.textFieldValue,
                        onValueChange = onTextChanged,
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusable(enabled = focusedIndex >= 0)
                            .onFocusChanged {
                                isFocused.value = it.isFocused
                                // Only gaining focus is reported to the caller; losing focus just
                                // clears the local flag.
                                if (it.isFocused) onFocused()
                            }
                            .focusRequester(focusRequester)
                            .padding(end = if (!isFocused.value && !isEditMode) 14.dp else 0.dp),
                        textStyle = LocalTextStyle.current.copy(
                            fontSize = 15.sp,
                            fontWeight = FontWeight.W400,
                            lineHeight = 20.sp
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                keyboardController?.hide()
                                onImeDone()
                            },
                            onNext = {}
                        ),
                        singleLine = true,
                        cursorBrush = SolidColor(Palette.cursor),
                    )

                    // When skipFocusRequest is true the effect is not composed at all, so this row
                    // never requests focus.
                    if (!skipFocusRequest) {
                        // Re-runs whenever focusedIndex or this row's index changes; with
                        // focusedIndex 2 only the row at index 2 requests focus, including a row
                        // that reordering has just moved to index 2.
                        LaunchedEffect(focusedIndex, index) {
                            if (focusedIndex == index) {
                                focusRequester.requestFocus()
                            }
                        }
                    }
                }

                // The clear button shows only while the focused field has text; clicking it sends
                // an empty TextFieldValue through onTextChanged.
                if (!isTextEmpty && isFocused.value) {
                    ActionIcon(
                        onClick = { onTextChanged(TextFieldValue()) },
                        modifier = Modifier
                            .padding(start = if (isEditMode) 0.dp else 4.dp)
                            .height(44.dp)
                            .width(30.dp),
                        image = painterResource(id = R.drawable.ic_clear),
                        color = Palette.iconSecondary,
                        alpha = 0.35f,
                        contentPadding = if (isEditMode) {
                            // In edit mode the drag handle comes next, so the wider padding goes
                            // on the start side; otherwise it goes on the end side.
                            PaddingValues(start = 9.dp, end = 3.dp)
                        } else {
                            PaddingValues(start = 3.dp, end = 9.dp)
                        },
                    )
                }

                if (isEditMode) {
                    // The handle does nothing on click: dragging comes from dragHandle, keyed by
                    // item.id so the drag stays with the item as its index changes.
                    ActionIcon(
                        onClick = {},
                        modifier = Modifier
                            .height(44.dp)
                            .width(32.dp)
                            .dragHandle(reorderState, item.id),
                        image = painterResource(id = R.drawable.ic_drag_handle),
                        color = if (isDragging) LocalAppColors.current.accent else Palette.textSecondary,
                        alpha = 0.2f,
                        contentPadding = PaddingValues(end = 6.dp),
                        shape = RoundedCornerShape(14.dp),
                        interactionSource = interactionSource,
                    )
                }
            }

            if (isEditMode) {
                // Removal is blocked for the first row and while the row is dragged or its handle
                // is held; in those cases the button is made fully transparent but kept in the
                // layout, so the row keeps its width.
                ActionIcon(
                    onClick = { if (index != 0 && !isDragging && !isHandlePressed) onRemoveClick() },
                    modifier = Modifier
                        .height(44.dp)
                        .padding(end = 8.dp)
                        .alpha(if (index != 0 && !isDragging && !isHandlePressed) 1f else 0f),
                    image = painterResource(id = R.drawable.ic_remove),
                    color = Palette.textSecondary,
                    alpha = 0.2f,
                )
            } else {
                // Outside edit mode a fixed 24 dp gap takes the remove button's place at the end
                // of the row.
                Spacer(modifier = Modifier.width(24.dp))
            }
        }
    }
}
