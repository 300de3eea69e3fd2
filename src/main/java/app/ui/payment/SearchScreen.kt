/*
 * Builds a ride-start screen in Compose and loads Lottie animations for it. RideRoute takes a view
 * model, either passed in or supplied by Hilt, and collects three of its state flows. It passes
 * them through RideScaffold to ReactionTestComposable and forwards each navigate event to
 * updateUi. The tutorial step list, warning message and payment error dialog are standalone
 * helpers. For Lottie, lottieTaskFor resolves a cache key and reuses a cached task or registers a
 * new one in LottieCache.map. loadLottieResult suspends on that task, then loads images and fonts
 * on the IO dispatcher, and rememberLottieComposition keeps a LoadState per spec while a launched
 * effect fills it.
 */
@file:JvmName("SearchScreen")

package app.ui.payment

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.isSupportedSpec
import app.conversation.ui.ReactionTestComposable
import app.ui.image.RemoteImage as NetworkImageLabel
import app.ui.StringResolver
import app.lottie.LottieCache
import com.airbnb.lottie.LottieComposition as LottieCompositionState
import app.lottie.LottieFetcher
import app.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import app.lottie.compose.LoadState
import com.airbnb.lottie.compose.LottieCompositionSpec.RawRes as LottieSourceSpec
import app.lottie.compose.loadCompositionInto
import app.lottie.compose.loadFonts
import app.lottie.compose.loadImages
import com.airbnb.lottie.model.LottieCompositionCache as CompositionCache
import app.ui.payment.StartRideScreenAction as ReceiverActionLambda
import app.ride.StartRideViewModel
import app.ride.TutorialState
import app.theme2.Palette
import app.theme.AppTheme as ThemeProvider
import app.ui.components.AlertDialog
import androidx.compose.runtime.collectAsState as collectScreenAsState
import app.ui.util.PreviewDarkSystemBars as ScreenDefaultsEffect
import app.ui.util.StatusBarEffect as SystemBarsScreenEffect
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import tormevan.app.R
import tormevan.rider.data.tutorial.TutorialStep
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Sentinel cache key: lottieTaskFor replaces it with a day or night key built from the raw
 * resource id, and uses any other key unchanged.
 */
private const val DefaultCacheKey = "__LottieInternalDefaultCacheKey__"

@Composable
fun RideScaffold(
    labels: StringResolver,
    rideName: String,
    tutorialState: TutorialState,
    canStartRide: Boolean,
    onStartRideClick: () -> Unit,
    onSupportClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    Surface(modifier = Modifier.fillMaxSize(),

        color = Color.White,

    ) {
        // Arguments are positional, so their order must match ReactionTestComposable's parameter
        // order; rideName goes third and labels fifth.
        ReactionTestComposable(tutorialState,canStartRide, rideName,onStartRideClick, labels, onBackClick,
            onSupportClick)
    }
}

// Entry point
@Composable
fun RideRoute(rideLabels: StartRideViewModel?, updateUi: (Any) -> Unit) {
    // A non-null argument is used as is, so a caller can supply its own instance; otherwise Hilt
    // provides one.
    val rideLabels = rideLabels ?: hiltViewModel<StartRideViewModel>()
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Each delegated value reads its flow's current state and recomposes this route when it emits.
    val tutorialState by rideLabels.resultState.collectScreenAsState()
    // This rideName holds the resolver from scope.observe() and is passed as labels, while the
    // displayed title comes from args.title below, or an empty string when that is null.
    val rideName by rideLabels.scope.observe().collectScreenAsState()
    // canStartRide mirrors the view model's isLoading flow.
    val canStartRide by rideLabels.isLoading.collectScreenAsState()

    RideScaffold(
        labels = rideName,
        rideName = rideLabels.args.title ?: "",
        tutorialState = tutorialState,
        canStartRide = canStartRide,
        onStartRideClick = { ReceiverActionLambda(5, rideLabels).invoke() },
        onSupportClick = { ReceiverActionLambda(6, rideLabels).invoke() },
        onBackClick = { ReceiverActionLambda(7, rideLabels).invoke() },
    )

    SystemBarsScreenEffect(Color.Transparent, true)
    ScreenDefaultsEffect()

    // The effect restarts if the lifecycle or the navigate flow changes, which cancels the
    // previous collection; each event goes to updateUi untyped.
    LaunchedEffect(lifecycle, rideLabels.navigate) {
        rideLabels.navigate.collect { event ->
            updateUi(event)
        }
    }

}


