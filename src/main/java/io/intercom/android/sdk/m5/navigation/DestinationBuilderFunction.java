/*
 * Routes thirty one-argument callbacks through a single Function1, keyed by the index set at
 * construction. Indices 0 to 25 cast the argument to k_2 and call helpers of the conversation,
 * help center, transitions, messages, ticket detail and tickets destinations. Index 26 takes a
 * List for the text field saver, and 27 and above take I_2 for block rendering helpers. Because
 * every branch casts, the caller must pair each index with the argument type that branch expects.
 */
package io.intercom.android.sdk.m5.navigation;

import app.ui.sheet.k_2;

import io.intercom.android.sdk.m5.utils.TextFieldSaver;
import io.intercom.android.sdk.survey.block.BlockViewKt;
import io.intercom.android.sdk.survey.block.CodeBlockKt;
import io.intercom.android.sdk.survey.block.TextBlockKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import x1.I_2;

public final class DestinationBuilderFunction implements Function1 {
    public final int caseIndex;

    public DestinationBuilderFunction(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indices 0 to 3 belong to the conversation destination and 4 to 7 to the help center
        // destination.
        switch (this.caseIndex) {
            case 0:
                return ConversationDestinationKt.access$navigateToHelpCenter((k_2) obj);
            case 1:
                return ConversationDestinationKt.access$navigateToInbox((k_2) obj);
            case 2:
                return ConversationDestinationKt.access$navigateToFullScreenPreview((k_2) obj);
            case 3:
                return ConversationDestinationKt.access$navigateToUserTicketTypeDetails((k_2) obj);
            case 4:
                return HelpCenterDestinationKt.access$navigateToSearchBrowse((k_2) obj);
            case 5:
                return HelpCenterDestinationKt.access$navigateToMessages((k_2) obj);
            case 6:
                return HelpCenterDestinationKt.access$navigateToFullScreenPreview((k_2) obj);
            case 7:
                return HelpCenterDestinationKt.access$navigateToArticle((k_2) obj);
            // Indices 8 and 9 call the fade-in and fade-out helpers of the transitions file.
            case 8:
                return IntercomTransitionsKt.access$fadeIn((k_2) obj);
            case 9:
                return IntercomTransitionsKt.access$fadeOut((k_2) obj);
            // Indices 10 to 13 call messages destination helpers.
            case 10:
                return MessagesDestinationKt.access$navigateToInbox((k_2) obj);
            case 11:
                return MessagesDestinationKt.access$navigateToHelpCenter((k_2) obj);
            case 12:
                return MessagesDestinationKt.access$navigateToFullScreenPreview((k_2) obj);
            case 13:
                return MessagesDestinationKt.access$navigateToConversation((k_2) obj);
            // Indices 14 to 21 call ticket detail lambdas in an order that differs from the case
            // order: case 14 calls lambda 2 and case 15 calls lambda 0, so the case index cannot
            // be derived from the lambda number.
            case 14:
                return TicketDetailDestinationKt.access$ticketDetailDestination$lambda$2((k_2) obj);
            case 15:
                return TicketDetailDestinationKt.access$ticketDetailDestination$lambda$0((k_2) obj);
            case 16:
                return TicketDetailDestinationKt.access$ticketDetailDestination$lambda$7((k_2) obj);
            case 17:
                return TicketDetailDestinationKt.access$ticketDetailDestination$lambda$3((k_2) obj);
            case 18:
                return TicketDetailDestinationKt.access$ticketDetailDestination$lambda$4((k_2) obj);
            case 19:
                return TicketDetailDestinationKt.access$ticketDetailDestination$lambda$6((k_2) obj);
            case 20:
                return TicketDetailDestinationKt.access$ticketDetailDestination$lambda$8((k_2) obj);
            case 21:
                return TicketDetailDestinationKt.access$ticketDetailDestination$lambda$1((k_2) obj);
            // Indices 22 to 25 likewise map to tickets lambdas 3, 1, 0 and 2.
            case 22:
                return TicketsDestinationKt.access$ticketsDestination$lambda$3((k_2) obj);
            case 23:
                return TicketsDestinationKt.access$ticketsDestination$lambda$1((k_2) obj);
            case 24:
                return TicketsDestinationKt.access$ticketsDestination$lambda$0((k_2) obj);
            case 25:
                return TicketsDestinationKt.access$ticketsDestination$lambda$2((k_2) obj);
            // Only case 26 casts to List; any other argument type here throws a
            // ClassCastException.
            case 26:
                return TextFieldSaver._get_visualTransformation_$lambda$0((List) obj);
            case 27:
                return BlockViewKt.access$AttributeImageBlockContent$lambda$0((I_2) obj);
            case 28:
                return CodeBlockKt.access$SingleLineCodeContent$lambda$2((I_2) obj);
            // The default catches 29 and any larger or negative index, and sends it to the
            // single-line text content helper.
            default:
                return TextBlockKt.access$SingleLineTextContent$lambda$2((I_2) obj);
        }
    }
}
