/*
 * Composable content that takes a back-stack entry, a Composer and an int flag, uses only the
 * Composer, and shows the join-fleet prompt dialog with a null first argument and zero flags.
 */
package app.garravex;

import androidx.compose.runtime.Composer;

import app.core.PromptDialogs;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function3;

public final class ResetStateAction implements Function3 {

    public static final ResetStateAction INSTANCE = new ResetStateAction();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        PromptDialogs.JoinFleetDialog(null, composer, 0);
        return Unit.INSTANCE;
    }
}
