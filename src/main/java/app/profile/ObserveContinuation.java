/*
 * Starts the profile update request. When invoked with a CoroutineScope, it calls
 * CoroutineUtils.launchRequest with the view model's store, the captured scope, and four handlers
 * built from its fields: ProfileDelayedAction with delayedHandler, ProfileSaveAction with the view
 * model and saveFlag, UpdateContinuation with updateHandler, and ErrorActionContinuation pairing
 * updateHandler with errorAction.
 */
package app.profile;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.CoroutineUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ObserveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ProfileViewModel viewModel;

  public final CoroutineScope scope;

  public final StateReset delayedHandler;

  public final boolean saveFlag;

  public final StateReset updateHandler;

  public final CountOrNotify errorAction;

  public ObserveContinuation(ProfileViewModel profileViewModel, CoroutineScope viewModelScope, StateReset coroutineScopeFuture, boolean z, StateReset coroutineScopeFuture2, CountOrNotify countOrNotify, Continuation continuation) {
    super(2, continuation);
    this.viewModel = profileViewModel;
    this.scope = viewModelScope;
    this.delayedHandler = coroutineScopeFuture;
    this.saveFlag = z;
    this.updateHandler = coroutineScopeFuture2;
    this.errorAction = countOrNotify;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Every captured field is copied into the new instance, so each invocation gets a fresh
    // continuation sharing the same handlers.
    return new ObserveContinuation(this.viewModel, this.scope, this.delayedHandler, this.saveFlag, this.updateHandler, this.errorAction, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ObserveContinuation continuation = (ObserveContinuation) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    // The scope used is the captured field, not the CoroutineScope given to invoke, which only
    // reaches create and is ignored there.
    CoroutineUtils.launchRequest(this.viewModel.getStore(), this.scope, new ProfileDelayedAction(this.delayedHandler, null), new ProfileSaveAction(this.viewModel, this.saveFlag, null), new UpdateContinuation(this.updateHandler, null), new ErrorActionContinuation(this.updateHandler, this.errorAction, null), null, 32);
    return Unit.INSTANCE;
  }
}
