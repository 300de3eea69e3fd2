/*
 * Renders the corporate-accounts screen and turns card JSON into a payment card model.
 * CorporateAccountsScreen gets its view model and collects the string resolver and accounts state
 * from it. It passes them, with the view model's click handlers, to CorporateAccountsContent,
 * which draws the list on a white surface. RenlaLorRow draws one account as a clickable row with
 * an arrow and a divider. The screen also sets the system bars and runs a collector for its view
 * model while it stays composed. ComposeDebug.parseCardFromJson is separate: it reads a JSON
 * object field by field into a Card and drops some out-of-range values.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.stripe.android.model.Card
import com.stripe.android.model.CardBrand
import com.stripe.android.model.CardFunding
import com.stripe.android.model.TokenizationMethod
import app.ui.components.RenlaLorLabelCard
import app.ui.components.CorporateAccountsList
import app.ui.navigation.RenlaLorUpdatedCollector
import app.ui.navigation.CorporateAccountsViewModel
import app.theme2.Palette
import app.ui.util.PreviewDarkSystemBars
import app.ui.StringResolver
import app.ui.util.SystemBarsEffect
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import tormevan.rider.R
import app.compat.calls.optCurrency
import app.compat.calls.optString
import tormevan.rider.data.payment.RenlaLor
import tormevan.rider.data.payment.CorporateAccountsResponse

@Composable
fun RenlaLorRow(
    account: RenlaLor,
    onClick: () -> Unit,
) {
    // The 8dp outer padding comes before clip and clickable, so the rounded ripple is inset from
    // the screen edges. The 16dp/15dp padding comes after clickable, so the whole padded area
    // responds to taps.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(start = 16.dp, top = 15.dp, end = 16.dp, bottom = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the width the arrow leaves, so the arrow stays at
        // the row's end.
        Column(modifier = Modifier.weight(1f)) {
            if (account.label != null) {
                // A labelled account shows its label card. The value from RenlaLorLabelCard is
                // cast to a composable lambda on BoxWithConstraintsScope and called with this
                // box's scope.
                BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                    (RenlaLorLabelCard(1, account) as @Composable BoxWithConstraintsScope.() -> Unit)(this)
                }
            } else {
                // Accounts without a label fall back to their name in bold.
                val title = account.name
                SubscriptionText(
                    text = title,
                    color = Palette.ink,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 22.sp
                )
            }
        }

        Image(
            painter = painterResource(R.drawable.col_arrow_ic),
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp),
            alignment = Alignment.Center
        )
    }

    // The divider is drawn after each row and inset 24dp on both sides, which is the row's 8dp
    // outer plus 16dp inner padding, so it lines up with the text.
    Divider(
        modifier = Modifier.padding(start = 24.dp, end = 24.dp),
        color = Palette.peach
    )
}

@Composable
fun CorporateAccountsContent(
    stringResolver: StringResolver,
    onBackButtonClick: () -> Unit,
    corporateAccounts: CorporateAccountsResponse?,
    onRenlaLorClick: (RenlaLor) -> Unit,
    onCreateCorporateMethodClick: () -> Unit,
) {
    Surface(Modifier.fillMaxSize(), color = Color.White) {
        // CorporateAccountsList returns a composable function, and the trailing parentheses invoke
        // it inside the surface.
        CorporateAccountsList(
            stringResolver,
            onBackButtonClick,
            corporateAccounts,
            onRenlaLorClick,
            onCreateCorporateMethodClick,
        )()
    }
}

@Composable
fun CorporateAccountsScreen(viewModel: CorporateAccountsViewModel?) {
    // The route's content passes null: the view model then comes from the entry's store.
    val viewModel = viewModel ?: hiltViewModel<CorporateAccountsViewModel>()
    // Both flows are collected as Compose state, so the content recomposes whenever the gateway or
    // the accounts state emits.
    val stringResolver by viewModel.gateway.observe().collectAsState()
    val corporateAccounts by viewModel.state.collectAsState()

    CorporateAccountsContent(
        stringResolver = stringResolver,
        onBackButtonClick = viewModel::onBackButtonClick,
        corporateAccounts = corporateAccounts,
        onRenlaLorClick = viewModel::onRenlaLorClick,
        onCreateCorporateMethodClick = viewModel::onCreateCorporateMethodClick
    )

    SystemBarsEffect(
        statusBarColor = Color.Transparent,
        isLight = true,
        withImeInset = false
    )

    PreviewDarkSystemBars()

    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves. The cast turns the collector into a suspend lambda run in the effect's
    // coroutine scope.
    LaunchedEffect(Unit) {
        (RenlaLorUpdatedCollector(viewModel, null) as suspend CoroutineScope.() -> Unit)()
    }
}

object ComposeDebug {
    fun parseCardFromJson(jsonObject: JSONObject): Card? {
        // Any object whose "object" field is not "card" yields null rather than a partial Card.
        if ("card" != jsonObject.optString("object")) {
            return null
        }
        // has() separates a missing key from a stored 0, because optInt returns 0 for both.
        val month = if (jsonObject.has("exp_month")) jsonObject.optInt("exp_month") else null
        // Months outside 1..12 become null, for example 13.
        val monthValue = if (month != null && month in 1..12) month else null
        val year = if (jsonObject.has("exp_year")) jsonObject.optInt("exp_year") else null
        // With the has() check, a missing year stays null instead of passing the >= 0 test as 0.
        val yearValue = if (year != null && year >= 0) year else null
        val city = optString("address_city", jsonObject)
        val line1 = optString("address_line1", jsonObject)
        val line1Check = optString("address_line1_check", jsonObject)
        val line2 = optString("address_line2", jsonObject)
        val country = optString("address_country", jsonObject)
        val state = optString("address_state", jsonObject)
        val zip = optString("address_zip", jsonObject)
        val zipCheck = optString("address_zip_check", jsonObject)
        val brand = CardBrand.fromCode(optString("brand", jsonObject))
        val rawCountry = jsonObject.optString("country")
        // org.json's optString returns "" for a missing key and the text "null" for a JSON null,
        // so both become null here.
        val countryCode = if (rawCountry == "null" || rawCountry.isNullOrEmpty()) null else rawCountry
        // Only two-letter codes are kept: "US" passes, while "USA" becomes null.
        val finalCountry = if (countryCode != null && countryCode.length == 2) countryCode else null
        val customer = optString("customer", jsonObject)
        val fallback = optCurrency(jsonObject)
        val cvcCheck = optString("cvc_check", jsonObject)
        val fundingCode = optString("funding", jsonObject)
        // This picks the first funding entry whose code equals the string, or null if none
        // matches.
        val funding = CardFunding.entries.find { it.code == fundingCode }
        val fingerprint = optString("fingerprint", jsonObject)
        val id = optString("id", jsonObject)
        val last4 = optString("last4", jsonObject)
        val name = optString("name", jsonObject)
        val tokenizationMethod = TokenizationMethod.fromCode(optString("tokenization_method", jsonObject))

        // The arguments are positional, so their order must match Card's constructor parameters
        // exactly.
        return Card(
            monthValue,
            yearValue,
            name,
            line1,
            line1Check,
            line2,
            city,
            state,
            zip,
            zipCheck,
            country,
            last4,
            brand,
            funding,
            fingerprint,
            finalCountry,
            fallback,
            customer,
            cvcCheck,
            id,
            tokenizationMethod
        )
    }
}
