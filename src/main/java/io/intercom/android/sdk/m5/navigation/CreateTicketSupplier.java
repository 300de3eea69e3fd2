/*
 * Bundles a ticket-creation view model, the answer click data, a coroutine scope and a Compose
 * state holder. On each call it passes all four to one of three handlers in the create-ticket
 * destination: answer click, ticket submission or answer-click update.
 */
package io.intercom.android.sdk.m5.navigation;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import kotlin.jvm.functions.Function0;

public final class CreateTicketSupplier implements Function0 {
    public final int caseIndex;
    public final CreateTicketViewModel viewModel;
    public final AnswerClickData clickData;
    /**
     * The scope is passed through unchanged, so any coroutine a handler launches in it lives only
     * as long as that scope.
     */
    public final CoroutineScope coroutineScope;
    public final MutableState stateHolder;

    public CreateTicketSupplier(CreateTicketViewModel createTicketViewModel, AnswerClickData answerClickData, CoroutineScope coroutineScope, MutableState mutableState, int i) {
        this.caseIndex = i;
        this.viewModel = createTicketViewModel;
        this.clickData = answerClickData;
        this.coroutineScope = coroutineScope;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        // Index 0 runs the answer click and 1 the submission; every other index runs the update
        // handler, so an out-of-range value updates silently rather than failing.
        switch (this.caseIndex) {
            case 0:
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.onAnswerClick(this.viewModel, this.clickData, this.coroutineScope, this.stateHolder);
            case 1:
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.access$OnSubmitTicket(this.viewModel, this.clickData, this.coroutineScope, this.stateHolder);
            default:
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.onAnswerClickUpdate(this.viewModel, this.clickData, this.coroutineScope, this.stateHolder);
        }
    }
}
