/*
 * Builds the vertical payment-method UI and two map camera-update helpers. paymentMethodsScreen
 * collects the view model's state and creates stable callbacks. It passes them to
 * paymentMethodsList, which shows the saved method with its mode content (edit label, view-more
 * link or nothing) above the selectable rows. newLatLngBounds and newLatLngZoom write their
 * arguments into a parcel from the global cameraUpdateFactory, make a numbered remote call and
 * wrap the returned binder. cameraUpdateFactory must be assigned before either is called.
 */
package app.ui.components

import android.os.RemoteException
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bridge.ImageFetcher
import app.flow4.PaymentMethodChange
import payment.DisplayablePaymentMethod
import payment.PaymentMethodsViewModel
import app.payment.PaymentMode
import app.payment.PaymentSelection
import app.payment.SelectedCode
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

@Composable
fun savedPmEditLabel(onClick: () -> Unit) {
    val color = u0.P_2.a.current.g()
    val textStyle = u0.R1_2.b.current.g
    Text(
        text = stringResource(R.string.edit),
        modifier = Modifier
            .testTag("TEST_TAG_VERTICAL_MODE_SAVED_PM_EDIT")
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp)
            .fillMaxWidth(),
        color = color,
        fontWeight = C1.u_2.j,
        style = textStyle,
    )
}

@Composable
fun paymentMethodsList(paymentMethods: List<DisplayablePaymentMethod>, activePaymentMethod: PaymentMethodChange?, paymentMode: PaymentMode, paymentSelection: PaymentSelection?, canShowViewMoreLink: Boolean, onMoreClick: () -> Unit, onSelect: (PaymentMethodChange) -> Unit, onDelete: (PaymentMethodChange) -> Unit, imageFetcher: ImageFetcher, modifier: Modifier) {
    Column(modifier = modifier) {
        val textStyle = u0.R1_2.b.current.g
        val txtColorHolder = ColorKeys.localColors.current.textColor
        // The "using saved" section, the saved row and the selection heading appear only when
        // there is an active payment method.
        if (activePaymentMethod != null) {
            Text(
                text = stringResource(R.string.using_saved),
                modifier = Modifier.testTag("TEST_TAG_SAVED_TEXT"),
                color = txtColorHolder,
                style = textStyle,
            )
            Spacer(Modifier.height(16.dp))
            // Deletion is offered only when a selection exists and reports that it can be deleted.
            val canDelete = paymentSelection != null && paymentSelection.canDelete()
            // Keyed on onDelete and the active method, so the row's edit action keeps the same
            // lambda instance until one of them changes; it calls onDelete with the active method.
            val onEdit = remember(onDelete, activePaymentMethod) { { onDelete(activePaymentMethod) } }
            savedPaymentMethodRow(activePaymentMethod, canShowViewMoreLink, canDelete, null, null, onEdit) {
                // onMoreClick is passed as the add action, and the mode content's edit action
                // selects the active method.
                paymentModeContent(paymentMode, onMoreClick) { onSelect(activePaymentMethod) }
            }
            Spacer(Modifier.height(24.dp))
            Text(text = stringResource(R.string.payment_selection), color = txtColorHolder, style = textStyle)
            Spacer(Modifier.height(16.dp))
        }
        // Position of the selected entry in the list, or -1 when nothing matches
        val selectedPaymentMethodIndex = remember(paymentMethods, paymentSelection) {
            var idx = -1
            // Only a SelectedCode selection can match, and the first match wins; e.g. codes [a, b,
            // b] with selected code b give index 1, and any other selection type gives -1.
            if (paymentSelection is SelectedCode) {
                val code = paymentSelection.code
                for ((i, pm) in paymentMethods.withIndex()) {
                    if (pm.code == code) {
                        idx = i
                        break
                    }
                }
            }
            idx
        }
        paymentMethodRows(paymentMethods, selectedPaymentMethodIndex, canShowViewMoreLink, imageFetcher, null, null)
    }
}

