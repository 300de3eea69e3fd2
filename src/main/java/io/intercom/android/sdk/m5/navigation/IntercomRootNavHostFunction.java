/*
 * Adapts the intent handler's composable content to Function2. The two invoke arguments are the
 * Composer and an Integer, while the intent, the activity and an extra int are captured at
 * construction.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.compose.runtime.Composer;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function2;

public final class IntercomRootNavHostFunction implements Function2 {
    public final int caseIndex;
    public final Intent intent;
    public final ComponentActivity activity;
    public final int extra;

    /**
     * The constructor's third argument is stored as extra and the fourth as the case index, so the
     * parameter order differs from the field order.
     */
    public IntercomRootNavHostFunction(Intent intent, ComponentActivity componentActivity, int i, int i2) {
        this.caseIndex = i2;
        this.intent = intent;
        this.activity = componentActivity;
        this.extra = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Composer composer = (Composer) obj;
        // The Integer is unboxed here, so a null second argument throws a NullPointerException.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return IntercomRootNavHostKt.access$IntentHandler$lambda$2(this.intent, this.activity, this.extra, composer, intValue);
            default:
                return IntercomRootNavHostKt.access$IntentHandler$lambda$0(this.intent, this.activity, this.extra, composer, intValue);
        }
    }
}
