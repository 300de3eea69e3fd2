/*
 * Holds a navigation controller and an activity and forwards both to one of four no-argument
 * destination callbacks (conversation, help center, messages or tickets), chosen by the index
 * fixed at construction. Both references are captured once, so every call reuses the same
 * controller and activity.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.activity.ComponentActivity;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

public final class ActivityDestinationSupplier implements Function0 {
    public final int caseIndex;
    public final NavHostController navController;
    public final ComponentActivity activity;

    /**
     * The index is the last constructor argument, after the controller and the activity.
     */
    public ActivityDestinationSupplier(NavHostController navController, ComponentActivity componentActivity, int i) {
        this.caseIndex = i;
        this.navController = navController;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // Index 0 is conversation, 1 is help center and 2 is messages; any other value falls to
        // tickets.
        switch (this.caseIndex) {
            case 0:
                return ConversationDestinationKt$conversationDestination$11.access$conversationDestination$lambda$22$lambda$12(this.navController, this.activity);
            case 1:
                return HelpCenterDestinationKt$helpCenterDestination$7.access$helpCenterDestination$lambda$15$lambda$8(this.navController, this.activity);
            case 2:
                return MessagesDestinationKt$messagesDestination$7.access$messagesDestination$lambda$18$lambda$7(this.navController, this.activity);
            default:
                return TicketsDestinationKt$ticketsDestination$7.access$ticketsDestination$lambda$12$lambda$7(this.navController, this.activity);
        }
    }
}
