package app.ui.activity;

import kotlin.jvm.functions.Function0;

/**
 * Default of the view-model local: with no owner provided, the local reads null.
 */
public final class ViewModelDefaults implements Function0 {
    public static final ViewModelDefaults INSTANCE = new ViewModelDefaults();

    @Override
    public final Object invoke() {
        return null;
    }
}
