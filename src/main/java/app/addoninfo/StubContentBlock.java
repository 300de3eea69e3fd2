/*
 * Navigation destination body that casts but does not use the back stack entry or the integer
 * argument. It renders AddonInfoScreen with a null first argument and zero flags, then returns
 * Unit.
 */
package app.addoninfo;

import androidx.compose.runtime.Composer;

import app.ui.payment.RentalScreensKt;

import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class StubContentBlock implements Function3 {
    public static final StubContentBlock INSTANCE = new StubContentBlock();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        RentalScreensKt.AddonInfoScreen(null, composer, 0);
        return Unit.INSTANCE;
    }
}
