@file:JvmName("IconComposables")

package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import camera.CameraAccessViewModel
import app.ui.components.AlertDialog
import com.facebook.internal.instrument.ExceptionAnalyzer
import app.ui.util.resolveString

/**
 * Gate for reportSdkFeatureUsage; while false that function writes no preferences and saves no
 * report.
 */
var loggingEnabled = false

@Composable
fun DrawTitledContent(
  image: Painter,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  alignment: Alignment = Alignment.Center,
  contentScale: ContentScale = ContentScale.Fit,
  alpha: Float = DefaultAlpha,
  colorFilter: ColorFilter? = null
) {
  Layout(
    modifier = modifier
      .then(
        contentDescription?.let {
          // The description is attached only when non-null, so a null description leaves the node
          // without that semantics property.
          Modifier.semantics { this.contentDescription = it }
        } ?: Modifier
      )
      .clipToBounds()
      .paint(
        image,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter
      ),
    // The painter draws everything, so the node only takes the minimum size
    measurePolicy = { _, constraints ->
      layout(constraints.minWidth, constraints.minHeight) {}
    }
  )
}

@Composable
fun CameraAccessAlert(
  viewModel: CameraAccessViewModel?
) {
  // The route's content passes null: the view model then comes from the entry's store.
  val viewModel = viewModel ?: hiltViewModel<CameraAccessViewModel>()
  // Collected with the lifecycle, so the strings below resolve again whenever the localization
  // emits a new value.
  val state by viewModel.localizationProvider.observe().collectAsStateWithLifecycle()
  val title = resolveString(state, "alert.camera.access.title")
  val description = resolveString(state, "alert.no.camera.description")
  val ok = resolveString(state, "alert.ok")

  AlertDialog(
    onDismissRequest = viewModel::onDismissRequest,
    title = title,
    text = description,
    confirmButton = ok,
    dismissButton = viewModel::onDismissRequest,
    icon = "⚠️"
  )
}

// Disables every SDK feature whose classes appear in the stack trace and saves an analysis log of them
fun reportSdkFeatureUsage(t: Throwable) {
  if (app.core.loggingEnabled) {
    // The SDK's exception analyzer disables each SDK feature whose classes appear in the stack
    // trace and, with automatic event logging on, saves an analysis report of them.
    ExceptionAnalyzer.execute(t)
  }
}