@Composable
fun TutorialSteps(steps: List<TutorialStep>) {
    Column(
        modifier = Modifier.padding(top = 24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // One row per step, in list order; an empty list leaves only the padded column.
        steps.forEach { step ->
            TutorialStepItem(step)
        }
    }
}
@Composable
fun TutorialStepItem(step: TutorialStep) {
    Row(
        modifier = Modifier
            .padding(top = 12.dp, bottom = 12.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.padding(end = 24.dp)) {
            val anySize = step.borderWidth
            // A border is drawn only when borderWidth is non-null. Padding by the same width
            // insets the image inside it, so a 2 dp border leaves a 106 dp image inside the 110 dp
            // circle.
            val outline = if (anySize != null) {
                val size = anySize.dp
                Modifier.border(size, Color.Black.copy(alpha = step.borderAlpha), CircleShape).padding(size)
            } else Modifier
            NetworkImageLabel(modifier = Modifier.size(110.dp).then(outline).clip(CircleShape),
                contentScale = ContentScale.FillBounds,
                contentDescription = null,
                url = step.imageUrl,
                )

            // Box aligns children to the top start by default, so this badge overlaps the avatar's
            // top-left corner. A 25 dp accent circle on a 29 dp white one leaves a 2 dp white
            // ring.
            Box(
                modifier = Modifier
                    .size(29.dp)
                    .background(Color.White, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Box(
                    modifier = Modifier
                        .size(25.dp)
                        .background(ThemeProvider.colors.accent, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = step.number.toString(),
                        color = ThemeProvider.colors.primary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        textAlign = TextAlign.Center,
                        lineHeight = 19.sp,
                    )
                }
            }
        }

        // A null description shows as empty text.
        Text(
            text = step.description ?: "",
            color = Palette.ink,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 21.sp,
        )
    }
}

@Composable
fun ColumnScope.IconMessage(message: String) {
    // weight(1f) needs the ColumnScope receiver and fills the parent column's leftover height; the
    // two equal weighted spacers centre the icon and text vertically.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.baseline_warning_24) ,
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
        Text(
            text = message,
            color = Palette.cream,
            fontSize = 18.sp,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )
        Spacer(Modifier.weight(1f))
    }
}

@Composable
fun PaymentErrorDialog(
    labels: StringResolver,
    rideName: String,
    onDismissError: () -> Unit
) {
    // The message key comes from the lowercased ride name, so "Bike" becomes "bike.payment.error";
    // Locale.ROOT keeps the lowercasing independent of the device language.
    AlertDialog(
        onDismissRequest = onDismissError,
        title = "⚠️",
        text = labels.resolve("${rideName.lowercase(Locale.ROOT)}.payment.error"),
        confirmButton = labels.resolve("close.button"),
        onConfirm = onDismissError)
}



suspend fun loadLottieResult(
    context: Context,
    spec: LottieSourceSpec,
    imagesFolder: String?,
    fontsFolder: String?,
    fontExtension: String?,
    cacheKey: String?,
): LottieCompositionState {
    // The task may come from a cache and already be finished, in which case LottieTask calls a
    // newly added listener with the stored result.
    val task = lottieTaskFor(context, spec, cacheKey)
    val composition = suspendCancellableCoroutine<LottieCompositionState> { continuation ->
        task.addListener { continuation.resume(it) }
        task.addFailureListener { continuation.resumeWithException(it) }
    }
    // Images and fonts are loaded only when the composition declares some, and off the main thread
    // because they are read from files.
    if (composition.images.isNotEmpty()) {
        withContext(Dispatchers.IO) { loadImages(composition, context, imagesFolder) }
    }
    if (composition.fonts.isNotEmpty()) {
        withContext(Dispatchers.IO) { loadFonts(composition, context, fontsFolder, fontExtension) }
    }
    return composition
}


fun lottieTaskFor(
    context: Context,
    spec: LottieSourceSpec,
    cacheKey: String?,
): LottieTask<LottieCompositionState> {
    // Only specs accepted by isSupportedSpec go on; any other spec throws at once.
    if (!isSupportedSpec(spec)) throw NoWhenBranchMatchedException()
    val rawRes = spec.resId
    // With the sentinel key, resource 42 in night mode gives "rawRes_night_42". A null key stays
    // null and skips both caches, and any other key is used as given.
    val finalCacheKey = when {
        cacheKey == DefaultCacheKey -> {
            // Raw resources are cached separately for day and night mode
            val isNightMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            when (isNightMode) {
                true -> "rawRes_night_$rawRes"
                else -> "rawRes_day_$rawRes"
            }
        }
        else -> cacheKey
    }

    val cache = LottieCache.map
    // The fetcher gets only a weak reference to the passed context, alongside the application
    // context.
    val contextRef = WeakReference(context)
    val appContext = context.applicationContext

    val fetcher = LottieFetcher(contextRef, appContext, rawRes, finalCacheKey)
    // Lookup order: a composition in Lottie's own cache is wrapped in a completed task, but an
    // entry for the same key in LottieCache.map replaces it.
    var task = finalCacheKey?.let { k -> CompositionCache.getInstance().get(k)?.let { LottieTask(it) } }
    if (finalCacheKey != null && cache.containsKey(finalCacheKey)) {
        task = cache[finalCacheKey]
    }

    if (task == null) {
        val newTask = LottieTask(fetcher)
        task = newTask

        // Both listeners share one flag and take the key plus a numeric code.
        if (finalCacheKey != null) {
            val isFailedToLoad = AtomicBoolean(false)

            newTask.addListener(LottieListener(finalCacheKey, isFailedToLoad, 0))
            newTask.addFailureListener(LottieListener(finalCacheKey, isFailedToLoad, 1))

            // The new task is stored only if the flag is still unset when checked here.
            if (!isFailedToLoad.get()) {
                cache[finalCacheKey] = newTask
                // trim runs only when this insert leaves exactly one entry in the map.
                if (cache.size == 1) LottieCache.trim()
            }
        }
    }

    return task
}


@Composable
fun rememberLottieComposition(
    spec: LottieSourceSpec,
): LoadState {
    // Failed loads are never retried, because this callback always returns false.
    val onRetry: suspend (Int, Throwable) -> Boolean = { _, _ -> false }
    val context = LocalContext.current

    // Keyed on spec, so a new spec starts from a fresh LoadState.
    val composition = remember(spec) { mutableStateOf(LoadState()) }

    val task = remember(spec, DefaultCacheKey) { lottieTaskFor(context, spec, DefaultCacheKey) }

    // Restarts when the spec changes. loadCompositionInto writes into the shared state, and
    // reading composition.value below recomposes callers on each update.
    LaunchedEffect(spec, DefaultCacheKey) {
        loadCompositionInto(onRetry, context, spec, composition)
    }

    return composition.value
}
