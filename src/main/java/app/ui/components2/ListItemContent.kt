/*
 * Supplies a pager's page content, showing one list item per page as centred single-line text. The
 * untyped invoke hands the pager's arguments to the composable invoke. That invoke maps the page
 * onto the item list and measures the page's distance from the current scroll position. It then
 * derives the text colour and scale from that distance.
 */
package app.ui.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.theme2.Palette
import app.ui.components.SubscriptionText
import androidx.compose.ui.draw.scale as applyScale
import app.compat.calls.boxTextUnit
import app.compat.calls.composing
import androidx.compose.runtime.Composer
import kotlin.math.abs

class ListItemContent<T>(
  private val modifier: PaddingValues,
  private val alignment: Alignment,
  private val items: List<T>,
  private val selectedIndex: Int,
  private val itemText: (T) -> String,
  private val listState: PagerState,
  private val isSelected: (T) -> Boolean,
  private val enabled: Boolean,
  private val selectedColor: Long,
  private val textStyle: FontWeight,
  private val textColor: Long,
  private val disabledTextColor: Long,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

  // The pager calls its page content with the page scope, the page, the composer and the changed
  // flags; the page is composed by the composable invoke below.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    // The casts throw a ClassCastException unless the arguments are a PagerScope, an Int and a
    // Composer.
    composing(p3 as Composer) { invoke(p1 as PagerScope, p2 as Int) }
    return Unit
  }

  @Composable
  operator fun invoke(scope: PagerScope, itemIndex: Int) {
    Box(
      modifier = Modifier.fillMaxSize().padding(modifier),
      contentAlignment = alignment
    ) {
      // Pages wrap around the item list, shifted by the selected index.
      val item = remember(items, itemIndex, selectedIndex) {
        val size = items.size
        val raw = itemIndex - selectedIndex
        // floorMod wraps negative differences: with five items, page 2 and selected index 4, raw
        // is -2 and the index is 3.
        val adjustedIndex = if (size == 0) raw else Math.floorMod(raw, size)
        items[adjustedIndex]
      }

      val itemTextValue0 = remember(item, itemText) {
        itemText.invoke(item)
      }

      // With current page 3, page 3 and a fraction of 0.25, the distance is 0.25 and delta is
      // 0.75.
      val offset = listState.currentPage - itemIndex

      // 1 for the centred page, falling to 0 one page away.
      val delta = (1f - abs(listState.currentPageOffsetFraction + offset).coerceIn(0f, 1f))
      val selected = remember(isSelected, item) { isSelected(item) }

      // Selected items go from alpha 0.4 one page away to 1 when centred, so delta 0.75 gives
      // 0.85.
      val color = remember(selected, delta) {
        if (!selected) Palette.peach
        else Palette.ink.copy(alpha = 0.6f * delta + 0.4f)
      }

      // Scale runs from 0.8 to 1, so delta 0.75 gives 0.95; when disabled, the 0 is never applied.
      val scale = if (enabled) (delta * 0.2f + 0.8f) else 0f
      val modifier2 = if (enabled) Modifier.applyScale(scale) else Modifier

      // Selected items take their font size from disabledTextColor and others from selectedColor;
      // each !! throws if boxTextUnit returns null.
      SubscriptionText(
        text = itemTextValue0,
        modifier = modifier2,
        color = color,
        textSize = boxTextUnit(selectedColor)!!,
        fontWeight = textStyle,
        fontSize = boxTextUnit(if (selected) disabledTextColor else selectedColor)!!,
        fontFamily = null,
        textAlign = TextAlign.Center,
        letterSpacing = boxTextUnit(textColor)!!,
        maxLines = 1
      )
    }
  }
}
