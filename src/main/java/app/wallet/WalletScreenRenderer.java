/*
 * Captures every argument of the wallet content composable so that it can be rendered later from
 * stored values. invoke passes all eighteen fields, in constructor order, to WalletContent along
 * with the Composer it is given and a change mask from updateChangedFlags(1). The int passed to
 * invoke as its second argument is only converted and then dropped.
 */
package app.wallet;

import androidx.compose.runtime.Composer;

import app.compat.bridge.WalletScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import payment2.PaymentMethod2;

import app.ui.StringResolver;

public final class WalletScreenRenderer implements Function2 {
    /**
     * Typed as StringResolver; passed unchanged as WalletContent's first argument.
     */
    public final StringResolver screenCallbacks;
    public final Function0 onBack;
    public final PaymentMethod2 viewState;
    /**
     * Boxed, so the amount may be absent (null).
     */
    public final Long amount;
    public final String title;
    public final String subtitle;
    public final PaymentState currentAction;
    public final Function0 onDebtAmountClick;
    public final Function0 onPayRequiredAmountNowClick;
    public final Function0 onAutoTopUpClick;
    public final String amountText;
    public final boolean showSnackbar;
    /**
     * Boxed so it can be null, unlike showSnackbar; WalletResponseEffect publishes null for a
     * response without an auto top-up value.
     */
    public final Boolean isAutoTopUpEnabled;
    public final Function1 onTopUpOptionSelected;
    public final String promoDescription;
    public final String promoButtonText;
    public final Function0 onModalClose;
    public final String testTag;

    public WalletScreenRenderer(StringResolver screenCallbacks, Function0 function0, PaymentMethod2 viewState, Long l, String str, String str2, PaymentState currentAction, Function0 function02, Function0 function03, Function0 function04, String str3, boolean z, Boolean bool, Function1 function1, String str4, String str5, Function0 function05, String testTag, int i) {
        this.screenCallbacks = screenCallbacks;
        this.onBack = function0;
        this.viewState = viewState;
        this.amount = l;
        this.title = str;
        this.subtitle = str2;
        this.currentAction = currentAction;
        this.onDebtAmountClick = function02;
        this.onPayRequiredAmountNowClick = function03;
        this.onAutoTopUpClick = function04;
        this.amountText = str3;
        this.showSnackbar = z;
        this.isAutoTopUpEnabled = bool;
        this.onTopUpOptionSelected = function1;
        this.promoDescription = str4;
        this.promoButtonText = str5;
        this.onModalClose = function05;
        this.testTag = testTag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Argument order must match WalletContent's parameters exactly: five neighbouring values
        // are Function0 and six are String, so a swap among them would still compile.
        WalletScreenKt.WalletContent(this.screenCallbacks, this.onBack, this.viewState, this.amount, this.title, this.subtitle, this.currentAction, this.onDebtAmountClick, this.onPayRequiredAmountNowClick, this.onAutoTopUpClick, this.amountText, this.showSnackbar, this.isAutoTopUpEnabled, this.onTopUpOptionSelected, this.promoDescription, this.promoButtonText, this.onModalClose, this.testTag, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
