/*
 * Assembles the BankFormArguments used to render a payment form, and adjusts PopupWindow behaviour
 * across platform levels. buildPaymentSheetViewState reads customer, redisplay and launcher
 * settings from PaymentSessionState. It pulls form and selection state from the
 * PaymentSelectionHandler and binds handler methods as callbacks. The two popup helpers call
 * PopupWindowApi23 on API 23 and later. Below that level they look up a hidden PopupWindow member
 * by reflection once, remember the outcome in static fields, and reuse it on later calls.
 */
package app.core;

import android.os.Build;
import android.os.Parcelable;
import android.util.Log;
import android.widget.PopupWindow;

import androidx.appcompat.widget.D_2;

import app.flow4.FlowSelectionHandler;
import app.flow4.FormState;
import app.flow4.HandlerAction;
import app.flow4.MandateHandler;
import app.flow4.PaymentDetails;
import app.flow4.SelectionState;
import app.payments.session.AllowRedisplaySelection;
import app.payments.session.CustomerMetadata;
import app.payments.session.PaymentSessionState;
import app.taxi.state.PaymentSelectionHandler;
import app.ui.callbacks.ViewModelCallbackAdapter;
import app.ui.payment.SaveCheckboxPolicy;
import bankform.BankFormArguments;
import bankform.LinkedAccountCallback;
import tormevan.rider.bridge.ReceiverDispatcher;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.model.e_2;
import compat.PopupWindowApi23;
import forms.FormArgs;
import forms.PaymentMethodEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import payment.LinkedAccountHandler;
import paymentmethods.CardBrandInfo;
import paymentmethods.CardResponse;
import paymentmethods.CollectionConfig;
import paymentmethods.PaymentLauncherConfig;
import sheetconfig.SheetSettings;

public abstract class PopupWindowHelper {

    public static final int DEFAULT_VALUE = 0;

    /**
     * These are lookup caches for the paths below API 23. Each Checked flag marks that a lookup
     * was tried, so a null handle afterwards means the lookup failed and will not be retried.
     */
    public static Method setWindowLayoutTypeMethod;
    public static boolean setWindowLayoutTypeChecked;
    public static Field overlapAnchorField;
    public static boolean overlapAnchorChecked;