@Composable
fun paymentMethodsScreen(viewModel: PaymentMethodsViewModel, modifier: Modifier) {
    val context = LocalContext.current
    // Remembered without keys, so one fetcher with the application context is kept across
    // recompositions.
    val imageFetcher = remember { ImageFetcher(context.applicationContext, 30) }
    // collectAsState recomposes this screen whenever the view model emits a new state.
    val state = viewModel.state.collectAsState()
    val paymentMethods = state.value.paymentMethods
    val activePaymentMethod = state.value.activePaymentMethod
    val paymentMode = state.value.paymentMode
    val paymentSelection = state.value.paymentSelection
    // The view-more link is allowed only while the state is not processing.
    val canShowViewMoreLink = !state.value.isProcessing
    val updatedModifier = modifier.testTag("TEST_TAG_PAYMENT_METHOD_VERTICAL_LAYOUT")
    // Each callback is remembered per viewModel so that children get the same lambda instance on
    // every recomposition.
    val onMoreClick = remember(viewModel) { {
        viewModel.onMoreClick()
    } }
    val onSelect = remember(viewModel) { { paymentMethodChange: PaymentMethodChange ->
        viewModel.onSelect(paymentMethodChange)
    } }
    val onDelete = remember(viewModel) { { paymentMethodChange: PaymentMethodChange ->
        viewModel.onDelete(paymentMethodChange)
    } }
    paymentMethodsList(paymentMethods, activePaymentMethod, paymentMode, paymentSelection, canShowViewMoreLink, onMoreClick, onSelect, onDelete, imageFetcher, updatedModifier)
}

@Composable
fun paymentModeContent(paymentMode: PaymentMode, onAdd: () -> Unit, onEdit: () -> Unit) {
    // Each of the three modes maps to one piece of content, and NONE draws nothing.
    when (paymentMode) {
        PaymentMode.NONE -> {}
        PaymentMode.EDIT -> savedPmEditLabel(onEdit)
        PaymentMode.VIEW_MORE -> viewMoreLink(onAdd)
    }
}

@Composable
fun viewMoreLink(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .testTag("TEST_TAG_VIEW_MORE")
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val text = stringResource(R.string.view_more)
        val colorValue = u0.P_2.a.current.g()
        val textStyle = u0.R1_2.b.current.g
        Text(text = text, color = colorValue, fontWeight = C1.u_2.j, style = textStyle)

        // contentDescription is null, so accessibility services treat the chevron as decoration
        // next to the text.
        val painter = painterResource(R.drawable.mapbox_ic_chevron_right)
        val colorValue2 = u0.P_2.a.current.g()
        Icon(painter = painter, contentDescription = null, modifier = Modifier.padding(start = 4.dp, top = 2.dp), tint = colorValue2)
    }
}

/**
 * A global mutable reference used by both camera-update builders; while it is null, the r!! in
 * either builder throws NullPointerException.
 */
@JvmField
var cameraUpdateFactory: V7.b? = null

fun newLatLngBounds(bounds: LatLngBounds?, padding: Int): A6.x_2 {
    return try {
        val r: E7.a_2? = cameraUpdateFactory
        m7.F_2.i(r, "CameraUpdateFactory is not initialized")
        val obtain = r!!.Y()
        // Bounds are written before padding, and the receiver reads the parcel in that same order.
        L7.j_2.c(obtain, bounds)
        obtain.writeInt(padding)
        // Remote call 10 on the factory delegate; the reply carries the wrapped camera update
        val reply = r.X(obtain, 10)
        val wrapper = w7.d_2.W(reply.readStrongBinder())
        // The binder is read before the reply is recycled, and the wrapper is built from that
        // binder.
        reply.recycle()
        A6.x_2(wrapper)
    } catch (e: RemoteException) {
        // Any RemoteException from the remote call is passed to Bh.v_2 and the result is thrown.
        throw Bh.v_2(e, 0)
    }
}

fun newLatLngZoom(latLng: LatLng?, zoom: Float): A6.x_2 {
    // The latLng check runs before the try, so it is outside the RemoteException handling.
    m7.F_2.i(latLng, "latLng must not be null")
    return try {
        val r: E7.a_2? = cameraUpdateFactory
        m7.F_2.i(r, "CameraUpdateFactory is not initialized")
        val obtain = r!!.Y()
        L7.j_2.c(obtain, latLng)
        // Zoom is written as a float right after the LatLng.
        obtain.writeFloat(zoom)
        // Remote call 9 on the factory delegate; the reply carries the wrapped camera update
        val reply = r.X(obtain, 9)
        val wrapper = w7.d_2.W(reply.readStrongBinder())
        reply.recycle()
        A6.x_2(wrapper)
    } catch (e: RemoteException) {
        throw Bh.v_2(e, 0)
    }
}
