/*
 * A suspend lambda, taking Unit, that makes one navigation call when it runs. It pops the back
 * stack up to the cancel-subscription route and attaches a "SubscriptionCanceledResult" result
 * item whose payload is the shared PlaceholderObject. It never suspends and returns Unit.
 */
package app.subscription.cancel;

import kotlin.ResultKt;
import app.navigation.NavigationController;
import app.navigation.NavigationResultItem;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.navigation.PopBackStackUpTo;
import kotlin.Unit;

public final class CancelSubscriptionResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CancelSubscriptionViewModel viewModel;

    public CancelSubscriptionResultHandler(CancelSubscriptionViewModel cancelSubscriptionViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = cancelSubscriptionViewModel;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new CancelSubscriptionResultHandler(this.viewModel, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object continuation) {
        return ((CancelSubscriptionResultHandler) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The view model's subscriptionRepository field is typed as a NavigationController, and it
        // is the navigator used here.
        NavigationController controller = this.viewModel.subscriptionRepository;
        NavigationResultItem navigationResultItem = new NavigationResultItem("SubscriptionCanceledResult", null, PlaceholderObject.INSTANCE);

        // The route is given as its pattern string, with the argument placeholder, not as a
        // filled-in path. The result item is carried inside the PopBackStackUpTo request, so
        // popping and passing the result happen in a single navigate call.
        controller.navigate(new PopBackStackUpTo("cancelSubscriptionRoute/{argumentPlaceholder}", true, navigationResultItem, false));
        return Unit.INSTANCE;
    }
}
