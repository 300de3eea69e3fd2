/*
 * Builds the vehicle damage-report screen and a wrapper that hands card-entry callbacks to nested
 * composables. ReportScreen collects the ReportViewModel's state flows and passes their current
 * values into DamageReportContent. DamageReportContent holds no state of its own: it draws the
 * form from those values and sends each user action back as a DamageReportEvent through onEvent,
 * which ReportScreen connects to reportViewModel::onEvent. CardDetailsInput stands apart from the
 * report flow and only exposes a PaymentSheetEventSink's methods to its content through
 * composition locals.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import autofill.LocalAutofillEventReporter
import cardevents.LocalCardBrandDisallowedReporter
import cardevents.LocalCardNumberCompletedEventReporter
import cardreporting.CardBrandDisallowedReporter
import cardreporting.CardNumberCompletedEventReporter
import dimens.ScreenBottomPadding
import imaging.FileImage
import java.io.File
import app.ui.StringResolver
import app.ui.modifier.blockInteractions
import app.ui.modifier.noRippleClickable
import payment.PaymentSheetEventSink
import report.DamageReportEvent
import report.ReportViewModel
import tormevan.rider.data.vehicle.VehicleIssuesResponse
import theme.OverlayBackground
import theme.OverlayIcon
import theme.TextAccent
import theme.TextDisabled
import theme.TextPrimary
import theme.TileBackground
import toolbar.AppTopBar
import uikit.ObserveBackStack
import uikit.SystemBarColors
import uikit.rememberString
import widgets.AtomTextField
import widgets.ScrollEdgeShadow

/**
 * Binds three sink methods to composition locals, so any composable inside content can report
 * autofill, a completed card number or a disallowed card brand without taking the sink as a
 * parameter. Only composables called within the provider block see these values.
 */
@Composable
fun CardDetailsInput(sink: PaymentSheetEventSink,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalAutofillEventReporter provides sink::onAutofill,
        LocalCardNumberCompletedEventReporter provides CardNumberCompletedEventReporter(sink::onCardNumberCompleted),
        LocalCardBrandDisallowedReporter provides CardBrandDisallowedReporter(sink::onDisallowedCardBrandEntered)
    ) {
        content()
    }
}

