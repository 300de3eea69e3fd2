/*
 * Draws the wallet screen body as a composable function object that receives the composer and the
 * change flags. It emits a root column with the top bar, then either a loading indicator while the
 * payment method is null, or a box holding a scrollable column and a bottom scroll shadow. The
 * column shows the balance, an optional subtitle and info text, then action buttons whose enabled
 * and loading flags come from the payment state. Derived values such as the debt flag, busy flag
 * and info text are cached in composer slots and recomputed only when their inputs change.
 */
package app.wallet

import app.compat.bridge.WalletScreenKt
import app.compat.bridge.Text
import app.compat.bridge.LoadingIndicator
import app.compat.bridge.WalletButton
import app.wallet.WalletCardsActionContent
import app.ui.util.SystemBarsKt
import app.ui.StringResolver
import payment2.PaymentMethod2
import app.compat.bridge.BottomScrollShadow
import app.theme2.Palette
import app.compat.bridge.ScreenTopBar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compat.bridge.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import app.compat.bridge.Box
import app.compat.bridge.Column
import app.compat.bridge.Composables
import app.compat.bridge.ComposedModifier
import app.compat.bridge.Scroll
import app.compat.bridge.Spacer
import app.compat.bridge.TextUnit
import app.compat.bridge.Updater
import app.compat.bridge.WindowInsetsPadding
import app.compat.calls.TextAlign
import app.compat.calls.height
import app.compat.calls.padding
import app.compat.calls.rememberComposableLambda

/**
 * Holds every input the screen draws from. A null paymentMethod selects the loading view, and
 * cardsAction is passed to the trailing content of the manage cards button.
 */
