package testsupport

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Draws [content] in an activity, as a dialog route draws it, and gives the buttons of the dialog
 * window that it opens by their texts: each one's click, as a tap on it would run it.
 */
fun dialogButtons(content: @Composable () -> Unit): Map<String, () -> Unit> {
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
    ShadowLooper.idleMainLooper()
    return semanticsNodes(ShadowDialog.getLatestDialog().window!!.decorView)
        .mapNotNull { node ->
            val click = node.config.getOrNull(SemanticsActions.OnClick)?.action ?: return@mapNotNull null
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text } to { click(); Unit }
        }.toMap()
}
