/*
 * Draws one of four fragments, chosen by branch, when invoked with a receiver scope, a composer
 * and a flags word. The fragments are an area picker built from a subscriptions response, the
 * sign-up content, a wallet menu sheet with two actions and a dismiss, and a payment method row.
 * Most cases first test the flags and can skip drawing. Otherwise they read callbacks cached in
 * the composer, rebuilding each when its inputs change, and pass them to shared components. Each
 * branch casts the four payload fields to its own types, so the constructor arguments must match
 * the branch.
 */
package unnamed;

import A0.W2_2;

import app.conversation.ui.MultiActionLambda;

import D0.V_2;

import app.intercom.ui.SessionEvents;
import app.intercom.ui.SessionState;

import app.core.RegistrationRoutes;
import app.core.SignUpContent;

import app.session.SessionOptions;

import app.sheet.SheetActionLambda;

import app.ui.components.AreaSelectionKt;
import app.ui.components.PaymentComposablesKt;

import ah.w_2;

import h0.u0_2;
import h0.z_2;

import java.util.ArrayList;
import java.util.List;

import payment.ChatViewModelContract;
import payment.ConnectionConfig;

import kotlin.jvm.functions.Function1;

import app.flow4.PaymentMethodChange;

import app.wallet.SheetInputState;
import app.wallet.menu.WalletMenuAction;

import tormevan.rider.data.subscription.Area;
import tormevan.rider.data.subscription.SubscriptionsResponse;

// Shared composable lambda; the branch selects which of four contents is drawn.
public final class ScreenBuilderLambda implements ph.e_2 {
    /**
     * Selects the case: 0 is the area picker, 1 the sign-up content, 2 the wallet menu sheet, and
     * any other value the payment method row.
     */
    public final int branch;
    /**
     * Payload types depend on the branch. For example, data is a SubscriptionsResponse in case 0,
     * a SessionState in case 1, a SheetInputState in case 2 and a ChatViewModelContract otherwise.
     */
    public final Object data;
    public final Object onClick;
    public final Object callback;
    public final Zg.c_2 handler;

