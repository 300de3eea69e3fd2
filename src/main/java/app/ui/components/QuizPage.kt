/*
 * Shows a list of questions as an accordion on a white, vertically scrolling screen, where tapping
 * a question reveals its answer. showQuizScreen takes the given view model or a Hilt one, collects
 * its flows as Compose state and hands the question list to showQuizContent. That list reaches
 * showQuestions, whose saved index decides which single showQuestion row is open. A separate
 * Modifier helper scales drawing uniformly.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.StringResolver as IndexOfAnyFinder
import app.subscriptions.FaqAnswerContent
import app.subscriptions.TripsViewModel
import app.theme2.Palette
import app.ui.util.SystemBarsEffect
import app.ui.modifier.clickableArea
import tormevan.rider.data.subscription.Question

@Composable
fun showQuestions(questions: List<Question>){
    Spacer(modifier = Modifier.size(24.dp))
    // index of the expanded question
    val selectedItem = rememberSaveable { mutableIntStateOf(-1) }
    // Each row is open only when its index equals selectedItem. A tap writes that row's own index,
    // so any other open row closes; for example, tapping index 2 while 0 is open leaves only 2
    // open.
    questions.forEachIndexed { index,question ->
        showQuestion(
            index,
            question,
            selectedItem.intValue == index,
            remember(selectedItem) {{ newIndex -> selectedItem.intValue = newIndex }}
        )
    }
}

@Composable
fun showQuestion(
    index: Int,
    question: Question,
    selected: Boolean,
    onClick: (Int) -> Unit
) {
    Column {
        Row(
            modifier = Modifier
                .clickableArea(remember(onClick, index) { { onClick(index) } }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                question.question,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 17.dp, end = 8.dp),
                color = Palette.ink,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp
            )
            // expand/collapse arrow, flipped while collapsed
            Image(
                painter = painterResource(2131231135),
                contentDescription = null,
                modifier = Modifier
                    .rotate(if (selected) 0f else 180f)
                    .padding(top = if (selected) 9.dp else 0.dp),
                alignment = Alignment.Center
            )
        }
        // The answer slides in or out with the default animation whenever selected changes, rather
        // than appearing instantly.
        AnimatedVisibility( selected) {
            (FaqAnswerContent(9, question) as @Composable AnimatedVisibilityScope.() -> Unit)(this)
        }
        // The spacer and divider come after the answer, so each row ends with the same gap and
        // line whether it is open or closed.
        Spacer(modifier = Modifier.size(17.dp))
        HorizontalDivider(color = Palette.peach)
    }

}

@Composable
fun showQuizScreen(viewModel: TripsViewModel?) {
    // The route's content passes null: the view model then comes from the entry's store.
    val viewModel = viewModel ?: hiltViewModel<TripsViewModel>()
    // collectAsState recomposes this screen each time the observed flow emits a new value.
    val state by viewModel.repository.observe().collectAsState()
    // The tripsState list is what becomes the accordion's questions.
    val trips = viewModel.tripsState.collectAsState()
    showQuizContent(
        state,
        viewModel::onBackButtonClick,
        trips.value
    )
    // The status bar is made transparent with light icons while this screen is shown.
    SystemBarsEffect(
        statusBarColor = Color.Transparent,
        lightIcons = true
    )
}

@Composable
internal fun showQuizContent(state: IndexOfAnyFinder, onBackClick:() -> Unit, trips: List<Question>) {

    val background = Color.White
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = background,
        content = {
            // The questions scroll, 24 dp in from the screen's sides.
            Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 24.dp)) {
                showQuestions(trips)
            }
        }
    )

}

/**
 * Apply a scale factor to this Modifier.
 * If scale == 1f, returns the original modifier unchanged.
 */
fun Modifier.applyValue(scale: Float): Modifier {
    // graphicsLayer changes only drawing, not layout, so a scale of 0.9f draws the content at 90%
    // on both axes while it keeps its full measured size.
    return if (scale == 1f) this
    else this.graphicsLayer(scaleX = scale, scaleY = scale)
}
