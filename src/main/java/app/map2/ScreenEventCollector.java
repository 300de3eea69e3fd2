/*
 * Sets up the home screen's event handling when run in a coroutine scope. It launches three
 * long-running jobs, registers ten handlers for navigation results read from the home route's back
 * stack entry, launches one more job, and returns Unit at once. Every job and handler is started
 * in the same scope, so they stop together when it is cancelled. Each handler receives the owner
 * view model, which is where its effects land.
 */
package app.map2;

import navigation.NavigationResultType;
import app.navigation.NavigationKt;

public final class ScreenEventCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope given to create; invokeSuspend reads it back as the launch
     * receiver.
     */
    public Object L$0;
    public final SharingViewModel owner;

    public ScreenEventCollector(SharingViewModel owner, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.owner = owner;
    }

    /** The form the lifecycle's launch (LifecycleStartedLaunch) builds, without a completion. */
    public ScreenEventCollector(SharingViewModel owner) {
        this(owner, null);
    }

    /** Starts the collectors in the given scope, as children of it, and returns at once. */
    public final Object invoke(kotlinx.coroutines.CoroutineScope scope) {
        return invoke(scope, null);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation $completion) {
        ScreenEventCollector collector = new ScreenEventCollector(this.owner, $completion);
        // Storing the scope here is what lets invokeSuspend launch children in it; without it,
        // invokeSuspend would have no scope.
        collector.L$0 = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is cast without a check; anything else as the first argument throws
        // ClassCastException.
        return ((ScreenEventCollector) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        kotlinx.coroutines.CoroutineScope $this$launch = (kotlinx.coroutines.CoroutineScope) this.L$0;
        // These launches use the default start, so they are scheduled rather than run inline, and
        // this method goes on to the registrations without waiting.
        kotlinx.coroutines.BuildersKt.launch($this$launch, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CombineFlowsLaunch(this.owner, null));
        kotlinx.coroutines.BuildersKt.launch($this$launch, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectVehicleFlowsJob(this.owner, null));
        kotlinx.coroutines.BuildersKt.launch($this$launch, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectStateJob(this.owner, null));
        // All ten result handlers below read from this one saved state handle of the entry named
        // homeRoute.
        androidx.lifecycle.SavedStateHandle parentEntry = this.owner.navigator.getBackStackEntry("homeRoute");
        // This handler is the only one that is also given the scope.
        NavigationKt.collectResult(parentEntry, NavigationResultType.ScanCodeNavigationResult, $this$launch, new RequestRideCoroutine(this.owner, $this$launch, null));
        NavigationKt.collectResult(parentEntry, NavigationResultType.VehiclePauseStateUpdatedResult, $this$launch, new ShowAlertCoroutine(this.owner, null));
        NavigationKt.collectResult(parentEntry, NavigationResultType.InsufficientFundsEndRideNavigationResult, $this$launch, new EndRideCoroutine(owner, null));
        NavigationKt.collectResult(parentEntry, NavigationResultType.StartRideNavigationResultSuccess, $this$launch, new UnlockVehicleCoroutine(this.owner, null));
        NavigationKt.collectResult(parentEntry, NavigationResultType.AddonInfoNavigationCheckChangeResult, $this$launch, new SeatSelectionToggle(this.owner, null));
        NavigationKt.collectResult(parentEntry, NavigationResultType.SelectedPaymentMethodResult, $this$launch, new PaymentMethodSelect(this.owner, null));
        NavigationKt.collectResult(parentEntry, NavigationResultType.ReservationCanceledResult, $this$launch, new ClearPendingFlag(owner, null));
        NavigationKt.collectResult(parentEntry, NavigationResultType.MoreVehicleActionsResult, $this$launch, new VehicleSelectionLambda(owner, null));
        NavigationKt.collectResult(parentEntry, NavigationResultType.SelectedVehiclePricingResult, $this$launch, new VehicleListRemover(this.owner, null));
        NavigationKt.collectResult(parentEntry, NavigationResultType.DeselectedVehiclePricingResult, $this$launch, new RemoveVehicleCoroutine(this.owner, null));
        // The last job is launched after all registrations are in place.
        kotlinx.coroutines.BuildersKt.launch($this$launch, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FlowCollectCoroutine(this.owner, null));
        return kotlin.Unit.INSTANCE;
    }
}
