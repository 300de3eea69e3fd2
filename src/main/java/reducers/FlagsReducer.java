package reducers;

import app.tutorial2.TutorialViewModel;
import app.tutorial2.TutorialViewState;

import kotlin.jvm.functions.Function1;

/**
 * A view state reducer that sets two flags. Kind 2 (app.tutorial2.TutorialsLoadedJob) sets
 * whether the loaded tutorials have a start and an end tutorial, which shows the tutorial's tab
 * row when both are set; it is the only kind that the app builds.
 */
public final class FlagsReducer implements Function1 {
   public final int kind;
   public final Object viewModel;
   public final boolean first;
   public final boolean second;

   public FlagsReducer(int kind, Object viewModel, boolean first, boolean second) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.kind) {
         case 2:
            {
               TutorialViewState state = (TutorialViewState) p1;
               // 463 keeps every field except hasStartTutorial and hasEndTutorial.
               return TutorialViewState.copy$default(state, 0, null, 0, this.first, this.second, false, false, 463);
            }
         default:
            throw new IllegalArgumentException("No flags reducer of kind " + this.kind);
      }
   }
}
