package app.ui.rentalselectlocation;

import composables.ComposableLambda;

public abstract class RentSelectLocationPreviewComposables {
    /**
     * Single shared wrapper around the empty preview content.
     */
    public static final ComposableLambda lambda = new ComposableLambda(false, 352111614, RentSelectLocationContentLambda.INSTANCE);
}
