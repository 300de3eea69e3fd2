/*
 * Wires a paged ride list to navigation. content picks the view model, RideHistoryList collects
 * its strings, its paged rides and its settings as Compose state and lays out a back row above a
 * lazy list, and RideRow draws each loaded ride. Every tap hands a navigation command to the view
 * model's scope, and nothing here keeps state of its own.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.core.routeWithArgs
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.ui.callbacks.RideHistoryListViewModel
import app.ui.image.RemoteImage
import app.ui.util.resolveString
import tormevan.app.ui.screens.ridehistorydetails.RideHistoryDetailsArgs
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.ridehistory.RideHistory

/**
 * The ride history list: the rides of the view model's category, page by page, each opening its
 * details; the back button leaves the list. A history without rides shows the placeholder (the
 * settings' illustration, a title, a subtitle and a button back to the home).
 */
object RideHistoryItem {

    /** The route's content, on the view model of the route's entry when none is given. */
    @JvmStatic
    @Composable
    fun content(viewModel: RideHistoryListViewModel?) {
        RideHistoryList(viewModel ?: hiltViewModel())
    }

    /**
     * Recomposes whenever the strings, the pages or the settings emit, so labels and rows follow
     * the view model without any manual refresh.
     */
    @JvmStatic
    @Composable
    fun RideHistoryList(viewModel: RideHistoryListViewModel) {
        // The strings are held as state, so every resolveString call below resolves again once the
        // repository emits new strings.
        val strings by viewModel.repository.observe().collectAsState()
        // These paging items drive both the rows and the empty-state check below, through
        // itemCount and loadState.
        val rides = viewModel.uiState.collectAsLazyPagingItems()
        val settings by viewModel.session.collectAsState()
        Column(
            Modifier
                .fillMaxSize()
                .background(Color.White)
                .statusBarsPadding()
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = {
                    viewModel.scope.navigate(PopBackStackUpTo("rideHistoryListRoute/{argumentPlaceholder}", true))
                }) {
                    Text("←")
                }
                Text(resolveString(strings, "menu.ride.history"), style = MaterialTheme.typography.titleLarge)
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // Reading rides[index] also lets Paging load further pages as the list scrolls. A
                // null entry is a slot whose ride has not loaded yet, and it gets neither a row
                // nor a divider.
                items(rides.itemCount) { index ->
                    val ride = rides[index]
                    if (ride != null) {
                        RideRow(ride) {
                            // The details route carries the ride's id together with the list's own
                            // type, so the details screen opens in the same category as this list.
                            viewModel.scope.navigate(
                                NavigateTo(
                                    routeWithArgs(
                                        "rideHistoryDetailsRoute/{argumentPlaceholder}",
                                        RideHistoryDetailsArgs(ride.id, viewModel.args.type),
                                    ),
                                    null,
                                    null,
                                )
                            )
                        }
                        // Each loaded ride is followed by its own divider, so the last row has one
                        // below it too.
                        HorizontalDivider()
                    }
                }
                // The placeholder waits until the first load has ended without loading. While that
                // load is still running, or after it fails, an empty list shows nothing at all.
                if (rides.itemCount == 0 && rides.loadState.refresh is LoadState.NotLoading) {
                    item {
                        // fillParentMaxSize makes the placeholder as large as the list's viewport,
                        // so Arrangement.Center puts it in the middle of the screen.
                        Column(
                            Modifier.fillParentMaxSize().padding(24.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The illustration link is null when there are no settings yet.
                            RemoteImage((settings as RiderSettings?)?.historyPlaceholderImageLink)
                            Text(resolveString(strings, "history.placeholder.title"), style = MaterialTheme.typography.titleLarge)
                            Text(resolveString(strings, "history.placeholder.subtitle"), style = MaterialTheme.typography.bodyLarge)
                            // Pops the back stack up to the home route instead of opening a new
                            // screen.
                            AppButton(
                                onClick = { viewModel.scope.navigate(PopBackStackUpTo("homeRoute", false)) },
                                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                                text = resolveString(strings, "history.placeholder.button"),
                            )
                        }
                    }
                }
            }
        }
    }

    /** One ride: when it started, its main figure and the vehicle. */
    @Composable
    private fun RideRow(ride: RideHistory, onClick: () -> Unit) {
        Column(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            ride.startInfo?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            Row(Modifier.fillMaxWidth()) {
                // The weight gives infoText all the width that is left, which keeps infoValue at
                // the end of the row. A missing value shows as empty text.
                Text(ride.infoText.orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
                Text(ride.infoValue.orEmpty(), style = MaterialTheme.typography.bodyLarge)
            }
            ride.vehicleInfo?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}
