/*
 * Renders one of ten dialog, settings, payment, selection, quiz or messenger composables as a
 * Compose content lambda, with caseIndex fixed by the constructor. The shared slots selected,
 * parent and enabled are cast in each case to the types that case's target expects. A constructor
 * and the case it selects must therefore agree on what each slot holds, or invoke throws
 * ClassCastException. Most cases pass changedFlags, with its low bit set and run through
 * D0.d_2.h0, as the last argument. Cases 3 and 8 and the default branch instead forward
 * changedFlags as an ordinary argument.
 */
package app.conversation.ui;

import screens.DialogComposables;
import screens.ModalComposables;
import app.core.PaymentUi;
import app.core.PhoneConfirmationScreenKt;
import app.core.SettingsComposablesKt;

import payment.PaymentComposables;

import app.ui.components.QuizPage;
import elements.ModalState;
import app.payment.ui.Marker;
import selection.MarkerComposables;
import app.payment.ui.SelectionViewModel;
import strings.StringResolver;
import toggles.ToggleComposables;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.home.ui.components.LegacyMessengerAppCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tormevan.rider.data.subscription.Question;

public final class DialogContentLambda implements Function2 {

    public final boolean enabled;
    /**
     * Untyped slots whose meaning depends on caseIndex; for example, in case 6 selected is a
     * Marker and parent a ComposableLambda, while in case 7 parent is a Context.
     */
    public final Object selected, parent;
    /**
     * A mask for D0.d_2.h0 in most cases, but forwarded as a plain int argument in cases 3 and 8
     * and the default branch.
     */
    public final int changedFlags;
    // Selects which composable invoke() renders.
    public final int caseIndex;

