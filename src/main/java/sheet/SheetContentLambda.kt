package sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.stripe.android.uicore.elements.bottomsheet.BottomSheetContentTestTag

/**
 * Sheet content of the bottom sheet layout; kind selects the body. Kind 0 draws the given content
 * in a box tagged as the bottom sheet's content.
 */
class SheetContentLambda(
    private val content: Function2<*, *, *>,
    private val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // A composable lambda is, on the JVM, a function of the composer and its flags.
                val body: @Composable () -> Unit = { TaggedSheetContent(content as @Composable () -> Unit) }
                (body as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            else -> throw IllegalStateException("Unknown sheet content kind $kind")
        }
    }
}

@Composable
private fun TaggedSheetContent(content: @Composable () -> Unit) {
    Box(modifier = Modifier.testTag(BottomSheetContentTestTag)) {
        content()
    }
}
