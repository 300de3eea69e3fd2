/*
 * Stores five untyped slots and a kind number, and when invoked as a composable draws one of six
 * bodies. These are the questionnaire content, the root host with a startup overlay, a corporate
 * account list, a primary button, the main navigation host, or a subscription plan list. Each
 * branch casts the slots back to the types its callees take. A value placed in the wrong slot
 * therefore fails with a ClassCastException only when that branch composes. The two secondary
 * constructors reorder their arguments into the slot layout that kinds 2 and 5 read.
 */
package app.questionnaire

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.QuestionnaireScreens
import app.design.AppDimens
import app.design.AppShapes
import app.design.ButtonState
import app.design.PrimaryButtonContent
import app.i18n.Translations
import app.i18n.translate
import app.navigation.MainNavHost
import app.navigation.RootNavHost
import app.startup.StartupOverlay
import app.subscription.subscriptionPlanItems
import app.ui.components.BottomShadow
import app.ui.components.RenlaLorRow
import app.ui.components.CorporateMethodDetails
import app.ui.components.CorporateMethodIcon
import app.ui.components.LabeledIconRow
import app.ui.components.LoadingIndicator
import app.ui.components.MessageHost
import app.ui.components.ScreenTopBar
import tormevan.rider.data.payment.RenlaLor
import tormevan.rider.data.payment.CorporateAccountsResponse
import tormevan.rider.data.subscription.Subscription
import tormevan.rider.data.user.QuestionnaireResponse

/**
 * Composable content shared by several screens; [kind] selects which content is shown
 * and how the captured values are read.
 */
@Suppress("UNCHECKED_CAST")
class QuestionnaireScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) {
    /**
     * Puts onAccountClick in second and onBack in third, matching the casts in branch 2.
     */
    constructor(
        translations: Translations,
        onBack: () -> Unit,
        response: CorporateAccountsResponse?,
        onAccountClick: (RenlaLor) -> Unit,
        onMethodClick: () -> Unit,
    ) : this(translations, onAccountClick, onBack, response, onMethodClick, 2)

    /**
     * Puts onSelect in second and subscription in third for the plan list. Kind 5, like any
     * unmatched kind, falls to the else branch.
     */
    constructor(
        plans: List<Subscription>,
        subscription: Subscription?,
        onSelect: (Subscription) -> Unit,
        selectedId: String?,
        translations: Translations,
    ) : this(plans, onSelect, subscription, selectedId, translations, 5)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Reading these states' values during composition makes this branch recompose when
                // the id, response or verifying flag changes.
                val questionnaireId = (third as MutableState<Long?>).value
                val response = (fourth as MutableState<QuestionnaireResponse?>).value
                val viewModel = first as QuestionnaireViewModel
                // A bound reference, so events go to this view model's onUiEvent.
                val onEvent: (ApiErrorEvent) -> Unit = viewModel::onUiEvent
                val isVerifyingPhone = (fifth as MutableState<Boolean>).value
                // The final argument is true only while the view model's args state holds null.
                QuestionnaireScreens.QuestionnaireContent(
                    questionnaireId,
                    response,
                    onEvent,
                    second.cast(),
                    isVerifyingPhone,
                    viewModel.args.value == null,
                )
            }
            // testTagsAsResourceId exposes test tags inside this box as resource ids for UI tests.
            1 -> Box(Modifier.semantics { testTagsAsResourceId = true }) {
                RootNavHost(null, first.cast())
                MessageHost(second.cast(), null)
                // For example, with firstReady true and secondReady false the overlay stays
                // visible. Only when both are true does visible turn false and the exit run: it
                // waits 300 ms, then fades over 1 ms. The zero-length enter makes the overlay
                // appear at once.
                val firstReady = third as MutableState<Boolean>
                val secondReady = fourth as MutableState<Boolean>
                // The overlay stays until both states report ready, then fades out after a short delay
                AnimatedVisibility(
                    visible = !firstReady.value || !secondReady.value,
                    enter = fadeIn(tween(durationMillis = 0)),
                    exit = fadeOut(tween(durationMillis = 1, delayMillis = 300)),
                ) {
                    // The overlay receives the secondReady state object itself, not its current
                    // value.
                    StartupOverlay(fifth.cast(), secondReady)
                }
            }
            2 -> Column {
                ScreenTopBar(
                    title = translate(first as Translations, "corporate.accounts"),
                    onBack = third as () -> Unit,
                    elevated = false,
                )
                Box {
                    val scrollState = rememberScrollState()
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(scrollState)
                            .navigationBarsPadding()
                            .imePadding(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A null response means the accounts have not arrived, so only the loading
                        // indicator is shown.
                        val response = fourth as CorporateAccountsResponse?
                        if (response == null) {
                            LoadingIndicator()
                        } else {
                            val onAccountClick = second as (RenlaLor) -> Unit
                            for (account in response.accounts) {
                                // Each row's lambda captures its own loop account, so a click
                                // passes that account to the callback.
                                RenlaLorRow(account, { onAccountClick(account) })
                            }
                            Spacer(Modifier.height(10.dp))
                            val method = response.corporateMethod
                            // The corporate method row appears only when the response carries a
                            // method, and clicking it calls the fifth slot.
                            if (method != null) {
                                LabeledIconRow(
                                    text = method.name,
                                    onClick = fifth as () -> Unit,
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
                    // The shadow is shown while content remains below the current scroll position.
                    BottomShadow(scrollState.canScrollForward)
                }
            }
            3 -> Box(modifier = (first as Modifier).padding(vertical = 16.dp)) {
                // Only ButtonState.Enabled enables the button. The disabled background is also the
                // primary colour, so a disabled button keeps the same background.
                val state = third as ButtonState
                Button(
                    onClick = second as () -> Unit,
                    modifier = Modifier
                        .height(AppDimens.buttonHeight)
                        .fillMaxWidth()
                        .testTag("PrimaryButtonTag"),
                    enabled = state == ButtonState.Enabled,
                    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                    shape = AppShapes.primaryButton,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.primary,
                        disabledBackgroundColor = MaterialTheme.colors.primary,
                    ),
                ) {
                    // The fourth and fifth slots are both optional and may be null.
                    PrimaryButtonContent(state, fourth as String?, fifth as Int?)
                }
            }
            4 -> {
                // The tab index is read during composition, so a tab change recomposes the host
                // with the new index.
                val selectedTab = (fifth as IntState).intValue
                MainNavHost(null, first.cast(), second.cast(), third.cast(), selectedTab)
                MessageHost(fourth.cast(), null)
            }
            else -> {
                // The casts follow the slot order set by the second secondary constructor.
                val plans = first as List<Subscription>
                val subscription = third as Subscription?
                val onSelect = second as (Subscription) -> Unit
                val selectedId = fourth as String?
                val translations = fifth as Translations
                LazyColumn {
                    subscriptionPlanItems(plans, subscription, onSelect, selectedId, translations)
                }
            }
        }
    }
}

// Casts a captured value to the type the receiving parameter expects
private inline fun <reified T> Any?.cast(): T = this as T
