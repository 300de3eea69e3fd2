/*
 * Binds a navigation controller to one of four home screen callbacks, chosen by the index fixed at
 * construction. The screen passes in a ticket type, a string or a conversation, and the shared
 * controller acts on it.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavHostController;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.models.Conversation;

import kotlin.jvm.functions.Function1;

public final class HomeScreenFunction implements Function1 {
    public final int caseIndex;
    public final NavHostController navController;

    public HomeScreenFunction(NavHostController navController, int i) {
        this.caseIndex = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 1 and 2 both take a String but reach different lambdas; any index above 2 expects
        // a Conversation.
        switch (this.caseIndex) {
            case 0:
                return HomeScreenDestinationKt$homeScreen$1.access$homeScreen$lambda$19$lambda$10(this.navController, (TicketType) obj);
            case 1:
                return HomeScreenDestinationKt$homeScreen$1.access$homeScreen$lambda$19$lambda$8(this.navController, (String) obj);
            case 2:
                return HomeScreenDestinationKt$homeScreen$1.access$homeScreen$lambda$19$lambda$0(this.navController, (String) obj);
            default:
                return HomeScreenDestinationKt$homeScreen$1.access$homeScreen$lambda$19$lambda$12(this.navController, (Conversation) obj);
        }
    }
}
