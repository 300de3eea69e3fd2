/*
 * Holds the sheet's collaborators and starts reacting to payment events as soon as it is
 * constructed. The constructor registers the result caller with the launcher registry for the
 * lifecycle owner, then launches SheetEventsJob and hands it this instance.
 */
package app.checkout;

import androidx.lifecycle.I_2;
import androidx.lifecycle.p0_2;

import app.events.LauncherRegistry;

import app.functions.CoroutineLauncher;

import app.activity.ResultCaller;
import app.paymentsheet.embedded.EmbeddedSelectionStore;
import app.forms.FormArgs;
import app.payments.session.PaymentSessionState;
import app.settings.PaymentSheetConfig;
import app.tracking.PaymentSheetEventSink;

public final class SheetLifecycleViewModel {
    public final FormArgs config;
    public final PaymentSessionState repository;
    public final LauncherRegistry navigator;
    public final PaymentSheetConfig analytics;
    public final EmbeddedSelectionStore stateHolder;
    public final SheetViewModel sheetViewModel;
    public final SheetLoader loader;
    public final PaymentSheetEventSink dispatcher;

    public SheetLifecycleViewModel(FormArgs config, PaymentSessionState repository, LauncherRegistry navigator, PaymentSheetConfig analytics, EmbeddedSelectionStore stateHolder, SheetViewModel sheetViewModel, SheetLoader loader, PaymentSheetEventSink dispatcher, I_2 lifecycleOwner, ResultCaller resultCaller) {
        this.config = config;
        this.repository = repository;
        this.navigator = navigator;
        this.analytics = analytics;
        this.stateHolder = stateHolder;
        this.sheetViewModel = sheetViewModel;
        this.loader = loader;
        this.dispatcher = dispatcher;
        // Registration comes before the launch, so the registry is set up before the event job
        // starts.
        navigator.register(resultCaller, lifecycleOwner);
        // Launched last, after every field is assigned, because SheetEventsJob receives this
        // instance before the constructor returns. The first argument is p0_2.g applied to
        // lifecycleOwner.
        CoroutineLauncher.launch(p0_2.g(lifecycleOwner), null, 0, new SheetEventsJob(this, null), 3);
    }
}
