package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The shape of a label that sits on top of a list: only its top corners are rounded. */
val TopRoundedShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)

/**
 * The trailing slot of a payment method row, which holds its menu button or, while the row is
 * busy, a spinner: a 48dp touch target and the row's 12dp end padding.
 */
val TrailingSlotSize = 60.dp
