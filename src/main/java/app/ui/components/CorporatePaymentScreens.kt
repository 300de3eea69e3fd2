/*
 * Builds the corporate payment screen in Compose. corporatePaymentRoute gets the view model,
 * collects its state flows into plain values and passes them to corporatePaymentScreen, with the
 * view model's methods as callbacks. corporatePaymentScreen puts RenlaLorContent2 on a full-size
 * white surface. paymentMethodRow draws a tappable row that shows the chosen method's name or a
 * prompt to pick one. parseHtml turns an HTML string into a Spanned on every SDK level.
 */
package app.ui.components

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.Spanned

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import app.renlalor.RenlaLorViewModel as CorporatePaymentViewModel
import app.ui.payment.createHiltViewModelFactory as createViewModelFactory
import app.ui.StringResolver as Localizer
import androidx.compose.foundation.clickable
import app.theme.AppColors
import app.ui.util.PreviewDarkSystemBars
import app.ui.util.SystemBarsEffect
import app.ui.util.resolveString

import tormevan.app.R
import tormevan.rider.data.payment.RenlaLorResponse
import tormevan.rider.data.payment.CorporatePaymentMethod

@Composable
fun corporatePaymentScreen(
    strings: Localizer,
    onBackButtonClick: () -> Unit,
    selectedId: Int?,
    renlaLor: RenlaLorResponse,
    onFieldChange: (String, String) -> Unit,
    onSelectPaymentMethod: () -> Unit,
    enabled: Boolean,
    visible: Boolean,
    onSave: () -> Unit,
    paymentMethod: CorporatePaymentMethod?,
    onDelete: () -> Unit
){
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.White
    ) {
        // Arguments are positional and their order differs from this function's own parameters,
        // and several are () -> Unit, so a reordering here would silently swap callbacks instead
        // of failing to compile.
        RenlaLorContent2(
            strings,
            onBackButtonClick,
            selectedId,
            onDelete,
            renlaLor,
            paymentMethod,
            onSelectPaymentMethod,
            onSave,
            enabled,
            visible,
            onFieldChange
        )

    }
}

@Composable
fun corporatePaymentRoute(
    viewModel: CorporatePaymentViewModel = run {
        // Throws IllegalStateException with this message when composed without an owner, rather
        // than passing null on.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Scoped to the owner, so recompositions under the same owner get back the same view model
        // instance.
        androidx.lifecycle.viewmodel.compose.viewModel<CorporatePaymentViewModel>(
            viewModelStoreOwner = owner,
            factory = createViewModelFactory(owner)
        )
    }
){
    val vm = viewModel
    val strings = vm.localization.observe().collectAsState().value
    val canSave = vm.canSaveState.collectAsState().value
    val isSaving = vm.savingState.collectAsState().value
    // A null account response is replaced by a default RenlaLorResponse, so the screen never
    // receives null.
    val account = vm.accountResponse.collectAsState().value ?: RenlaLorResponse()
    val paymentMethodState = vm.paymentMethod.collectAsState().value
    // The placeholder method counts as no selection
    val paymentMethod = remember(paymentMethodState) {
        if (paymentMethodState == CorporatePaymentViewModel.EMPTY_PAYMENT_METHOD) null else paymentMethodState
    }

    // canSave becomes the screen's enabled flag and the saving state becomes its visible flag.
    corporatePaymentScreen(
        strings = strings,
        onBackButtonClick = remember(vm) { vm::onBackButtonClick },
        onFieldChange = remember(vm) { vm::onFieldValueChange },
        selectedId = vm.args.selectedId,
        renlaLor = account,
        onSelectPaymentMethod = remember(vm) { vm::onPaymentMethodClick },
        paymentMethod = paymentMethod,
        onSave = remember(vm) { vm::onSaveClick },
        enabled = canSave,
        visible = isSaving,
        onDelete = remember(vm) { vm::onDeleteClick }
    )
   SystemBarsEffect(
       color = Color.Transparent,
       darkContentColor = true,
       transparent = false
   )
    PreviewDarkSystemBars()

    // Keyed on Unit, so collection starts once when the route enters composition and its coroutine
    // is cancelled when the route leaves.
    LaunchedEffect(Unit) {
        vm.collectPaymentMethodResults()
    }
}

@Composable
fun paymentMethodRow(
    strings: Localizer,
    paymentMethod: CorporatePaymentMethod?,
    onClick: () -> Unit,
){
    // Uses 18dp when nothing is chosen and 10dp when a method is shown, since that case adds the
    // small label line inside the row.
    Spacer(modifier = Modifier.height((if (paymentMethod==null)18 else 10).dp))
    // Modifier order matters: the white background covers the outer 8dp margin, the clip and
    // ripple start inside it, and the 16dp padding sits within the clickable area.
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .heightIn(min = 52.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        Column(
            modifier = Modifier
                .padding(top = 8.dp, end = 12.dp, bottom = 8.dp)
                .weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            // The "payment.method" caption appears only above an actual method name, never above
            // the prompt.
            if (paymentMethod!=null)
                SubscriptionText(
                    text = strings.resolveString("payment.method"),
                    color = AppColors.textSecondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W300,
                )
            SubscriptionText(
                text = remember(paymentMethod, strings) {
                    // For example, a method named "Card" shows "Card", and a null method shows the
                    // translated "select.payment.method" text.
                    paymentMethod?.name ?: strings.translate("select.payment.method")
                },
                color = AppColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
            )
        }
        Image(
            painter = painterResource(R.drawable.ic_arrow_down),
            contentDescription = null,
            alignment = Alignment.Center
        )
    }
}

@SuppressLint("ObsoleteSdkInt")
@Suppress("DEPRECATION")
fun parseHtml(text: String): Spanned {
    // API 24 and up use the two-argument call. FROM_HTML_MODE_LEGACY keeps the older block
    // spacing, so both branches format text alike.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }
}
