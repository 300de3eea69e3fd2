/*
 * Builds the card shown during an active ride and provides two WorkManager helpers that check work
 * before it is enqueued. VehicleLockSection stacks a white top panel (header slot, lock or unlock
 * button, end-ride button with price, details slot, optional locker code) over an optional banner.
 * It reports its measured height to the caller and keeps the elapsed-minutes text in remembered
 * state. checkContentUriTriggerWorkerLimit counts content-URI-triggered work across a continuation
 * and its parents and throws when the total would pass the configured limit.
 * delegateConstrainedWorkSpec rewrites a WorkSpec so that ConstraintTrackingWorker runs it when it
 * has battery or storage constraints.
 */
package app.ui.payment

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.i18n.Localizer
import app.ui.components.AppButton
import app.ui.components.AppIconButton
import app.ui.components.AppText
import app.ui.modifiers.cardShadow
import app.ui.modifiers.clickableWithoutRipple
import app.ui.ride.RideBanner
import app.ui.ride.RideIcons
import app.theme.AppColors
import app.theme.AppTheme

/**
 * All state comes from the parameters except the elapsed text. The caller switches the lock button
 * by changing isVehicleLocked, and the end-ride button shows its loading state while isEndingRide
 * is true.
 */
@Composable
fun VehicleLockSection(
    localizer: Localizer,
    header: @Composable (@Composable () -> Unit) -> Unit,
    onEndRide: () -> Unit,
    isEndingRide: Boolean,
    details: @Composable () -> Unit,
    startTime: Long,
    endTime: Long,
    lockerCode: String?,
    onLockerCodeClick: (String) -> Unit,
    price: String,
    banner: RideBanner?,
    onHeightChanged: (Int) -> Unit,
    isVehicleLocked: Boolean,
    onUnlockClick: () -> Unit,
    onLockClick: () -> Unit,
) {
    // Holds whole minutes as text. It starts empty and is filled by the effect at the end of this
    // function, so the header shows a blank value for the first frame.
    val elapsedTime = remember { mutableStateOf("") }

    // The outer background shows the banner colour, or white without a banner.
    // onGloballyPositioned reports the pixel height after every layout pass, so the callback can
    // fire many times.
    Column(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp)
            .cardShadow()
            .background(banner?.backgroundColor ?: Color.White, RoundedCornerShape(36.dp))
            .onGloballyPositioned { onHeightChanged(it.size.height) }
    ) {
        // The white inner panel has larger bottom corners, so its rounded edge sits over the
        // banner colour of the outer column.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 32.dp, bottomStart = 32.dp))
                .background(Color.White)
                .padding(bottom = 16.dp)
        ) {
            // The header receives the elapsed-time text as a slot and decides where to place it.
            header {
                AppText(text = elapsedTime.value)
            }

            Row(modifier = Modifier.padding(start = 21.dp, top = 16.dp, end = 21.dp)) {
                // A locked vehicle gets a text button that calls onUnlockClick. An unlocked
                // vehicle gets a lock icon button that calls onLockClick. Both use the same 50dp
                // primary style.
                if (isVehicleLocked) {
                    AppButton(
                        onClick = onUnlockClick,
                        modifier = Modifier.size(50.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary),
                    ) {
                        AppText(text = localizer.translate("unlock"))
                    }
                } else {
                    AppIconButton(
                        onClick = onLockClick,
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary),
                        contentPadding = PaddingValues(),
                        size = 50.dp,
                        iconTint = AppColors.Secondary,
                        icon = RideIcons.Lock,
                    )
                }

                // The translation is computed again only when the localizer instance changes.
                val endRideText = remember(localizer) { localizer.translate("end.ride") }
                // weight(1f) lets this button take all the row width left after the 50dp lock
                // button and the 16dp gap.
                AppButton(
                    onClick = onEndRide,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .heightIn(min = 50.dp)
                        .height(IntrinsicSize.Min)
                        .weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.Danger,
                        disabledContainerColor = AppColors.Disabled,
                    ),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 2.dp),
                    loading = isEndingRide,
                ) {
                    Column {
                        AppText(text = endRideText)
                        AppText(text = price)
                    }
                }
            }

            Spacer(modifier = Modifier.size(16.dp))

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                color = AppColors.Primary,
            )

            details()

            // The locker row is only composed when a code exists. Tapping the text passes that
            // same non-null code to onLockerCodeClick.
            if (lockerCode != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // The formatted text is cached per localizer and code pair.
                    val lockerCodeText = remember(localizer, lockerCode) {
                        formatWithCode(localizer.translate("locker.code.info"), lockerCode)
                    }
                    AppText(
                        text = lockerCodeText,
                        modifier = Modifier
                            .padding(start = 8.dp, top = 10.dp, end = 8.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .clickableWithoutRipple(onClick = { onLockerCodeClick(lockerCode) })
                            .padding(start = 16.dp, top = 4.dp, end = 16.dp),
                        color = AppTheme.colors.secondaryText,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }

        // RideBannerContent renders below the white panel, inside the banner-coloured background.
        if (banner != null) {
            RideBannerContent(banner)
        }
    }

    // The effect runs again whenever startTime or endTime changes, and the value is computed only
    // then, not on a timer. Example: 150000 ms apart gives 150000 / 60000 = 2, so the text is "2".
    // Integer division drops partial minutes.
    DisposableEffect(startTime, endTime) {
        elapsedTime.value = ((endTime - startTime) / 60_000L).toString()
        onDispose { }
    }
}

