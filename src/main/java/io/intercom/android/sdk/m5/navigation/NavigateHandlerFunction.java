/*
 * Pairs a captured boolean and navigation controller with an incoming value and hands them to one
 * of two navigation handlers, chosen by the index set at construction.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavHostController;

import io.intercom.android.sdk.m5.inbox.states.InboxUiEffects;

import kotlin.jvm.functions.Function1;

public final class NavigateHandlerFunction implements Function1 {
    public final int caseIndex;
    public final boolean flag;
    public final NavHostController navController;

    public NavigateHandlerFunction(boolean z, NavHostController navController, int i) {
        this.caseIndex = i;
        this.flag = z;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects a navigate-to-conversation effect and passes the flag first; other
        // indices expect a String and pass the flag last, so argument order differs per target.
        switch (this.caseIndex) {
            case 0:
                return MessagesDestinationKt$messagesDestination$7.access$messagesDestination$lambda$20$lambda$9$lambda$8$lambda$3(this.flag, this.navController, (InboxUiEffects.NavigateToConversation) obj);
            default:
                return TicketsDestinationKt$ticketsDestination$7.access$ticketsDestination$lambda$12$lambda$6$lambda$5(this.navController, (String) obj, this.flag);
        }
    }
}
