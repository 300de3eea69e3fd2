/*
 * Holds the state of a sheet screen and starts its setup as soon as it is built. The constructor
 * reads the launch arguments from the saved state and fails at once if they are absent. It then
 * creates a shared event flow, exposed only through a read-only wrapper, and a state flow that
 * starts as null. Finally it launches an initialization coroutine on the given dispatcher in the
 * view model's own scope. onError launches a separate error-handling coroutine in that same scope.
 */
package dordevik;

import app.functions.CoroutineLauncher;

import app.ui.state.ReadOnlyEventFlow;
import app.ui.state.FlowFactory;
import app.ui.state.MutableEventFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.core2.Repository;
import payments.PaymentConfig;
import dispatchers.DispatcherType;
import args.FinancialConnectionsSheetActivityArgs;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class DordeVikSheetViewModel extends ViewModel {
    public final PaymentConfig logger;
    public final Repository repository;
    public final DispatcherType coroutineContext;
    public final FinancialConnectionsSheetActivityArgs args;
    public final MutableEventFlow events;
    public final ReadOnlyEventFlow eventsFlow;
    public final MutableStateFlow state;

    public DordeVikSheetViewModel(PaymentConfig logger, SavedStateHandle savedStateHandle, Repository repository, DispatcherType coroutineContext, String launchValue){
        this.logger = logger;
        this.repository = repository;
        this.coroutineContext = coroutineContext;
        // The arguments are looked up under their class name as the key; a missing entry or one
        // stored under another key gives null.
        FinancialConnectionsSheetActivityArgs parsedArgs = (FinancialConnectionsSheetActivityArgs) savedStateHandle.get("FinancialConnectionsSheetActivityArgs");
        if(parsedArgs == null)
            throw new IllegalStateException("Missing arguments");
        args = parsedArgs;
        // Events go through a shared flow rather than a state flow, so an event is delivered as it
        // happens and is not replayed as a current value.
        events = FlowFactory.newSharedFlow(0, 0, 7);
        // Consumers get this wrapper so that only this class can emit events.
        eventsFlow = new ReadOnlyEventFlow(events);
        state = FlowFactory.newStateFlow(null);
        // Launched last, after every field is assigned, because the coroutine receives this
        // instance and may read args, repository and the flows.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), coroutineContext, 0, new InitializeCoroutine(this, null, launchValue), 2);
    }

    public final void onError(String message, Throwable error){
        logger.getClass();
        // The error travels to the coroutine, which runs in the view model scope and so is
        // cancelled along with the view model.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0, new HandleErrorCoroutine(this, error, null), 3);
    }
}
