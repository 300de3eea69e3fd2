/*
 * Handles one callback input per call against a single shared e0_2 state, with kind choosing among
 * thirty branches (0 to 28 plus a default). Most branches write the input, or a value derived from
 * it, into state and return Unit. Others only read state and return a Boolean, such as the sheet
 * confirm checks in cases 0, 1, 11, 12 and 19. The state's content type varies with kind, so each
 * instance must be built with the kind that matches what its state holds.
 */
package app.checkout;

import A0.D3_2;

import Be.y_2;

import D0.e0_2;

import N7.l7_2;

import android.app.Activity;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import app.payment.ui.D0_2;

import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;

import kotlin.jvm.functions.Function1;

import u0.S0_2;

public final class StateUpdater implements Function1 {
    public final int kind;
    public final e0_2 state;

    public StateUpdater(int kind, e0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                S0_2 sheetValue = (S0_2) input;

                // Returns the negation of the y_2 d flag; the sheet value is ignored.
                Object isVisible = !((y_2) this.state.getValue()).d;
                return isVisible;
            case 1:
                S0_2 sheetValue1 = (S0_2) input;

                // Returns true exactly when the B_2 b() check is false.
                boolean isInValid = true ^ ((Ce.B_2) this.state.getValue()).b();
                return isInValid;
            case 2:
                x1.I_2 newState = (x1.I_2) input;

                // Cases 2, 3, 6, 7, 8, 13, 15, 18, 20, 21, 22, 27 and 28 store the input unchanged
                // and return Unit.
                this.state.setValue(newState);
                return kotlin.Unit.INSTANCE;
            case 3:
                Boolean isSelected = (Boolean) input;

                this.state.setValue(isSelected);
                return kotlin.Unit.INSTANCE;
            case 4:
                D3_2 swipeValue = (D3_2) input;

                // Variable hasil untuk mengembalikan Boolean
                boolean isConsumed = false;

                // Only EndToStart sets state to true and reports true; other values leave state as
                // it is and return false.
                if (swipeValue == D3_2.EndToStart) {
                    this.state.setValue(Boolean.TRUE);
                    isConsumed = true;
                }

                return isConsumed;
            case 5:
                U0.t_2 focusState = (U0.t_2) input;
                // Stores the focus state's b() result rather than the focus object.
                Boolean focused = ((U0.u_2) focusState).b();
                this.state.setValue(focused);
                return kotlin.Unit.INSTANCE;
            case 6:
                Boolean isEnabled = (Boolean) input;

                this.state.setValue(isEnabled);
                return kotlin.Unit.INSTANCE;
            case 7:
                Boolean isEnabled2 = (Boolean) input;

                this.state.setValue(isEnabled2);
                return kotlin.Unit.INSTANCE;
            case 8:
                Ij.z_2 newValue = (Ij.z_2) input;

                this.state.setValue(newValue);
                return kotlin.Unit.INSTANCE;
            case 9:
                K1.j_2 size = (K1.j_2) input;

                // Ambil 32 bit bawah lalu bagi dengan density layar
                int height = (int) (size.a & 0xffffffffL);

                float density = Resources.getSystem().getDisplayMetrics().density;

                // For a packed size whose low 32 bits hold 300 and a density of 2.0, state becomes
                // 150.0; case 24 does the same.
                K1.e_2 dp = new K1.e_2(height / density);

                this.state.setValue(dp);
                return kotlin.Unit.INSTANCE;
            case 10:
                j.a_2 activityResult = (j.a_2) input;

                // Only RESULT_OK passes the parsed chooser result; any other code sends null, so
                // the callback always gets an answer.
                if (activityResult.a == Activity.RESULT_OK) {
                    Object currentCallback = this.state.getValue();
                    ValueCallback callback = (ValueCallback) currentCallback;

                    if (callback != null) {
                        callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(activityResult.a, activityResult.b));
                    }
                } else {
                    Object currentCallback2 = this.state.getValue();
                    ValueCallback callback2 = (ValueCallback) currentCallback2;

                    if (callback2 != null) {
                        callback2.onReceiveValue(null);
                    }
                }
                // Clears the stored callback after any result, so a callback receives at most one
                // value.
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 11:
                S0_2 sheetValue11 = (S0_2) input;

                // A null stored Boolean throws when unboxed; case 12 repeats this check.
                boolean isInValid11 = !((Boolean) this.state.getValue()).booleanValue();
                return isInValid11;
            case 12:
                S0_2 sheetValue12 = (S0_2) input;

                boolean isInValid12 = !((Boolean) this.state.getValue()).booleanValue();
                return isInValid12;
            case 13:
                String text = (String) input;
                this.state.setValue(text);
                return kotlin.Unit.INSTANCE;
            case 14:
                MotionEvent event = (MotionEvent) input;

