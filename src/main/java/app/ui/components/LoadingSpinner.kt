package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A spinner of [size] dp in [color], shown beside content that is still loading (the place under
 * the choose-on-map pin while its address loads).
 */
@Composable
fun LoadingSpinner(size: Int, color: Color, modifier: Modifier) {
    CircularProgressIndicator(modifier = modifier.size(size.dp), color = color)
}
