/*
 * Wraps eight no-argument navigation callbacks that need only the navigation controller, so one
 * captured instance serves the conversation, home screen and messages destinations. The index
 * fixed at construction picks the callback.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

public final class NavControllerDestinationSupplier implements Function0 {
    public final int caseIndex;
    public final NavHostController navController;

    public NavControllerDestinationSupplier(NavHostController navController, int i) {
        this.caseIndex = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Index 0 is the conversation callback and 1 to 6 call home screen lambdas 2, 6, 1, 5, 4
        // and 3 in that order. Index 7 or any other value goes to messages, so the case number
        // does not follow the lambda suffix.
        switch (this.caseIndex) {
            case 0:
                return ConversationDestinationKt$conversationDestination$11.access$conversationDestination$lambda$18$lambda$11(this.navController);
            case 1:
                return HomeScreenDestinationKt$homeScreen$1.access$homeScreen$lambda$18$lambda$2(this.navController);
            case 2:
                return HomeScreenDestinationKt$homeScreen$1.access$homeScreen$lambda$18$lambda$6(this.navController);
            case 3:
                return HomeScreenDestinationKt$homeScreen$1.access$homeScreen$lambda$18$lambda$1(this.navController);
            case 4:
                return HomeScreenDestinationKt$homeScreen$1.access$homeScreen$lambda$18$lambda$5(this.navController);
            case 5:
                return HomeScreenDestinationKt$homeScreen$1.access$homeScreen$lambda$18$lambda$4(this.navController);
            case 6:
                return HomeScreenDestinationKt$homeScreen$1.access$homeScreen$lambda$18$lambda$3(this.navController);
            default:
                return MessagesDestinationKt$messagesDestination$7.access$messagesDestination$lambda$12$lambda$7(this.navController);
        }
    }
}
