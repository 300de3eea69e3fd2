/*
 * A singleton three-argument function. It takes a back stack entry, a Composer and an int, calls
 * PromptDialogs.RateAppDialog with a null first argument, the Composer and 0, and returns Unit.
 */
package app.review;

import androidx.compose.runtime.Composer;

import app.core.PromptDialogs;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class ReviewInitAction implements Function3 {
    public static final ReviewInitAction INSTANCE = new ReviewInitAction();

    @Override // functions.ComposeLambda3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry it = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        PromptDialogs.RateAppDialog(null, composer, 0);
        return Unit.INSTANCE;
    }
}
