package app.booking.ui;

import composables.ComposableLambda;

/**
 * Wraps the three ItemContentBuilder styles as composable lambdas. Each key must stay unique and
 * stable across recompositions.
 */
public abstract class ContentStyles {
    public static final ComposableLambda smallStyle;
    public static final ComposableLambda mediumStyle;
    public static final ComposableLambda largeStyle;

    static {
        ItemContentBuilder itemContentBuilder = ItemContentBuilder.SMALL_KIND;
        // The false flag means these lambdas are created without change tracking, as fixed
        // content.
        smallStyle = new ComposableLambda(false, -747924870, itemContentBuilder);
        mediumStyle = new ComposableLambda(false, -1015066571, ItemContentBuilder.MEDIUM_KIND);
        largeStyle = new ComposableLambda(false, 491387939, ItemContentBuilder.LARGE_KIND);
    }
}
