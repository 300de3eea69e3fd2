/*
 * Wraps five no-argument callbacks from the home content screens and their previews in one
 * Function0, and selects the target by the index given at construction.
 */
package io.intercom.android.sdk.m5.home.ui;

import kotlin.jvm.functions.Function0;

public final class HomeContentSupplier implements Function0 {
    public final int caseIndex;

    public HomeContentSupplier(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 3 map one-to-one; any other value, including a negative one, returns the
        // message card preview result.
        switch (this.caseIndex) {
            case 0:
                return ComposableSingletons$HomeErrorContentKt$1.access$invoke$lambda$1();
            case 1:
                return HomeContentScreenKt.access$HomeContent$lambda$3();
            case 2:
                return HomeContentScreenKt.access$HomeContentPreview$lambda$6();
            case 3:
                return HomeContentScreenKt.access$ReloadButtonPreview$lambda$1();
            default:
                return HomeContentScreenKt.access$MessageCardPreview$lambda$5();
        }
    }
}
