/*
 * Coroutine body that runs when a tutorial view model starts. It loads tutorials into the view
 * model's scope only while errorFlow still holds null. In both cases it then launches
 * ObserveTutorialFlows in that same scope.
 */
package app.tutorial2;

import kotlin.ResultKt;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.functions.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class LoadTutorialsJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TutorialViewModel viewModel;

   public LoadTutorialsJob(TutorialViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new LoadTutorialsJob(this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Builds a fresh job through create and runs that copy's body once, returning Unit.
      LoadTutorialsJob job = (LoadTutorialsJob) this.create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      TutorialViewModel viewModel = this.viewModel;
      // TutorialsLoadedJob stores the loaded Tutorials in errorFlow, so a non-null value here
      // skips reloading.
      if (viewModel.errorFlow.getValue() == null) {
         TutorialViewModel.loadTutorials(viewModel, ViewModelKt.getViewModelScope(viewModel));
      }

      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new ObserveTutorialFlows(viewModel, null), 3);
      return Unit.INSTANCE;
   }
}
