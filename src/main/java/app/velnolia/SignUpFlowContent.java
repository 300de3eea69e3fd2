/*
 * Builds one of two kinds of UI content, depending on which constructor filled the fields. Kind 0
 * adds one lazy-list item per element of items, keyed through ItemKeyLambda and drawn by
 * MonthDaysComposable, which also receives the int state, the two other lists, the callback and
 * the four pairs. Kind 1 registers five navigation destinations, loading, signUp, verification,
 * wallet and paymentMethod, and wires the stored callbacks into each screen's content lambda. The
 * fields are untyped and are cast back in invoke to the types that constructor stored.
 */
package app.velnolia;

import androidx.compose.runtime.MutableIntState;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import keys.KeyLambda;

import base.Function;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import material.ItemKeyLambda;

import app.rider.ui.RiderComposable;

import app.settings.DialogLambdas;
import app.settings.RideListLambda;
import app.settings.TaxiAddCommentLambda;

import wallet.WalletLambda;

import androidx.navigation.NavGraphBuilder;

import lazy.LazyListBuilder;
import androidx.compose.foundation.lazy.LazyListScope;

import app.ui.payment.BookingNavKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SignUpFlowContent implements Function1 {

    /**
     * 0 for the list builder and 1 for the navigation graph; invoke treats every value other than
     * 0 as the navigation case.
     */
    public final int kind;
    public final Object items;
    public final Object onSignUp;
    public final Object onVerify;
    public final Object onWallet;
    public final Function onBack;
    public final Object wallet;
    public final Object paymentMethod;
    public final Object onPaymentMethod;
    public final Object verification;

    /**
     * ListScreenContent uses this constructor; the MutableIntState is stored in onSignUp and the
     * callback in onBack.
     */
    public SignUpFlowContent(List items, MutableIntState onSignUp, List onVerify, List onWallet, Function2 onBack, Pair wallet, Pair paymentMethod, Pair onPaymentMethod, Pair verification) {
        this.kind = 0;
        this.items = items;
        this.onSignUp = onSignUp;
        this.onVerify = onVerify;
        this.onWallet = onWallet;
        this.onBack = onBack;
        this.wallet = wallet;
        this.paymentMethod = paymentMethod;
        this.onPaymentMethod = onPaymentMethod;
        this.verification = verification;
    }

    public SignUpFlowContent(Function1 items, Function1 onVerify, Function0 onWallet, Function0 onSignUp, Function1 onBack, Function0 wallet, Function0 paymentMethod, Function1 onPaymentMethod, Function0 verification) {
        this.kind = 1;
        this.items = items;
        this.onVerify = onVerify;
        this.onWallet = onWallet;
        this.onSignUp = onSignUp;
        this.onBack = onBack;
        this.wallet = wallet;
        this.paymentMethod = paymentMethod;
        this.onPaymentMethod = onPaymentMethod;
        this.verification = verification;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                LazyListBuilder builder = (LazyListBuilder) arg;
                KeyLambda keyLambda = new KeyLambda(2);
                List itemList = (List) this.items;
                // The item count is read once when the builder runs, so a later change to the list
                // only shows once a new builder runs.
                int size = itemList.size();
                ItemKeyLambda itemKey = new ItemKeyLambda(22, keyLambda, itemList);
                // ItemKeyLambda and IndexLookupFunction both wrap the same list that supplies the
                // item count.
                IndexLookupFunction indexLookup = new IndexLookupFunction(itemList, 0);
                Pair onPaymentMethodPair = (Pair) this.onPaymentMethod;
                Pair verificationPair = (Pair) this.verification;
                MutableIntState mutableIntState = (MutableIntState) this.onSignUp;
                List onVerifyList = (List) this.onVerify;
                List onWalletList = (List) this.onWallet;
                Function2 onBackFunction = (Function2) this.onBack;
                Pair walletPair = (Pair) this.wallet;
                Pair paymentMethodPair = (Pair) this.paymentMethod;
                // itemList is passed twice, as the first two arguments of MonthDaysComposable.
                MonthDaysComposable months = new MonthDaysComposable(itemList, itemList, mutableIntState, onVerifyList, onWalletList, onBackFunction, walletPair, paymentMethodPair, onPaymentMethodPair, verificationPair);
                ComposableLambdaImpl content = new ComposableLambdaImpl(-1091073711, true, months);
                ((LazyListScope) builder).items(size, itemKey, indexLookup, content);
                return Unit.INSTANCE;
            }
            default: {
                NavGraphBuilder navBuilder = (NavGraphBuilder) arg;
                // The loading destination uses a shared content holder from DialogLambdas and
                // captures none of the stored callbacks.
                BookingNavKt.addDestination(navBuilder, "loading", null, DialogLambdas.secondHolder, 126);
                Function0 onWalletFn = (Function0) this.onWallet;
                Function1 itemsFn = (Function1) this.items;
                Function1 onVerifyFn = (Function1) this.onVerify;
                // The signUp screen gets items, onVerify and onWallet; the verification and wallet
                // screens both reuse onSignUp and onBack alongside their own callbacks.
                RideListLambda rideList = new RideListLambda(itemsFn, onVerifyFn, onWalletFn);
                BookingNavKt.addDestination(navBuilder, "signUp", null, new ComposableLambdaImpl(-814335385, true, rideList), 126);
                Function0 walletFn = (Function0) this.wallet;
                Function0 paymentMethodFn = (Function0) this.paymentMethod;
                Function0 signUpFn = (Function0) this.onSignUp;
                Function1 backFn = (Function1) this.onBack;
                TaxiAddCommentLambda comment = new TaxiAddCommentLambda(signUpFn, backFn, onVerifyFn, walletFn, paymentMethodFn);
                BookingNavKt.addDestination(navBuilder, "verification", null, new ComposableLambdaImpl(56486214, true, comment), 126);
                Function1 onPaymentMethodFn = (Function1) this.onPaymentMethod;
                Function0 verificationFn = (Function0) this.verification;
                WalletLambda walletLambda = new WalletLambda(signUpFn, backFn, itemsFn, onVerifyFn, onPaymentMethodFn, verificationFn);
                BookingNavKt.addDestination(navBuilder, "wallet", null, new ComposableLambdaImpl(927307813, true, walletLambda), 126);
                // The paymentMethod screen receives only onSignUp and onBack.
                RiderComposable paymentMethodContent = new RiderComposable(2, signUpFn, backFn);
                BookingNavKt.addDestination(navBuilder, "paymentMethod", null, new ComposableLambdaImpl(1798129412, true, paymentMethodContent), 126);
                return Unit.INSTANCE;
            }
        }
    }
}
