/*
 * Coroutine body that, given a CoroutineScope, starts collecting RenlaLorUpdatedResult on the
 * corporate accounts back stack entry. Each result is handed to a RenlaLorNavigationCollector
 * bound to the same view model. create stores the scope in collectedValue and invokeSuspend reads
 * it back, so create must run before invokeSuspend, which invoke guarantees.
 */
package app.ui.navigation;

import kotlin.coroutines.Continuation;
import app.core.ResultUtils;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.navigation.NavigationKt;
import navigation.NavigationResultType;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RenlaLorUpdatedCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create. It is null on an instance built only by the
     * constructor.
     */
    public Object collectedValue;
    public final CorporateAccountsViewModel viewModel;

    public RenlaLorUpdatedCollector(CorporateAccountsViewModel corporateAccountsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = corporateAccountsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RenlaLorUpdatedCollector renlaLorUpdatedCollector = new RenlaLorUpdatedCollector(this.viewModel, continuation);
        renlaLorUpdatedCollector.collectedValue = obj;
        return renlaLorUpdatedCollector;
    }

    @Override // functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // The first argument is cast to CoroutineScope, so anything else fails here with a
        // ClassCastException.
        RenlaLorUpdatedCollector collector = (RenlaLorUpdatedCollector) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.collectedValue;
        CorporateAccountsViewModel corporateAccountsViewModel = this.viewModel;
        NavigationKt.collectResult(corporateAccountsViewModel.getNavController().getBackStackEntry("corporateAccountsRoute/{argumentPlaceholder}"), NavigationResultType.RenlaLorUpdatedResult, coroutineScope,
                new RenlaLorNavigationCollector(corporateAccountsViewModel, null));
        return Unit.INSTANCE;
    }
}
