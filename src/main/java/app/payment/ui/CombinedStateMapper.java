/*
 * Combines six inputs into one state object; kind picks the branch. Kind 0 builds a
 * CheckoutScreenState from edit and remove flags. Kind 1 builds a PaymentMethodsState with a
 * selected key and mandate text. Any other kind maps a config bundle through a SheetStateMapper.
 * Each branch casts source to a different owner type and reads the six inputs by position, so the
 * caller must pair the kind with a matching source and argument order; a mismatch throws
 * ClassCastException.
 */
package app.payment.ui;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import java.util.List;

import app.ui.state.ConfigBundle;
import app.functions.UnexpectedBranchException;
import app.ui.components.FlowCombiners;
import app.payment.PaymentFilter;
import app.payment.PaymentKey;
import app.payment.PaymentKeyNone;
import app.payment.PaymentKeyValue;
import app.payment.PaymentMethodsState;
import payment.PaymentMethodsViewModel;
import app.payment.options.MandateDetails;
import app.flow4.PaymentMethodChange;
import app.payment.selection.SelectionMapper;
import app.payments.session.PaymentSessionState;
import app.item.ActionStyle;
import app.payment.sheet.SheetInteractor;
import app.payment.sheet.SheetOptions;
import app.payment.sheet.SheetStateMapper;
import app.payment.text.PaymentResult;

import kotlin.jvm.functions.Function6;

public final class CombinedStateMapper implements Function6 {

    /**
     * Chooses the branch in invoke and decides which type source must be.
     */
    public final int kind;
    public final Object source;

    public CombinedStateMapper(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        switch (kind) {
            case 0: {
                PaymentResult mandateText = (PaymentResult) p1;
                UpdateState updateState = (UpdateState) p2;
                CardBrandChoice brandChoice = (CardBrandChoice) p3;
                boolean canEdit = (boolean) p4;
                boolean forceEnabled = (boolean) p5;
                boolean canRemove = (boolean) p6;
                boolean enabled = canEdit || canRemove;
                // Actions are enabled only while the state is Idle. For example, canEdit false,
                // canRemove true and Idle gives true, but the same flags with Removing give false.
                boolean actionsEnabled = enabled && updateState == UpdateState.Idle;
                // The sheet stays enabled when the owner is enabled or forceEnabled is true,
                // whatever the update state.
                boolean sheetEnabled = ((SelectionViewModel) source).isEnabled || forceEnabled;
                return new CheckoutScreenState(
                        mandateText,
                        updateState,
                        brandChoice,
                        sheetEnabled,
                        actionsEnabled
                );
            }
            case 1: {
                List paymentMethods = (List) p1;
                boolean selector = (boolean) p2;
                PaymentSelection paymentselection = (PaymentSelection) p3;
                PaymentMethodChange methodChange = (PaymentMethodChange) p4;
                PaymentFilter paymentfilter = (PaymentFilter) p5;
                String selectedCode = (String) p6;
                // An explicit code input wins; a key is derived from the selection only when that
                // code is null.
                PaymentKey selectedKey = null;
                if (selectedCode != null) {
                    selectedKey = new PaymentKeyValue(selectedCode);
                }
                if (selectedKey == null && paymentselection != null) {
                    // Saved selections map to the none key. Two selection kinds get fixed string
                    // keys, and new or external selections use their own type code. Any other
                    // subtype throws UnexpectedBranchException.
                    if (paymentselection instanceof PaymentSelection.Saved) {
                        selectedKey = PaymentKeyNone.INSTANCE;
                    } else if (paymentselection instanceof PaymentSelection.GooglePay) {
                        selectedKey = new PaymentKeyValue("google_pay");
                    } else if (paymentselection instanceof PaymentSelection.Link) {
                        selectedKey = new PaymentKeyValue("link");
                    } else if (paymentselection instanceof PaymentSelection.New) {
                        String type = ((PaymentSelection.New) paymentselection).getPaymentMethodCreateParams().code;
                        selectedKey = new PaymentKeyValue(type);
                    } else {
                        if (!(paymentselection instanceof PaymentSelection.ExternalPaymentMethod)) {
                            throw new UnexpectedBranchException(0);
                        }
                        String type2 = ((PaymentSelection.ExternalPaymentMethod) paymentselection).getType();
                        selectedKey = new PaymentKeyValue(type2);
                    }
                }
                PaymentMethodsViewModel viewmodel = (PaymentMethodsViewModel) source;
                String method;
                // The code used for the mandate lookup follows the same priority: the explicit
                // code first, otherwise whatever SelectionMapper derives, which gets null for any
                // selection that is not New.
                if (selectedCode != null) {
                    method = selectedCode;
                } else {
                    PaymentSelection.New newPaymentSelection = paymentselection instanceof PaymentSelection.New ? (PaymentSelection.New) paymentselection : null;
                    method = SelectionMapper.paymentMethodCode(newPaymentSelection);
                }
                PaymentResult result = null;
                // With a code, mandate text comes from the owner's config only when the stored
                // value is a MandateDetails; otherwise result stays null.
                if (method != null) {
                    Object configValue = viewmodel.config.invoke(method);
                    MandateDetails mandateDetails = configValue instanceof MandateDetails ? (MandateDetails) configValue : null;
                    if (mandateDetails != null) {
                        result = mandateDetails.mandateText;
                    }
                } else {
                    // Without a code, only a saved selection yields mandate text, built from the
                    // session's merchant name and setup-mode flag.
                    PaymentSelection.Saved saved = paymentselection instanceof PaymentSelection.Saved ? (PaymentSelection.Saved) paymentselection : null;
                    if (saved != null) {
                        PaymentSessionState sessionState = viewmodel.sessionState;
                        result = saved.mandateText(sessionState.merchantName, sessionState.isSetupMode());
                    }
                }
                return new PaymentMethodsState(paymentMethods, selector, selectedKey, methodChange, paymentfilter, result);
            }
            default: {
                ActionStyle style = (ActionStyle) p1;
                boolean editing = (boolean) p2;
                SheetOptions options = (SheetOptions) p3;
                PaymentSelection paymentselection2 = (PaymentSelection) p4;
                ThemeCallback themeCallback = (ThemeCallback) p5;
                boolean flag = (boolean) p6;
                // The other five inputs and the interactor are captured in the SheetStateMapper,
                // and what FlowCombiners.map returns is returned as is.
                ConfigBundle bundle = style.configBundle();
                SheetInteractor interactor = (SheetInteractor) source;
                return FlowCombiners.map(bundle, new SheetStateMapper(themeCallback, options, interactor, editing, paymentselection2, style, flag));
            }
        }
    }
}
