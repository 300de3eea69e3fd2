/*
 * Coroutine body run for each delivered result after the corporate accounts change. It first posts
 * a RenlaLorUpdatedResult to the payment method route through the view model's nav controller,
 * then calls invalidate on the view model's fetcher.
 */
package app.ui.navigation;

import kotlin.coroutines.Continuation;
import app.core.ResultUtils;
import app.renlalor.NoResultArgs;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RenlaLorNavigationCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CorporateAccountsViewModel viewModel;

    public RenlaLorNavigationCollector(CorporateAccountsViewModel corporateAccountsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = corporateAccountsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call makes a fresh instance bound to the same view model. The incoming value is not
        // kept.
        return new RenlaLorNavigationCollector(this.viewModel, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object noResultArgs, Object continuation) {
        ((RenlaLorNavigationCollector) create((NoResultArgs) noResultArgs, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any navigation work is done.
        ResultUtils.throwOnFailure(obj);
        CorporateAccountsViewModel corporateAccountsViewModel = this.viewModel;
        // The result is posted before invalidate, so it is already set even if invalidate throws.
        corporateAccountsViewModel.getNavController().setResult("RenlaLorUpdatedResult", "paymentMethodRoute/{argumentPlaceholder}", NoResultArgs.INSTANCE);
        corporateAccountsViewModel.getFetcher().invalidate();
        return Boolean.TRUE;
    }
}