/**
 * Renders the form purely from its parameters, so the caller must feed back new values for any
 * change to appear on screen. It has three vertical parts: a top bar, a weighted scrolling middle,
 * and a fixed bottom button area.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DamageReportContent(
    stringResolver: StringResolver,
    response: VehicleIssuesResponse?,
    selectedIssueId: Int?,
    description: String?,
    images: List<File?> ,
    isSending: Boolean,
    onEvent: (DamageReportEvent) -> Unit
) {
    Column {
        AppTopBar(
            title = rememberString(stringResolver, "report.damage.title"),
            onBackPressed = { onEvent(DamageReportEvent.Close) }
        )
        // Created outside the scrolling Column because three places read it: the scroll modifier,
        // the top edge shadow and the bottom area's elevation.
        val scrollState = rememberScrollState()
        // weight(1f) gives this Box all height left over after the top bar and the button column,
        // so the button stays pinned at the bottom while the middle scrolls.
        Box(Modifier.weight(1f)) {
            Column(
                Modifier.fillMaxSize().verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null response means issues have not loaded yet, so only the loading indicator
                // is shown and no part of the form can be used.
                if (response == null) {
                    LoadingIndicator()
                } else {
                    // Keyed on stringResolver, so the lookup runs again only when a new resolver
                    // instance arrives, not on every recomposition.
                    val selectIssueText = remember(stringResolver) { stringResolver.getString("report.damage.select.issue") }
                    AppText(
                        selectIssueText,
                        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp).fillMaxWidth(),
                        color = TextPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp
                    )
                    // Wraps issue chips at three per row and centres each row. For example, seven
                    // issues give rows of 3, 3 and 1, with the last chip centred.
                    FlowRow(
                        modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        maxItemsInEachRow = 3
                    ) {
                        response.issues.forEach { issue ->
                            val isSelected = selectedIssueId == issue.id
                            // The only visual difference for a selected chip is its border, which
                            // is 2dp instead of 1dp.
                            Box(
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .border(
                                        width = if (isSelected) 2.dp else 1.dp,
                                        color = TextPrimary,
                                        shape = CircleShape
                                    )
                                    .noRippleClickable(onClick = { onEvent(DamageReportEvent.IssueSelected(issue.id)) })
                                    .padding(horizontal = 20.dp, vertical = 12.dp)
                            ) {
                                AppText(
                                    issue.title,
                                    color = TextPrimary,
                                    fontSize = 14.sp
                                )
                            }
                        }
                    }
                    val describeIssueText = remember(stringResolver) { stringResolver.getString("report.damage.describe.issue") }
                    AtomTextField(
                        value = description,
                        onValueChange = { onEvent(DamageReportEvent.DescriptionChanged(response, it)) },
                        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 28.dp, end = 24.dp),
                        placeholder = { AppText(describeIssueText) },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            keyboardType = KeyboardType.Text
                        ),
                        singleLine = false,
                        maxLines = 100
                    )
                    Row(Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp)) {
                        // Each entry is a slot: a non-null File shows that photo, and null shows
                        // an add-photo tile. The index sent with RemovePhoto is the slot's
                        // position in images, with null slots counted.
                        images.forEachIndexed { index: Int, file: File? ->
                            if (file != null) {
                                // weight(1f) splits the row width evenly across all slots, and
                                // aspectRatio makes each tile square. For example, three slots on
                                // a 300dp row with two 16dp spacers give tiles of (300 - 32) / 3,
                                // about 89dp each.
                                Box(
                                    Modifier
                                        .clip(RoundedCornerShape(10))
                                        .weight(1f)
                                        .aspectRatio(1f, true)
                                ) {
                                    FileImage(file, contentDescription = null, contentScale = ContentScale.Crop)
                                    // Declared after the image inside the same Box, so it is drawn
                                    // over the photo at the top-end corner and receives taps there
                                    // first.
                                    Box(
                                        contentAlignment = Alignment.Center,
                                        modifier = Modifier
                                            .padding(6.dp)
                                            .clip(CircleShape)
                                            .background(OverlayBackground)
                                            .size(24.dp)
                                            .noRippleClickable(onClick = { onEvent(DamageReportEvent.RemovePhoto(index)) })
                                            .align(Alignment.TopEnd)
                                    ) {
                                        Icon(
                                            painter = painterResource(id = 2131230983),
                                            contentDescription = null,
                                            modifier = Modifier.size(16.dp),
                                            tint = OverlayIcon
                                        )
                                    }
                                }
                            } else {
                                // Tapping an empty slot sends AddPhoto without an index, so the
                                // view model decides which slot is filled.
                                Column(
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(10))
                                        .background(TileBackground)
                                        .noRippleClickable(onClick = { onEvent(DamageReportEvent.AddPhoto) })
                                        .weight(1f)
                                        .aspectRatio(1f, true)
                                        .padding(4.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Icon(
                                        painter = painterResource(id = 2131230921),
                                        contentDescription = null,
                                        tint = TextPrimary
                                    )
                                    val addPhotoText = remember(stringResolver) { stringResolver.getString("report.damage.add.photo") }
                                    AppText(
                                        addPhotoText,
                                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                                        color = TextAccent,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 16.sp
                                    )
                                    val optionalText = remember(stringResolver) { stringResolver.getString("optional") }
                                    AppText(
                                        optionalText,
                                        modifier = Modifier.fillMaxWidth(),
                                        color = TextDisabled,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Normal,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 14.sp
                                    )
                                }
                            }
                            // Spacers go only between tiles and never after the last one. For
                            // example, three slots get two spacers.
                            if (index < images.size - 1) {
                                Spacer(Modifier.width(16.dp))
                            }
                        }
                    }
                }
            }
            // The top shadow appears once the content has scrolled away from its start.
            ScrollEdgeShadow(scrollState.canScrollBackward)
            // Swallows touches on the form while the report is being sent
            if (isSending) {
                // It is declared last in the Box, so it sits above the form and the shadow.
                // matchParentSize stretches it over the whole middle area without changing the
                // Box's measured size.
                Box(Modifier.blockInteractions().matchParentSize())
            }
        }
        // The elevation shadow shows only while more content lies below the visible area.
        // navigationBarsPadding and imePadding keep the button above the system navigation bar and
        // the on-screen keyboard.
        Column(
            (if (scrollState.canScrollForward) Modifier.elevationShadow(24.dp) else Modifier)
                .fillMaxWidth()
                .background(Color.White)
                .navigationBarsPadding()
                .imePadding()
        ) {
            // The label is resolved once per resolver, like the other texts on this screen.
            val confirmText = remember(stringResolver) { stringResolver.getString("confirmation.button") }
            // Submit is enabled as soon as an issue is chosen. The description and photos do not
            // affect it, and isSending switches the button to its loading state.
            ApplicationButton(
                onClick = { onEvent(DamageReportEvent.Submit) },
                text = confirmText,
                loading = isSending,
                enabled = selectedIssueId != null,
                height = 50.dp,
                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = ScreenBottomPadding)
            )
        }
    }
}

/**
 * Connects DamageReportContent to the view model. hiltViewModel() supplies the default instance
 * unless the caller passes one in.
 */
@Composable
fun ReportScreen(
    navHost: NavHostController,
    parentEntry: NavBackStackEntry,
    reportViewModel: ReportViewModel = hiltViewModel()
) {
    // Calls onBackStackChanged with this screen's parent entry whenever the navigation back stack
    // that ObserveBackStack watches changes.
    ObserveBackStack(navHost.currentBackStack) { reportViewModel.onBackStackChanged(parentEntry) }
    // Each collectAsState reads its flow's current value and recomposes this screen when a new
    // value is emitted. As a result, the form always shows the view model's latest state.
    val stringResolver by reportViewModel.localization.stringResolver().collectAsState()
    val issues by reportViewModel.issues.collectAsState()
    val selectedIssueId by reportViewModel.selectedIssueId.collectAsState()
    val description by reportViewModel.description.collectAsState()
    val photos by reportViewModel.photos.collectAsState()
    val isSending by reportViewModel.isSending.collectAsState()

    // A full-size white Surface behind the form, so the screen does not show through beneath the
    // content.
    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
        // onEvent is bound by method reference, so every DamageReportEvent from the form goes
        // straight to the view model.
        DamageReportContent(
            stringResolver = stringResolver,
            response = issues,
            selectedIssueId = selectedIssueId,
            description = description,
            images = photos,
            isSending = isSending,
            onEvent = reportViewModel::onEvent
        )
    }

    SystemBarColors(Color.Transparent, true, false, null)
}
