package io.intercom.android.sdk.m5.navigation;

import Bh.C_2;

import androidx.activity.ComponentActivity;

import f4.D_2;
import f4.G_2;

import kotlin.jvm.functions.Function1;

/**
 * Builds the root navigation graph: the captured controller, activity, scope and args are passed
 * with the graph builder given at invoke.
 */
public final class IntercomRootNavHostLambda implements Function1 {
    public final G_2 navController;
    public final ComponentActivity activity;
    public final C_2 coroutineScope;
    public final IntercomRootActivityArgs activityArgs;

    public IntercomRootNavHostLambda(G_2 navController, IntercomRootActivityArgs intercomRootActivityArgs, ComponentActivity componentActivity, C_2 coroutineScope) {
        this.navController = navController;
        this.activity = componentActivity;
        this.coroutineScope = coroutineScope;
        this.activityArgs = intercomRootActivityArgs;
    }

    @Override
    public final Object invoke(Object obj) {
        D_2 navGraphBuilder = (D_2) obj;
        ComponentActivity componentActivity = this.activity;
        C_2 coroutineScope = this.coroutineScope;
        // The argument order differs from the constructor's, where args come second; keep it
        // matching the target's signature.
        return IntercomRootNavHostKt$IntercomRootNavHost$2.access$IntercomRootNavHost$lambda$2(this.navController, componentActivity, coroutineScope, this.activityArgs, navGraphBuilder);
    }
}
