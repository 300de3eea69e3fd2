package tormevan.core.ui.components

import A0.E2_2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import b0.B0_2
import b0.e0_2

object SwitchComponents {
    val ThumbDiameter = 22.dp
    val ThumbDiameterInner = ThumbDiameter
    val TrackHeight = 44.dp
    val ThumbTravelWidth = 26.dp
    /**
     * The inset is (26dp - 22dp) / 2 = 2dp on each side of the thumb's travel; it is also used as
     * the track border width.
     */
    val ThumbInset = (ThumbTravelWidth - ThumbDiameterInner) / 2

    val ThumbSpec = e0_2(0)

    val ThumbAnimationSpec = B0_2(100, null, 6)

    /**
     * Switches toggle the state of a single item on or off.
     *
     * @param checked whether or not this component is checked
     * @param onCheckedChange called when this component is clicked. If `null`, then this switch
     * will not respond to input events.
     *
     * Example usage:
     * ```
     * var checked by remember { mutableStateOf(initialChecked) }
     * Switch(checked = checked, onCheckedChange = { checked = it })
     * ```
     *
     * @param modifier the [Modifier] for this component
     * @param enabled controls the enabled state of this component. When `false`, this component will
     * not be clickable and appears disabled to accessibility services
     * @param colors [SwitchColors] that will be used to determine the color of the thumb, track
     * and border in different states.
     * @param interactionSource the [MutableInteractionSource] for this Switch. When `null`, a
     * remembered one is used.
     */
    @Composable
    fun Switch(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: SwitchColors = SwitchDefaults.colors(),
        interactionSource: MutableInteractionSource? = null
    ) {
        // A source passed in by the caller is shared with the thumb's indication, so its press
        // state shows on the thumb.
        val providedInteractionSource = interactionSource ?: remember { MutableInteractionSource() }

        // With no callback the switch gets no toggleable semantics and ignores input, but it still
        // draws its state.
        val switchModifier =
            if (onCheckedChange != null) {
                Modifier.toggleable(
                    value = checked,
                    interactionSource = providedInteractionSource,
                    indication = null,
                    enabled = enabled,
                    role = Role.Switch,
                    onValueChange = onCheckedChange
                )
            } else {
                Modifier
            }

        // wrapContentSize centres the switch when the caller's modifier gives it more space than
        // it needs.
        SwitchContent(
            modifier =
            d_2.m(
                modifier
                    .then(switchModifier)
                    .wrapContentSize(Alignment.Center)
            ),
            checked = checked,
            enabled = enabled,
            colors = colors,
            interactionSource = providedInteractionSource,
            shape = CircleShape
        )
    }

    @Composable
    fun SwitchContent(
        modifier: Modifier,
        checked: Boolean,
        enabled: Boolean,
        colors: SwitchColors,
        interactionSource: MutableInteractionSource,
        shape: RoundedCornerShape
    ) {
        // The track, thumb and border colours each follow enabled first, then checked, which gives
        // four combinations per part.
        val trackColor =
            if (enabled) {
                if (checked) colors.checkedTrackColor else colors.uncheckedTrackColor
            } else {
                if (checked) colors.disabledCheckedTrackColor else colors.disabledUncheckedTrackColor
            }


        val thumbColor =
            if (enabled) {
                if (checked) {
                    colors.checkedThumbColor
                } else {
                    colors.uncheckedThumbColor
                }
            } else {
                if (checked) {
                    colors.disabledCheckedThumbColor
                } else {
                    colors.disabledUncheckedThumbColor
                }
            }

        // A 50 percent corner radius turns the track into a pill shape at any size.
        val trackShape = RoundedCornerShape(50)

        val borderColor =
            if (enabled) {
                if (checked) colors.checkedBorderColor else colors.uncheckedBorderColor
            } else {
                if (checked) colors.disabledCheckedBorderColor else colors.disabledUncheckedBorderColor
            }

        val thumbElement = ThumbElement(
            interactionSource = interactionSource,
            checked = checked
        )

        Box(
            modifier =
            modifier
                .border(
                    width = ThumbInset,
                    color = borderColor,
                    shape = trackShape
                )
                .background(
                    color = trackColor,
                    shape = trackShape
                )
        ) {
            // The thumb starts at CenterStart; ThumbElement moves it horizontally between the
            // unchecked and checked offsets.
            Box(
                modifier =
                Modifier
                    .align(Alignment.CenterStart)
                    .then(thumbElement)
                    .indication(interactionSource, E2_2.b(34.dp / 2, 4, false))
                    .background(color = thumbColor, shape = shape),
                contentAlignment = Alignment.Center
            ) {}
        }
    }
}
