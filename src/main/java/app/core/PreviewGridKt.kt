/*
 * Renders a vertical list of items from a grid state, skipping excluded identifiers and putting a
 * themed divider between neighbours. It also builds a SequenceIterator driven by a suspending
 * builder block.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.intercom.ui.AddressConfig
import app.intercom.ui.GridState
import app.sequence.SequenceIterator
import app.theme.DividerLocals
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.sequences.SequenceScope

@Composable
public fun ItemGrid(
  isLastKey: Boolean,
  state: GridState,
  excludedIds: Set<String>,
  config: AddressConfig,
) {
  // Subscribes to the items flow, so each new list from the state recomposes the grid with fresh
  // filtering.
  val allItems = state.items.collectAsState().value
  // Excluded items are dropped here, and the same exclusion set is still passed to each
  // RenderTextItem.
  val currentItems = allItems.filterNot { it.identifier in excludedIds }

    Column {
      currentItems.forEachIndexed { i, item ->
        RenderTextItem(
            isLastKey = isLastKey,
            item = item,
            excludedIds = excludedIds,
            addressConfig = config,
        )
        // Dividers go only between items. With three items, dividers follow indices 0 and 1, and
        // one or zero items draw none.
        if (i != currentItems.lastIndex) {
          ItemDivider(
              modifier = Modifier.padding(horizontal = DividerLocals.spacing.current.size),
              color = DividerLocals.color.current.color,
              thickness = DividerLocals.spacing.current.size,
            )
        }
      }
    }
}

public fun <T> sequenceIterator(block: suspend SequenceScope<T>.() -> Unit): SequenceIterator<T> {
  // createCoroutineUnintercepted leaves the block suspended with no dispatcher, so it runs only
  // when nextStep is resumed, on the resuming thread.
  val iterator = SequenceIterator<T>()
  // The iterator is both the receiver and the completion of the builder coroutine.
  iterator.nextStep = block.createCoroutineUnintercepted(receiver = iterator, completion = iterator)
  return iterator
}

public const val GRID_DEFAULT_INDEX: Int = 0
