/*
 * Assembles a PaymentFormState and removes collection elements from a CompositeSet. buildViewState
 * takes the current selection and payment method code from the selection handler and builds a
 * repository from the handler and session. It wraps repository, handler, preference and event-sink
 * methods as callback objects and hands them to the form state with a fresh coroutine scope.
 * removeAllFrom chooses its iteration direction by collection type and size.
 */
package app.ui.payment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import app.payment.form.PaymentFormState;
import app.core.CompositeSet;
import app.core.threading.RentNavigator;
import app.flow4.FormHelper;
import app.flow4.PaymentMethodHolder;
import app.flow4.PaymentMethodRepository;
import app.flow4.PaymentMethodRepositoryFactory;
import app.functions.AppLoggerHolder;
import app.functions.CoroutineLauncher;
import app.map.ScreenActionReference;
import app.map2.CallbackDispatcher;
import app.conversation.ui.MultiActionLambda;
import app.payments.session.PaymentSessionState;
import app.taxi.state.PaymentSelectionHandler;
import app.ui.callbacks.ViewModelCallbackAdapter;
import app.ui.components.CollectionWrapper;
import app.ui.state.ConfigBundle;
import app.ui.state.StateFlowHolder;
import app.task2.ListUtils;
import paymentsheet.state.PaymentSheetEventSink;
import paymentsheet.state.PaymentSheetPrefsHolder;
import tormevan.rider.bridge.ReceiverDispatcher;
import payment.SelectionCallbacks;

public abstract class PaymentSheetUtils {

    public static PaymentFormState buildViewState(PaymentSelectionHandler selectionHandler, PaymentSessionState sessionState) {
        // Each call creates a new scope from the shared context plus a new Job, so every
        // PaymentFormState built here gets its own Job.
        RentNavigator coroutineScope = CoroutineLauncher.createScope(AppLoggerHolder.context.plus(CoroutineLauncher.newJob()));
        PaymentMethodRepository paymentMethodRepository = PaymentMethodRepositoryFactory.create(selectionHandler, sessionState);
        CallbackDispatcher callbackRef = new CallbackDispatcher(1, selectionHandler, PaymentSelectionHandler.class, "updateSelection", "updateSelection(Lcom/stripe/android/paymentsheet/model/PaymentSelection;)V", 0, 4);
        StateFlowHolder flow = selectionHandler.selectionState;
        // The selection comes from the flow's value at this moment; a null value leaves the
        // selection null.
        PaymentSessionState value = (PaymentSessionState) flow.getValue();
        com.stripe.android.paymentsheet.model.e_2 selection = value != null ? value.selection : null;
        com.google.android.gms.internal.measurement.c_2 selectionState = new com.google.android.gms.internal.measurement.c_2(selection);
        SelectionCallbacks selectionCallbacks = new SelectionCallbacks(callbackRef, selectionState);
        PaymentMethodHolder methodHolder = selectionHandler.currentSelection();
        String code;
        // Prefers the code of the handler's current selection. When there is no selection or its
        // code is null, it falls back to the first code listed in the flow's current value.
        if (methodHolder == null || (code = methodHolder.getCode()) == null) {
            code = (String) ListUtils.first(((PaymentSessionState) flow.getValue()).getCodes());
        }
        ArrayList paymentMethods = sessionState.getPaymentMethods();
        // Repository methods are passed as adapters that carry the receiver, declaring class,
        // method name and JVM signature. fieldValuesCallback uses a two-argument dispatcher
        // because its target takes field values and a string.
        ViewModelCallbackAdapter formArgsCallback = new ViewModelCallbackAdapter(1, paymentMethodRepository, FormHelper.class, "createFormArguments", "createFormArguments(Ljava/lang/String;)Lcom/stripe/android/paymentsheet/paymentdatacollection/FormArguments;", 0, 20);
        ViewModelCallbackAdapter elementMapper = new ViewModelCallbackAdapter(1, paymentMethodRepository, FormHelper.class, "formElementsForCode", "formElementsForCode(Ljava/lang/String;)Ljava/util/List;", 0, 21);
        ScreenActionReference errorClearer = new ScreenActionReference(0, selectionHandler, PaymentSelectionHandler.class, "clearErrorMessages", "clearErrorMessages()V", 0, 19);
        PaymentSheetPrefsHolder prefs = selectionHandler.prefs;
        ViewModelCallbackAdapter fieldInteractionReporter = new ViewModelCallbackAdapter(1, prefs, PaymentSheetPrefsHolder.class, "reportFieldInteraction", "reportFieldInteraction(Ljava/lang/String;)V", 0, 22);
        ReceiverDispatcher fieldValuesCallback = new ReceiverDispatcher(2, paymentMethodRepository, FormHelper.class, "onFormFieldValuesChanged", "onFormFieldValuesChanged(Lcom/stripe/android/paymentsheet/forms/FormFieldValues;Ljava/lang/String;)V", 0, 9);
        PaymentSheetEventSink eventSink = selectionHandler.eventSink;
        ViewModelCallbackAdapter eventCallback = new ViewModelCallbackAdapter(1, eventSink, PaymentSheetEventSink.class, "onSelectPaymentMethod", "onSelectPaymentMethod(Ljava/lang/String;)V", 0, 23);
        MultiActionLambda actionCallback = new MultiActionLambda(selectionHandler, sessionState, selectionCallbacks, 20);
        // Captured as a boolean now, so later config changes are not seen by this form state.
        boolean hasFeature = sessionState.config.hasFeature();
        ConfigBundle bundle1 = selectionHandler.primaryConfig;
        ConfigBundle bundle2 = selectionHandler.secondaryConfig;
        ConfigBundle bundle3 = (ConfigBundle) selectionState.d;

        // The arguments are positional, and here primaryConfig precedes secondaryConfig, the
        // reverse of the order used in buildEditPaymentMethodState.
        return new PaymentFormState(
                code,
                bundle1,
                bundle2,
                bundle3,
                paymentMethods,
                formArgsCallback,
                elementMapper,
                errorClearer,
                fieldInteractionReporter,
                fieldValuesCallback,
                eventCallback,
                actionCallback,
                coroutineScope,
                hasFeature
        );
    }

    public static boolean removeAllFrom(CompositeSet set, Collection collection) {
        // Calling getClass on a null collection throws NullPointerException before anything is
        // removed.
        collection.getClass();
        // A CollectionWrapper is replaced by what unwrap returns, so the size and membership
        // checks run on that collection.
        Collection source = collection instanceof CollectionWrapper
                ? ((CollectionWrapper) collection).unwrap()
                : collection;
        boolean changed = false;
        // When the source is a Set larger than the target, the loop walks the target and asks
        // source.contains. Example: a 3-element set against a 100-element source makes 3 lookups
        // instead of 100 remove calls.
        if (source instanceof Set && ((Set) source).size() > set.size()) {
            source.getClass();
            Iterator it = set.iterator();
            while (it.hasNext()) {
                if (source.contains(it.next())) {
                    // Removal goes through the iterator, so the set is not changed behind the
                    // loop's back.
                    it.remove();
                    changed = true;
                }
            }
        } else {
            for (Object o : source) {
                // OR-ing keeps changed true once any remove call reports a change.
                changed |= set.remove(o);
            }
        }
        // Returns true when at least one element was removed; an empty source leaves the set
        // untouched and returns false.
        return changed;
    }
}
