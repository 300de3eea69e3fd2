@file:JvmName("RentalAvailabilityPaymentKt")

package app.ui.payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.closestavailability.CloseClosestAvailability
import app.navigation.LocalNavigator
import app.theme.AppTheme
import app.theme.Dimens
import app.ui.components.TimeFormatUtils
import format.FormatDate
import java.time.LocalDateTime
import rent.RentalAvailabilityViewModel
import settings.LocalSettings

/**
 * The closest-availability sheet of the car list: the date ranges on which the chosen model is
 * free at its pick-up location, each shown as the rental card shows a booking's dates (FormatDate
 * in the fleet's time zone, "pick-up - return"; empty until the settings have loaded), scrolling
 * where they are more than the sheet holds. Tapping a range books it through [viewModel] (which
 * closes the car list with the booking); the close button hands [CloseClosestAvailability] to
 * [onNavigate]. The ranges can't be picked while a booking is being fetched.
 */
@Composable
fun RentalAvailabilityScreen(
    onNavigate: (CloseClosestAvailability) -> Unit,
    viewModel: RentalAvailabilityViewModel?,
) {
    val model = viewModel ?: hiltViewModel<RentalAvailabilityViewModel>()
    val loading by model.loadingState.collectAsState()
    val settings = LocalSettings.current
    val strings = LocalNavigator.current
    val is24Hour = TimeFormatUtils.rememberIs24HourFormat(currentComposer)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(bottom = Dimens.bottomPadding),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (loading) {
                CircularProgressIndicator(color = AppTheme.colors.primary)
            }
            IconButton(onClick = { onNavigate(CloseClosestAvailability) }) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = AppTheme.colors.icon)
            }
        }
        model.bookingDraft.dates.forEach { dates ->
            Text(
                text = if (settings == null) "" else
                    FormatDate(LocalDateTime.parse(dates.pickupDate), strings, is24Hour, settings.timeZone) + " - " +
                        FormatDate(LocalDateTime.parse(dates.returnDate), strings, is24Hour, settings.timeZone),
                color = if (loading) AppTheme.colors.contentDisabled else AppTheme.colors.textPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !loading) { model.selectDates(dates) }
                    .padding(horizontal = Dimens.spacing, vertical = Dimens.spacing),
            )
            HorizontalDivider(color = AppTheme.colors.divider)
        }
    }
}
