/*
 * Composable content with the AnimatedContentScope and NavBackStackEntry parameters of a
 * Navigation Compose destination body, drawing the support screen. It reads the Android Context
 * and the NavController from composition locals, and decides chat availability from two static
 * flags. It remembers one ArgsLambda callback built from the controller and context, then hands
 * the callback and the flag to SupportScreen.renderScreen. The scope, entry and flags arguments
 * are cast but not otherwise used.
 */
package app.ui.compose;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.animation.AnimatedContentScope;

import kotlin.Unit;

import app.conversation.ui.ArgsLambda;

import app.core.SupportScreen;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.navigation.NavigationLocals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.support.ChatUiConfig;
import app.support.SupportState;

public final class HostedContent implements Function4 {

    public static final HostedContent INSTANCE = new HostedContent();

    @Override
    public final Object invoke(Object scope, Object entry, Object composerValue, Object flags) {
        AnimatedContentScope composeScope = (AnimatedContentScope) scope;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
        Composer composer = (Composer) composerValue;
        ((Number) flags).intValue();
        Context context = (Context) ((ComposerImpl) composer).consume(AndroidCompositionLocals_androidKt.getLocalContext());
        NavController navController = (NavController) ((ComposerImpl) composer).consume(NavigationLocals.LocalBackStack);
        // Chat counts as available when either static flag is set; this is read again on every
        // recomposition, not remembered.
        boolean chatAvailable = SupportState.intercomEnabled || ChatUiConfig.available;
        ((ComposerImpl) composer).startReplaceGroup(-82067658);
        // Uses | rather than || so both changedInstance checks run every time and each records its
        // current argument for the next comparison.
        boolean changed = ((ComposerImpl) composer).changedInstance(navController) | ((ComposerImpl) composer).changedInstance(context);
        Object remembered = ((ComposerImpl) composer).rememberedValue();
        Object composerEmpty = Composer.Companion.getEmpty();
        // The callback is rebuilt on first composition, when the slot is still empty, or when
        // either the NavController or the Context instance differs from the last one.
        if (changed || remembered == composerEmpty) {
            remembered = new ArgsLambda(21, navController, context);
            ((ComposerImpl) composer).updateRememberedValue(remembered);
        }
        Function1 function1 = (Function1) remembered;
        ((ComposerImpl) composer).endReplaceGroup();
        SupportScreen.renderScreen(chatAvailable, function1, null, (ComposerImpl) composer, 0);
        return Unit.INSTANCE;
    }
}
