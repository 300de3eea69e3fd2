/*
 * Renders a dialog screen from a view model's state. ViewModelScreen collects the state flow,
 * registers the view model as an observer of the current lifecycle, and passes the state to
 * StateContent. StateContent picks either the countdown body or a scaffold with a close button and
 * a spinner. The countdown body puts the remaining time, written as m:ss, into a caller-supplied
 * string resource. Both bodies send their single button to the same cancel callback. A three-dot
 * vector icon is built on first use and kept in a file-level variable.
 */
package app.core

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import dialog.DialogDimens
import dialog.DialogState
import dialog.DialogViewModel
import theme.LocalAppIcons
import widgets.DialogIcon
import kotlin.time.Duration

@Composable
fun RemainingTimeContent(
  remainingTime: Duration,
  onClick: () -> Unit,
  modifier: Modifier,
  @StringRes stringResId: Int
) {
  val smallPadding = dimensionResource(R.dimen.general_padding_05)
  val verySmallPadding = dimensionResource(R.dimen.general_padding_04)

  Column(
    modifier = modifier
      .fillMaxSize()
      .padding(horizontal = verySmallPadding, vertical = smallPadding),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    DialogIcon(Modifier.padding(bottom = DialogDimens.iconBottomPadding), LocalAppIcons.current.dialogIcon)
    val defaultTitle = stringResource(R.string.text_dialog_title_default)
    Text(
      text = defaultTitle,
      modifier = Modifier.padding(bottom = DialogDimens.textBottomPadding),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.h4
    )
    val context = LocalContext.current
    // Formats the remaining time as m:ss into the given string resource
    val msg = remember(remainingTime) {
      // toComponents gives whole minutes with no cap at an hour and drops the nanoseconds, so 125
      // s gives "2:05" and 3700.9 s gives "61:40".
      remainingTime.toComponents { minutes, seconds, _ ->
        context.getString(stringResId, minutes.toString() + ":" + seconds.toString().padStart(2, '0'))
      }
    }
    val bodyFontSize = MaterialTheme.typography.body1.fontSize
    Text(
      text = msg,
      modifier = Modifier.padding(bottom = DialogDimens.textBottomPadding),
      textAlign = TextAlign.Center,
      lineHeight = bodyFontSize * 1.3f
    )
    // The only action here is cancel, which calls the onClick that StateContent passes in.
    DialogButton(onClick = onClick) {
      Text(text = stringResource(android.R.string.cancel))
    }
  }
}

/**
 * Builds a density of 1 with a font scale of 1, under which one dp equals one pixel and one sp
 * equals one dp.
 */
fun unitSize(): Density {
  return Density(1.0f, 1.0f)
}

@Composable
fun ContentSurface(onClick: () -> Unit, modifier: Modifier) {
  // The close icon in the top bar calls onClick. The body is an indeterminate spinner centred in
  // the space the bar leaves free.
  Scaffold(
    modifier = modifier,
    topBar = {
      TopAppBar(
        title = {},
        navigationIcon = {
          IconButton(onClick = onClick) {
            Icon(Icons.Default.Close, contentDescription = null)
          }
        }
      )
    }
  ) { padding ->
    Box(
      modifier = Modifier.fillMaxSize().padding(padding),
      contentAlignment = Alignment.Center
    ) {
      CircularProgressIndicator()
    }
  }
}

@Composable
fun StateContent(
  state: DialogState, onClick: () -> Unit, modifier: Modifier = Modifier
) {
  // Only the third state kind shows the plain screen; every other kind shows the countdown
  when (state.type.ordinal) {
    // Branching on the ordinal ties this mapping to the declaration order of the type's constants,
    // and any ordinal above 3 throws.
    0, 1 -> RemainingTimeContent(state.remainingTime, onClick, modifier, state.messageResId)
    2 -> ContentSurface(onClick, modifier)
    3 -> RemainingTimeContent(state.remainingTime, onClick, modifier, state.messageResId)
    else -> throw NoWhenBranchMatchedException()
  }
}

@Composable
fun ViewModelScreen(viewModel: DialogViewModel, modifier: Modifier = Modifier) {
  val lifecycleOwner = LocalLifecycleOwner.current
  val state by viewModel.state.collectAsState()
  // The effect is keyed on the owner, so when the owner changes, the view model is removed from
  // the old lifecycle before it is added to the new one.
  DisposableEffect(lifecycleOwner) {
    lifecycleOwner.lifecycle.addObserver(viewModel)
    onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
  }
  // The content gets two thirds of the available width and height, and RemainingTimeContent's own
  // fillMaxSize then fills that smaller box.
  StateContent(state, viewModel::handleCancel, modifier.fillMaxSize(0.67f))
}

// Built on first access and reused afterwards
private var cachedMoreVertIcon: ImageVector? = null

val moreVertIcon: ImageVector
  get() {
    // Reading the variable into a local lets the null check smart-cast it to a non-null
    // ImageVector.
    val cached = cachedMoreVertIcon
    if (cached != null) {
      return cached
    }
    val b = ImageVector.Builder(
      name = "Filled.MoreVert",
      defaultWidth = 24.0f.dp,
      defaultHeight = 24.0f.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
      autoMirror = false
    )
    // Three closed subpaths each trace a circle of radius 2 around x = 12, at y = 6, 12 and 18,
    // filled black in a 24 by 24 viewport.
    b.path(fill = SolidColor(Color.Black)) {
      moveTo(12.0f, 8.0f)
      curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
      reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
      reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
      reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
      close()
      moveTo(12.0f, 10.0f)
      curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
      reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
      reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
      reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
      close()
      moveTo(12.0f, 16.0f)
      curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
      reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
      reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
      reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
      close()
    }
    // The icon is built only on a cache miss, and the result is stored before it is returned.
    return b.build().also { cachedMoreVertIcon = it }
  }
