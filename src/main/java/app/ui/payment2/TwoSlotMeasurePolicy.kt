package app.ui.payment2

import androidx.compose.ui.layout.MultiContentMeasurePolicy

/**
 * Lays out the items of two slots in one column: the first slot's items top to bottom, then the
 * second slot's. Each item takes the width it needs up to the column's width; the column is as
 * wide as its widest item and as tall as all items together, within the constraints.
 */
val twoSlotMeasurePolicy = MultiContentMeasurePolicy { slots, constraints ->
    val itemConstraints = constraints.copy(minWidth = 0, minHeight = 0)
    val placeables = slots.flatten().map { it.measure(itemConstraints) }
    val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
    val height = placeables.sumOf { it.height }.coerceIn(constraints.minHeight, constraints.maxHeight)
    layout(width, height) {
        var y = 0
        placeables.forEach {
            it.placeRelative(0, y)
            y += it.height
        }
    }
}
