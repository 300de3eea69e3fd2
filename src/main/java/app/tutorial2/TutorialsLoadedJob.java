/*
 * Coroutine step that receives a loaded Tutorials value and stores it in the view model's
 * errorFlow. It then launches a FlagsReducer that records whether the start and end tutorial lists
 * are non-empty. create copies the incoming Tutorials into a fresh job's tutorials field, and
 * invokeSuspend reads that field, so create must run before the body.
 */
package app.tutorial2;

import kotlin.ResultKt;

import app.ui.util.ScopedViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.Collection;

import reducers.FlagsReducer;

import tormevan.rider.data.tutorial.Tutorials;

public final class TutorialsLoadedJob extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only by create; it stays null on an instance built directly by the constructor.
    */
   public Object tutorials;
   public final TutorialViewModel viewModel;

   public TutorialsLoadedJob(TutorialViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object tutorials, Continuation continuation) {
      TutorialsLoadedJob job = new TutorialsLoadedJob(this.viewModel, continuation);
      job.tutorials = tutorials;
      return job;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      TutorialsLoadedJob job = (TutorialsLoadedJob) this.create((Tutorials) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Tutorials tutorials = (Tutorials) this.tutorials;
      TutorialViewModel viewModel = this.viewModel;
      viewModel.errorFlow.setValue(tutorials);
      // The two flags are computed independently, so a Tutorials with an empty start list and a
      // non-empty end list yields false and true.
      boolean hasStart = !((Collection) tutorials.getStartTutorials()).isEmpty();
      boolean hasEnd = !((Collection) tutorials.getEndTutorials()).isEmpty();
      ScopedViewModel.launchInScope(viewModel, new FlagsReducer(2, viewModel, hasStart, hasEnd));
      return Unit.INSTANCE;
   }
}