    /**
     * selectedPaymentMethodCode must be non-null, since equals is called on it.
     * paymentSessionState.launcherConfig must also be non-null, since its id and display name are
     * read. A missing customer counts as no customer configuration and no permission to remove.
     */
    public static BankFormArguments buildPaymentSheetViewState(PaymentSelectionHandler paymentSelectionHandler, PaymentSessionState paymentSessionState, String selectedPaymentMethodCode, LinkedAccountHandler linkedAccountHandler) {
        CustomerMetadata customer = paymentSessionState.customer;
        boolean isCustomerUsed = customer != null ? customer.hasCustomerConfiguration : false;
        AllowRedisplaySelection allowRedisplay = paymentSessionState.allowRedisplay;
        PaymentLauncherConfig paymentMethodMetaData = paymentSessionState.launcherConfig;

        // Whether the save checkbox may show depends on the code, the redisplay setting, the
        // launcher config and whether a customer is configured. showSaveOption later hides it for
        // the "link" code regardless of this result.
        boolean code = SaveCheckboxPolicy.shouldShow(selectedPaymentMethodCode, allowRedisplay, paymentMethodMetaData, isCustomerUsed);
        Parcelable.Creator<CardBrandInfo> creator = CardBrandInfo.CREATOR;
        boolean am = selectedPaymentMethodCode.equals("link");

        // paymentMethodKey is found only when the handler is a FlowSelectionHandler whose form
        // state holds a PaymentMethodEvent with details. If any link in that chain is missing, the
        // key stays null.
        FlowSelectionHandler flowHandler = paymentSelectionHandler instanceof FlowSelectionHandler ? (FlowSelectionHandler) paymentSelectionHandler : null;
        FormState formState;
        FormArgs form;
        if (flowHandler != null && (formState = flowHandler.formState) != null) {
            form = formState.form;
        } else {
            form = null;
        }
        PaymentMethodEvent paymentMethodEvent = form instanceof PaymentMethodEvent ? (PaymentMethodEvent) form : null;
        PaymentDetails paymentDetails;
        String paymentMethodKey;
        if (paymentMethodEvent != null && (paymentDetails = paymentMethodEvent.details) != null) {
            paymentMethodKey = paymentDetails.key;
        } else {
            paymentMethodKey = null;
        }

        boolean showSaveOption = code && !am;
        boolean isCard = paymentMethodMetaData instanceof CardResponse;
        String id = paymentMethodMetaData.getId();
        String displayName = paymentMethodMetaData.displayName();
        SheetSettings settings = paymentSelectionHandler.settingsHolder.settings;
        SelectionState selectionState = paymentSelectionHandler.currentState();
        // When there is no current state, no selection is passed on.
        PaymentSelection selection = selectionState != null ? selectionState.selection() : null;
        MandateHandler mandateHandler = paymentSelectionHandler.mandateHandler;
        // Each callback object pairs a receiver with a method name and that method's JVM signature
        // string. Together these name which handler method the callback stands for.
        ReceiverDispatcher mandateCallback = new ReceiverDispatcher(2, mandateHandler, MandateHandler.class, "updateMandateText",
                "updateMandateText(Lcom/stripe/android/core/strings/ResolvableString;Z)V", 0, 8);
        LinkedAccountCallback linkedAccountCallback = new LinkedAccountCallback(1, 0, LinkedAccountHandler.class, linkedAccountHandler, "handleLinkedBankAccountChanged",
                "handleLinkedBankAccountChanged(Lcom/stripe/android/paymentsheet/model/PaymentSelection$New$USBankAccount;)V");
        ViewModelCallbackAdapter primaryButtonCallback = new ViewModelCallbackAdapter(1, paymentSelectionHandler, PaymentSelectionHandler.class, "updatePrimaryButtonState",
                "updatePrimaryButtonState(Lcom/stripe/android/paymentsheet/ui/PrimaryButton$State;)V", 0, 1);
        ViewModelCallbackAdapter errorCallback = new ViewModelCallbackAdapter(1, paymentSelectionHandler, PaymentSelectionHandler.class, "onError",
                "onError(Lcom/stripe/android/core/strings/ResolvableString;)V", 0, 2);
        boolean allowsRemoval = customer != null ? customer.allowsRemoval : false;
        // Invokes the customer's paymentMethods supplier each time this method runs. The result is
        // true when no saved methods exist.
        boolean noSavedMethods = ((List) paymentSelectionHandler.customerStateHolder.state.paymentMethods.invoke()).isEmpty();
        HandlerAction handlerAction = new HandlerAction(paymentSelectionHandler, 2);
        boolean processing = paymentSelectionHandler.processing;
        int collectionMode = paymentSessionState.collectionMode;
        e_2 paymentMethodState = paymentSessionState.paymentMethodState;
        CollectionConfig collectionConfig = paymentSessionState.collectionConfig;
        // Arguments are positional, including the fixed "payment_element" string. Reordering them
        // changes which value lands in each BankFormArguments field.
        return new BankFormArguments(am, paymentMethodState, collectionConfig, paymentMethodKey, showSaveOption, processing, isCard, id, displayName,
                "payment_element", settings, selection, mandateCallback, linkedAccountCallback, handlerAction, primaryButtonCallback, errorCallback,
                allowsRemoval, collectionMode, noSavedMethods);
    }

    public static void setOverlapAnchor(D_2 popupWindow, boolean overlapAnchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PopupWindowApi23.setOverlapAnchor(popupWindow, overlapAnchor);
            return;
        }

        // The reflective lookup of the hidden mOverlapAnchor field runs at most once. The flag is
        // set even when the lookup fails, which leaves the field null so later calls skip the
        // write.
        if (!overlapAnchorChecked) {

            try {
                overlapAnchorField = PopupWindow.class.getDeclaredField("mOverlapAnchor");
                overlapAnchorField.setAccessible(true);
            } catch (NoSuchFieldException exception) {
                Log.i("PopupWindowCompatApi21", "Could not fetch mOverlapAnchor field from PopupWindow", exception);
            }

            overlapAnchorChecked = true;
        }

        if (overlapAnchorField != null) {

            try {
                // A failed write is logged and otherwise ignored, leaving the popup unchanged.
                overlapAnchorField.set(popupWindow, overlapAnchor);
            } catch (IllegalAccessException exception) {
                Log.i("PopupWindowCompatApi21", "Could not set overlap anchor field in PopupWindow", exception);
            }
        }
    }
    
    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PopupWindowApi23.setWindowLayoutType(popupWindow, layoutType);
            return;
        }

        // This uses the same one-time lookup pattern for the hidden setWindowLayoutType(int)
        // method. Here any failure in the lookup or the invocation is swallowed without logging.
        if (!setWindowLayoutTypeChecked) {

            try {
                setWindowLayoutTypeMethod = PopupWindow.class.getDeclaredMethod("setWindowLayoutType", Integer.TYPE);

                setWindowLayoutTypeMethod.setAccessible(true);
            } catch (Exception ex) {
            }

            setWindowLayoutTypeChecked = true;
        }

        if (setWindowLayoutTypeMethod != null) {

            try {
                setWindowLayoutTypeMethod.invoke(popupWindow, Integer.valueOf(layoutType));
            } catch (Exception ex) {
            }
        }
    }
}
