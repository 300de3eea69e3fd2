/*
 * Defers a call to RideScreensKt.SubscriptionContent. The constructor captures every screen
 * argument, and invoke, given a composer, replays them in the same order. Each replay recomputes
 * the two change words with RecomposeScopeImplKt.updateChangedFlags, so repeated invocations draw
 * the subscription screen from the same captured values.
 */
package unnamed;

import app.ui.StringResolver;
import app.ui.components.RideScreensKt;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.subscription.Subscription;
import tormevan.rider.data.subscription.SubscriptionsResponse;

public final class SubscriptionScreenLambda implements kotlin.jvm.functions.Function2 {
    public final StringResolver $strings;
    public final kotlin.jvm.functions.Function0 onBack;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final SubscriptionsResponse response;
    public final Subscription subscription;
    public final Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onPurchase;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final boolean isProcessing;
    public final Integer selectedIndex;
    public final Function1 sheet;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function0 onManage;
    public final Function1 sheetAction;
    public final NavHostController pageState;
    /**
     * Second change word from the original call, converted again on every invoke.
     */
    public final int changed1;

    /**
     * The first change word, changed, is accepted but not stored; only changed1 is kept.
     */
    public SubscriptionScreenLambda(StringResolver strings, kotlin.jvm.functions.Function0 onBack, boolean isLoading, boolean isRefreshing, SubscriptionsResponse response, Subscription subscription, Function1 onSelect,
            kotlin.jvm.functions.Function0 onPurchase, kotlin.jvm.functions.Function0 onCancel, boolean isProcessing, Integer selectedIndex, Function1 sheet, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onManage, Function1 sheetAction, NavHostController pageState, int changed,
            int changed1) {
        this.$strings = strings;
        this.onBack = onBack;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.response = response;
        this.subscription = subscription;
        this.onSelect = onSelect;
        this.onPurchase = onPurchase;
        this.onCancel = onCancel;
        this.isProcessing = isProcessing;
        this.selectedIndex = selectedIndex;
        this.sheet = sheet;
        this.onRetry = onRetry;
        this.onManage = onManage;
        this.sheetAction = sheetAction;
        this.pageState = pageState;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        // The first word is always derived from the literal 1, so it carries none of the bits of
        // the changed argument.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        int changedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed1);
        // The composer comes from invoke's first parameter, and invoke's flags parameter is not
        // read.
        RideScreensKt.SubscriptionContent($strings, onBack, isLoading, isRefreshing, response, subscription, onSelect, onPurchase, onCancel, isProcessing, selectedIndex, sheet, onRetry, onManage, sheetAction, pageState, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
