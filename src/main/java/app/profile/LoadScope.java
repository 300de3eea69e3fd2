/*
 * Coroutine body that, run in a CoroutineScope, starts a ProfileViewModel's profile work. It calls
 * launchSaveProfile and then launches a ProfileStateCollector and a ProfileFlowCollector in that
 * same scope. invoke builds a fresh instance through create, so each run has its own input, and
 * invokeSuspend reads the scope back from input.
 */
package app.profile;

import kotlin.ResultKt;

import app.functions.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LoadScope extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final ProfileViewModel viewModel;

    public LoadScope(ProfileViewModel profileViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = profileViewModel;
    }

    @Override // coroutine.impl.ArityLambda
    public final Continuation create(Object obj, Continuation continuation) {
        LoadScope loadScope = new LoadScope(this.viewModel, continuation);
        // Storing the argument in input is how invokeSuspend finds the scope. An instance built
        // only by the constructor keeps input null.
        loadScope.input = obj;
        return loadScope;
    }

    @Override // app.lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        LoadScope loadScope = (LoadScope) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadScope.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when the resumed value is a failed Result; invoke passes Unit,
        // so that path is not taken from there.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.input;
        ProfileViewModel.launchSaveProfile(this.viewModel, scope);
        CoroutineLauncher.launch(scope, null, 0, new ProfileStateCollector(this.viewModel, null), 3);
        CoroutineLauncher.launch(scope, null, 0, new ProfileFlowCollector(this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
