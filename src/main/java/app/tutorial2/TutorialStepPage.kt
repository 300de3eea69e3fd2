/*
 * Renders one tutorial step as a media area sized by the caller's modifier, followed by centered
 * text. A non-empty videoUrl selects an embedded VideoView whose loading state is a remembered
 * flag keyed on that URL; otherwise Coil loads imageUrl. The title is drawn only when non-empty,
 * while the body text is always drawn.
 */
package app.tutorial2

import android.net.Uri
import android.widget.VideoView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme2.Palette
import coil.compose.AsyncImage
import tormevan.rider.data.tutorial.TutorialStep

/**
 * One page of the tutorial pager: the step's video (muted, played once; a progress indicator
 * shows until the player is prepared) or else its image, in [modifier]'s frame, and below it the
 * step's title and text. A step that is not a [TutorialStep] draws nothing.
 */
@Composable
fun TutorialStepPage(step: Any?, modifier: Modifier = Modifier) {
    // The as? cast yields null for null or any other type, and the elvis returns before the Column
    // is emitted.
    val tutorialStep = step as? TutorialStep ?: return
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Read into a local val so that the isNullOrEmpty check smart-casts it to non-null for
        // Uri.parse below.
        val videoUrl = tutorialStep.videoUrl
        // Null and empty URLs both take the image branch.
        if (!videoUrl.isNullOrEmpty()) {
            // True until the player is prepared; MediaPreparedListener and MediaCompletionListener
            // clear it.
            val preparing = remember(videoUrl) { mutableStateOf(true) }
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                // The factory builds and starts the player when the view is created, and onRelease
                // stops playback when the view leaves the composition.
                AndroidView(
                    factory = { context ->
                        VideoView(context).apply {
                            // The listeners are attached before the URI is set, so no preparation
                            // can finish before the flag is wired to it.
                            setOnPreparedListener(MediaPreparedListener(preparing))
                            // Completion clears the same flag, so the spinner is also hidden once
                            // playback has ended.
                            setOnCompletionListener(MediaCompletionListener(preparing))
                            setVideoURI(Uri.parse(videoUrl))
                            // Calling start() before preparation is allowed: VideoView records the
                            // request and begins playing once it is prepared.
                            start()
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                    onRelease = { it.stopPlayback() },
                )
                // Reading preparing.value subscribes this scope, so a listener that clears it
                // triggers a recomposition that removes the spinner.
                if (preparing.value) {
                    CircularProgressIndicator(color = Palette.accent)
                }
            }
        } else {
            // ContentScale.Fit keeps the whole image inside the modifier's frame, letterboxing it
            // when the aspect ratios differ.
            AsyncImage(
                model = tutorialStep.imageUrl,
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Fit,
            )
        }
        val title = tutorialStep.title
        // With no title, the body's 12dp top padding sits directly under the media.
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
                color = Palette.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = 26.sp,
            )
        }
        // The body is always drawn, and its 24dp bottom padding closes the page.
        Text(
            text = tutorialStep.text,
            modifier = Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 24.dp),
            color = Palette.textSecondary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
        )
    }
}
