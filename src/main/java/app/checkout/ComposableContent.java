/*
 * Builds Compose content for a FormActivity, with kind 0 holding the sheet body and any other kind
 * wrapping kind 0 inside Hf.p_2.a. Kind 0 turns the view model's g into state via Z_2.a and
 * remembers a confirm callback and a dismiss callback in composer slots. It then passes both,
 * along with sheet state and a v_2 body, to O7.C_2.a. The confirm callback is StateUpdater kind 0,
 * so it answers with the negation of the current form state's d flag.
 */
package app.checkout;

import Be.m_2;
import Be.v_2;

import D0.V_2;
import D0.e0_2;

import P7.Z_2;

import com.stripe.android.paymentelement.embedded.form.FormActivity;

import kotlin.jvm.functions.Function1;

public final class ComposableContent implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final FormActivity activity;

    public ComposableContent(FormActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                androidx.compose.runtime.ComposerImpl composerImpl;

                // When the low two bits of the changed flags equal 2 and the composer's C() check
                // holds, only P() runs and nothing is rebuilt; otherwise the full body runs.
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).C()) {
                    composerImpl.P();
                } else {
                    FormActivity formActivity = this.activity;
                    m_2 viewModel = formActivity.n;
                    e0_2 state = Z_2.a(viewModel.g, null, composer, 0, 1);

                    androidx.compose.runtime.ComposerImpl composerImpl1 = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl1.V(1604244160);
                    boolean stateChanged = composerImpl1.f(state);
                    Object cachedCallback = composerImpl1.L();
                    V_2 empty = D0.l_2.a;
                    // A new callback is stored only when state changed or the slot holds the empty
                    // marker, so later passes reuse the same instance.
                    if (stateChanged || cachedCallback == empty) {
                        cachedCallback = new StateUpdater(0, state);
                        composerImpl1.f0(cachedCallback);
                    }
                    Function1 confirmChange = (Function1) cachedCallback;
                    composerImpl1.p(false);

                    Lf.q_2 sheetState = O7.n.c(confirmChange, composerImpl1, 1);

                    composerImpl1.V(1604249437);
                    boolean activityChanged = composerImpl1.h(formActivity);
                    Object cachedDismiss = composerImpl1.L();
                    // Keyed on the activity, so a new activity instance gets a fresh reference to
                    // its setCancelAndFinish method.
                    if (activityChanged || cachedDismiss == empty) {
                        cachedDismiss = new Aj.d_2(0, formActivity, FormActivity.class, "setCancelAndFinish",
                                "setCancelAndFinish()V", 0, 4);
                        composerImpl1.f0(cachedDismiss);
                    }
                    wh.e_2 dismissFunction = (wh.e_2) cachedDismiss;
                    composerImpl1.p(false);

                    O7.C_2.a(sheetState, null, (kotlin.jvm.functions.Function0) dismissFunction,
                            L0.c_2.d(1301423946, composerImpl1, new v_2(0, formActivity, state)), composerImpl1, 3080);
                }

                return kotlin.Unit.INSTANCE;
            }

            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                androidx.compose.runtime.ComposerImpl composerImpl;

                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).C()) {
                    composerImpl.P();
                } else {
                    // The wrapped content is a new kind-0 instance for the same activity, placed
                    // in a composable lambda under a fixed key.
                    Hf.p_2.a(null, null, null, L0.c_2.d(
                            600971665,
                            composer,
                            new ComposableContent(
                                    this.activity,
                                    0
                            )
                    ), composer, 3072, 7);
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