    /**
     * This constructor takes callback before handler; the typed constructor below takes them in
     * the reverse order.
     */
    public ScreenBuilderLambda(Object data, Object onClick, Object callback, Zg.c_2 handler, int branch) {
        this.branch = branch;
        this.data = data;
        this.onClick = onClick;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object flags) {
        switch (this.branch) {
            case 0:
                {
                    z_2 columnScope = (z_2) receiver;
                    D0.m_2 composer = (D0.m_2) composerObj;
                    D0.q_2 skipComposer;
                    // Drawing is skipped only when flags & 0x11 equals 16 and the composer's C()
                    // check holds. Flags 16 qualify for the skip; 17 or 0 always draw.
                    if ((((Number) flags).intValue() & 0x11) == 16 && (skipComposer = (D0.q_2) composer).C()) {
                        skipComposer.P();
                    } else {
                        SubscriptionsResponse response = (SubscriptionsResponse) data;
                        // A null response or a null area list leads to w_2.a being cached in place
                        // of mapped items.
                        List areas = response != null ? response.areas : null;
                        D0.q_2 composerImpl = (D0.q_2) composer;
                        composerImpl.V(555251510);
                        boolean areasChanged = composerImpl.f(areas);
                        Object itemsValue = composerImpl.L();
                        V_2 empty = D0.l_2.a;
                        // Rebuilt when the areas check reports a change. Each Area becomes a
                        // Zg.i_2 pairing its boxed id with its name, in list order.
                        if (areasChanged || itemsValue == empty) {
                            List responseAreas;
                            if (response != null && (responseAreas = response.areas) != null) {
                                Iterable iterable = (Iterable) responseAreas;
                                ArrayList areaItems = new ArrayList<>(ah.p_2.p(iterable, 10));
                                for (Area area : (Iterable<Area>) iterable) {
                                    areaItems.add(new Zg.i_2(Integer.valueOf(area.id), area.name));
                                }
                                itemsValue = areaItems;
                            } else {
                                itemsValue = w_2.a;
                            }
                            composerImpl.f0(itemsValue);
                        }
                        List items = (List) itemsValue;
                        composerImpl.p(false);
                        composerImpl.V(555258963);
                        // In this branch onClick holds the Gh.c_2 passed to both callbacks, and
                        // callback holds the W2_2 sheet state.
                        Gh.c_2 scope = (Gh.c_2) onClick;
                        boolean scopeChanged = composerImpl.h(scope);
                        W2_2 sheetState = (W2_2) this.callback;
                        boolean selectInvalid = scopeChanged | composerImpl.f(sheetState);
                        Function1 onSelect = (Function1) this.handler;
                        boolean selectChanged = selectInvalid | composerImpl.f(onSelect);
                        Object selectValue = composerImpl.L();
                        if (selectChanged || selectValue == empty) {
                            // The selection callback joins the scope, handler and sheet state, and
                            // is rebuilt if any of the three checks reports a change.
                            selectValue = new MultiActionLambda(scope, onSelect, sheetState, 8);
                            composerImpl.f0(selectValue);
                        }
                        Function1 onAreaSelected = (Function1) selectValue;
                        composerImpl.p(false);
                        composerImpl.V(555264609);
                        boolean dismissInvalid = composerImpl.h(scope) | composerImpl.f(sheetState);
                        Object dismissValue = composerImpl.L();
                        if (dismissInvalid || dismissValue == empty) {
                            // Branch 1 of ScopeLaunchAction is used, so dismissing launches
                            // ResetContinuation in this scope.
                            dismissValue = new ScopeLaunchAction(scope, sheetState, 1);
                            composerImpl.f0(dismissValue);
                        }
                        ph.a_2 onDismiss = (ph.a_2) dismissValue;
                        composerImpl.p(false);
                        AreaSelectionKt.AreaPicker(items, onAreaSelected, onDismiss, composerImpl, 0);
                    }
                    return Zg.z_2.a;
                }
            case 1:
                {
                    a0.w_2 itemScope = (a0.w_2) receiver;
                    D0.m_2 composer = (D0.m_2) composerObj;
                    ((Number) flags).intValue();
                    ph.a_2 onDismiss = (ph.a_2) this.handler;
                    SignUpContent.Content((SessionState) data, (SessionEvents) onClick, (SessionOptions) this.callback, onDismiss, composer, 8);
                    return Zg.z_2.a;
                }
            case 2:
                {
                    z_2 columnScope = (z_2) receiver;
                    D0.m_2 composer = (D0.m_2) composerObj;
                    D0.q_2 skipComposer;
                    if ((((Number) flags).intValue() & 0x11) == 16 && (skipComposer = (D0.q_2) composer).C()) {
                        skipComposer.P();
                    } else {
                        P0.q_2 sheetModifier = androidx.compose.ui.platform.a_2.a(P0.n.a, "wallet_screen_menu_sheet_tag");
                        D0.q_2 composerImpl = (D0.q_2) composer;
                        composerImpl.V(1401236806);
                        ph.a_2 onClose = (ph.a_2) onClick;
                        boolean closeChanged = composerImpl.f(onClose);
                        Function1 onHandler = (Function1) this.handler;
                        boolean handlerInvalid = closeChanged | composerImpl.f(onHandler);
                        SheetInputState state = (SheetInputState) data;
                        boolean firstInvalid = handlerInvalid | composerImpl.h(state);
                        Object firstValue = composerImpl.L();
                        V_2 empty = D0.l_2.a;
                        // The first menu action pairs onClose with handler; the second pairs it
                        // with callback. They use WalletMenuAction variants 0 and 1, and both are
                        // also keyed on state.
                        if (firstInvalid || firstValue == empty) {
                            firstValue = new WalletMenuAction(onClose, onHandler, state, 0);
                            composerImpl.f0(firstValue);
                        }
                        ph.a_2 firstAction = (ph.a_2) firstValue;
                        composerImpl.p(false);
                        composerImpl.V(1401242882);
                        boolean closeChanged1 = composerImpl.f(onClose);
                        Function1 onCallback = (Function1) this.callback;
                        boolean secondInvalid = closeChanged1 | composerImpl.f(onCallback) | composerImpl.h(state);
                        Object secondValue = composerImpl.L();
                        if (secondInvalid || secondValue == empty) {
                            secondValue = new WalletMenuAction(onClose, onCallback, state, 1);
                            composerImpl.f0(secondValue);
                        }
                        ph.a_2 secondAction = (ph.a_2) secondValue;
                        composerImpl.p(false);
                        composerImpl.V(1401248782);
                        boolean closeChanged2 = composerImpl.f(onClose);
                        Object dismissValue = composerImpl.L();
                        // The dismiss action depends only on onClose, so a new handler, callback
                        // or state does not rebuild it.
                        if (closeChanged2 || dismissValue == empty) {
                            dismissValue = new SheetActionLambda(16, onClose);
                            composerImpl.f0(dismissValue);
                        }
                        ph.a_2 dismissAction = (ph.a_2) dismissValue;
                        composerImpl.p(false);
                        // data is cast again rather than reusing state, but both refer to the same
                        // object.
                        RegistrationRoutes.MenuSheet(sheetModifier, (SheetInputState) data, firstAction, secondAction, dismissAction, composerImpl, 6);
                    }
                    return Zg.z_2.a;
                }
            default:
                {
                    u0_2 rowScope = (u0_2) receiver;
                    D0.m_2 composer = (D0.m_2) composerObj;
                    D0.q_2 skipComposer;
                    if ((((Number) flags).intValue() & 0x11) == 16 && (skipComposer = (D0.q_2) composer).C()) {
                        skipComposer.P();
                    } else {
                        D0.q_2 composerImpl = (D0.q_2) composer;
                        composerImpl.V(-2113840444);
                        // In the default case handler is the change callback and callback the
                        // PaymentMethodChange. ConnectionConfig variant 1 joins them into the
                        // confirm action, which is rebuilt when either changes.
                        Function1 onChange = (Function1) this.handler;
                        boolean changeChanged = composerImpl.f(onChange);
                        PaymentMethodChange change = (PaymentMethodChange) this.callback;
                        boolean confirmInvalid = changeChanged | composerImpl.h(change);
                        Object confirmValue = composerImpl.L();
                        if (confirmInvalid || confirmValue == D0.l_2.a) {
                            confirmValue = new ConnectionConfig(onChange, change, 1);
                            composerImpl.f0(confirmValue);
                        }
                        ph.a_2 onConfirm = (ph.a_2) confirmValue;
                        composerImpl.p(false);
                        // onClick is passed straight through as the row's first callback, without
                        // caching.
                        PaymentComposablesKt.PaymentMethodRow((ChatViewModelContract) data, (ph.a_2) onClick, onConfirm, composerImpl, 0);
                    }
                    return Zg.z_2.a;
                }
        }
    }

    /**
     * Typed variant taking handler before callback. It fills the same fields, so both constructors
     * give the same behaviour for a given branch.
     */
    public ScreenBuilderLambda(Object data, ph.a_2 onClick, Function1 handler, Object callback, int branch) {
        this.branch = branch;
        this.data = data;
        this.onClick = onClick;
        this.handler = handler;
        this.callback = callback;
    }
}
