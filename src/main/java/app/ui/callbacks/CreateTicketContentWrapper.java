/*
 * A single Function2 class serves two composable calls, chosen by kind, which each constructor
 * sets. The first constructor stores arguments for RideHistoryItem.contentError, and the second
 * stores them for CreateTicketContentScreenKt.b. Fields are typed Object so both argument sets
 * fit, and invoke casts them back according to kind. A field's meaning therefore depends on which
 * constructor ran: modifier holds a Flow2 for kind 0 but a Function0 for kind 1.
 */
package app.ui.callbacks;

import app.ui.components.RideHistoryItem;
import functions.Function0;
import functions.Function2;
import lang.Unit;
import runtime.ComposeUtils;
import runtime.Composer;
import app.ui.state.Flow2;
import strings.StringResolver;

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;

import kotlin.jvm.functions.Function1;

public final class CreateTicketContentWrapper implements Function2 {
    // Which constructor built this instance: 0 for the error content, 1 for the ticket form
    public final int kind;
    /**
     * Holds a StringResolver for kind 0 and a form UI state for kind 1.
     */
    public final Object formState;
    public final Object modifier;
    public final Function0 onBack;
    public final Function1 onSubmit;
    public final Function0 onDismiss;
    /**
     * Holds a String for kind 0 and a Function1 for kind 1.
     */
    public final Object payload;
    public final int flags;

    public CreateTicketContentWrapper(StringResolver formState, Flow2 modifier, Function0 onBack, Function1 onSubmit, Function0 onDismiss,
            String payload, int flags) {
        this.kind = 0;
        this.formState = formState;
        this.modifier = modifier;
        this.onBack = onBack;
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
        this.payload = payload;
        this.flags = flags;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // OR-ing 1 into the stored flags sets the lowest bit before
                    // updateChangedFlags. For example, flags 6 becomes 7 and flags 7 stays 7.
                    int updateChangedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
                    Function0 dismiss = this.onDismiss;
                    String payloadText = (String) this.payload;
                    RideHistoryItem.contentError((StringResolver) this.formState, (Flow2) this.modifier, this.onBack, this.onSubmit, dismiss,
                            payloadText, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    // Kind 1 forwards the caller's own changed value, while kind 0 ignores obj2
                    // and derives its value from the stored flags.
                    int changed = (Integer) obj2;
                    return CreateTicketContentScreenKt.b((CreateTicketViewModel.CreateTicketFormUiState) this.formState, this.onBack,
                            this.onDismiss, (Function0) this.modifier, this.onSubmit, (Function1) this.payload, this.flags, composer, changed);
                }
        }
    }

    public CreateTicketContentWrapper(CreateTicketViewModel.CreateTicketFormUiState formState, Function0 onBack, Function0 onDismiss,
            Function0 modifier, Function1 onSubmit, Function1 payload, int flags) {
        this.kind = 1;
        this.formState = formState;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.onSubmit = onSubmit;
        this.payload = payload;
        this.flags = flags;
    }
}
