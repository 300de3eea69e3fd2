/*
 * Captures a navigation controller, an activity, a coroutine scope and the root activity
 * arguments. A graph builder passed in later is then filled by the root nav host's builder lambda
 * using all four. Unlike its neighbours, it has no index and always calls the same target.
 */
package io.intercom.android.sdk.m5.navigation;

import kotlinx.coroutines.CoroutineScope;

import androidx.activity.ComponentActivity;

import f4.D_2;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;

public final class IntercomRootNavHostLambda implements Function1 {
    public final NavHostController navController;
    public final ComponentActivity activity;
    public final CoroutineScope coroutineScope;
    public final IntercomRootActivityArgs activityArgs;

    /**
     * Arguments arrive as controller, args, activity, scope; the fields are assigned in a
     * different order, but each keeps its own value.
     */
    public IntercomRootNavHostLambda(NavHostController navController, IntercomRootActivityArgs intercomRootActivityArgs, ComponentActivity componentActivity, CoroutineScope coroutineScope) {
        this.navController = navController;
        this.activity = componentActivity;
        this.coroutineScope = coroutineScope;
        this.activityArgs = intercomRootActivityArgs;
    }

    @Override
    public final Object invoke(Object obj) {
        D_2 navGraphBuilder = (D_2) obj;
        ComponentActivity componentActivity = this.activity;
        CoroutineScope coroutineScope = this.coroutineScope;
        return IntercomRootNavHostKt$IntercomRootNavHost$2.access$IntercomRootNavHost$lambda$2(this.navController, componentActivity, coroutineScope, this.activityArgs, navGraphBuilder);
    }
}
