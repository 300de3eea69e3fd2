/*
 * Renders the corporate accounts screen from values fixed at construction; calling invoke draws
 * them, so new data means a new instance. A fixed top bar sits above a scrolling column. That
 * column shows either the loading indicator or the account rows followed by an optional company
 * method row. One scroll state drives both the column and the bottom shadow.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.StringResolver
import tormevan.rider.data.payment.CorporateAccountsResponse
import tormevan.rider.data.payment.RenlaLor

/**
 * The corporate accounts screen's body: the top bar, the accounts (the loading indicator while the
 * response is null), the company payment method's row when the response has one, and a shadow
 * while more lies below. Kind 2 of the merged app.questionnaire.QuestionnaireScreenLambda, with
 * the constructor that CorporateAccountsContent calls.
 */
class CorporateAccountsList(
    val translations: StringResolver,
    val onBack: () -> Unit,
    val response: CorporateAccountsResponse?,
    val onAccountClick: (RenlaLor) -> Unit,
    val onMethodClick: () -> Unit,
) {
    /**
     * The operator invoke lets an instance be called like a composable function. It reads only the
     * constructor values.
     */
    @Composable
    operator fun invoke() {
        Column {
            // The top bar sits outside the scrolling column, so it stays put while the accounts
            // scroll.
            ScreenTopBar(
                title = translations.translate("corporate.accounts"),
                onBack = onBack,
                elevated = false,
            )
            // The Box lets the shadow overlay the column's bottom edge, and it is drawn after the
            // column so it lands on top.
            Box {
                // This one scroll state scrolls the column and also tells the shadow whether more
                // lies below.
                val scrollState = rememberScrollState()
                // The navigation bar and keyboard paddings come after verticalScroll, so they are
                // part of the scrolled content and the last rows can scroll clear of both.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .navigationBarsPadding()
                        .imePadding(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Copying the property into a local lets the null check narrow its type for
                    // the rest of the block.
                    val response = response
                    if (response == null) {
                        LoadingIndicator()
                    } else {
                        // An empty account list draws no rows, leaving only the spacers and the
                        // company method row when there is one.
                        for (account in response.accounts) {
                            // Each row reports its own account.
                            RenlaLorRow(account, { onAccountClick(account) })
                        }
                        Spacer(Modifier.height(10.dp))
                        // When the company payment method is absent, its row is left out entirely.
                        val method = response.corporateMethod
                        if (method != null) {
                            LabeledIconRow(
                                text = method.name,
                                onClick = onMethodClick,
                                leadingContent = { CorporateMethodIcon() },
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 22.sp,
                                trailingContent = { CorporateMethodDetails(method) },
                            )
                        }
                        Spacer(Modifier.height(24.dp))
                    }
                }
                // canScrollForward is false once the end is reached, or when everything fits, so
                // the shadow is hidden then.
                BottomScrollShadow(scrollState.canScrollForward)
            }
        }
    }
}
