/*
 * Shows the rental search's answer as model rows and turns a tap on a row into either a booking or
 * a move to that model's other dates. The route reads the search arguments and a pending pair from
 * its view model. The pair's first value names the model whose booking is being fetched, and it
 * drives both the disabled rows and the spinner. Models are split by whether they carry dates,
 * each group gets its own click action wrapped in a GuardedAction, and the private row draws one
 * model with that action.
 */
package app.ui.payment

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.carlist.flow.CarListCleared
import app.carlist.flow.CarListEvent
import app.carlist.flow.CarListFunctionAdapter
import app.carlist.flow.CarListViewModel
import app.carlist.flow.GuardedAction
import app.carlist.flow.RentalModelClick
import app.carlist.flow.RentalNavigation
import app.theme.AppTheme
import app.theme.Dimens
import app.ui.components.AppLazyColumn
import app.ui.image.RemoteImage
import tormevan.rider.data.rent.RentVehicleModel

/**
 * The rental car list (carListRoute): the models that the search answered with, under the
 * answer's title.
 */
object RentalCarListViews {

    /**
     * The route's content, on the view model of the route's entry when none is given. A model
     * free for the list's dates is booked for them through the view model's onListItemClick; a
     * model free only on other dates opens its closest availability ([CarSelected][app.carlist.flow.CarSelected]
     * to [onEvent]). While a booking is being fetched the rows can't be picked and the chosen one
     * shows a spinner. Back and the close button hand [CarListCleared] to [onEvent]. Each time the
     * screen is created the home route's entry is marked to show without the horizontal slide.
     */
    @JvmStatic
    @JvmName("carListRoute")
    @Composable
    internal fun carListRoute(viewModel: CarListViewModel?, onEvent: (CarListEvent) -> Unit) {
        val model = viewModel ?: hiltViewModel<CarListViewModel>()
        val args = model.carListArgs
        // While pending.first holds a model id, every row is disabled and only that model's row
        // shows a spinner. For example, first = 12 dims all rows and shows the spinner on the row
        // whose id is 12.
        val pending by model.uiEvents.collectAsState()
        val busy = pending.first != null
        val lifecycleOwner = LocalLifecycleOwner.current
        // The effect restarts when the owner or the model changes. repeatOnLifecycle runs the
        // block each time the owner reaches CREATED.
        LaunchedEffect(lifecycleOwner, model) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                model.resetHome()
            }
        }
        // The adapter is remembered per view model, so every row shares one adapter instead of
        // getting a new one on each recomposition. The 4 matches the four parameters in the
        // onListItemClick signature string.
        val onListItemClick = remember(model) {
            CarListFunctionAdapter(
                4,
                model,
                CarListViewModel::class.java,
                "onListItemClick",
                "onListItemClick(ILjava/lang/Integer;Ljava/lang/String;Ljava/lang/String;)V",
                0,
                0,
            )
        }
        // System back sends the same CarListCleared as the close button, so both exits end the
        // list the same way.
        BackHandler { onEvent(CarListCleared) }
        // partition keeps the response order in both lists. Models A without dates, B with dates
        // and C without dates give free [A, C] and other [B].
        val (freeModels, otherDatesModels) = args.availableCarsResponse.vehicleModels.partition { it.dates.isEmpty() }
        Column(
            Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surface)
                .statusBarsPadding()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = args.availableCarsResponse.title,
                    style = MaterialTheme.typography.titleLarge,
                    color = AppTheme.colors.textPrimary,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = Dimens.spacing),
                )
                IconButton(onClick = { onEvent(CarListCleared) }) {
                    Icon(Icons.Filled.Close, contentDescription = null, tint = AppTheme.colors.icon)
                }
            }
            AppLazyColumn(contentPadding = PaddingValues(bottom = Dimens.bottomPadding)) {
                // Rows are keyed by model id, and Compose requires keys to be unique across the
                // whole lazy list, so two models in the response with the same id fail at runtime.
                items(freeModels, key = { it.id }) { vehicleModel ->
                    CarRow(vehicleModel, busy, pending.first == vehicleModel.id,
                        GuardedAction(0, RentalModelClick(onListItemClick, vehicleModel, 0), busy))
                }
                // The thick divider appears only when the second group has rows. It still shows at
                // the top when no model is free for the list's dates.
                if (otherDatesModels.isNotEmpty()) {
                    item { HorizontalDivider(thickness = 8.dp, color = AppTheme.colors.divider) }
                }
                // These rows hand onEvent, the model and the search arguments to RentalNavigation;
                // the free rows need only the adapter.
                items(otherDatesModels, key = { it.id }) { vehicleModel ->
                    CarRow(vehicleModel, busy, pending.first == vehicleModel.id,
                        GuardedAction(1, RentalNavigation(onEvent, vehicleModel, args, 0), busy))
                }
            }
        }
    }

    /** One model: its picture, name, price and pricing; [onClick] picks it. */
    @Composable
    private fun CarRow(vehicleModel: RentVehicleModel, busy: Boolean, loading: Boolean, onClick: GuardedAction) {
        // The row ignores taps while busy, and the same flag also goes into the row's
        // GuardedAction.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = !busy) { onClick.invoke() }
                .padding(horizontal = Dimens.spacing, vertical = Dimens.spacing),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RemoteImage(vehicleModel.imageUrl, Modifier.size(width = 96.dp, height = 64.dp))
            // The weighted text column takes the width left after the picture and the spinner,
            // which keeps the spinner at the row's end.
            Column(Modifier.weight(1f)) {
                // Only the name dims while busy; price and pricing keep their colours.
                Text(
                    vehicleModel.name,
                    style = MaterialTheme.typography.titleMedium,
                    color = if (busy) AppTheme.colors.contentDisabled else AppTheme.colors.textPrimary,
                )
                Text(vehicleModel.price, color = AppTheme.colors.textPrimary)
                Text(vehicleModel.pricing, color = AppTheme.colors.textSecondary)
            }
            if (loading) {
                CircularProgressIndicator(color = AppTheme.colors.primary, modifier = Modifier.size(24.dp))
            }
        }
        // The divider belongs to the row, so one follows every model, including the last in each
        // group.
        HorizontalDivider(color = AppTheme.colors.divider)
    }
}