/**
 * Throws IllegalArgumentException when enqueuing this continuation would push the number of
 * unfinished content-URI-trigger workers past the configured limit. Otherwise it returns without
 * effect.
 */
fun checkContentUriTriggerWorkerLimit(
    workDatabase: WorkDatabase,
    configuration: Configuration,
    continuation: WorkContinuationImpl,
) {
    // On API levels below 24 the check is skipped entirely.
    if (Build.VERSION.SDK_INT < 24) return

    // Walks the continuation graph with an explicit stack, adding each node's parents after
    // counting its own work items.
    val continuations = mutableListOf(continuation)
    var newCount = 0
    while (continuations.isNotEmpty()) {
        val current = continuations.removeLast()
        newCount += current.work.count { it.workSpec.constraints.hasContentUriTriggers() }
        current.parents?.let { continuations.addAll(it) }
    }
    // If nothing new uses content URI triggers, the check returns without querying the database.
    if (newCount == 0) return

    val alreadyEnqueuedCount = workDatabase.workSpecDao().countNonFinishedContentUriTriggerWorkers()
    val limit = configuration.contentUriTriggerWorkersLimit
    // Example: with a limit of 8, 7 already enqueued and 2 new workers, 7 + 2 = 9 > 8, so the call
    // throws. A total exactly equal to the limit is allowed.
    if (alreadyEnqueuedCount + newCount > limit) {
        throw IllegalArgumentException(
            "Too many workers with contentUriTriggers are enqueued:\n" +
                "contentUriTrigger workers limit: $limit;\n" +
                "already enqueued count: $alreadyEnqueuedCount;\n" +
                "current enqueue operation count: $newCount.\n" +
                "To address this issue you can: \n" +
                "1. enqueue less workers or batch some of workers with content uri triggers together;\n" +
                "2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\n" +
                "Please beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."
        )
    }
}

/** Wraps the worker in a ConstraintTrackingWorker when it needs battery or storage constraints. */
fun delegateConstrainedWorkSpec(workSpec: WorkSpec): WorkSpec {
    val constraints = workSpec.constraints
    val workerClassName = workSpec.workerClassName
    // A spec already pointing at ConstraintTrackingWorker is left unchanged, so the spec is never
    // wrapped twice. Specs without battery-not-low or storage-not-low constraints are also
    // returned as they are.
    if (workerClassName != ConstraintTrackingWorker::class.java.name &&
        (constraints.requiresBatteryNotLow() || constraints.requiresStorageNotLow())
    ) {
        // Keeps all existing input entries and adds the original worker class name under that key.
        // An existing entry with the same key is overwritten.
        val newInput = Data.Builder()
            .putAll(workSpec.input)
            .putString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", workerClassName)
            .build()
        // Only the worker class name and input change. The constraints and the other fields are
        // copied from the original spec.
        return workSpec.copy(
            workerClassName = ConstraintTrackingWorker::class.java.name,
            input = newInput,
        )
    }
    return workSpec
}
