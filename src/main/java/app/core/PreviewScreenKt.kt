/*
 * Composes the tutorial preview screen. PreviewRoute reads localized strings and view state from a
 * TutorialViewModel. PreviewScaffold puts them on a full-size surface and forwards them to the
 * aliased dialog content. The other composables draw the loading view, the optional tab row and a
 * paged step viewer with dot indicators. State flows down as parameters and user actions flow back
 * up as callbacks. The pager reports the page it settles on and scrolls to the index it is given.
 */
@file:JvmName("PreviewScreenKt")

package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.StringResolver
import app.ui.util.SystemBarsColor as SystemBarColors
import app.ui.util.SystemBarsEffect
import app.theme2.Palette as BrandColors
import app.theme2.Palette
import app.theme.AppTheme as ThemeProvider
import app.tutorial2.TutorialStepPage
import app.tutorial2.TutorialViewModel
import app.tutorial2.TutorialDialogContent as PreviewContent
import com.google.accompanist.pager.HorizontalPagerIndicator as PagerIndicator

/**
 * Shows the loading view while isLoading is true. Otherwise it shows tabs only when both tabs
 * exist, then the pager. Titles map to indices 0 and 1 in order, and any index other than 0 takes
 * the second branch.
 */
@Composable
public fun ColumnScope.TutorialContent(
  firstTabTitle: String,
  secondTabTitle: String,
  hasFirstTab: Boolean,
  hasSecondTab: Boolean,
  steps: List<*>,
  loadingText: String,
  selectedTabIndex: Int,
  onTabSelected: (Int) -> Unit,
  currentStepIndex: Int,
  onStepChanged: (Int) -> Unit,
  isLoading: Boolean,
) {
  if (isLoading) {
    LoadingContent(loadingText)
  } else {
    if (hasFirstTab && hasSecondTab) {
      TutorialTabs(
          titles = listOf(firstTabTitle, secondTabTitle),
          selectedTabIndex = selectedTabIndex,
          onTabSelected = { onTabSelected(it) },
      )
      HorizontalDivider(color = BrandColors.muted)
    }
    // Each tab keeps its own pager state.
    if (selectedTabIndex == 0) {
      // The two branches are separate call sites, so switching tabs discards one pager and creates
      // the other. The new pager starts at page 0 until the currentStepIndex effect scrolls it.
      StepsPager(
          steps = steps,
          currentStepIndex = currentStepIndex,
          onStepChanged = onStepChanged,
      )
    } else {
      StepsPager(
          steps = steps,
          currentStepIndex = currentStepIndex,
          onStepChanged = onStepChanged,
      )
    }
  }
}

@Composable
public fun ColumnScope.LoadingContent(text: String) {
  // weight(1f) takes the leftover height of the parent column. The two weighted spacers split the
  // free space equally, centring the image and text vertically.
  Column(
    modifier = Modifier.fillMaxSize().weight(1f).padding(24.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Spacer(modifier = Modifier.weight(1f))
    // A fixed drawable, scaled to fit without cropping and given no content description.
    Image(
        painter = painterResource(2131231228),
        contentDescription = null,
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
    )
    Text(
        text = text,
        color = BrandColors.text,
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp,
    )
    Spacer(modifier = Modifier.weight(1f))
  }
}

@Composable
public fun StepsPager(
  steps: List<*>,
  currentStepIndex: Int,
  onStepChanged: (Int) -> Unit,
) {
  // The page count is read lazily from steps.size, so a changed list changes the count without a
  // new state. An empty list gives zero pages.
  val pagerState = rememberPagerState { steps.size }
  // Width over height is 1.7777778, so a 360 dp wide area is about 202.5 dp tall. The indicator
  // box reuses this with 14 dp more top padding, so the dots sit 14 dp below the step page's
  // bottom edge.
  val imageModifier = Modifier.padding(top = 40.dp).fillMaxWidth().aspectRatio(1.7777778f)
  Box(
    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
  ) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.Top,
    ) { page ->
      TutorialStepPage(step = steps[page], modifier = imageModifier)
    }
    // Dots appear only with two or more pages.
    if (pagerState.pageCount > 1) {
      Box(
        modifier = Modifier.padding(top = 14.dp).then(imageModifier),
      ) {
        PagerIndicator(
            pagerState = pagerState,
            pageCount = steps.size,
            modifier = Modifier.padding(start = 24.dp, end = 24.dp).align(Alignment.BottomCenter),
            activeColor = ThemeProvider.colors.primary,
            inactiveColor = BrandColors.muted,
            indicatorWidth = 7.dp,
            spacing = 8.dp,
        )
      }
    }
  }
  // snapshotFlow emits the settled page once at start, then each time a scroll settles on a
  // different page, reporting it through onStepChanged. Pages passed mid-scroll are not reported.
  LaunchedEffect(pagerState) {
    snapshotFlow { pagerState.settledPage }.collect { onStepChanged(it) }
  }
  // Restarts whenever the caller's index changes and animates the pager to it. This keeps the
  // pager in step when the index changes outside the pager.
  LaunchedEffect(currentStepIndex) {
    pagerState.animateScrollToPage(currentStepIndex)
  }
}

