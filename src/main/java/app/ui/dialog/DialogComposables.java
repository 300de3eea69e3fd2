package app.ui.dialog;

import composables.ComposableLambda;

public abstract class DialogComposables {
    /**
     * Single shared wrapper around the dialog destination content, built once per process.
     */
    public static final ComposableLambda lambda = new ComposableLambda(false, 1585734209, DialogContentLambda.INSTANCE);
}