                // Melakukan update status berdasarkan action event sentuhan
                switch (event.getAction()) {
                    // A touch that ends in a non-UP action, such as cancel, leaves state false.
                    case 0: // ACTION_DOWN: User mulai menyentuh
                        this.state.setValue(false);
                        break;

                    case 1: // ACTION_UP: User selesai menyentuh (mengangkat jari)
                        this.state.setValue(true);
                        break;

                    default:
                        // Mengabaikan event lain (MOVE, CANCEL, dll.)
                        break;
                }

                return kotlin.Unit.INSTANCE;
            case 15:
                x1.I_2 layoutResult = (x1.I_2) input;
                this.state.setValue(layoutResult);
                return kotlin.Unit.INSTANCE;
            case 16:
                x1.I_2 layoutResult16 = (x1.I_2) input;
                long value16 = layoutResult16.c;

                // Stores the c value of the layout result wrapped in K1.j_2, not the whole result
                // as case 15 does.
                this.state.setValue(new K1.j_2(value16));
                return kotlin.Unit.INSTANCE;
            case 17:
                x1.I_2 layoutResult17 = (x1.I_2) input;

                // Perkecil nilai menjadi 90% bila pemeriksaan baris terakhir terpenuhi
                boolean lastLineEllipsized = layoutResult17.l(layoutResult17.b.f - 1);
                if (lastLineEllipsized) {
                    long currentSize = ((K1.m_2) this.state.getValue()).a;

                    l7_2.a(currentSize);

                    // Keeps the bits under the 0xff00000000 mask from the old value and scales its
                    // c() value by 0.9, so 20 becomes 18 and a further hit gives 16.2.
                    long newSize = l7_2.g(0xff00000000L & currentSize, K1.m_2.c(currentSize) * 0.9F);

                    this.state.setValue(new K1.m_2(newSize));
                }
                return kotlin.Unit.INSTANCE;
            case 18:
                kotlin.jvm.functions.Function3 callbackValue = (kotlin.jvm.functions.Function3) input;
                this.state.setValue(callbackValue);
                return kotlin.Unit.INSTANCE;
            case 19:
                S0_2 sheetValue19 = (S0_2) input;

                boolean notHidden = sheetValue19 != S0_2.Hidden;

                // The change is allowed unless it would hide the sheet while the df state's c is
                // Active.
                boolean visibilityResult = notHidden
                        || ((df.n) this.state.getValue()).c != df.m_2.Active;

                return visibilityResult;
            case 20:
                Boolean value2 = (Boolean) input;

                this.state.setValue(value2);

                return kotlin.Unit.INSTANCE;
            case 21:
                Function1 reportDrawn = (Function1) input;
                this.state.setValue(reportDrawn);
                return kotlin.Unit.INSTANCE;
            case 22:
                Function1 lambda = (Function1) input;
                this.state.setValue(lambda);
                return kotlin.Unit.INSTANCE;
            case 23:
                D0.H_2 effectScope = (D0.H_2) input;

                // The scope is ignored; the returned Ij.m_2 gets kind 2 and the same state.
                return new Ij.m_2(2, this.state);
            case 24:
                K1.j_2 size24 = (K1.j_2) input;

                // Ambil 32 bit bawah lalu bagi dengan density layar
                int height24 = (int) (size24.a & 0xffffffffL);

                float densitys = Resources.getSystem().getDisplayMetrics().density;
                K1.e_2 dps = new K1.e_2(height24 / densitys);

                this.state.setValue(dps);

                return kotlin.Unit.INSTANCE;
            case 25:
                v1.v_2 semantics = (v1.v_2) input;

                // Property i is added only when no D0_2 is stored or its c flag is false.
                v1.s_2.i(semantics, 0);

                D0_2 currentState = (D0_2) this.state.getValue();
                kotlin.Unit unit = kotlin.Unit.INSTANCE;

                if (currentState == null || !currentState.c) {
                    v1.u_2 property = v1.q_2.i;
                    ((v1.j_2) semantics).i(property, unit);
                }

                return unit;
            case 26:
                Float newY = (Float) input;

                // Only an exact 0 sets true; other values never reset state to false.
                if (newY.floatValue() == 0f) {
                    this.state.setValue(Boolean.TRUE);
                }
                return kotlin.Unit.INSTANCE;

            case 27:
                Zg.i_2 updatePair = (Zg.i_2) input;

                this.state.setValue(updatePair);

                return kotlin.Unit.INSTANCE;
            case 28:
                Integer sizeInt = (Integer) input;

                this.state.setValue(sizeInt);

                return kotlin.Unit.INSTANCE;
            default:
                boolean expanded = ((Boolean) input);
                // Any kind above 28 hands state and the flag to HomeHeaderKt.d and returns its
                // result.
                return HomeHeaderKt.d(this.state, expanded);
        }
    }
}
