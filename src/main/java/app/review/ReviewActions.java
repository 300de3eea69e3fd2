package app.review;

import compose.ComposableLambda;

public abstract class ReviewActions {
    /**
     * Wraps the shared ReviewInitAction so every use renders the same rate-app dialog body.
     */
    public static final ComposableLambda action = new ComposableLambda(false, 1041234716, ReviewInitAction.INSTANCE);
}
