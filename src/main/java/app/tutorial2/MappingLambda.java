/*
 * Reduces a TutorialViewState to an updated copy. One value is recomputed with
 * TutorialViewModel.hasMoreSteps from the state's steps and its start and end tutorial flags. The
 * kind set by the constructor decides which argument positions the stored index fills.
 */
package app.tutorial2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MappingLambda implements Function1 {
   public final int kind;
   public final int index;
   public final TutorialViewModel viewModel;

   public MappingLambda(int index, TutorialViewModel viewModel) {
      this.kind = 1;
      this.index = index;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.kind) {
         case 0:
            {
               TutorialViewState state = (TutorialViewState) p1;
               List steps = state.getTutorialSteps();
               // Kind 0: hasMoreSteps gets 0 as its second argument and the stored index as its
               // third, and the copy's third argument is 0.
               return TutorialViewState.copy$default(state, 0, null, 0, false, false, false, TutorialViewModel.hasMoreSteps(steps, 0, this.index, state.getHasStartTutorial(), state.getHasEndTutorial()), 375);
            }
         default:
            {
               TutorialViewState state = (TutorialViewState) p1;
               List steps = state.getTutorialSteps();
               int index = this.index;
               // Kind 1: the stored index goes into the copy's third argument and into
               // hasMoreSteps' second argument, with the state's selected tab index as the third.
               return TutorialViewState.copy$default(state, 0, null, index, false, false, false, TutorialViewModel.hasMoreSteps(steps, index, state.getSelectedTabIndex(), state.getHasStartTutorial(), state.getHasEndTutorial()), 375);
            }
      }
   }

   public MappingLambda(TutorialViewModel viewModel, int index) {
      this.kind = 0;
      this.viewModel = viewModel;
      this.index = index;
   }
}
