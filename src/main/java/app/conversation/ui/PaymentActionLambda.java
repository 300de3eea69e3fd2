/*
 * Stores the arguments of one of three composable calls in a Function2 so the call can be run
 * again later with a Composer. The constructor that is used sets kind, and kind selects the
 * target. Kind 0 feeds InfoText, kind 1 feeds PromoScreenContent.PromoForm and kind 2 feeds
 * TitledInfoRow. The generic fields hold different types for each kind, so each invoke branch must
 * cast them back from the slots its constructor filled.
 */
package app.conversation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.lambda.ComposableContent;

import app.core.InfoTextKt;

import app.flow4.IconProvider;

import app.layout.ContentProvider;
import app.layout.ContentScope;

import app.ui.components.ComposeComponents;

import app.ui.payment.PromoScreenContent;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tormevan.rider.data.user.PromoInfoResponse;

public final class PaymentActionLambda implements Function2 {
    /**
     * 0 comes from the four-string constructor, 1 from the promo constructor and 2 from the first
     * constructor.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final boolean flag;
    public final Object callback;
    public final Function onAction;
    /**
     * The changed mask from the original call, sent again on every invoke.
     */
    public final int changedBits;

    public PaymentActionLambda(boolean flag, ContentScope contentScope, ContentProvider contentProvider, ComposableContent composableContent, Modifier modifier, IconProvider iconProvider, ComposableContent composableContent2, int changedBits) {
        this.kind = 2;
        this.flag = flag;
        this.primary = contentScope;
        this.secondary = contentProvider;
        this.tertiary = composableContent;
        this.quaternary = modifier;
        this.callback = iconProvider;
        this.onAction = composableContent2;
        this.changedBits = changedBits;
    }

    /**
     * Unlike the parameter order, the text goes into primary and the response into secondary; the
     * kind-1 branch reads them back from those same slots.
     */
    public PaymentActionLambda(PromoInfoResponse promoInfoResponse, String text, Function1 function1, Function0 function0, boolean z, Function0 function02, Function0 function03, int i) {
        this.kind = 1;
        this.secondary = promoInfoResponse;
        this.primary = text;
        this.tertiary = function1;
        this.callback = function0;
        this.flag = z;
        this.onAction = function02;
        this.quaternary = function03;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // OR-ing in 1 sets the force bit, so the composable that runs again does not skip;
                // obj2 is never consulted.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                InfoTextKt.InfoText((String) this.primary, (String) this.secondary, (String) this.tertiary, (String) this.quaternary, this.flag, (Function0) this.callback, (Function0) this.onAction, composer, i);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PromoScreenContent.PromoForm((PromoInfoResponse) this.secondary, (String) this.primary, (Function1) this.tertiary, (Function0) this.callback, this.flag, (Function0) this.onAction, (Function0) this.quaternary, composer2, i2);
                break;
            // Any kind other than 0 or 1 lands here, so only the first constructor's field types
            // match the casts in this branch.
            default:
                Composer composer3 = (Composer) obj;
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ComposeComponents.TitledInfoRow(this.flag, (ContentScope) this.primary, (ContentProvider) this.secondary, (ComposableContent) this.tertiary, (Modifier) this.quaternary, (IconProvider) this.callback, (ComposableContent) this.onAction, composer3, i3);
                break;
        }
        // Every branch returns Unit, and the second argument is never read.
        return Unit.INSTANCE;
    }

    public PaymentActionLambda(String str, String str2, String str3, String str4, boolean z, Function0 function0, Function0 function02, int i) {
        this.kind = 0;
        this.primary = str;
        this.secondary = str2;
        this.tertiary = str3;
        this.quaternary = str4;
        this.flag = z;
        this.callback = function0;
        this.onAction = function02;
        this.changedBits = i;
    }
}
