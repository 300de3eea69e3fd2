package testsupport

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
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
    fun roots(view: View): List<RootForTest> = (if (view is RootForTest) listOf(view) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())
    return roots(ShadowDialog.getLatestDialog().window!!.decorView)
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .mapNotNull { node ->
            val click = node.config.getOrNull(SemanticsActions.OnClick)?.action ?: return@mapNotNull null
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text } to { click(); Unit }
        }.toMap()
}
