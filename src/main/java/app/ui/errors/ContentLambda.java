/*
 * Navigation content that ignores its back-stack entry and flags, and shows the payment error
 * dialog through UiHelpers.showPaymentErrorDialog with a null first argument.
 */
package app.ui.errors;

import app.core.UiHelpers;

public final class ContentLambda implements kotlin.jvm.functions.Function3 {
    public static final ContentLambda instance = new ContentLambda();

    @Override
    public final Object invoke(Object firstarg, Object secondarg, Object thirdarg) {
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) firstarg;
        // The Number third argument is unboxed and discarded; the dialog is always called with
        // changed flags 0, whatever the caller passed.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) secondarg;
        ((Number) thirdarg).intValue();
        UiHelpers.showPaymentErrorDialog(null, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
