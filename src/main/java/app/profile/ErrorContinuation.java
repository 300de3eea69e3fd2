/*
 * Error handler for the profile view model. When called with a Throwable, it starts
 * ProfileSaveProgress(12) through the view model's scope and reports false. create keeps only the
 * view model, so the error itself is never read.
 */
package app.profile;

import app.profile.ProfileSaveProgress;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.ui.util.ScopedViewModel;

public final class ErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ProfileViewModel owner;

  public ErrorContinuation(ProfileViewModel profileViewModel, Continuation continuation) {
    super(2, continuation);
    this.owner = profileViewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ErrorContinuation(this.owner, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((ErrorContinuation) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    return Boolean.FALSE;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    // Runs ProfileSaveProgress(12) in the view model's scope instead of within this coroutine.
    ScopedViewModel.launchInScope(this.owner, new ProfileSaveProgress(12));
    return Boolean.valueOf(false);
  }
}
