/*
 * Sets up the sheet's primary-button state. From the session mode and the config it picks a button
 * label. It then seeds a state flow with a disabled, idle SheetState carrying that label and
 * launches SelectionObserverJob. SelectionStateUpdater and SheetEventCollector later replace the
 * flow's value through compare-and-set, and SelectionStateUpdater reads pendingSelection.
 */
package app.checkout;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.core.LazyCompanion;
import app.core.ModeUtils;

import app.ui.state.BuildersKt;

import app.payment.ui.IdleMarker;
import app.payment.ui.StateOverride;

import app.mode.PaymentMode;
import app.mode.PaymentLauncherConfig;

import app.paymentsheet.embedded.EmbeddedSelectionStore;
import app.functions.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.money.Amount;
import app.payments.session.PaymentSessionState;
import app.settings.PaymentSheetConfig;
import app.text.ResolvableString;
import app.tracking.PaymentSheetEventSink;

public final class SheetViewModel {
    /**
     * Mutable. When set, SelectionStateUpdater takes its enabled value instead of deriving one
     * from the selection.
     */
    public StateOverride pendingSelection;
    public final PaymentSessionState paymentInfo;
    public final EmbeddedSelectionStore stateHolder;
    public final PaymentSheetConfig config;
    public final SheetLoader dispatcher;
    public final PaymentSheetEventSink eventHandler;
    /**
     * Shared state that SelectionStateUpdater and SheetEventCollector replace with compareAndSet.
     */
    public final MutableStateFlow stateFlow;
    /**
     * Refers to the same flow object as stateFlow.
     */
    public final MutableStateFlow currentState;

    public SheetViewModel(PaymentSessionState paymentInfo, EmbeddedSelectionStore stateHolder, PaymentSheetConfig config, SheetLoader dispatcher, PaymentSheetEventSink eventHandler, CoroutineScope scope) {
        this.paymentInfo = paymentInfo;
        this.stateHolder = stateHolder;
        this.config = config;
        this.dispatcher = dispatcher;
        this.eventHandler = eventHandler;
        // Only PaymentMode carries an amount; any other mode leaves amountValue null.
        PaymentLauncherConfig launcherConfig = paymentInfo.mode;
        Long amountValue;
        if(launcherConfig instanceof PaymentMode) {
            amountValue = ((PaymentMode)launcherConfig).amount;
        }
        else {
            amountValue = null;
        }

        String currency = ModeUtils.currencyOf(launcherConfig);
        Amount amount;
        // An Amount exists only when both parts are known. For example, PaymentMode with amount
        // 1000 and a currency gives Amount(1000, currency), while a missing currency leaves it
        // null and the plain resource label is used.
        if(amountValue != null && currency != null) {
            long longValue = amountValue;
            amount = new Amount(longValue, currency);
        }
        else {
            amount = null;
        }

        String customLabel = config.primaryButtonLabel;
        boolean isPayment = launcherConfig instanceof PaymentMode;
        // A custom label wins; payment mode shows the amount when it is known.
        ResolvableString label;
        if(customLabel != null) {
            label = LazyCompanion.ofText(customLabel);
        }
        else if(isPayment) {
            // Payment mode starts from a resource label and replaces it with the amount's own
            // label when the amount is known.
            label = LazyCompanion.ofResource(2132018253);
            if(amount != null) {
                label = amount.buildPayLabel();
            }
        }
        else {
            label = LazyCompanion.ofResource(2132018332);
        }

        IdleMarker idleMarker = new IdleMarker();
        // Initial state: the chosen label, enabled false, an IdleMarker, false in the next slot
        // and the remaining values null.
        this.stateFlow = BuildersKt.newStateFlow(new SheetState(label, false, idleMarker, false, null, null));
        this.currentState = this.stateFlow;
        // Launched last, after stateFlow is assigned, because the job receives this instance.
        CoroutineLauncher.launch(scope, null, 0, new SelectionObserverJob(this, null), 3);
    }
}
