/*
 * Builds dependency-injection component definitions and assembles an EditPaymentMethodState. Both
 * component builders target the same component class with scope 1. One wraps an instance built
 * immediately from a key and value; the other declares a Context dependency and leaves creation to
 * a DispatchFactory. buildEditPaymentMethodState collects flows and configuration from the
 * controller, edit state and selection handler, and wraps their methods as callback objects.
 */
package app.ui.payment;

import android.content.Context;

import app.di.ComponentBuilder;
import app.di.ComponentDefinition;
import app.di.ComponentFactory;
import app.di.ComponentKey;
import app.dispatch.DispatchFactory;
import app.context.ContextArgs;
import app.flow4.EditState;
import app.flow4.PaymentSheetController;
import app.media.matroska.MatroskaSource;
import app.map.ScreenActionReference;
import app.payment.ui.EditPaymentMethodState;
import app.ui.callbacks.ViewModelCallbackAdapter;
import app.ui.navigation.ActionDispatcher;
import app.ui.state.ConfigBundle;
import app.ui.state.StateFlowHolder;
import app.flow5.StateStream;
import app.taxi.state.PaymentSelectionHandler;
import app.payments.session.PaymentSessionState;

public abstract class PaymentSheetModule {

    public static ComponentDefinition createKeyValueComponent(String key, String value) {
        // The instance is built at definition time and given to the factory, unlike
        // createContextComponent, which builds nothing up front.
        MatroskaSource instance = new MatroskaSource(key, value);
        ComponentBuilder builder = ComponentDefinition.builder(MatroskaSource.class);
        builder.scope = 1;
        builder.factory = new ComponentFactory(instance);
        return builder.build();
    }

    public static ComponentDefinition createContextComponent(String key, ContextArgs value) {
        ComponentBuilder builder = ComponentDefinition.builder(MatroskaSource.class);
        builder.scope = 1;
        ComponentKey requiredKey = ComponentKey.of(Context.class);
        // The Context key is added before the factory is set, and the key and value reach
        // DispatchFactory unchanged.
        builder.dependsOn(requiredKey);
        builder.factory = new DispatchFactory(4, key, value);
        return builder.build();
    }

    public static EditPaymentMethodState buildEditPaymentMethodState(
            PaymentSelectionHandler selectionHandler,
            PaymentSessionState sessionState,
            EditState editState,
            PaymentSheetController sheetController
    ) {
        StateStream editingFlow = sheetController.editingFlow;
        StateStream selectedFlow = editState.selectedFlow;
        ScreenActionReference toggleAction = new ScreenActionReference(0, sheetController, PaymentSheetController.class, "toggleEditing", "toggleEditing()V", 0, 20);
        ActionDispatcher actionDispatcher = new ActionDispatcher(18, selectionHandler, sessionState);
        // Each adapter receives a receiver, its declaring class, the method name and a JVM
        // signature string. The handler adapter targets selectionHandler, while this one targets
        // the controller.
        ViewModelCallbackAdapter updatePaymentMethodCallback = new ViewModelCallbackAdapter(1, sheetController, PaymentSheetController.class, "updatePaymentMethod", "updatePaymentMethod(Lcom/stripe/android/paymentsheet/DisplayableSavedPaymentMethod;)V", 0, 24);
        ViewModelCallbackAdapter selectionHandlerCallback = new ViewModelCallbackAdapter(1, selectionHandler, PaymentSelectionHandler.class, "handlePaymentMethodSelected", "handlePaymentMethodSelected(Lcom/stripe/android/paymentsheet/model/PaymentSelection;)V", 0, 25);
        // Read once here, so the state holds the feature flag as it was at this call rather than
        // tracking later config changes.
        boolean hasFeature = sessionState.config.hasFeature();
        StateFlowHolder paymentMethodsState = sheetController.paymentMethodsState;
        StateStream errorFlow = sheetController.errorFlow;
        ConfigBundle secondaryConfig = selectionHandler.secondaryConfig;
        ConfigBundle primaryConfig = selectionHandler.primaryConfig;
        ConfigBundle editConfig = editState.config;

        // Argument order differs from the reads above: secondaryConfig precedes primaryConfig and
        // editConfig comes last, so keep positions aligned with the constructor.
        return new EditPaymentMethodState(
                editingFlow,
                paymentMethodsState,
                errorFlow,
                selectedFlow,
                toggleAction,
                secondaryConfig,
                primaryConfig,
                editConfig,
                actionDispatcher,
                updatePaymentMethodCallback,
                selectionHandlerCallback,
                hasFeature
        );
    }
}
