package app.settings;

public abstract class DialogLambdas {
    /**
     * Each holder ties a fixed key to one stateless content singleton.
     */
    public static final composable.ComposableLambda firstHolder = new composable.ComposableLambda(false, 680227676, DialogContent.instance);
    public static final composable.ComposableLambda secondHolder = new composable.ComposableLambda(false, 252892670, SheetContent.instance);
}