    /**
     * Stores its first argument in selected and its third in parent, the opposite placement from
     * the other general constructor, so callers must pass the value read as selected first.
     */
    public DialogContentLambda(Object parent, boolean enabled, Object selected, int changedFlags, int caseIndex) {

        this.caseIndex = caseIndex;
        this.selected = parent;
        this.enabled = enabled;
        this.parent = selected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        switch (this.caseIndex) {

            case 0:

                Composer composer = (Composer) object;
                ((Integer) object2).getClass();

                // The Integer in object2 is only type-checked. The forwarded flags come from
                // changedFlags captured at construction.
                int flags = changedFlags;
                // Example: a changedFlags of 6 becomes 7 before it is passed to D0.d_2.h0.
                int i = D0.d_2.h0(flags | 1);
                DialogState state = (DialogState) selected;
                Modifier modifier = (Modifier) parent;
                DialogComposables.Dialog(enabled, state, modifier, composer, i);


                return Unit.INSTANCE;


            case 1:

                Composer composer1 = (Composer) object;
                ((Integer) object2).getClass();

                int flags1 = changedFlags;
                int i2 = D0.d_2.h0(flags1 | 1);
                CheckboxState checkboxState = (CheckboxState) selected;
                Modifier modifier2 = (Modifier) parent;
                SettingsComposablesKt.SaveForFutureCheckbox(enabled, checkboxState, modifier2, composer1, i2);

                return Unit.INSTANCE;


            case 2:

                Composer composer2 = (Composer) object;
                ((Integer) object2).getClass();

                int flags2 = changedFlags;
                int i3 = D0.d_2.h0(flags2 | 1);
                SetDefaultState setDefaultState = (SetDefaultState) selected;
                Modifier modifier3 = (Modifier) parent;
                PaymentUi.showSetAsDefaultOption(enabled, setDefaultState, modifier3, composer2, i3);

                return Unit.INSTANCE;


            case 3:
                Composer composer4 = (Composer) object;
                ((Integer) object2).getClass();
                // Case 3 passes the fixed D0.d_2.h0(1) as its last argument and hands changedFlags
                // to resendText as the second argument.
                int flags3 = D0.d_2.h0(1);
                boolean enabled2 = enabled;
                Function0 action = (Function0) parent;
                PhoneConfirmationScreenKt.resendText((StringResolver) selected, changedFlags, enabled2, action, composer4, flags3);

                return Unit.INSTANCE;

            case 4:

                Composer composer5 = (Composer) object;
                ((Integer) object2).getClass();

                int flags4 = changedFlags;
                int i4 = D0.d_2.h0(flags4 | 1);
                ModalState modalState = (ModalState) selected;
                boolean enabled3 = enabled;
                ModalComposables.Modal((Modifier) parent, modalState, enabled3, composer5, i4);


                return Unit.INSTANCE;


            case 5:
                Composer composer6 = (Composer) object;
                ((Integer) object2).intValue();
                int flags5 = D0.d_2.h0(changedFlags | 1);

                // Toggle receives enabled as its boolean, selected as the Function1 and parent as
                // the Function0.
                boolean selected3 = enabled;
                Function1 toggle = (Function1) selected;
                Function0 isSelected = (Function0) parent;
                ToggleComposables.Toggle(selected3, toggle, isSelected, composer6, flags5);

                return Unit.INSTANCE;


            case 6:

                Composer composer7 = (Composer) object;
                ((Integer) object2).getClass();

                int flags6 = changedFlags;
                int i6 = D0.d_2.h0(flags6 | 1);
                ComposableLambda composable = (ComposableLambda) parent;
                boolean selected2 = enabled;
                MarkerComposables.MarkerRow((Marker) selected, selected2, composable, composer7, i6);


                return Unit.INSTANCE;


            case 7:

                Composer composer8 = (Composer) object;
                ((Integer) object2).getClass();

                int flags7 = changedFlags;
                int i7 = D0.d_2.h0(flags7 | 1);
                SelectionViewModel viewModel = (SelectionViewModel) selected;
                boolean enabled4 = enabled;
                PaymentComposables.SelectionSheet(viewModel, enabled4, (Context) parent, composer8, i7);


                return Unit.INSTANCE;


            case 8:
                Composer composer9 = (Composer) object;
                ((Integer) object2).getClass();
                // Like case 3, case 8 uses the fixed D0.d_2.h0(1) and passes changedFlags as
                // showQuestion's first argument.
                int flags8 = D0.d_2.h0(1);
                int flags9 = changedFlags;
                boolean enabled5 = enabled;
                Function1 onClick2 = (Function1) parent;
                QuizPage.showQuestion(flags9, (Question) selected, enabled5, onClick2, composer9, flags8);

                return Unit.INSTANCE;

            // Reached for any caseIndex outside 0 to 8, including 9 from the messenger-card
            // constructor. Here object2 is unboxed and passed on, and the target's return value is
            // returned instead of Unit.
            default:

                Composer composer10 = (Composer) object;

                int flags10 = changedFlags;
                int i9 = (Integer) object2;
                return LegacyMessengerAppCardKt.a((String) selected, (IntercomCardStyle.Style) parent, enabled, flags10, composer10, i9);

        }
    }


    /**
     * Selects case 3, with parent holding the confirm-or-dismiss callback and selected the string
     * resolver.
     */
    public DialogContentLambda(StringResolver selected, int flags, boolean enabled, Function0 onConfirmOrDismiss, int defaults) {

        this.caseIndex = 3;
        this.selected = selected;
        this.changedFlags = flags;
        this.enabled = enabled;
        this.parent = onConfirmOrDismiss;
    }

    /**
     * Selects case 4 and stores parent and selected under the fields that match their names.
     */
    public DialogContentLambda(Modifier parent, ModalState selected, boolean enabled, int changedFlags) {

        this.caseIndex = 4;
        this.parent = parent;
        this.selected = selected;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    /**
     * Selects the default branch through index 9, with selected holding the card text and parent
     * the card style.
     */
    public DialogContentLambda(String text, IntercomCardStyle.Style style, boolean enabled, int changedFlags) {

        this.caseIndex = 9;
        this.selected = text;
        this.parent = style;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    /**
     * General constructor that stores each argument under the field of the same name.
     */
    public DialogContentLambda(boolean enabled, Object selected, Object parent, int changedFlags, int caseIndex) {

        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.selected = selected;
        this.parent = parent;
        this.changedFlags = changedFlags;
    }

    /**
     * Selects case 8, with selected holding the Question and parent the answer callback.
     */
    public DialogContentLambda(int changedFlags, Question question, boolean enabled, Function1 answerSelected, int i) {

        this.caseIndex = 8;
        this.changedFlags = changedFlags;
        this.selected = question;
        this.enabled = enabled;
        this.parent = answerSelected;
    }
}