class WalletScreen(
    val strings: StringResolver,
    val onBack: Function0<Unit>,
    val paymentMethod: PaymentMethod2?,
    val balance: Long?,
    val balanceText: String?,
    val subtitle: String?,
    val showBalance: Boolean,
    val accountType: String?,
    val state: PaymentState,
    val onPayDebt: Function0<Unit>,
    val onAddBalance: Function0<Unit>,
    val onManageCards: Function0<Unit>,
    val onAddPromo: Function0<Unit>,
    val autoTopUp: Boolean?,
    val onAutoTopUpChange: Function1<Boolean, Unit>,
    val autoTopUpLabel: String?,
    val autoTopUpHint: String?,
    val cardsAction: String
) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument must be a Composer and the second a Number of change flags; other types
     * throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // When the low two bits of the change flags equal 2 and the composer allows skipping, the
        // previous output is kept. For example, flags 6 give 6 and 3 = 2 and are skipped, while
        // flags 1 give 1 and the body runs.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Root column: top bar followed by the wallet content or a loading indicator.
            val modifier = Modifier
            val arrangement = Arrangement.Top
            // The root column places children from the top, aligned to the start.
            val columnPolicy = Column.columnMeasurePolicy(arrangement, Alignment.Start, composer, 0)
            val composerImpl = composer
            val compoundKey = Composables.getCurrentCompositeKeyHash(composerImpl)
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = ComposedModifier.materializeModifier(composer, modifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Each layout node follows the same order: start a reusable node, create it on first
            // insertion or reuse the existing one, then set the measure policy, composition
            // locals, composite key and modifier before emitting children. The matching endNode
            // closes it.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater.set(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater.set(composer, localMap, setLocalMap)
            val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
            // The key is written only on insertion or when the stored value differs, so an
            // unchanged node is not updated again.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                Updater.set(compoundKey, composerImpl, compoundKey, setCompoundKey)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater.set(composer, materialized, setModifier)
            val strings = this.strings
            // The top bar title is resolved from the wallet.title key, and its back action is
            // onBack.
            ScreenTopBar.ScreenTopBar(null, SystemBarsKt.resolveString(strings, "wallet.title", composer), onBack, false, null, composer, 0, 53)
            val method = this.paymentMethod
            // A null payment method is treated as still loading, so only the indicator is shown
            // under the top bar.
            if (method == null) {
                // Replace groups around each branch keep slot positions separate, so switching
                // between loading and content replaces the subtree instead of mismatching slots.
                composerImpl.startReplaceGroup(-492618999)
                LoadingIndicator.LoadingIndicator(0L, composer, 6, 1)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-492332497)
                // Box holding the scrollable content and its scroll indicator.
                val boxPolicy = Box.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKey = Composables.getCurrentCompositeKeyHash(composerImpl)
                val boxLocalMap = composerImpl.currentCompositionLocalMap
                val boxMaterialized = ComposedModifier.materializeModifier(composer, modifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composer, boxPolicy, setMeasurePolicy)
                Updater.set(composer, boxLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKey) {
                    Updater.set(boxKey, composerImpl, boxKey, setCompoundKey)
                }
                Updater.set(composer, boxMaterialized, setModifier)
                // The scroll state starts at offset 0, is remembered across recompositions, and is
                // shared with the scroll shadow added after the content.
                val scrollState = Scroll.rememberScrollState(0, composer, 1)
                // The content column fills the box, scrolls vertically and is padded for the
                // navigation bar.
                val contentModifier = WindowInsetsPadding.navigationBarsPadding(
                    Scroll.verticalScroll(Modifier.fillMaxSize(), scrollState, false, 14)
                )
                // The content column centers its children horizontally.
                val contentPolicy = Column.columnMeasurePolicy(arrangement, Alignment.CenterHorizontally, composer, 48)
                val contentKey = Composables.getCurrentCompositeKeyHash(composerImpl)
                val contentLocalMap = composerImpl.currentCompositionLocalMap
                val contentMaterialized = ComposedModifier.materializeModifier(composer, contentModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composer, contentPolicy, setMeasurePolicy)
                Updater.set(composer, contentLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != contentKey) {
                    Updater.set(contentKey, composerImpl, contentKey, setCompoundKey)
                }
                Updater.set(composer, contentMaterialized, setModifier)
                composerImpl.startReplaceGroup(107026757)
                val balanceValue = this.balance
                // The debt flag is cached and recomputed only when the balance changes. A balance
                // of 150 gives true, while 0, a negative value or null gives false.
                val balanceChanged = composerImpl.changed(balanceValue)
                var rememberedDebt = composerImpl.rememberedValue()
                val emptySlot = Composer.Empty
                if (balanceChanged || rememberedDebt === emptySlot) {
                    rememberedDebt = (balanceValue ?: 0L) > 0L
                    composerImpl.updateRememberedValue(rememberedDebt)
                }
                val hasDebt = rememberedDebt as Boolean
                composerImpl.endReplaceGroup()
                val text = balanceText ?: ""
                // A positive balance is drawn in the error color and any other in the primary text
                // color; a null balanceText is shown as an empty string.
                val balanceColor = if (hasDebt) Palette.error else Palette.primaryText
                val titleWeight = FontWeight.W600
                val balanceFontSize = TextUnit.getSp(46)
                val balanceLineHeight = TextUnit.getSp(63)
                val horizontalPadding = 24f
                // The balance text uses 46 sp with a 63 sp line height, 24 padding at the sides
                // and 28 at the top.
                Text.Text(
                    padding(modifier, horizontalPadding, 28f, horizontalPadding, 0.0f, 8),
                    text, balanceColor, null, balanceFontSize, titleWeight, 0L, balanceLineHeight,
                    composer, 806903808, 424
                )
                composerImpl.startReplaceGroup(107046395)
                val subtitleText = this.subtitle
                // The subtitle is skipped for null or empty text.
                if (subtitleText != null && subtitleText.length != 0) {
                    val subtitleColor = Palette.secondaryText
                    val bodyWeight = FontWeight.W500
                    val subtitleFontSize = TextUnit.getSp(14)
                    val subtitleLineHeight = TextUnit.getSp(19)
                    Text.Text(
                        subtitleText,
                        padding(modifier, horizontalPadding, 2f, horizontalPadding, 0.0f, 8),
                        subtitleColor, subtitleFontSize, bodyWeight, 0L, null, null, subtitleLineHeight, 0, false, 1,
                        null, null, composer, 199680, 3078, 56272
                    )
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(107066288)
                val showBalance = this.showBalance
                if (showBalance) {
                    composerImpl.startReplaceGroup(107067605)
                    val accountType = this.accountType
                    // The info text is cached in a mutable state and resolved again only when the
                    // string resolver or the account type changes.
                    val infoChanged = composerImpl.changed(strings) or composerImpl.changed(accountType)
                    var rememberedInfo = composerImpl.rememberedValue()
                    if (infoChanged || rememberedInfo === emptySlot) {
                        rememberedInfo = mutableStateOf(
                            strings.resolve(
                                when (accountType) {
                                    "RENTAL" -> "rental.wallet.balance.info"
                                    "TAXI" -> "taxi.wallet.balance.info"
                                    else -> "wallet.balance.info"
                                }
                            ),
                            structuralEqualityPolicy()
                        )
                        composerImpl.updateRememberedValue(rememberedInfo)
                    }
                    val infoState = rememberedInfo as MutableState<*>
                    composerImpl.endReplaceGroup()
                    val infoText = infoState.value as String
                    val infoColor = Palette.hint
                    val bodyWeight = FontWeight.W500
                    val infoFontSize = TextUnit.getSp(14)
                    val infoLineHeight = TextUnit.getSp(19)
                    val infoPadding = 36f
                    // The info text is indented 36 at the sides, with 29 above it.
                    Text.Text(
                        infoText,
                        padding(modifier, infoPadding, 29f, infoPadding, 0.0f, 8),
                        infoColor, infoFontSize, bodyWeight, 0L, null, TextAlign(3), infoLineHeight, 0, false, 0,
                        null, null, composer, 199680, 6, 63952
                    )
                }
                composerImpl.endReplaceGroup()
                // A spacer of 44 separates the texts from the buttons.
                Spacer.Spacer(composer, height(modifier, 44f))
                composerImpl.startReplaceGroup(107118947)
                val paymentState = this.state
                // The busy flag is cached and recomputed only when the payment state changes. For
                // example, DebtInProgress yields true, and None yields false because it is not
                // among the six states checked.
                val stateChanged = composerImpl.changed(paymentState)
                var rememberedBusy = composerImpl.rememberedValue()
                if (stateChanged || rememberedBusy === emptySlot) {
                    // Any running payment action disables the buttons below.
                    rememberedBusy = paymentState == PaymentState.DebtInProgress
                            || paymentState == PaymentState.PromoAddCardInProgress
                            || paymentState == PaymentState.AutoTopUp
                            || paymentState == PaymentState.AutoTopUpInProgress
                            || paymentState == PaymentState.TopUpInProgress
                            || paymentState == PaymentState.PayRequiredAmount
                    composerImpl.updateRememberedValue(rememberedBusy)
                }
                val isBusy = rememberedBusy as Boolean
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(107123196)
                // Pay debt appears only for a non-cash method with a positive balance, and shows
                // loading only during DebtInProgress.
                if (method != PaymentMethod2.Cash && hasDebt) {
                    val payDebtLabel = SystemBarsKt.resolveString(strings, "wallet.pay.debt", composer)
                    val payDebtColor = Palette.error
                    val payDebtEnabled = !isBusy
                    val payDebtLoading = paymentState == PaymentState.DebtInProgress
                    WalletButton.WalletButton(
                        payDebtLabel, payDebtColor, onPayDebt, payDebtEnabled, payDebtLoading,
                        null, null, 0L, null, 0L, null, composer, 0, 0, 4064
                    )
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(107141928)
                // Add balance appears only when showBalance is set, and it never shows loading.
                if (showBalance) {
                    WalletButton.WalletButton(
                        SystemBarsKt.resolveString(strings, "wallet.add.balance", composer), 0L, onAddBalance, !isBusy, false,
                        null, null, 0L, null, 0L, null, composer, 0, 0, 4082
                    )
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(107156613)
                // Manage cards is hidden for cash; its trailing content is built from cardsAction
                // and remembered as a composable lambda.
                if (method != PaymentMethod2.Cash) {
                    val manageCardsLabel = SystemBarsKt.resolveString(strings, "wallet.manage.cards", composer)
                    val trailingContent = rememberComposableLambda(1133638863, composer, WalletCardsActionContent(cardsAction, 15))
                    WalletButton.WalletButton(
                        manageCardsLabel, 0L, onManageCards, !isBusy, false, trailingContent,
                        null, 0L, null, 0L, null, composer, 196608, 0, 4050
                    )
                }
                composerImpl.endReplaceGroup()
                // The promo button is always shown and shows loading only during
                // PromoAddCardInProgress.
                val promoLabel = SystemBarsKt.resolveString(strings, "wallet.open.promo", composer)
                val promoLoading = paymentState == PaymentState.PromoAddCardInProgress
                val enabled = !isBusy
                WalletButton.WalletButton(
                    promoLabel, 0L, onAddPromo, enabled, promoLoading,
                    null, null, 0L, null, 0L, null, composer, 0, 0, 4066
                )
                composerImpl.startReplaceGroup(107230871)
                val autoTopUpValue = this.autoTopUp
                // The auto top-up section needs both a non-null setting and showBalance. It reuses
                // the busy-derived enabled flag and shows loading only during AutoTopUpInProgress.
                if (autoTopUpValue != null && showBalance) {
                    val autoTopUpLoading = paymentState == PaymentState.AutoTopUpInProgress
                    WalletScreenKt.AutoTopUpSection(
                        strings, autoTopUpValue, onAutoTopUpChange, enabled, autoTopUpLoading,
                        autoTopUpLabel, autoTopUpHint, composer, 0
                    )
                }
                composerImpl.endReplaceGroup()
                // Closes the content column. The shadow is then added to the box after it, so it
                // is drawn over the content and told whether the list can still scroll down.
                composerImpl.endNode()
                BottomScrollShadow.BottomScrollShadow(scrollState.canScrollForward, composer, 0)
                // Closes the box; the following call ends the content branch's replace group.
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            }
            // Closes the root column in both the loading and the content branch.
            composerImpl.endNode()
        }
        return Unit
    }
}
