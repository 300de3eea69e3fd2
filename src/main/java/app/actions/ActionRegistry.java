/*
 * Builds three composable lambda wrappers once, when the class loads, each around a shared
 * callback instance with its own fixed key, so callers reuse these fields instead of creating new
 * wrappers.
 */
package app.actions;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ActionRegistry {

    public static final ComposableLambdaImpl firstAction;
    public static final ComposableLambdaImpl secondAction;
    public static final ComposableLambdaImpl thirdAction;

    static {
        ExitSurveyViewModel first = ExitSurveyViewModel.first;
        firstAction = new ComposableLambdaImpl(123682686, false, first);
        ExitSurveyViewModel second = ExitSurveyViewModel.second;
        secondAction = new ComposableLambdaImpl(1875550160, false, second);
        ThirdActionCallback third = ThirdActionCallback.INSTANCE;
        thirdAction = new ComposableLambdaImpl(-1000518108, false, third);
    }
}
