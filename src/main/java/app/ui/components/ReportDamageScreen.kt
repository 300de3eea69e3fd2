/*
 * Shows the damage report form and wires it to its view model. ReportScreen takes the given view
 * model or a Hilt one, collects its state flows and passes their current values down to
 * DamageReportContent. DamageReportContent holds no state of its own: every tap or edit goes back
 * up as a DamageReportEvent to the view model's onEvent, and the screen redraws from the updated
 * flows. The form scrolls inside a weighted box, and the confirm button sits in a bar below it
 * that stays in view.
 */
@file:JvmName("ReportDamageScreen")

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
import androidx.navigation.NavController
import java.io.File
import app.ui.StringResolver
import app.ui.modifier.blockInteractions
import app.ui.modifier.noRippleClickable
import report.DamageReportEvent
import tormevan.rider.data.vehicle.VehicleIssuesResponse
import androidx.compose.ui.draw.shadow
import app.theme.Dimens
import app.theme2.Palette
import app.ui.input.MultilineTextField
import app.ui.util.SystemBarsColor
import app.ui.util.resolveString
import coil3.compose.AsyncImage as FileImage
import common.CollectEvents
import damage.ReportDamageViewModel as ReportViewModel

// The report damage screen (reportDamageRoute) of app/ui/components/ReportComposables.kt, whose
// file stays out with Stripe's CardDetailsInput merged into it: DamageReportContent and
// ReportScreen, which app.profile.ScreenContentLambda kind 9 calls.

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
        // The back arrow only sends Close; leaving the screen is up to whoever handles the event.
        ScreenTopBar(
            title = resolveString(stringResolver, "report.damage.title"),
            onBack = { onEvent(DamageReportEvent.Close) }
        )
        val scrollState = rememberScrollState()
        // weight(1f) gives this box the height left over after the top bar and the bottom button
        // bar, so the form scrolls while the button stays fixed at the bottom.
        Box(Modifier.weight(1f)) {
            Column(
                Modifier.fillMaxSize().verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null response means the issues have not arrived yet, so only the spinner
                // shows, with no chips, text field or photo slots.
                if (response == null) {
                    LoadingIndicator()
                } else {
                    // Keyed on stringResolver, so the lookup runs again only when a different
                    // resolver arrives, not on every recomposition.
                    val selectIssueText = remember(stringResolver) { stringResolver.getString("report.damage.select.issue") }
                    AppText(
                        selectIssueText,
                        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp).fillMaxWidth(),
                        color = Palette.TextPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp
                    )
                    // The issue chips wrap, at most three to a row, centred, with 12dp between
                    // them both ways; seven issues give rows of 3, 3 and 1.
                    FlowRow(
                        modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        maxItemsInEachRow = 3
                    ) {
                        // A chip is selected when its id equals selectedIssueId, which draws a 2dp
                        // border instead of 1dp; while selectedIssueId is null, no chip is
                        // selected.
                        response.issues.forEach { issue ->
                            val isSelected = selectedIssueId == issue.id
                            // Padding comes after noRippleClickable, so the 20dp by 12dp inset
                            // around the title is part of the tap area.
                            Box(
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .border(
                                        width = if (isSelected) 2.dp else 1.dp,
                                        color = Palette.TextPrimary,
                                        shape = CircleShape
                                    )
                                    .noRippleClickable(onClick = { onEvent(DamageReportEvent.IssueSelected(issue.id)) })
                                    .padding(horizontal = 20.dp, vertical = 12.dp)
                            ) {
                                AppText(
                                    issue.title,
                                    color = Palette.TextPrimary,
                                    fontSize = 14.sp
                                )
                            }
                        }
                    }
                    val describeIssueText = remember(stringResolver) { stringResolver.getString("report.damage.describe.issue") }
                    // The field shows description, which comes back from the view model's
                    // commentState, so each change has to be stored by the view model before it
                    // appears. The change is sent together with the current response.
                    MultilineTextField(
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
                    // One slot for each entry of images: a file shows a photo with a remove badge,
                    // and null shows an add-photo tile. weight(1f) splits the row's width evenly
                    // and aspectRatio keeps each slot square. For example, three slots with two
                    // 16dp gaps are each a third of (width minus 32dp).
                    Row(Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp)) {
                        // index is the position in images, counting null slots too, and it is the
                        // value RemovePhoto sends.
                        images.forEachIndexed { index: Int, file: File? ->
                            if (file != null) {
                                Box(
                                    Modifier
                                        .clip(RoundedCornerShape(10))
                                        .weight(1f)
                                        .aspectRatio(1f, true)
                                ) {
                                    // Crop fills the square slot and cuts off whatever part of the
                                    // photo does not fit.
                                    FileImage(file, contentDescription = null, contentScale = ContentScale.Crop)
                                    // The remove badge is a 24dp white circle in the top end
                                    // corner. The padding is applied before the clip, so it insets
                                    // the badge 6dp from the corner instead of shrinking it.
                                    Box(
                                        contentAlignment = Alignment.Center,
                                        modifier = Modifier
                                            .padding(6.dp)
                                            .clip(CircleShape)
                                            .background(Palette.white)
                                            .size(24.dp)
                                            .noRippleClickable(onClick = { onEvent(DamageReportEvent.RemovePhoto(index)) })
                                            .align(Alignment.TopEnd)
                                    ) {
                                        Icon(
                                            painter = painterResource(id = 2131230983),
                                            contentDescription = null,
                                            modifier = Modifier.size(16.dp),
                                            tint = Palette.iconTint
                                        )
                                    }
                                }
                            } else {
                                // The empty slot sends AddPhoto when tapped. It gets the same
                                // clip, weight and square ratio as a photo slot, so filled and
                                // empty slots line up.
                                Column(
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(10))
                                        .background(Palette.fieldBackground)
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
                                        tint = Palette.TextPrimary
                                    )
                                    val addPhotoText = remember(stringResolver) { stringResolver.getString("report.damage.add.photo") }
                                    AppText(
                                        addPhotoText,
                                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                                        color = Palette.accent,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 16.sp
                                    )
                                    val optionalText = remember(stringResolver) { stringResolver.getString("optional") }
                                    AppText(
                                        optionalText,
                                        modifier = Modifier.fillMaxWidth(),
                                        color = Palette.disabled,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Normal,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 14.sp
                                    )
                                }
                            }
                            // Gaps go only between slots, so three slots get two spacers and a
                            // single slot gets none.
                            if (index < images.size - 1) {
                                Spacer(Modifier.width(16.dp))
                            }
                        }
                    }
                }
            }
            // canScrollBackward is true once the form has scrolled down from its top.
            TopScrollShadow(scrollState.canScrollBackward)
            // Swallows touches on the form while the report is being sent
            if (isSending) {
                // matchParentSize covers the box without changing its measured size. Because the
                // overlay comes last, it is drawn above both the form and the top shadow.
                Box(Modifier.blockInteractions().matchParentSize())
            }
        }
        // The 24dp shadow appears only while more form content lies below. navigationBarsPadding
        // and imePadding keep the button above the system bar and the keyboard.
        Column(
            (if (scrollState.canScrollForward) Modifier.shadow(24.dp) else Modifier)
                .fillMaxWidth()
                .background(Color.White)
                .navigationBarsPadding()
                .imePadding()
        ) {
            val confirmText = remember(stringResolver) { stringResolver.getString("confirmation.button") }
            // The button is enabled once an issue is selected, with or without a description or
            // photos. isSending shows it as loading while the overlay blocks the form.
            AppButton(
                onClick = { onEvent(DamageReportEvent.Submit) },
                text = confirmText,
                isLoading = isSending,
                enabled = selectedIssueId != null,
                height = 50.dp,
                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = Dimens.screenBottomPadding)
            )
        }
    }
}

