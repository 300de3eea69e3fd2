/*
 * View model for the Bacs mandate screen: the constructor builds the whole screen state once from
 * a CalendarUiState, and handleAction turns each event into a coroutine launched through
 * CoroutineLauncher. events is the writable shared flow, and eventsFlow a read-only holder around
 * that same flow.
 */
package mandate;

import collections.ListUtils;

import common.StringResources;

import app.functions.CoroutineLauncher;
import app.functions.UnexpectedBranchException;

import flows.FlowFactory;
import flows.ReadonlySharedFlowHolder;
import flows.ReadonlyStateFlowHolder;
import flows.SharedFlowHolder;

import strings.ResolvableString;

import app.text2.DigitsExtractor;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.ViewModel;

public final class PaymentMethodHandler extends ViewModel {
    public final ReadonlySharedFlowHolder eventsFlow;
    /**
     * Anything emitted here reaches collectors of eventsFlow, which wraps this instance.
     */
    public final SharedFlowHolder events = FlowFactory.createSharedFlow(0, 0, 7);
    public final ReadonlyStateFlowHolder uiState;

    public PaymentMethodHandler(CalendarUiState calendarUiState) {
        // Sort-code pieces from DigitsExtractor are joined with "-", e.g. pieces 10, 88 and 00
        // give 10-88-00.
        String join = ListUtils.join(DigitsExtractor.formatSortCodeDigits(calendarUiState.sortCode), "-", null, null, null, 62);
        ResolvableString header = StringResources.fromId(2132018214);
        ResolvableString notice = StringResources.fromIdWithArgs(2132018217,
                new Object[]{StringResources.fromId(2132018218), StringResources.fromId(2132018219), StringResources.fromId(2132018220), StringResources.fromId(2132018220)});
        ResolvableString footer = StringResources.fromIdWithArgs(2132018210, new Object[]{StringResources.fromId(2132018211), StringResources.fromId(2132018209)});
        String str = calendarUiState.nameOnAccount;
        String str2 = calendarUiState.accountNumber;
        // The state flow starts with this value, and no code in this class replaces it.
        this.uiState = new ReadonlyStateFlowHolder(FlowFactory.createStateFlow(new MandateUiState(calendarUiState.email, str, join, str2, header, notice, footer)));
        // Field initialisers run before the constructor body, so events is already set when
        // wrapped here.
        this.eventsFlow = new ReadonlySharedFlowHolder(this.events);
    }

    public final void handleAction(PaymentMethodPayload paymentFormEvent) {
        if (paymentFormEvent instanceof ActionBeta) {
            CoroutineLauncher.launch(p0_2.i(this), null, 0, new FileListViewModel(this, null), 3);
            return;
        }
        if (paymentFormEvent instanceof ActionGamma) {
            CoroutineLauncher.launch(p0_2.i(this), null, 0, new FileDeleteViewModel(this, null), 3);
        } else if (paymentFormEvent instanceof ActionAlpha) {
            CoroutineLauncher.launch(p0_2.i(this), null, 0, new FileSaveViewModel(this, null), 3);
        } else {
            // Any other payload type ends here, so a new event type needs its own branch above.
            throw new UnexpectedBranchException(0);
        }
    }
}
