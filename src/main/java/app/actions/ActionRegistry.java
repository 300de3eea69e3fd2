package app.actions;

import L0.b;

/**
 * Holds three prebuilt wrapped lambdas, created once when the class loads.
 */
public abstract class ActionRegistry {

    public static final b firstAction;
    public static final b secondAction;
    public static final b thirdAction;

    static {
        ExitSurveyViewModel first = ExitSurveyViewModel.first;
        // Each wrapper gets its own fixed key; reusing a key across wrappers would make them
        // indistinguishable.
        firstAction = new b(false, 123682686, first);
        ExitSurveyViewModel second = ExitSurveyViewModel.second;
        secondAction = new b(false, 1875550160, second);
        ThirdActionCallback third = ThirdActionCallback.INSTANCE;
        thirdAction = new b(false, -1000518108, third);
    }
}
