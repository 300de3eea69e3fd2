package app.core;

import app.conversation.ui.ArgsLambda;

import app.ui.payment.ViewModelKeyFactory;

import app.reaction.ReactionTestViewModel;

import app.compat.calls.LocalViewModelStoreOwner;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import androidx.lifecycle.ViewModelProvider.Factory;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;

import androidx.compose.animation.AnimatedContentScope;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Content of the reactionTestRoute destination: the reaction test screen on the back-stack entry's
 * ReactionTestViewModel, whose finish goes through ArgsLambda kind 9. It is kind 3 of the merged
 * app.profile.ScreenContentLambda, which holds the other destinations' contents too.
 */
public final class ReactionTestRouteContent implements Function4 {
    public final int kind;
    public final NavController navController;

    public ReactionTestRouteContent(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object p0, Object current, Object composer, Object toProto_E_BackStackEntry) {
        AnimatedContentScope vm7 = (AnimatedContentScope) p0;
        androidx.compose.runtime.Composer $composer4 = (androidx.compose.runtime.Composer) composer;
        ((Number) toProto_E_BackStackEntry).intValue();
        NavBackStackEntry it4 = (NavBackStackEntry) current;
        ComposerImpl composer5 = (ComposerImpl) $composer4;
        // Two groups are opened here and both are closed by the pair of endReplaceableGroup calls
        // after the view model lookup.
        composer5.startReplaceableGroup(1890788296);
        ViewModelStoreOwner vm8 = LocalViewModelStoreOwner.getCurrent(composer5);
        // Without an owner there is nowhere to store the view model, so this screen fails fast
        // instead of creating an unscoped instance.
        if (vm8 == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        Factory viewModel$iv = ViewModelKeyFactory.create(vm8, composer5);
        composer5.startReplaceableGroup(1729797275);
        // Owners that supply default creation extras pass them to the factory; any other owner
        // gets the empty extras.
        CreationExtras creationExtras = vm8 instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) vm8).getDefaultViewModelCreationExtras() : Empty.INSTANCE;
        CreationExtras creationExtras2 = creationExtras;
        Class modelClass$iv = ReactionTestViewModel.class;
        ViewModel viewModelOfClass = app.compat.calls.ViewModel.viewModel(modelClass$iv, vm8, viewModel$iv, creationExtras2, composer5);
        composer5.endReplaceableGroup();
        composer5.endReplaceableGroup();
        ReactionTestViewModel vm9 = (ReactionTestViewModel) viewModelOfClass;
        composer5.startReplaceGroup(2127869427);
        boolean tab = composer5.changedInstance(this.navController);
        final NavController navController4 = this.navController;
        // The bitwise or evaluates both changedInstance calls so each key is recorded in the slot
        // table; a short-circuit || would skip the second one and change the slot layout between
        // compositions.
        boolean bool = tab | composer5.changedInstance(vm9);
        Object it7 = composer5.rememberedValue();
        if (bool || it7 == Composer.Companion.getEmpty()) {
            it7 = new ArgsLambda(9, navController4, vm9);
            composer5.updateRememberedValue(it7);
        }
        Function1 vm10 = (Function1) it7;
        composer5.endReplaceGroup();
        ScreenComposablesKt.ReactionTestScreen(vm10, vm9, composer5, 0);
        return Unit.INSTANCE;
    }
}
