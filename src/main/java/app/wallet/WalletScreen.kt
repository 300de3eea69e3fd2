package app.wallet

import common.AutoTopUpSectionKt
import components.AppTextKt
import components.LoadingIndicatorKt
import components.WalletButtonKt
import app.conversation.ui.TextContentLambda
import i18n.LocalizedText
import localization.StringResolver
import payment2.PaymentMethod2
import scroll.ScrollIndicatorKt
import app.theme2.Palette
import toolbar.TopBarKt
import typography.TitleTextKt

/**
 * Composable body for the wallet screen; it draws a top bar, then a loading indicator until a
 * payment method is known, then the balance, info text and action buttons.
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

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as D0.m_2
        // When the low bits of the change flags equal 2 and the composer reports it may skip,
        // nothing changed, so the whole body is skipped.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
            composer.P()
        } else {
            // Root column: top bar followed by the wallet content or a loading indicator.
            val modifier = P0.n.a
            val arrangement = h0.l_2.c
            val columnPolicy = h0.x_2.a(arrangement, P0.b.m, composer, 0)
            val composerImpl = composer as D0.q_2
            val compoundKey = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = P0.a_2.c(composer, modifier)
            val nodeFactory = o1.j_2.b
            // Every layout node repeats this order: start the node, create it on first composition
            // or reuse it otherwise, then set measure policy, locals, compound key and modifier.
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = o1.j_2.f
            D0.d_2.b0(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = o1.j_2.e
            D0.d_2.b0(composer, localMap, setLocalMap)
            val setCompoundKey = o1.j_2.g
            // The compound key is written only on insert or when it differs from the stored one,
            // so recomposition does not rewrite it.
            if (composerImpl.O || composerImpl.L() != compoundKey) {
                J.K_2.s(compoundKey, composerImpl, compoundKey, setCompoundKey)
            }
            val setModifier = o1.j_2.d
            D0.d_2.b0(composer, materialized, setModifier)
            val strings = this.strings
            TopBarKt.TopBar(null, LocalizedText.localized(strings, "wallet.title", composer), onBack, false, null, composer, 0, 53)
            val method = this.paymentMethod
            // A null payment method means data is still loading; none of the balance or buttons is
            // drawn until it arrives.
            if (method == null) {
                // Each conditional branch is wrapped in its own group with a distinct key so the
                // composer can match slots between the two branches.
                composerImpl.V(-492618999)
                LoadingIndicatorKt.LoadingIndicator(0L, composer, 6, 1)
                composerImpl.p(false)
            } else {
                composerImpl.V(-492332497)
                // Box holding the scrollable content and its scroll indicator.
                val boxPolicy = h0.r_2.e(P0.b.a, false)
                val boxKey = composerImpl.P
                val boxLocalMap = composerImpl.m()
                val boxMaterialized = P0.a_2.c(composer, modifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                D0.d_2.b0(composer, boxPolicy, setMeasurePolicy)
                D0.d_2.b0(composer, boxLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.L() != boxKey) {
                    J.K_2.s(boxKey, composerImpl, boxKey, setCompoundKey)
                }
                D0.d_2.b0(composer, boxMaterialized, setModifier)
                // Scroll state starts at offset 0 and is shared with the scroll indicator drawn
                // after the content.
                val scrollState = N7.g6_2.e(0, composer, 1)
                val contentModifier = h0.d_2.l(
                    N7.g6_2.f(androidx.compose.foundation.layout.d_2.c, scrollState, false, 14)
                )
                val contentPolicy = h0.x_2.a(arrangement, P0.b.n, composer, 48)
                val contentKey = composerImpl.P
                val contentLocalMap = composerImpl.m()
                val contentMaterialized = P0.a_2.c(composer, contentModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                D0.d_2.b0(composer, contentPolicy, setMeasurePolicy)
                D0.d_2.b0(composer, contentLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.L() != contentKey) {
                    J.K_2.s(contentKey, composerImpl, contentKey, setCompoundKey)
                }
                D0.d_2.b0(composer, contentMaterialized, setModifier)
                composerImpl.V(107026757)
                val balanceValue = this.balance
                // Debt flag is recomputed only when the balance changes; otherwise the remembered
                // value is reused.
                val balanceChanged = composerImpl.f(balanceValue)
                var rememberedDebt = composerImpl.L()
                val emptySlot = D0.l_2.a
                if (balanceChanged || rememberedDebt === emptySlot) {
                    // A null balance counts as 0, so it shows no debt; any positive balance is
                    // treated as debt, e.g. 150 gives red text and the pay-debt button.
                    rememberedDebt = (balanceValue ?: 0L) > 0L
                    composerImpl.f0(rememberedDebt)
                }
                val hasDebt = rememberedDebt as Boolean
                composerImpl.p(false)
                // A null balance text draws as an empty title rather than hiding the title.
                val text = balanceText ?: ""
                val balanceColor = if (hasDebt) Palette.error else Palette.primaryText
                val titleWeight = C1.u_2.f
                val balanceFontSize = N7.l7_2.e(46)
                val balanceLineHeight = N7.l7_2.e(63)
                val horizontalPadding = 24f
                TitleTextKt.TitleText(
                    androidx.compose.foundation.layout.a_2.p(modifier, horizontalPadding, 28f, horizontalPadding, 0.0f, 8),
                    text, balanceColor, null, balanceFontSize, titleWeight, 0L, balanceLineHeight,
                    composer, 806903808, 424
                )
                composerImpl.V(107046395)
                val subtitleText = this.subtitle
                // Subtitle is skipped both when null and when empty.
                if (subtitleText != null && subtitleText.length != 0) {
                    val subtitleColor = Palette.secondaryText
                    val bodyWeight = C1.u_2.e
                    val subtitleFontSize = N7.l7_2.e(14)
                    val subtitleLineHeight = N7.l7_2.e(19)
                    AppTextKt.AppText(
                        subtitleText,
                        androidx.compose.foundation.layout.a_2.p(modifier, horizontalPadding, 2f, horizontalPadding, 0.0f, 8),
                        subtitleColor, subtitleFontSize, bodyWeight, 0L, null, null, subtitleLineHeight, 0, false, 1,
                        null, null, composer, 199680, 3078, 56272
                    )
                }
                composerImpl.p(false)
                composerImpl.V(107066288)
                val showBalance = this.showBalance
                if (showBalance) {
                    composerImpl.V(107067605)
                    val accountType = this.accountType
                    // The info text is remembered per strings resolver and account type, so a
                    // change of either resolves it again.
                    val infoChanged = composerImpl.f(strings) or composerImpl.f(accountType)
                    var rememberedInfo = composerImpl.L()
                    if (infoChanged || rememberedInfo === emptySlot) {
                        rememberedInfo = D0.d_2.R(
                            strings.resolve(
                                when (accountType) {
                                    "RENTAL" -> "rental.wallet.balance.info"
                                    "TAXI" -> "taxi.wallet.balance.info"
                                    else -> "wallet.balance.info"
                                }
                            ),
                            D0.V_2.f
                        )
                        composerImpl.f0(rememberedInfo)
                    }
                    val infoState = rememberedInfo as D0.e0_2
                    composerImpl.p(false)
                    val infoText = infoState.getValue() as String
                    val infoColor = Palette.hint
                    val bodyWeight = C1.u_2.e
                    val infoFontSize = N7.l7_2.e(14)
                    val infoLineHeight = N7.l7_2.e(19)
                    val infoPadding = 36f
                    AppTextKt.AppText(
                        infoText,
                        androidx.compose.foundation.layout.a_2.p(modifier, infoPadding, 29f, infoPadding, 0.0f, 8),
                        infoColor, infoFontSize, bodyWeight, 0L, null, I1.i_2(3), infoLineHeight, 0, false, 0,
                        null, null, composer, 199680, 6, 63952
                    )
                }
                composerImpl.p(false)
                h0.d_2.b(composer, androidx.compose.foundation.layout.d_2.g(modifier, 44f))
                composerImpl.V(107118947)
                val paymentState = this.state
                val stateChanged = composerImpl.f(paymentState)
                var rememberedBusy = composerImpl.L()
                // Busy is remembered per payment state; while true, every button below is
                // disabled.
                if (stateChanged || rememberedBusy === emptySlot) {
                    // Any running payment action disables the buttons below.
                    rememberedBusy = paymentState == PaymentState.DebtInProgress
                            || paymentState == PaymentState.PromoAddCardInProgress
                            || paymentState == PaymentState.AutoTopUp
                            || paymentState == PaymentState.AutoTopUpInProgress
                            || paymentState == PaymentState.TopUpInProgress
                            || paymentState == PaymentState.PayRequiredAmount
                    composerImpl.f0(rememberedBusy)
                }
                val isBusy = rememberedBusy as Boolean
                composerImpl.p(false)
                composerImpl.V(107123196)
                // Pay-debt needs both a non-cash method and a debt; it shows a spinner only while
                // the debt payment runs.
                if (method != PaymentMethod2.Cash && hasDebt) {
                    val payDebtLabel = LocalizedText.localized(strings, "wallet.pay.debt", composer)
                    val payDebtColor = Palette.error
                    val payDebtEnabled = !isBusy
                    val payDebtLoading = paymentState == PaymentState.DebtInProgress
                    WalletButtonKt.WalletButton(
                        payDebtLabel, payDebtColor, onPayDebt, payDebtEnabled, payDebtLoading,
                        null, null, 0L, null, 0L, null, composer, 0, 0, 4064
                    )
                }
                composerImpl.p(false)
                composerImpl.V(107141928)
                // Add-balance follows the same flag as the balance info and the auto top-up
                // section.
                if (showBalance) {
                    WalletButtonKt.WalletButton(
                        LocalizedText.localized(strings, "wallet.add.balance", composer), 0L, onAddBalance, !isBusy, false,
                        null, null, 0L, null, 0L, null, composer, 0, 0, 4082
                    )
                }
                composerImpl.p(false)
                composerImpl.V(107156613)
                // Card management is hidden for cash payments; the cards action text is shown as
                // trailing content.
                if (method != PaymentMethod2.Cash) {
                    val manageCardsLabel = LocalizedText.localized(strings, "wallet.manage.cards", composer)
                    val trailingContent = L0.c_2.d(1133638863, composer, TextContentLambda(cardsAction, 15))
                    WalletButtonKt.WalletButton(
                        manageCardsLabel, 0L, onManageCards, !isBusy, false, trailingContent,
                        null, 0L, null, 0L, null, composer, 196608, 0, 4050
                    )
                }
                composerImpl.p(false)
                val promoLabel = LocalizedText.localized(strings, "wallet.open.promo", composer)
                val promoLoading = paymentState == PaymentState.PromoAddCardInProgress
                val enabled = !isBusy
                // The promo button is always shown once loaded; it spins while the promo add-card
                // step runs.
                WalletButtonKt.WalletButton(
                    promoLabel, 0L, onAddPromo, enabled, promoLoading,
                    null, null, 0L, null, 0L, null, composer, 0, 0, 4066
                )
                composerImpl.V(107230871)
                val autoTopUpValue = this.autoTopUp
                // Auto top-up appears only when its value is known and the balance is shown.
                if (autoTopUpValue != null && showBalance) {
                    val autoTopUpLoading = paymentState == PaymentState.AutoTopUpInProgress
                    AutoTopUpSectionKt.AutoTopUpSection(
                        strings, autoTopUpValue, onAutoTopUpChange, enabled, autoTopUpLoading,
                        autoTopUpLabel, autoTopUpHint, composer, 0
                    )
                }
                composerImpl.p(false)
                // Closes the content column, then the box after the indicator, then the
                // loaded-branch group.
                composerImpl.p(true)
                ScrollIndicatorKt.ScrollIndicator(scrollState.c(), composer, 0)
                composerImpl.p(true)
                composerImpl.p(false)
            }
            composerImpl.p(true)
        }
        return Unit
    }
}
