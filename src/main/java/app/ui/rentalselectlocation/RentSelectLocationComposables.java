package app.ui.rentalselectlocation;

import composables.ComposableLambda;

public abstract class RentSelectLocationComposables {
    /**
     * Single shared wrapper around the location destination content, built once.
     */
    public static final ComposableLambda lambda = new ComposableLambda(false, -890938991, RentSelectLocationDestination.INSTANCE);
}