@Composable
public fun TutorialTabs(
  titles: List<String>,
  selectedTabIndex: Int,
  onTabSelected: (Int) -> Unit,
) {
  TabRow(
    selectedTabIndex = selectedTabIndex,
    modifier = Modifier.padding(start = 24.dp, top = 10.dp, end = 24.dp),
  ) {
    // Each tab's index is its position in titles, and a click reports that index. The highlight
    // follows only selectedTabIndex, so the caller must update it for the selection to move.
    titles.forEachIndexed { index, title ->
      Tab(
          selected = index == selectedTabIndex,
          onClick = { onTabSelected(index) },
          text = { Text(title) },
      )
    }
  }
}

/**
 * Fills the screen with a Palette.softOrange surface and forwards every argument unchanged under
 * the content's own parameter names. For example, currentStepIndex arrives as stepCount and
 * isDotsItemCompleted as isEndTutorial.
 */
@Composable
public fun PreviewScaffold(
  strings: StringResolver,
  isLoading: Boolean,
  steps: List<*>,
  selectedTabIndex: Int,
  currentStepIndex: Int,
  onTabSelected: (Int) -> Unit,
  onBottomButtonClick: () -> Unit,
  onDotsItemClickNavigateTo: (Int) -> Unit,
  onDotsButtonBackClickNavigateTo: () -> Unit,
  isDotsItemCompleted: Boolean,
  completedWithBack: Boolean,
  currentImpactType: Boolean,
  isLastStepCompletedWithBack: Boolean,
) {
  Surface(
    modifier = Modifier.fillMaxSize(),
    color = Palette.softOrange,
  ) {
    PreviewContent(
        localizer = strings,
        isLoading = isLoading,
        steps = steps,
        selectedIndex = selectedTabIndex,
        stepCount = currentStepIndex,
        onStepSelected = onTabSelected,
        onNextClick = onBottomButtonClick,
        onClose = onDotsItemClickNavigateTo,
        onBack = onDotsButtonBackClickNavigateTo,
        isEndTutorial = isDotsItemCompleted,
        hasPrevious = completedWithBack,
        hasNextEnabled = currentImpactType,
        isLastStep = isLastStepCompletedWithBack,
    )
  }
}

@Composable
fun PreviewRoute(viewModel: TutorialViewModel?) {
  // The route's content passes null: the view model then comes from the entry's store.
  val viewModel = viewModel ?: hiltViewModel<TutorialViewModel>()
  // Both flows are collected with lifecycle awareness, so collection pauses while the screen is
  // below the started state.
  val strings =
      viewModel.tutorialService
          .observe()
          .collectAsStateWithLifecycle()
  val viewState =
      viewModel.state
          .collectAsStateWithLifecycle()
  // Every field is read through viewState.value, so any new state recomposes the whole scaffold.
  // Each callback forwards straight to one view-model method.
  PreviewScaffold(
      strings = strings.value,
      isLoading = viewState.value.isLoading,
      steps = viewState.value.tutorialSteps,
      selectedTabIndex = viewState.value.selectedTabIndex,
      currentStepIndex = viewState.value.currentTutorialStepIndex,
      onTabSelected = {
        viewModel.onTabSelected(it)
      },
      onBottomButtonClick = {
        viewModel.onBottomButtonClick()
      },
      onDotsItemClickNavigateTo = {
        viewModel.onCurrentTutorialStepIndex(it)
      },
      onDotsButtonBackClickNavigateTo = {
        viewModel.onBackButtonClick()
      },
      isDotsItemCompleted = viewState.value.showNextButton,
      completedWithBack = viewState.value.hasStartTutorial,
      currentImpactType = viewState.value.hasEndTutorial,
      isLastStepCompletedWithBack = viewState.value.showNotAvailable,
  )
  // Applied on each composition of the route, after the scaffold.
  SystemBarColors(Palette.systemBar, true, false, null)
  SystemBarsEffect()
}

/**
 * Zero-valued constants for a default selected index and a default count.
 */
public const val DEFAULT_SELECTED_INDEX: Int = 0

public const val DEFAULT_COUNT: Int = 0
