package app.settings;

/**
 * Only the first lambda is kept in a field; the other three are built during class initialization
 * and then dropped.
 */
public abstract class ButtonLambdas {
    /**
     * The integer is the lambda's fixed key; changing it resets any state stored under it.
     */
    public static final composable.ComposableLambda buttonLambdaHolder = new composable.ComposableLambda(false, -460777500, PreviewContent.first);
    static {
        new composable.ComposableLambda(false, 741088751, PreviewContent.second);
        new composable.ComposableLambda(false, 337978242, PreviewContent.third);
        new composable.ComposableLambda(false, 957945807, PreviewContent.fourth);
        new composable.ComposableLambda(false, -814816706, PreviewContent.fifth);
    }
}
