package io.intercom.android.sdk.m5.navigation;

import D0.H_2;

import androidx.lifecycle.I_2;

import androidx.navigation.NavHostController;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.conversation.ConversationViewModel;

import k4.c_2;

import kotlin.jvm.functions.Function1;

/**
 * The two captured fields are untyped, so their meaning depends on caseIndex: case 0 expects a NavHostController
 * and a view model, and other indices expect I_2 and c_2.
 */
public final class ConversationTicketFunction implements Function1 {
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;

    public ConversationTicketFunction(int i, Object obj, Object obj2) {
        this.caseIndex = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // A mismatch between the index and the stored objects surfaces only at invoke time, as a
        // ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return ConversationDestinationKt$conversationDestination$11.access$conversationDestination$lambda$22$lambda$11((NavHostController) this.firstArg, (ConversationViewModel) this.secondArg, (TicketType) obj);
            default:
                return TicketsDestinationKt$ticketsDestination$7.access$ticketsDestination$lambda$12$lambda$10((I_2) this.firstArg, (c_2) this.secondArg, (H_2) obj);
        }
    }
}
