package unnamed;

import app.strings.StringResolver;
import app.ui.components.RideScreensKt;

import Zg.z_2;

import f4.G_2;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.subscription.Subscription;
import tormevan.rider.data.subscription.SubscriptionsResponse;

/**
 * Recomposition wrapper that calls SubscriptionContent again with the arguments it captured the
 * first time.
 */
public final class SubscriptionScreenLambda implements ph.d_2 {
    public final StringResolver $strings;
    public final ph.a_2 onBack;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final SubscriptionsResponse response;
    public final Subscription subscription;
    public final Function1 onSelect;
    public final ph.a_2 onPurchase;
    public final ph.a_2 onCancel;
    public final boolean isProcessing;
    public final Integer selectedIndex;
    public final Function1 sheet;
    public final ph.a_2 onRetry;
    public final ph.a_2 onManage;
    public final Function1 sheetAction;
    public final G_2 pageState;
    /**
     * The first changed word passed to the constructor is not stored, because invoke always uses a
     * fixed value for it.
     */
    public final int changed1;

    public SubscriptionScreenLambda(StringResolver strings, ph.a_2 onBack, boolean isLoading, boolean isRefreshing, SubscriptionsResponse response, Subscription subscription, Function1 onSelect,
            ph.a_2 onPurchase, ph.a_2 onCancel, boolean isProcessing, Integer selectedIndex, Function1 sheet, ph.a_2 onRetry, ph.a_2 onManage, Function1 sheetAction, G_2 pageState, int changed,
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
        D0.m_2 composer = (D0.m_2) composerObj;
        // Passing 1 forces the first argument group to be treated as changed, so this re-entry
        // does not skip because of stale flags.
        int changedFlags = D0.d_2.h0(1);
        // The second word is passed on in the form the composer expects for a re-entry.
        int changedFlags1 = D0.d_2.h0(changed1);
        RideScreensKt.SubscriptionContent($strings, onBack, isLoading, isRefreshing, response, subscription, onSelect, onPurchase, onCancel, isProcessing, selectedIndex, sheet, onRetry, onManage, sheetAction, pageState, composer, changedFlags, changedFlags1);
        return z_2.a;
    }
}