/**
 * Entry point for the route: it collects the view model's state and hands it to
 * DamageReportContent, with the view model's onEvent as the event sink.
 */
@Composable
fun ReportScreen(
    navHost: NavController,
    parentEntry: NavBackStackEntry,
    reportViewModel: ReportViewModel?
) {
    // A view model passed in is used as is; with null, hiltViewModel provides one scoped to the
    // current ViewModelStoreOwner.
    val reportViewModel = reportViewModel ?: hiltViewModel<ReportViewModel>()
    // Each emission of the back stack calls onBackStackChanged with parentEntry; the emitted stack
    // itself is not passed on.
    CollectEvents(navHost.currentBackStack) { reportViewModel.onBackStackChanged(parentEntry) }
    // Each collected flow recomposes this screen when it emits. The resolver's current value
    // drives every string lookup below and the remember keys inside the form.
    val stringResolver by reportViewModel.localization.observe().collectAsState()
    val issues by reportViewModel.issues.collectAsState()
    // indexState's value is passed on as selectedIssueId and compared with each issue's id.
    val selectedIssueId by reportViewModel.indexState.collectAsState()
    val description by reportViewModel.commentState.collectAsState()
    val photos by reportViewModel.selectedPhotos.collectAsState()
    // isLoading drives both the button's loading state and the overlay that blocks touches.
    val isSending by reportViewModel.isLoading.collectAsState()

    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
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

    SystemBarsColor(Color.Transparent, true, false, null)
}
