/*
 * Keeps one ComposableLambdaImpl for each ItemContentBuilder kind, created once when the class
 * loads so all callers share the same three lambda objects.
 */
package app.booking.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContentStyles {
    public static final ComposableLambdaImpl smallStyle;
    public static final ComposableLambdaImpl mediumStyle;
    public static final ComposableLambdaImpl largeStyle;

    static {
        // Each lambda wraps the matching builder constant: small is kind 0, medium kind 1, large
        // kind 2.
        ItemContentBuilder itemContentBuilder = ItemContentBuilder.SMALL_KIND;
        smallStyle = new ComposableLambdaImpl(-747924870, false, itemContentBuilder);
        mediumStyle = new ComposableLambdaImpl(-1015066571, false, ItemContentBuilder.MEDIUM_KIND);
        largeStyle = new ComposableLambdaImpl(491387939, false, ItemContentBuilder.LARGE_KIND);
    }
}
